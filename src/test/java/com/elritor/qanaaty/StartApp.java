/*
 * Follows the chain of screens that the launcher intent leads to. Each activity started by the one
 * in front is built in turn until none is pending. The last screen's class, layout direction,
 * title and visible list rows are then printed. texts flattens a view tree into its text, and the
 * test base reuses it to describe rows.
 */
package com.elritor.qanaaty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.GalleNo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android does, with Robolectric as its host, and prints the screen in front.
 * Not a test: run it with mvn test -Dtest=StartApp [-Ddatabase.file=other.json].
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Activity front = bringToFront(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        // Each pass takes one pending intent, so a screen that starts another, such as the splash,
        // is replaced by the one it starts.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            front = bringToFront(next);
        }
        System.out.println("Screen: " + front.getClass().getSimpleName()
                + (front.getWindow().getDecorView().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? " (right to left)" : " (left to right)"));
        System.out.println("Title: " + ((AppCompatActivity) front).getSupportActionBar().getTitle());
        RecyclerView list = (RecyclerView) front.findViewById(R.id.recyclerViewList);
        // A front screen without a recyclerViewList prints no rows.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            System.out.println("Row " + i + ": " + texts(list.getChildAt(i)));
        }
    }

    private static Activity bringToFront(Intent intent) throws ClassNotFoundException {
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        // Runs two seconds of queued main-thread work, so any delayed start is recorded before the
        // loop looks for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    public static String texts(View view) {
        if (view instanceof TextView) {
            // Example: a row with the texts "A" and "B" yields "A  B  ", with two spaces after
            // each; a view that is neither kind yields an empty string.
            return ((TextView) view).getText() + "  ";
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }
}
