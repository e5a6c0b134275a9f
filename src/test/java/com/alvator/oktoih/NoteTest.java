/*
 * Tests notes, reached by option 3 of drawer group 2: the list screen (code 8) leads to the editor
 * (code 3) by the new-note button or by tapping a row. write and list check the screen code before
 * touching their views.
 */
package com.alvator.oktoih;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;

public class NoteTest extends AppTest {
    private ListView list() {
        assertEquals(8, MainActivity.check);
        return (ListView) shown().getView().findViewById(R.id.lista_beleski);
    }

    private void write(String naslov, String tekst) {
        assertEquals(3, MainActivity.check);
        ((EditText) shown().getView().findViewById(R.id.naslov_beleske_editText)).setText(naslov);
        ((EditText) shown().getView().findViewById(R.id.tekst_beleske_editText)).setText(tekst);
    }

    private String title(int position) {
        // List rows are Cursor rows, and column 1 holds the title.
        return ((Cursor) list().getItemAtPosition(position)).getString(1);
    }

    @Test
    public void notesAreWrittenEditedAndListed() {
        clickChild(2, 3);
        int open = openDatabases();
        // Two notes are saved in this order, so row 0 is the first and is the one reopened and
        // edited.
        for (String naslov : new String[]{"Прва", "Друга"}) {
            shown().getView().findViewById(R.id.btn_nova_beleska).performClick();
            idle();
            write(naslov, "текст");
            shown().getView().findViewById(R.id.btn_sacuvaj_belesku).performClick();
            idle();
        }
        clickRow(list(), 0);
        assertEquals("Прва", ((EditText) shown().getView().findViewById(R.id.naslov_beleske_editText)).getText().toString());
        write("Измењена", "нов текст");
        shown().getView().findViewById(R.id.btn_sacuvaj_belesku).performClick();
        idle();

        // Still two rows, with the edited title in row 0, so saving an opened note replaced it
        // instead of adding one.
        assertEquals(2, list().getCount());
        assertEquals("Измењена", title(0));
        assertEquals("Друга", title(1));
        // The count taken when the list first opened must be unchanged after all saves and edits.
        assertEquals(open, openDatabases());
    }

    @Test
    public void backFromTheEditorStoresNothing() {
        clickChild(2, 3);
        shown().getView().findViewById(R.id.btn_nova_beleska).performClick();
        idle();
        write("Не чува се", "");
        // Back from the editor returns to the list without saving what was typed.
        activity.onBackPressed();
        idle();
        assertTrue(shown() instanceof NoteListFragment);
        assertEquals(0, list().getCount());
    }
}
