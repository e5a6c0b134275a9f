/*
 * Tests the pomjanik: drawer group 1 shows the list of departed (code 42), its button opens the
 * form (code 15), and the form's button stores an entry and shows the outcome in a dialog.
 * openForm asserts an empty list each time, so a refused entry must store nothing.
 */
package com.alvator.oktoih;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class PomjanikTest extends AppTest {
    private ListView list() {
        assertEquals(42, MainActivity.check);
        return (ListView) shown().getView().findViewById(R.id.lista_upokojenih);
    }

    private void openForm(String ime) {
        clickGroup(1);
        assertEquals(0, list().getCount());
        shown().getView().findViewById(R.id.btn_dodaj_upokojenog).performClick();
        idle();
        assertEquals(15, MainActivity.check);
        ((EditText) shown().getView().findViewById(R.id.Ime_upokojenog_editText)).setText(ime);
    }

    private void add() {
        shown().getView().findViewById(R.id.btn_dodaj_podatke_o_upokojenom).performClick();
        idle();
    }

    @Test
    public void departedIsStoredAndListed() {
        openForm("Јован Петровић");
        shown().getView().findViewById(R.id.Datum_upokojenja_imageButton).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so month 4 appears as 5 in the row, with day and
        // month unpadded.
        picker.updateDate(2020, 4, 9);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ((EditText) shown().getView().findViewById(R.id.beleske_editText)).setText("помен");
        add();

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Успешно су додати подаци о упокојеном!", shadowOf(dialog).getTitle().toString());
        // The negative button of the success dialog returns to the list, where the row reads the
        // name, a comma and the date.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(1, list().getCount());
        assertEquals("Јован Петровић, 9.5.2020", list().getItemAtPosition(0));
    }

    @Test
    public void emptyOrDigitNameIsRefused() {
        // Both an empty name and one containing a digit are refused with a message naming the name
        // field, and Back returns to the list for the next round.
        for (String ime : new String[]{"", "Ivan2"}) {
            openForm(ime);
            add();
            assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("Име"));
            activity.onBackPressed();
            idle();
        }
        assertEquals(0, list().getCount());
    }

    @Test
    public void formClosesItsDatabaseWhenLeft() {
        openForm("");
        // The count is taken with the form open; leaving it and opening it again must not raise
        // the count, so the form closes its database when left.
        int open = openDatabases();
        activity.onBackPressed();
        idle();
        openForm("");
        assertEquals(open, openDatabases());
    }
}
