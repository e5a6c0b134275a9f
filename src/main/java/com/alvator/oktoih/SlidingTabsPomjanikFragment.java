package com.alvator.oktoih;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * The pomjanik: the stored departed, name and date on a row, and the button that opens the form
 * of Dodaj_Podatke_o_upokojenom_Fragment.
 */
public class SlidingTabsPomjanikFragment extends Fragment {
    public static final String TAG = SlidingTabsPomjanikFragment.class.getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pomjanik_layout, container, false);

        // Read each time the view is made, so an entry saved by the form shows on return.
        MyDatabaseHandler database = new MyDatabaseHandler(getActivity());
        database.open();
        ArrayList<String> values = new ArrayList<String>();
        for (Upokojeni upokojeni : database.getAllUpokojeni()) {
            values.add(upokojeni.getIme() + ", " + upokojeni.getDatum_upokojenja());
        }
        database.close();
        ListView listView = (ListView) view.findViewById(R.id.lista_upokojenih);
        listView.setAdapter(new CustomListAdapter(getActivity(), android.R.layout.simple_list_item_1, values));

        Button buttonDodaj = (Button) view.findViewById(R.id.btn_dodaj_upokojenog);
        buttonDodaj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.check = 15;
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame,
                        MainActivity.mFragDodaj_Podatke_o_upokojenom_Fragment, Dodaj_Podatke_o_upokojenom_Fragment.TAG).commit();
            }
        });
        return view;
    }

    public void onBackPressed() {
        getActivity().finish();
    }
}
