/*
 * Lists the stored bookmarks from MyDatabaseHandler, rebuilds the list on every change of the
 * filter text, and opens a tapped bookmark. The fragment opens its own database handle in
 * onCreateView and closes it in onDestroyView. The field bookmarks is replaced together with the
 * adapter, so a row's position indexes it directly. Opening a bookmark clears all six of
 * MainActivity's static key/data pairs, fills the pair its screen reads, then replaces the content
 * frame with a new instance of that screen.
 */
package com.alvator.oktoih;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * The stored bookmarks, title and date on a row, narrowed by the filter on the title. A tap opens
 * the bookmark in the screen it was saved from, at its scroll offset.
 */
public class BookMarkListFragment extends Fragment {
    public static final String TAG = BookMarkListFragment.class.getSimpleName();

    /**
     * Opened in onCreateView and closed in onDestroyView; every query of this fragment runs
     * between the two.
     */
    MyDatabaseHandler database;
    ListView listView;
    /**
     * Set only by showBookmarks, in the same call that sets the adapter, so the position of a
     * tapped row is its index here.
     */
    ArrayList<Bookmarks> bookmarks;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bookmark_list_layout, container, false);
        database = new MyDatabaseHandler(getActivity());
        database.open();
        listView = (ListView) view.findViewById(R.id.lista_obelezivaca);
        // An empty filter matches every title, so the list starts complete.
        showBookmarks("");

        EditText filter = (EditText) view.findViewById(R.id.filter_obelezivaca_editText);
        filter.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Queries the database again after each edit instead of narrowing the rows already
            // shown; typing "ps" keeps the bookmarks whose title contains "ps".
            public void afterTextChanged(Editable s) {
                showBookmarks(s.toString());
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                open(bookmarks.get(position));
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        database.close();
        super.onDestroyView();
    }

    /**
     * Each row shows the title and, on a second line, the date; every call sets a new adapter
     * rather than updating the old one.
     */
    private void showBookmarks(String filter) {
        bookmarks = database.getBookmarks(filter);
        ArrayList<String> values = new ArrayList<String>();
        for (Bookmarks bookmark : bookmarks) {
            values.add(bookmark.getTitle() + "\n" + bookmark.getDate());
        }
        listView.setAdapter(new CustomListAdapter(getActivity(), android.R.layout.simple_list_item_1, values));
    }

    /**
     * The pairs are cleared first so that only this bookmark's page is loaded:
     * SlidingTabsOktoihFragment loads any non-empty tab URL it finds and switches to tab two
     * whenever the tab2 data is set.
     */
    private void open(Bookmarks bookmark) {
        MainActivity.webviewfragmentkey = "";
        MainActivity.webviewfragmentdata = "";
        MainActivity.webviewfragmenttab1key = "";
        MainActivity.webviewfragmenttab1data = "";
        MainActivity.webviewfragmenttab2key = "";
        MainActivity.webviewfragmenttab2data = "";
        // The key of each pair holds the scroll offset, the data the URL.
        String scrollY = String.valueOf(bookmark.getScrollY());
        String name = bookmark.getActivity_name();
        Fragment fragment;
        String tag;
        // The name stored with the bookmark selects the screen; in this branch name becomes
        // "webview", which is what MainActivity.ucitano_gde_ima_webview receives below.
        if (name.equals("WebViewFragment")) {
            MainActivity.webviewfragmentkey = scrollY;
            MainActivity.webviewfragmentdata = bookmark.getUrl();
            MainActivity.check = 1;
            MainActivity.myWebViewFrag = new WebViewFragment();
            fragment = MainActivity.myWebViewFrag;
            tag = WebViewFragment.TAG;
            name = "webview";
        } else if (name.equals("SlidingTabsOktoihFragment1") || name.equals("SlidingTabsOktoihFragment2")) {
            // The last character of the stored name picks the tab. For example,
            // "SlidingTabsOktoihFragment2" fills the tab2 pair, which also makes the new tabs
            // screen open on its second page.
            if (name.endsWith("1")) {
                MainActivity.webviewfragmenttab1key = scrollY;
                MainActivity.webviewfragmenttab1data = bookmark.getUrl();
            } else {
                MainActivity.webviewfragmenttab2key = scrollY;
                MainActivity.webviewfragmenttab2data = bookmark.getUrl();
            }
            MainActivity.check = 35;
            MainActivity.mFragSlidingTabsOktoihFragment = new SlidingTabsOktoihFragment();
            fragment = MainActivity.mFragSlidingTabsOktoihFragment;
            tag = SlidingTabsOktoihFragment.TAG;
        } else {
            // A bookmark from any other screen opens nothing; only the clearing of the pairs above
            // has taken effect.
            return;
        }
        ((MainActivity) getActivity()).AddGroupItem();
        // Marks the new screen as one showing a WebView, the state that
        // SlidingTabsOktoihFragment.openList resets when a list replaces it.
        MainActivity.opcija_koja_ima_webwiew = true;
        MainActivity.ucitano_gde_ima_webview = name;
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment, tag).commit();
    }

    /**
     * From this screen Back leaves the activity instead of returning to an earlier screen.
     */
    public void onBackPressed() {
        getActivity().finish();
    }
}
