/*
 * Tests the octoechos screen opened by drawer group 0: SlidingTabsOktoihFragment (code 35) with
 * two WebView tabs, whose index pages lead through oktoih: links to list screens whose rows open
 * pages in WebViewFragment. It also checks that the font size option resizes only the WebView that
 * is in view.
 */
package com.alvator.oktoih;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class OktoihTest extends AppTest {
    private SlidingTabsOktoihFragment openOktoih() {
        clickGroup(0);
        assertEquals(35, MainActivity.check);
        return (SlidingTabsOktoihFragment) shown();
    }

    private static void tapLink(WebView tab, String url) {
        // Calling the client's shouldOverrideUrlLoading directly stands for a tap on a link, so
        // the app's handling of oktoih: URLs runs.
        shadowOf(tab).getWebViewClient().shouldOverrideUrlLoading(tab, url);
        idle();
    }

    private ListView list() {
        // Every list screen here uses the platform list id.
        return (ListView) shown().getView().findViewById(android.R.id.list);
    }

    private String pageShown() {
        return ((WebViewFragment) shown()).myWebView.getUrl();
    }

    @Test
    public void drawerOpensBothIndexPages() {
        SlidingTabsOktoihFragment tabs = openOktoih();
        assertEquals("file:///android_asset/Content/Oktoih/glasovi.html", tabs.myWebViewtab1.getUrl());
        assertEquals("file:///android_asset/Content/Oktoih/dodaci.html", tabs.myWebViewtab2.getUrl());
        assertTrue(tabs.otvorio_oktoih);
    }

    @Test
    public void toneListOpensThePageOfItsDay() {
        // A tone link opens that tone's seven-row list of days (code 5) and clears the flag that a
        // WebView is shown; row 2 opens the tone 3 page of the third day and returns to code 1.
        tapLink(openOktoih().myWebViewtab1, "oktoih:glas3");
        assertTrue(shown() instanceof GlasovipodanimausedmiciListviewFragment);
        assertEquals(5, MainActivity.check);
        assertFalse(MainActivity.opcija_koja_ima_webwiew);
        assertEquals(7, list().getCount());
        clickRow(list(), 2);
        assertEquals("file:///android_asset/Content/Glas3/glas3utorak.html", pageShown());
        assertEquals(1, MainActivity.check);
    }

    @Test
    public void appendixAndHistoryRowsOpenTheirPages() {
        // The appendix list (code 4) has nine rows, and row 8 opens the ninth appendix page.
        tapLink(openOktoih().myWebViewtab2, "oktoih:dodaci");
        assertEquals(4, MainActivity.check);
        assertEquals(9, list().getCount());
        clickRow(list(), 8);
        assertEquals("file:///android_asset/Content/Dodaci/DodaciuOktiohu9.html", pageShown());

        // The history list (code 6) is opened the same way, and row 1 opens the second history
        // page.
        tapLink(openOktoih().myWebViewtab2, "oktoih:istorija");
        assertEquals(6, MainActivity.check);
        clickRow(list(), 1);
        assertEquals("file:///android_asset/Content/Oktoih_istorija/Oktoih2.html", pageShown());
    }

    private void chooseFontSize(int index) {
        clickChild(2, 4);
        // The index picks one of the five sizes in WebViewFragment's TEXT_SIZES, 0 the smallest
        // and 4 the largest.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
    }

    @Test
    public void fontSizeChangesThePageInView() {
        // At start the about page's WebView is the one in view, so it takes the size.
        chooseFontSize(4);
        assertEquals(WebSettings.TextSize.LARGEST, MainActivity.myWebViewFrag.myWebView.getSettings().getTextSize());

        SlidingTabsOktoihFragment tabs = openOktoih();
        ((ViewPager) tabs.getView().findViewById(R.id.pager_oktoih)).setCurrentItem(1);
        assertEquals("SlidingTabsOktoihFragment2", MainActivity.ucitano_gde_ima_webview);
        chooseFontSize(0);
        assertEquals(WebSettings.TextSize.SMALLEST, tabs.myWebViewtab2.getSettings().getTextSize());
        assertEquals(WebSettings.TextSize.NORMAL, tabs.myWebViewtab1.getSettings().getTextSize());
    }
}
