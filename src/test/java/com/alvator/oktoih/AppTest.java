package com.alvator.oktoih;

import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDebug;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.ExpandableListView;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Starts MainActivity as the host does and taps the drawer as a user would. The activity is
 * destroyed after each test, so the fragments that MainActivity keeps in statics are free again.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    ActivityController<MainActivity> controller;
    MainActivity activity;
    AnimatedExpandableListView drawerList;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        drawerList = (AnimatedExpandableListView) activity.findViewById(R.id.drawer_left);
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    void clickGroup(int group) {
        drawerList.performItemClick(null, drawerList.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)), group);
        idle();
    }

    void clickChild(int group, int child) {
        if (!drawerList.isGroupExpanded(group)) {
            clickGroup(group);
        }
        drawerList.performItemClick(null, drawerList.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), child);
        idle();
    }

    void clickRow(ListView list, int position) {
        list.performItemClick(null, position, list.getAdapter().getItemId(position));
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Lets the drawer's slide run: the host draws a frame every 16 ms. */
    void frames() {
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    /** Grows with each database connection that is open and not yet closed. */
    static int openDatabases() {
        return SQLiteDebug.getDatabaseInfo().dbStats.size();
    }

    Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }
}
