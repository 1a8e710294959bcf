/*
 * Base for app tests under Robolectric. The database file is chosen once per class through a
 * system property, and after each test the reflected singletons are reset so the next test loads
 * the file again. The helpers advance the paused main looper by fixed slices of time, start
 * activities through their full lifecycle, and read or write database paths. Each of these steps
 * is followed by an idle, so listeners have run before any assertion.
 */
package com.elritor.qanaaty;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.elritor.qanaaty.DataAccessController.DataAccessController;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app on the test's own database file and starts each test on a fresh copy of it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @BeforeClass
    public static void useTestDatabase() {
        System.setProperty("database.file", "src/test/resources/test-database.json");
    }

    @After
    public void forgetDatabase() throws Exception {
        // Both fields are static, and setting them to null makes the next getInstance build new
        // objects.
        clear(DataAccessController.class.getDeclaredField("sharedInstance"));
        clear(FirebaseDatabase.class.getDeclaredField("instance"));
    }

    private static void clear(Field field) throws IllegalAccessException {
        field.setAccessible(true);
        field.set(null, null);
    }

    protected static void idle() {
        // Runs the tasks due within the next 100 ms of looper time; anything later stays queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    protected static Intent nextStarted() {
        // Returns null once no started activity is left to take.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static void write(String path, Object value) {
        FirebaseDatabase.getInstance().getReference(path).setValue(value);
        idle();
    }

    /**
     * Only laid-out children are read, so rows beyond the screen do not appear.
     */
    protected static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(StartApp.texts(list.getChildAt(i)).trim());
        }
        return rows;
    }

    protected static <T> T read(String path, final Class<T> type) {
        final List<T> value = new ArrayList<>();
        FirebaseDatabase.getInstance().getReference(path).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                value.add(dataSnapshot.getValue(type));
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        // If no value arrived during the idle, the list is empty and get(0) throws; an absent path
        // delivers null.
        return value.get(0);
    }
}
