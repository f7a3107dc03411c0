// Stand-in for Firebase Realtime Database: one in-memory JSON tree in this process, in place of the
// server, that stores the values written at a path and reads them back.
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();
    private final JsonObject root = new JsonObject();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    /** Puts value at path, making the parents; a null value removes the node. */
    synchronized void write(String path, JsonElement value) {
        if (path.isEmpty()) {
            root.entrySet().clear();
            // A non-object value at the root throws here; Firebase stores it.
            if (value != null) value.getAsJsonObject().entrySet().forEach(e -> root.add(e.getKey(), e.getValue()));
            return;
        }
        String[] keys = path.split("/");
        JsonObject node = root;
        for (int i = 0; i < keys.length - 1; i++) {
            JsonElement next = node.get(keys[i]);
            if (next == null || !next.isJsonObject()) {
                if (value == null) return;
                next = new JsonObject();
                node.add(keys[i], next);
            }
            node = next.getAsJsonObject();
        }
        // Parents emptied by this removal stay here as {} and read back as present; Firebase drops
        // any node left without children.
        if (value == null) node.remove(keys[keys.length - 1]);
        else node.add(keys[keys.length - 1], value);
    }

    /** A copy of the node at path, or null when there is none. */
    synchronized JsonElement read(String path) {
        JsonElement node = root;
        for (String key : path.isEmpty() ? new String[0] : path.split("/")) {
            node = node.isJsonObject() ? node.getAsJsonObject().get(key) : null;
            if (node == null) return null;
        }
        return node.deepCopy();
    }
}
