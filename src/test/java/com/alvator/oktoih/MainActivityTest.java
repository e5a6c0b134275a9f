/*
 * Tests MainActivity's first screen, the drawer's groups and single expansion, the intents its
 * header and options start, the error shown when no app can take a link, Back handling and
 * database cleanup when the activity is recreated. Each test starts from a fresh activity built by
 * AppTest.
 */
package com.alvator.oktoih;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class MainActivityTest extends AppTest {
    @Test
    public void startShowsTheAboutPageAndTheDrawerGroups() {
        // At start the content frame holds WebViewFragment showing the about page, with screen
        // code 1.
        assertTrue(shown() instanceof WebViewFragment);
        assertEquals("file:///android_asset/Content/oProgramu/oProgramu.html", MainActivity.myWebViewFrag.myWebView.getUrl());
        assertEquals(1, MainActivity.check);
        // The drawer has five groups, and group 4 is the about entry.
        assertEquals(5, drawerList.getExpandableListAdapter().getGroupCount());
        assertEquals("О програму", ((GroupItem) drawerList.getExpandableListAdapter().getGroup(4)).getTitle());
    }

    @Test
    public void oneGroupIsOpenAtATime() {
        // Expanding a group collapses the one open before it, and clicking the open group again
        // collapses it.
        clickGroup(2);
        assertTrue(drawerList.isGroupExpanded(2));
        assertEquals(5, drawerList.getExpandableListAdapter().getChildrenCount(2));
        clickGroup(3);
        assertTrue(drawerList.isGroupExpanded(3));
        assertFalse(drawerList.isGroupExpanded(2));
        clickGroup(3);
        assertFalse(drawerList.isGroupExpanded(3));
    }

    @Test
    public void headerAndOptionsStartTheirIntents() {
        // The header image starts a view intent for the developer's page in the store.
        activity.findViewById(R.id.img_btn_nav_header).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString().contains("/store/apps/dev"));

        // Children 0 to 2 of group 2 rate the app, search the publisher's apps and share a link;
        // sharing goes through a chooser wrapping a send intent whose text carries the package
        // name.
        clickChild(2, 0);
        assertEquals("market://details?id=com.alvator.oktoih", shadowOf(activity).getNextStartedActivity().getDataString());
        clickChild(2, 1);
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("market://search?q=pub:"));
        clickChild(2, 2);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Подели путем", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("com.alvator.oktoih"));
    }

    @Test
    public void linksThatNoAppOpensShowAnError() {
        // With checkActivities on, starting an intent that no activity resolves fails, so each of
        // the three links has to show the error dialog instead.
        shadowOf(activity.getApplication()).checkActivities(true);
        for (int link = 0; link < 3; link++) {
            // Resetting here keeps a dialog from the round before from passing this round's check.
            ShadowAlertDialog.reset();
            // The third round taps the header image rather than a drawer child.
            if (link == 2) {
                activity.findViewById(R.id.img_btn_nav_header).performClick();
            } else {
                clickChild(2, link);
            }
            assertEquals("Нема апликације која може да отвори ову везу.",
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        }
    }

    @Test
    public void recreatedActivityClosesTheDatabaseOfTheOldOne() {
        int open = openDatabases();
        // Recreating destroys the old activity and builds a new one, so an unchanged count means
        // the old activity closed its database.
        controller.recreate();
        assertEquals(open, openDatabases());
    }

    @Test
    public void aboutGroupShowsTheAboutPage() {
        clickGroup(4);
        assertTrue(shown() instanceof Oprogramu_Fragment);
        assertEquals(44, MainActivity.check);
        assertEquals("file:///android_asset/Content/oProgramu/oProgramu.html", ((Oprogramu_Fragment) shown()).myWebView.getUrl());
        // Back on the about screen finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backClosesTheDrawerFirstAndCollapsesItsGroup() {
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        // The drawer is opened without animation and group 2 expanded, so the first Back has both
        // to undo.
        drawer.openDrawer(Gravity.START, false);
        clickGroup(2);
        activity.onBackPressed();
        // The drawer's slide runs over several frames, so isDrawerOpen only reads its final state
        // after they are drawn.
        frames();
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertFalse(drawerList.isGroupExpanded(2));
        assertFalse(activity.isFinishing());
        // With the drawer already closed, the second Back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
