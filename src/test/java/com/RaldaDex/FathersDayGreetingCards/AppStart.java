/*
 * Launches the app as its launcher would, under Robolectric with native graphics, after serve has
 * started a local image server and pointed AppConstants.baseUrl at it. start then prints the
 * toolbar title, each tab label and each category, and draws the decor view into a PNG under
 * target. MainScreenTest reuses serve, settle and find.
 */
package com.RaldaDex.FathersDayGreetingCards;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import app.common.util.AppConstants;
import it.neokree.materialtabs.MaterialTabHost;
import standin.ImageServer;
import standin.MediaStoreProvider;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its launcher does, with the stand-in image server serving, prints what the main
 * screen shows and saves it as target/main-screen.png. Run: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * Serves the app's images from this machine and registers the MediaStore stand-in; the tests
     * call it too.
     */
    public static ImageServer server;

    /**
     * The server is made only once and kept in the static field, while the content provider is
     * registered on every call.
     */
    public static void serve() throws Exception {
        if (server == null) {
            Context context = RuntimeEnvironment.getApplication();
            // Serves the files named in R.array.images under the image folder, the same paths that
            // the grids request.
            server = new ImageServer(AppConstants.imageFolder, context.getResources().getStringArray(R.array.images));
            AppConstants.baseUrl = server.baseUrl();
        }
        // Registered on each call, so the MediaStore authority resolves in every test that calls
        // serve.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    /** Lets the image loader's threads finish and runs what they posted to the main thread. */
    public static void settle() throws InterruptedException {
        // Runs 20 rounds of 100 ms, about two seconds in all, and drains the main looper after
        // each round.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void start() throws Exception {
        serve();
        Context context = RuntimeEnvironment.getApplication();
        // Uses the manifest's launcher entry instead of naming MainActivity, so the test runs
        // whatever screen is declared as the start.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup runs create, start and resume and makes the window visible, so the views have a
        // size when they are drawn.
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        settle();
        System.out.println("Title: " + ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        MaterialTabHost tabs = activity.findViewById(R.id.tabHost);
        for (int i = 0; i < tabs.tabs.size(); i++) {
            System.out.println("Tab: " + tabs.tabs.get(i).text.getText());
        }
        ListView categories = find(activity.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < categories.getCount(); i++) {
            System.out.println("Item: " + categories.getItemAtPosition(i));
        }
        View root = activity.getWindow().getDecorView();
        // createBitmap throws if the decor view has zero width or height.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/main-screen.png");
    }

    /**
     * Searches depth-first and returns the first match in pre-order. That is the view itself if it
     * matches, or null when nothing does.
     */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
