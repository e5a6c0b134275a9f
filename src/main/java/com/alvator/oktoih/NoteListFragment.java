/*
 * Shows every note's title from the cursor returned by MyDatabaseHandler.getAllNotes and opens
 * NoteEditFragment with either the tapped note or an empty Bundle. The click listener still reads
 * the cursor after onCreateView, moving it to the tapped position to get the title and text. For
 * that reason the database handle opened in onCreateView is closed only in onDestroyView. Opening
 * the editor sets MainActivity.check to 3 and stores the new editor in
 * MainActivity.mFragNoteEditFragment before replacing the content frame.
 */
package com.alvator.oktoih;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

/**
 * The stored notes by title. A tap opens one in NoteEditFragment, "Нова белешка" an empty one.
 */
public class NoteListFragment extends Fragment {
    public static final String TAG = NoteListFragment.class.getSimpleName();

    MyDatabaseHandler database;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.note_list_layout, container, false);

        database = new MyDatabaseHandler(getActivity());
        database.open();
        // Final so the click listener can read from it; its rows are in _id order and line up one
        // to one with list positions.
        final Cursor notes = database.getAllNotes();
        ListView listView = (ListView) view.findViewById(R.id.lista_beleski);
        // Only naslov is mapped, into the row's text1; the cursor's _id column is what this
        // adapter reports as each row's id.
        listView.setAdapter(new SimpleCursorAdapter(getActivity(), android.R.layout.simple_list_item_1, notes,
                new String[]{"naslov"}, new int[]{android.R.id.text1}, 0));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Moving to the tapped position makes the column reads below return that note's
                // values.
                notes.moveToPosition(position);
                Bundle args = new Bundle();
                // id is the note's _id as supplied by the adapter; NoteEditFragment turns it into
                // an update of that row.
                args.putLong("id", id);
                args.putString("naslov", notes.getString(notes.getColumnIndex("naslov")));
                args.putString("tekst", notes.getString(notes.getColumnIndex("tekst")));
                openEditor(args);
            }
        });

        Button buttonNova = (Button) view.findViewById(R.id.btn_nova_beleska);
        buttonNova.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty Bundle has no "id", so the editor inserts a new note when saved.
                openEditor(new Bundle());
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        database.close();
        super.onDestroyView();
    }

    private void openEditor(Bundle args) {
        MainActivity.check = 3;
        MainActivity.mFragNoteEditFragment = new NoteEditFragment();
        MainActivity.mFragNoteEditFragment.setArguments(args);
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame,
                MainActivity.mFragNoteEditFragment, NoteEditFragment.TAG).commit();
    }

    public void onBackPressed() {
        getActivity().finish();
    }
}
