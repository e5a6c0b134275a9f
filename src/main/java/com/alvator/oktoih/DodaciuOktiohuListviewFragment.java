/*
 * Shows a fixed list of nine titles and, when one is tapped, opens the matching bundled HTML page
 * in a web view fragment. onCreateView copies items into values and binds them through
 * CustomListAdapter. onListItemClick builds a WebViewFragment from the page's asset URL, sets
 * several static MainActivity fields, and swaps the new fragment into content_frame. The list's
 * scroll position is saved in state on pause and restored the next time the view is built, which
 * relies on the instance being retained.
 */
package com.alvator.oktoih;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;

public class DodaciuOktiohuListviewFragment extends ListFragment {
    public static final String TAG = DodaciuOktiohuListviewFragment.class.getSimpleName();
    String text = "";

   Parcelable state;
    ListView listView;
    public void onActivityCreated(Bundle savedInstanceState) {
        // Retaining the instance across configuration changes keeps the state field alive, so
        // onCreateView can restore the list position after a rotation.
        super.onActivityCreated(savedInstanceState);setRetainInstance(true);

    }

    public DodaciuOktiohuListviewFragment() {
        super();

    }
    public static DodaciuOktiohuListviewFragment newInstance() {
        return new DodaciuOktiohuListviewFragment();

    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.mylistviewlayout, container, false);

        MainActivity mainActivity = new MainActivity();
        mainActivity.DeleteGroupItem();

        // values lives as long as the fragment, so it is emptied before refilling; without this
        // each rebuilt view would append the nine titles again.
        values.clear();

        for (int i = 0; i < items.length; i++) {
            values.add(items[i]);
        }

        listView = (ListView) v.findViewById(android.R.id.list);


        // enable fast scrolling
        listView.setFastScrollEnabled(true);
        listView.setChoiceMode(ListView.CHOICE_MODE_NONE);

        // set custom adapter
        CustomListAdapter a = new CustomListAdapter(getActivity(),
                android.R.layout.simple_list_item_1, values);
        listView.setAdapter(a);
        // state is null on the first build and is set only by onPause, so the position is restored
        // only when the view is rebuilt.
        if(state != null) {
            listView.onRestoreInstanceState(state);
        }
        return v;
    }
    /**
     * Titles in display order; the trailing index of each matches its click position, and its
     * asset file is numbered one higher.
     */
    String[] items = {
            "Ексапостиларии воскресные с богородичнами их и утренние евангельские стихиры",//0
            "Bоскресные утренние Евангелия",//1
            "Tроичны седмичные дневные",//2
            "Cветильны дневные во всю седмицу",//3
            "Eксапостиларии всей седмицы",//4
            "Tроичны Григория Синаита",//5
            "Tропари воскресны по непорочнах",//6
            "Апостол и Евангелия седмичные",//7
            "Богородичны осьми гласов"};  //8
    ArrayList<String> values = new ArrayList<>();


    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        MainActivity mainActivity = new MainActivity();
        Bundle args = new Bundle();
        // Position n maps to DodaciuOktiohu(n+1).html, e.g. tapping the fourth row (position 3)
        // loads DodaciuOktiohu4.html; a position outside 0–8 leaves args without the key.
        switch(position) {
  case 0:
       args.putString("DodaciuOktiohu", "file:///android_asset/Content/Dodaci/DodaciuOktiohu1.html");
    break;
  case 1:
       args.putString("DodaciuOktiohu", "file:///android_asset/Content/Dodaci/DodaciuOktiohu2.html");
    break;
  case 2:
       args.putString("DodaciuOktiohu", "file:///android_asset/Content/Dodaci/DodaciuOktiohu3.html");
    break;
  case 3:
       args.putString("DodaciuOktiohu", "file:///android_asset/Content/Dodaci/DodaciuOktiohu4.html");
    break;
  case 4:
       args.putString("DodaciuOktiohu", "file:///android_asset/Content/Dodaci/DodaciuOktiohu5.html");
    break;
  case 5:
       args.putString("DodaciuOktiohu", "file:///android_asset/Content/Dodaci/DodaciuOktiohu6.html");
    break;
  case 6:
       args.putString("DodaciuOktiohu", "file:///android_asset/Content/Dodaci/DodaciuOktiohu7.html");
    break;
  case 7:
       args.putString("DodaciuOktiohu", "file:///android_asset/Content/Dodaci/DodaciuOktiohu8.html");
    break;
  case 8:
       args.putString("DodaciuOktiohu", "file:///android_asset/Content/Dodaci/DodaciuOktiohu9.html");
    break;
        }
        MainActivity.check = 1;
        mainActivity.AddGroupItem();

        MainActivity.opcija_koja_ima_webwiew = true;
        MainActivity.ucitano_gde_ima_webview = "webview";
        // The new fragment is kept in a static field, so MainActivity.myWebViewFrag always refers
        // to the page opened last.
        MainActivity.myWebViewFrag = new WebViewFragment();
        MainActivity.myWebViewFrag.setArguments(args);

        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, MainActivity.myWebViewFrag, WebViewFragment.TAG).commit();
    }
    /**
     * Returns true as soon as any network reports CONNECTED; returns false when the service or its
     * network list is null, or when none is connected.
     */
    public boolean isConnectingToInternet(){
        ConnectivityManager connectivity = (ConnectivityManager)
                getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null)
        {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null)
                for (int i = 0; i < info.length; i++)
                    if (info[i].getState() == NetworkInfo.State.CONNECTED)
                    {
                        return true;
                    }

        }
        return false;
    }
    public void onBackPressed(){
        getActivity().finish();
    }

    @Override
    public void onPause() {
        // Captured before the view is torn down, so the next onCreateView can put the list back at
        // the same scroll position.
        state = listView.onSaveInstanceState();
        super.onPause();
    }
}
