/*
 * Stand-in for Firebase's DataSnapshot: a copy of one node of the in-memory tree, mapped to
 * classes through Gson.
 */
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Wraps a copy of one tree node and reads it through Gson, not through Firebase's own class
 * mapper.
 */
public class DataSnapshot {
    private final Gson gson;
    private final JsonElement value;
    private final String orderBy;

    DataSnapshot(Gson gson, JsonElement value, String orderBy) {
        this.gson = gson;
        this.value = value;
        this.orderBy = orderBy;
    }

    /**
     * Null when the node holds no data.
     */
    public <T> T getValue(Class<T> valueType) {
        return value == null ? null : gson.fromJson(value, valueType);
    }

    /**
     * In stored order, or sorted by the value of the ordering child: missing ones first, then
     * booleans, numbers and strings.
     */
    public Iterable<DataSnapshot> getChildren() {
        List<JsonElement> children = new ArrayList<>();
        if (value != null && value.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : value.getAsJsonObject().entrySet()) {
                children.add(entry.getValue());
            }
        } else if (value != null && value.isJsonArray()) {
            for (JsonElement child : value.getAsJsonArray()) {
                children.add(child);
            }
        }
        if (orderBy != null) {
            Collections.sort(children, new Comparator<JsonElement>() {
                @Override
                public int compare(JsonElement first, JsonElement second) {
                    JsonPrimitive a = orderValue(first);
                    JsonPrimitive b = orderValue(second);
                    if (rank(a) != rank(b)) {
                        return rank(a) - rank(b);
                    }
                    if (a == null) {
                        return 0;
                    }
                    return a.isNumber() ? Double.compare(a.getAsDouble(), b.getAsDouble()) : a.getAsString().compareTo(b.getAsString());
                }
            });
        }
        List<DataSnapshot> snapshots = new ArrayList<>();
        for (JsonElement child : children) {
            snapshots.add(new DataSnapshot(gson, child, null));
        }
        return snapshots;
    }

    private JsonPrimitive orderValue(JsonElement child) {
        // A child whose ordering value is an object gets rank 0 here, the same as a missing value.
        // Firebase instead sorts such children after strings. Equal values keep stored order
        // because Collections.sort is stable, whereas Firebase breaks ties by key.
        JsonElement element = child.isJsonObject() ? child.getAsJsonObject().get(orderBy) : null;
        return element != null && element.isJsonPrimitive() ? element.getAsJsonPrimitive() : null;
    }

    private static int rank(JsonPrimitive primitive) {
        if (primitive == null) {
            return 0;
        }
        return primitive.isBoolean() ? 1 : primitive.isNumber() ? 2 : 3;
    }
}
