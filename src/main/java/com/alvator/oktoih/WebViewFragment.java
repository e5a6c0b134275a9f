package com.alvator.oktoih;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows one page in a WebView: the URL given in the arguments under one of KEYS or, without one,
 * the bookmark's URL in MainActivity.webviewfragmentdata, scrolled to webviewfragmentkey.
 */
public class WebViewFragment extends Fragment {
    public static final String TAG = WebViewFragment.class.getSimpleName();
    private static final String[] KEYS = {"OProgramu", "DodaciuOktiohu", "Glas", "Istorijaosmoglasnika"};
    // Index i is the i-th choice of ChangeTextSizeMain, from "најмања" to "највећа".
    private static final WebSettings.TextSize[] TEXT_SIZES = {WebSettings.TextSize.SMALLEST,
            WebSettings.TextSize.SMALLER, WebSettings.TextSize.NORMAL, WebSettings.TextSize.LARGER,
            WebSettings.TextSize.LARGEST};

    WebView myWebView;
    WebView mywebView_global;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String url = MainActivity.webviewfragmentdata;
        String scrollY = MainActivity.webviewfragmentkey;
        for (String key : KEYS) {
            if (getArguments() != null && getArguments().getString(key) != null) {
                url = getArguments().getString(key);
                scrollY = "";
            }
        }
        myWebView = new WebView(getActivity());
        mywebView_global = myWebView;
        myWebView.setWebViewClient(new ScrollOnLoadClient(scrollY));
        myWebView.loadUrl(url);
        return myWebView;
    }

    public static void ChangeTextSizeWebView(WebView webView, int size) {
        webView.getSettings().setTextSize(TEXT_SIZES[size]);
    }

    public void onBackPressed() {
        getActivity().finish();
    }

    /**
     * Scrolls its WebView to a bookmark's scroll offset, given as text ("" for none), once the
     * first page has loaded.
     */
    static class ScrollOnLoadClient extends WebViewClient {
        private int scrollY;

        ScrollOnLoadClient(String scrollY) {
            this.scrollY = scrollY.equals("") ? 0 : Integer.parseInt(scrollY);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (scrollY > 0) {
                view.scrollTo(0, scrollY);
                scrollY = 0;
            }
        }
    }
}
