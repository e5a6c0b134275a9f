/*
 * Builds two WebViews in onCreateView and gives them to a ViewPager whose adapter adds and removes
 * those same two views. A tab starts from a bookmarked URL and scroll offset when MainActivity's
 * static pair for it is filled, and from its index page otherwise. The pager opens on tab two when
 * the second pair has a URL. The WebViewClient catches links with the oktoih: scheme and turns
 * each into one of three list fragments, which replaces this screen and updates MainActivity's
 * static screen state.
 */
package com.alvator.oktoih;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * The Oktoih: two swiped tabs, each a WebView with an index page. A link "oktoih:glasN",
 * "oktoih:dodaci" or "oktoih:istorija" of an index page opens the list of that entry.
 */
public class SlidingTabsOktoihFragment extends Fragment {
    public static final String TAG = SlidingTabsOktoihFragment.class.getSimpleName();
    /**
     * One title for each of the two pages getCount reports, read by position in getPageTitle.
     */
    private static final String[] TITLES = {"Гласови", "Додаци"};

    // True while the tabs are on screen: ChangeTextSizeMain then resizes the tab in view.
    boolean otvorio_oktoih = false;
    /**
     * Set to the page index, 0 or 1, on each page change.
     */
    int poz_tab = 0;
    WebView myWebViewtab1;
    WebView myWebViewtab2;
    WebView mywebView_global_tab1;
    WebView mywebView_global_tab2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sliding_tabs_oktoih, container, false);
        // A bookmark of a tab puts its URL in webviewfragmenttab1data or ...tab2data.
        myWebViewtab1 = tab(MainActivity.webviewfragmenttab1data, MainActivity.webviewfragmenttab1key,
                "file:///android_asset/Content/Oktoih/glasovi.html");
        myWebViewtab2 = tab(MainActivity.webviewfragmenttab2data, MainActivity.webviewfragmenttab2key,
                "file:///android_asset/Content/Oktoih/dodaci.html");
        // These point to the same two WebView objects as the fields above, not to copies.
        mywebView_global_tab1 = myWebViewtab1;
        mywebView_global_tab2 = myWebViewtab2;

        ViewPager pager = (ViewPager) view.findViewById(R.id.pager_oktoih);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is the WebView itself, so the view and the object are compared
                // directly.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A position always gets the same WebView, so a page keeps its loaded document
                // when it is removed and added again; destroyItem only detaches the view.
                WebView tab = position == 0 ? myWebViewtab1 : myWebViewtab2;
                container.addView(tab);
                return tab;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                poz_tab = position;
                // Position 0 gives "SlidingTabsOktoihFragment1", the form BookMarkListFragment
                // matches as a bookmark's screen name.
                MainActivity.ucitano_gde_ima_webview = "SlidingTabsOktoihFragment" + (position + 1);
            }
        });
        // Tab one is the default; only a URL in the second pair switches to tab two.
        if (!MainActivity.webviewfragmenttab2data.equals("")) {
            pager.setCurrentItem(1);
        }
        otvorio_oktoih = true;
        return view;
    }

    @Override
    public void onDestroyView() {
        otvorio_oktoih = false;
        super.onDestroyView();
    }

    private WebView tab(String data, String scrollY, String indexPage) {
        WebView webView = new WebView(getActivity());
        // Extends WebViewFragment.ScrollOnLoadClient, which gets the tab pair's scroll offset;
        // returning false lets any URL without the oktoih: prefix load in the tab as usual.
        webView.setWebViewClient(new WebViewFragment.ScrollOnLoadClient(scrollY) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!url.startsWith("oktoih:")) {
                    return false;
                }
                // The scheme prefix is cut off, so "oktoih:glas3" gives the entry "glas3".
                openList(url.substring("oktoih:".length()));
                return true;
            }
        });
        // An empty data string means no bookmark for this tab, so the index page loads.
        webView.loadUrl(data.equals("") ? indexPage : data);
        return webView;
    }

    /**
     * Each branch sets MainActivity.check (4, 6 or 5) and its static fragment field before the
     * shared replace below.
     */
    private void openList(String entry) {
        ListFragment list;
        String tag;
        if (entry.equals("dodaci")) {
            MainActivity.check = 4;
            MainActivity.myDodaciuOktiohuListviewFragment = new DodaciuOktiohuListviewFragment();
            list = MainActivity.myDodaciuOktiohuListviewFragment;
            tag = DodaciuOktiohuListviewFragment.TAG;
        } else if (entry.equals("istorija")) {
            MainActivity.check = 6;
            MainActivity.myIstorijaosmoglasnikaListviewFragment = new IstorijaosmoglasnikaListviewFragment();
            list = MainActivity.myIstorijaosmoglasnikaListviewFragment;
            tag = IstorijaosmoglasnikaListviewFragment.TAG;
        } else {
            // Any entry other than dodaci and istorija is read as "glas" followed by a number:
            // "glas3" puts Glas 3 into the list's arguments.
            Bundle args = new Bundle();
            args.putInt("Glas", Integer.parseInt(entry.substring("glas".length())));
            MainActivity.check = 5;
            MainActivity.myGlasovipodanimausedmiciListviewFragment = new GlasovipodanimausedmiciListviewFragment();
            MainActivity.myGlasovipodanimausedmiciListviewFragment.setArguments(args);
            list = MainActivity.myGlasovipodanimausedmiciListviewFragment;
            tag = GlasovipodanimausedmiciListviewFragment.TAG;
        }
        // A list has no WebView: no bookmark and no font size while it shows.
        MainActivity.opcija_koja_ima_webwiew = false;
        MainActivity.ucitano_gde_ima_webview = "";
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, list, tag).commit();
    }

    /**
     * Delegates to the static WebViewFragment method, so both screens change text size the same
     * way.
     */
    public void ChangeTextSizeWebView(WebView webView, int size) {
        WebViewFragment.ChangeTextSizeWebView(webView, size);
    }

    /**
     * Back closes the activity from the tabs as well.
     */
    public void onBackPressed() {
        getActivity().finish();
    }
}
