// Stand-in for the Firebase Realtime Database's DataSnapshot (com.google.firebase.database), not served here:
// getValue maps the stored JSON back to the class asked for (Gson); null where nothing is stored.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

/**
 * getValue maps by fields through Gson, unlike Firebase's getter and setter mapping.
 */
public class DataSnapshot {
    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    public <T> T getValue(Class<T> valueType) {
        return value == null ? null : new Gson().fromJson(value, valueType);
    }
}
