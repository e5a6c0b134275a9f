/*
 * Edits one note in two text fields and saves it through a MyDatabaseHandler that lives only for
 * the click. The arguments decide the mode: with an "id" key the save updates that row, and
 * without one it inserts a new note. After a save, or on Back, a fresh NoteListFragment replaces
 * this one with MainActivity.check set to 8, and the new list queries the notes again and shows
 * the change.
 */
package com.alvator.oktoih;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

/**
 * Writes a new note, or edits the one given in the arguments ("id", "naslov", "tekst").
 * "Сачувај" stores it and returns to the list; Back returns without storing.
 */
public class NoteEditFragment extends Fragment {
    public static final String TAG = NoteEditFragment.class.getSimpleName();

    EditText naslov_editText;
    EditText tekst_editText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.note_edit_layout, container, false);
        naslov_editText = (EditText) view.findViewById(R.id.naslov_beleske_editText);
        tekst_editText = (EditText) view.findViewById(R.id.tekst_beleske_editText);
        // Null arguments or missing keys leave the fields empty, since setText with null shows
        // nothing.
        if (getArguments() != null) {
            naslov_editText.setText(getArguments().getString("naslov"));
            tekst_editText.setText(getArguments().getString("tekst"));
        }

        Button buttonSacuvaj = (Button) view.findViewById(R.id.btn_sacuvaj_belesku);
        buttonSacuvaj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handle is opened and closed within this click, so nothing is left open once
                // the list replaces the editor.
                MyDatabaseHandler database = new MyDatabaseHandler(getActivity());
                database.open();
                String naslov = naslov_editText.getText().toString();
                String tekst = tekst_editText.getText().toString();
                // The test is containsKey and not just non-null arguments, because a new note
                // arrives with an empty Bundle.
                if (getArguments() != null && getArguments().containsKey("id")) {
                    database.updateNote(getArguments().getLong("id"), naslov, tekst);
                } else {
                    database.addNote(naslov, tekst);
                }
                database.close();
                // Save and Back take the same path, so both end on a freshly built list.
                onBackPressed();
            }
        });
        return view;
    }

    public void onBackPressed() {
        MainActivity.check = 8;
        MainActivity.mFragNoteListFragment = new NoteListFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame,
                MainActivity.mFragNoteListFragment, NoteListFragment.TAG).commit();
    }
}
