/*
 * Launches MainActivity under native graphics and prints what its first screen holds: the action
 * bar title, each drawer group with any items, the fragment in the content frame, its WebView URL
 * and the screen code. It then draws the decor view into a bitmap and saves it as a PNG, asserting
 * nothing.
 */
package com.alvator.oktoih;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.List;

/**
 * The start (README): launches MainActivity as the host does, prints what its first screen shows
 * and writes target/start.png. Its name keeps it out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        System.out.println("Action bar: " + activity.getSupportActionBar().getTitle());
        System.out.println("Drawer:");
        for (GroupItem group : MainActivity.lista_objekata_group_items) {
            List<String> items = group.getItems();
            // A group with no items, or a null list, prints its title alone.
            System.out.println("  " + group.getTitle() + (items == null || items.isEmpty() ? "" : " " + items));
        }
        WebView page = MainActivity.myWebViewFrag.myWebView;
        System.out.println("content_frame: " + activity.getSupportFragmentManager().findFragmentById(R.id.content_frame).getClass().getSimpleName()
                + ", WebView URL " + page.getUrl() + ", check " + MainActivity.check);

        View window = activity.getWindow().getDecorView();
        // The bitmap takes the laid-out size of the decor view, and native graphics mode is what
        // makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The file is closed even if compress throws, and the target directory has to exist
        // already.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window: target/start.png");
    }
}
