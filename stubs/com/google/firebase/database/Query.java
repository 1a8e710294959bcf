/*
 * Stand-in for Firebase's Query: a path of the in-memory tree of FirebaseDatabase, optionally
 * ordered by a child key.
 */
package com.google.firebase.database;

import java.util.List;

public class Query {
    final FirebaseDatabase database;
    final List<String> path;
    final String orderBy;

    Query(FirebaseDatabase database, List<String> path, String orderBy) {
        this.database = database;
        this.path = path;
        this.orderBy = orderBy;
    }

    /**
     * The listener gets the current value on the main thread soon after, and again after every
     * write at, above or below this path.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(this, listener);
        return listener;
    }
}
