/*
 * Stand-in for Firebase's DatabaseReference: reads and writes the in-memory tree of
 * FirebaseDatabase. Values are stored as Gson maps them.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path, null);
    }

    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        childPath.addAll(FirebaseDatabase.split(pathString));
        return new DatabaseReference(database, childPath);
    }

    /**
     * A child under a new unique key; later keys sort after earlier ones.
     */
    public DatabaseReference push() {
        return child(database.nextPushKey());
    }

    public void setValue(Object value) {
        database.set(path, database.gson.toJsonTree(value));
    }

    public void removeValue() {
        database.set(path, null);
    }

    /**
     * The whole tree is kept in memory, so every path is always in sync.
     */
    public void keepSynced(boolean keepSynced) {
    }

    public Query orderByChild(String key) {
        return new Query(database, path, key);
    }
}
