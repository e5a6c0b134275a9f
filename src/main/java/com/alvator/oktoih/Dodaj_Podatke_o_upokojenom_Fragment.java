/*
 * Form for entering a deceased person's name, date of death and notes, and saving them as an
 * Upokojeni record through MyDatabaseHandler. The fragment is the click listener for its save,
 * cancel and date buttons. The date button opens a picker that fills the date field and keeps a
 * midnight Calendar. Save runs validation and, on success, asks whether to add another entry;
 * cancel clears the form and returns to MainActivity.mSlidingTabsPomjanikFragment. The database is
 * opened in onCreateView and closed in onDestroyView, so it is open only while the view exists.
 */
package com.alvator.oktoih;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import java.util.Calendar;

public class Dodaj_Podatke_o_upokojenom_Fragment extends Fragment implements
        View.OnClickListener {
    public static final String TAG = Dodaj_Podatke_o_upokojenom_Fragment.class.getSimpleName();

    MyDatabaseHandler database;

    EditText Datum_upokojenja_EditText;
    EditText Ime_upokojenog_editText;
    EditText beleske_editText;

    ImageButton Datum_upokojenja_imageButton;

    /**
     * Set only by the date picker callback, at midnight; null means no date was picked, and
     * validation then skips the date check.
     */
    Calendar dateCalendar_datum_upokojenja;

    private String ime = "";
    private String datum_upokojenja = "";
    private String beleske = "";
    private int id;
    DatePickerDialog datePickerDialog;

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);setRetainInstance(true);

    }

    public Dodaj_Podatke_o_upokojenom_Fragment() {
        super();

    }

    public static Dodaj_Podatke_o_upokojenom_Fragment newInstance () {
        return new Dodaj_Podatke_o_upokojenom_Fragment();

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        RelativeLayout contentView = (RelativeLayout) inflater.inflate(R.layout.pomjanik_dodaj_podatke_o_upokojenom_layout,
                container, false);

        // Opened here and closed in onDestroyView; each rebuilt view gets its own handler.
        database = new MyDatabaseHandler(getActivity());
        database.open();
        // Must run before the image button's listener is set below, because that field is assigned
        // here.
        GetFindViewbyID(contentView);

        Button buttonDodajSlusaoca = (Button) contentView
                .findViewById(R.id.btn_dodaj_podatke_o_upokojenom);
        buttonDodajSlusaoca.setOnClickListener(this);
        Button buttonOtkaziPrijavuSlusaoca = (Button) contentView
                .findViewById(R.id.btn_otkazi_dodavanje_podataka_o_upokojenom);
        buttonOtkaziPrijavuSlusaoca.setOnClickListener(this);

        Datum_upokojenja_imageButton.setOnClickListener(this);

        return contentView;
    }

    @Override
    public void onDestroyView() {
        database.close();
        super.onDestroyView();
    }

    public void GetFindViewbyID(View contentView)
    {
        Ime_upokojenog_editText = (EditText) contentView
                .findViewById(R.id.Ime_upokojenog_editText);

        Datum_upokojenja_EditText = (EditText) contentView
                .findViewById(R.id.Datum_upokojenja_EditText);
        Datum_upokojenja_imageButton = (ImageButton) contentView
                .findViewById(R.id.Datum_upokojenja_imageButton);

        beleske_editText = (EditText) contentView
                .findViewById(R.id.beleske_editText);
    }

    /**
     * Returns true only when the record was written; returns false and shows an error dialog when
     * a field check fails.
     */
    public Boolean Proveri_da_li_su_unete_vrednosti_u_Polja()
    {
        Boolean validacija = false;
        // The message starts with the name entry. It is replaced by the bare header only when the
        // name passes Is_Valid_EditText, so an empty or invalid name keeps that entry and triggers
        // the dialog. The comparison with the bare header below is how the method detects that no
        // error was added.
        String poruka = "Нису добро попуњена поља за: \n Име, ";
        Calendar CurrentCalendar;
        CurrentCalendar = Calendar.getInstance();
        // Zeroing the time makes the compareTo below compare calendar days only.
        Setuj_Vreme_datuma_na_nulu(CurrentCalendar);

        //Ime
        if(Ime_upokojenog_editText.getText().toString().trim().equals("") || Ime_upokojenog_editText.getText().toString().trim() == null)//validacija za prazno polje
        {
            ime = "";
        }
        else if(Is_Valid_EditText(Ime_upokojenog_editText))//Validacija polja
        {
            poruka="Нису добро попуњена поља за: ";
            ime = Ime_upokojenog_editText.getText().toString();
        }

        if(dateCalendar_datum_upokojenja!= null)
        {
            // Both sides are at midnight, so today's date compares equal (0) and is accepted,
            // while tomorrow compares greater and adds the date error.
            if(dateCalendar_datum_upokojenja.compareTo(CurrentCalendar)<=0)//Validacija datuma upokojenja s datumom danas
            {
                datum_upokojenja = Datum_upokojenja_EditText.getText().toString();
            }
            else
            {
                datum_upokojenja = "";
                poruka = poruka +"\n Датум упокојења! Датум упокојења не може бити већи од тренутног датума! ";
            }
        }

        //Validacija upisanih vrednosti
        if(!poruka.equals("Нису добро попуњена поља за: "))
        {
            Show_Alert_Dialog("Грешка", poruka);
        }
        else
        {
            //Ime
            ime = Ime_upokojenog_editText.getText().toString();
            //Datum_upokojenja
            datum_upokojenja = Datum_upokojenja_EditText.getText().toString();
            beleske = beleske_editText.getText().toString();

            //Dodaj upokojenog u bazu
            Upokojeni uop = new Upokojeni(ime, datum_upokojenja, beleske);
            // validacija takes the database call's result, so a failed insert also makes the
            // method return false, with no dialog.
            validacija = database.addUpokojeniDetails(uop);
        }

        return validacija;
    }

    public Boolean Is_Valid_EditText(EditText input)
    {
        Boolean ok = false;
        //Ne dozvoli da se unese prazno polje
        if(input.getText().toString().length()<=0)
        {
            input.setError("Само писма су прихваћена.");
        }
        else
        {
            /////Ne dozvoli da se unesu brojevi i znakovi osim malog i velikog slova
            if(!input.getText().toString().matches("[a-zA-Z \\p{sc=Cyrillic} \\p{sc=Latin}]+"))
            {
                input.setError("Само писма су прихваћена.");
            }
            else
            {
                ok=true;
            }
        }
        return ok;
    }

    /**
     * Checks only the text's length against the inclusive range Min_val..Max_val, not its
     * characters; e.g. with 3 and 5, "12" fails with the minimum message and "1234" passes.
     */
    public Boolean Is_Valid_Sign_Number_Validation(int Min_val, int Max_val, EditText input)throws NumberFormatException
    {
        Boolean ok = false;
        //Ne dozvoli da se unese prazno polje
        if(input.getText().toString().length()<=0)
        {
            input.setError("Number Only");
        }
        //Ne dozvoli da input polje sadrzi manje od Min_val znakova
        else if(input.getText().toString().length()<Min_val)
        {
            input.setError("Минимална дужина "+ Min_val );
        }
        //Ne dozvoli da input polje sadrzi vise od Max_val znakova
        else if(input.getText().toString().length()>Max_val)
        {
            input.setError("Максимална дужина "+ Max_val );
        }
        else
        {
            ok=true;
        }
        return ok;
    }

    public void Show_Alert_Dialog(String Titel, String Message)
    {
        // Alert Dialog display message
        AlertDialog.Builder ReturnMsg = new  AlertDialog.Builder(getActivity());
        ReturnMsg.setIcon(android.R.drawable.ic_dialog_alert);
        ReturnMsg.setTitle(Titel);
        ReturnMsg.setMessage(Message);
        ReturnMsg.setPositiveButton("Уреду", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        ReturnMsg.show();
    }

    public void setDatumUpokojenja()
    {
        final Calendar CurrentCalendar;

        CurrentCalendar = Calendar.getInstance();
        int Year = CurrentCalendar.get(Calendar.YEAR);
        int Month = CurrentCalendar.get(Calendar.MONTH);
        int Day = CurrentCalendar.get(Calendar.DAY_OF_MONTH);

        // The picker opens at today's date, taken from CurrentCalendar.
        datePickerDialog = new DatePickerDialog(this.getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view,int year , int month,int day) {
                Calendar currentcalendar = Calendar.getInstance();
                Setuj_Vreme_datuma_na_nulu(currentcalendar);

                dateCalendar_datum_upokojenja = Calendar.getInstance();
                // Calendar.getInstance supplies the current time of day, so the time is zeroed
                // after the date is set.
                dateCalendar_datum_upokojenja.set(year, month, day);
                Setuj_Vreme_datuma_na_nulu(dateCalendar_datum_upokojenja);

                // Calendar months start at 0, hence month + 1: picking 5 March 2020 (month 2)
                // writes 5.3.2020.
                Datum_upokojenja_EditText.setText(day+"."+(month + 1)+"."+year);
            }
        }
                ,Year,Month, Day);

        // Dates after the current moment cannot be selected in the picker.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    public void Setuj_Vreme_datuma_na_nulu(Calendar myVreme)
    {
        myVreme.set(Calendar.HOUR_OF_DAY, 0);
        myVreme.set(Calendar.MINUTE, 0);
        myVreme.set(Calendar.SECOND, 0);
        myVreme.set(Calendar.MILLISECOND, 0);
    }

    public void Resetuj_Sva_Polja()
    {
        try
        {
            Ime_upokojenog_editText.getText().clear();
            Datum_upokojenja_EditText.getText().clear();
            beleske_editText.getText().clear();
        }
        catch (Exception e)
        {}
    }

    public void Alert_Dialog_Yes_No() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        // Shown only after a successful save; setCancelable(false) forces the user to choose one
        // of the two answers.
        alertDialog.setMessage("Да ли желите да додате податке за новог упокојеног ?").setCancelable(false)
                .setPositiveButton("Да", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        // Yes keeps this form open and just empties it for another entry.
                        Resetuj_Sva_Polja();
                    }
                }).setNegativeButton("Не", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Resetuj_Sva_Polja();
                        MainActivity mainActivity = new MainActivity();
                        // Set before returning to the tabs fragment, as in the cancel and back
                        // paths.
                        mainActivity.check = 42;
                        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, MainActivity.mSlidingTabsPomjanikFragment, SlidingTabsPomjanikFragment.TAG).commit();
                    }
                });

        AlertDialog alert = alertDialog.create();
        alert.setTitle("Успешно су додати подаци о упокојеном!");
        alert.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_dodaj_podatke_o_upokojenom:
                Boolean validacija = Proveri_da_li_su_unete_vrednosti_u_Polja();

                // The follow-up dialog appears only when the record was saved; after a failed
                // field check, the error dialog from validation is already showing.
                if(validacija) {
                    Alert_Dialog_Yes_No();

                }
                break;
            case R.id.btn_otkazi_dodavanje_podataka_o_upokojenom:
                // Cancel discards the input without saving it.
                Resetuj_Sva_Polja();
                MainActivity mainActivity = new MainActivity();
                mainActivity.check = 42;
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, MainActivity.mSlidingTabsPomjanikFragment, SlidingTabsPomjanikFragment.TAG).commit();
                break;
            case R.id.Datum_upokojenja_imageButton:
                setDatumUpokojenja();
                break;
        }
    }

    /**
     * Same return path as cancel, except that the fields are not cleared.
     */
    public void onBackPressed(){
        MainActivity mainActivity = new MainActivity();
        mainActivity.check = 42;
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, MainActivity.mSlidingTabsPomjanikFragment, SlidingTabsPomjanikFragment.TAG).commit();

    }
}
