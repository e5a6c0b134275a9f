/*
 * Tests bookmarks through the drawer: child 0 of group 3 opens the add dialog and child 1 opens
 * the bookmark list, whose rows reopen the marked page. addBookmark fills the dialog's title field
 * and confirms it, and openList checks the screen code before returning the list view.
 */
package com.alvator.oktoih;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class BookmarkTest extends AppTest {
    private void addBookmark(String title) {
        clickChild(3, 0);
        // The dialog's custom view is the title field, so the cast to EditText depends on the
        // dialog keeping that single view.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(title);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private ListView openList() {
        clickChild(3, 1);
        // MainActivity.check holds the code of the screen now shown, and 12 is the bookmark list,
        // so a wrong screen fails here before the view lookup.
        assertEquals(12, MainActivity.check);
        return (ListView) shown().getView().findViewById(R.id.lista_obelezivaca);
    }

    private static String latestMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void bookmarkIsStoredListedFilteredAndOpenedAtItsPlace() {
        int open = openDatabases();
        // This offset is what the bookmark records, and it is expected back once the bookmark
        // reopens the page.
        MainActivity.myWebViewFrag.myWebView.scrollTo(0, 120);
        addBookmark("Прва");
        assertEquals("Успешно додат обележивач", ShadowToast.getTextOfLatestToast());
        addBookmark("Друга");

        ListView list = openList();
        assertEquals(2, list.getCount());
        ((EditText) shown().getView().findViewById(R.id.filter_obelezivaca_editText)).setText("Пр");
        assertEquals(1, list.getCount());
        assertTrue(((String) list.getItemAtPosition(0)).startsWith("Прва\n"));

        clickRow(list, 0);
        // Opening a row must not leave a database connection open, so the count equals the one
        // taken before any bookmark was added.
        assertEquals(open, openDatabases());
        WebView page = ((WebViewFragment) shown()).myWebView;
        assertEquals("file:///android_asset/Content/oProgramu/oProgramu.html", page.getUrl());
        assertEquals(1, MainActivity.check);
        // Firing the client's page-finished callback by hand is when ScrollOnLoadClient scrolls to
        // the stored offset.
        shadowOf(page).getWebViewClient().onPageFinished(page, page.getUrl());
        assertEquals(120, page.getScrollY());
    }

    @Test
    public void tabBookmarkOpensItsTab() {
        clickGroup(0);
        // The second tab is given another page and the pager is moved to tab 1, so the bookmark
        // must record both the tab index and that page, while tab 0 keeps its index page.
        MainActivity.mFragSlidingTabsOktoihFragment.myWebViewtab2.loadUrl("file:///android_asset/Content/Dodaci/DodaciuOktiohu2.html");
        ((ViewPager) shown().getView().findViewById(R.id.pager_oktoih)).setCurrentItem(1);
        addBookmark("Таб");

        clickRow(openList(), 0);
        SlidingTabsOktoihFragment tabs = (SlidingTabsOktoihFragment) shown();
        assertEquals(35, MainActivity.check);
        assertEquals(1, tabs.poz_tab);
        assertEquals("file:///android_asset/Content/Dodaci/DodaciuOktiohu2.html", tabs.myWebViewtab2.getUrl());
        assertEquals("file:///android_asset/Content/Oktoih/glasovi.html", tabs.myWebViewtab1.getUrl());
    }

    @Test
    public void bookmarkIsRefusedWithoutTitleOrWebView() {
        addBookmark("");
        assertEquals("Унесите наслов!", latestMessage());
        assertEquals(0, openList().getCount());

        // The bookmark list on screen now has no WebView, so the add option is refused with a
        // message.
        clickChild(3, 0);
        assertEquals("Овде не можете унети обележивач!", latestMessage());
    }

    @Test
    public void fontSizeComesBackWhenTheDialogIsDismissed() {
        // Canceling the add dialog must leave group 2 with all five options, the last of which is
        // the font size choice.
        clickChild(3, 0);
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        idle();
        assertEquals(5, drawerList.getExpandableListAdapter().getChildrenCount(2));
    }
}
