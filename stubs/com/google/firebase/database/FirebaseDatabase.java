/*
 * Stand-in for the Firebase Realtime Database, which can't be had here: the whole tree is JSON in
 * memory, read at the first getInstance() from the file that the system property "database.file"
 * names (default stubs/database.json). Only the members that the app calls.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Holds the whole tree as one JSON object, read from a file at the first getInstance call rather
 * than synced from a server. Each write changes the tree and then reposts the current value to
 * every listener whose path lies at, above or below the write. It does this even when that value
 * did not change. Listeners are kept in two parallel lists indexed together.
 */
public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    final Gson gson = new Gson();
    private final JsonObject root;
    private final List<Query> listenedQueries = new ArrayList<>();
    private final List<ValueEventListener> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private long lastPushKey;

    private FirebaseDatabase(JsonObject root) {
        this.root = root;
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            String file = System.getProperty("database.file", "stubs/database.json");
            try (Reader reader = new InputStreamReader(Files.newInputStream(Paths.get(file)), StandardCharsets.UTF_8)) {
                instance = new FirebaseDatabase(JsonParser.parseReader(reader).getAsJsonObject());
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read the database file " + file, e);
            }
        }
        return instance;
    }

    /**
     * Everything is in memory already, so there is nothing to persist.
     */
    public void setPersistenceEnabled(boolean isEnabled) {
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, new ArrayList<String>()).child(path);
    }

    synchronized JsonElement get(List<String> path) {
        JsonElement node = root;
        for (String key : path) {
            if (node == null || !node.isJsonObject()) {
                return null;
            }
            node = node.getAsJsonObject().get(key);
        }
        // The copy keeps a snapshot's data fixed even if later writes change the tree.
        return node == null || node.isJsonNull() ? null : node.deepCopy();
    }

    /**
     * Stores the value at the path (null removes it) and tells every listener at, above or below it.
     */
    synchronized void set(List<String> path, JsonElement value) {
        JsonObject parent = root;
        for (String key : path.subList(0, path.size() - 1)) {
            JsonElement child = parent.get(key);
            if (child == null || !child.isJsonObject()) {
                child = new JsonObject();
                parent.add(key, child);
            }
            parent = child.getAsJsonObject();
        }
        String last = path.get(path.size() - 1);
        if (value == null || value.isJsonNull()) {
            parent.remove(last);
        } else {
            parent.add(last, value);
        }
        for (int i = 0; i < listenedQueries.size(); i++) {
            List<String> listened = listenedQueries.get(i).path;
            if (startsWith(path, listened) || startsWith(listened, path)) {
                deliver(listenedQueries.get(i), listeners.get(i));
            }
        }
    }

    synchronized void listen(Query query, ValueEventListener listener) {
        listenedQueries.add(query);
        listeners.add(listener);
        deliver(query, listener);
    }

    /**
     * Keys are a dash and 19 zero-padded digits taken from the clock, plus one on a clash, so they
     * sort in creation order. Real push keys are 20 characters of timestamp and random characters.
     */
    synchronized String nextPushKey() {
        lastPushKey = Math.max(lastPushKey + 1, System.currentTimeMillis());
        return String.format(Locale.ROOT, "-%019d", lastPushKey);
    }

    private void deliver(final Query query, final ValueEventListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(new DataSnapshot(gson, get(query.path), query.orderBy));
            }
        });
    }

    private static boolean startsWith(List<String> path, List<String> prefix) {
        return path.size() >= prefix.size() && path.subList(0, prefix.size()).equals(prefix);
    }

    static List<String> split(String path) {
        List<String> keys = new ArrayList<>(Arrays.asList(path.split("/")));
        keys.removeAll(Arrays.asList(""));
        return keys;
    }
}
