// Stand-in for the Firebase Realtime Database client: reads the whole JSON file named by the
// system property firebase.database.file when a listener is added; see README.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONTokener;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class Query {

    final String path;
    private final String orderBy;

    Query(String path, String orderBy) {
        this.path = path;
        this.orderBy = orderBy;
    }

    public Query orderByChild(String key) {
        // Replaces any earlier ordering, whereas Firebase throws when two orderBy calls are
        // combined.
        return new Query(path, key);
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        try {
            String file = System.getProperty("firebase.database.file");
            if (file == null) {
                throw new IOException("system property firebase.database.file is not set");
            }
            String text = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
            Object root = new JSONTokener(text).nextValue();
            final DataSnapshot snapshot = new DataSnapshot(DataSnapshot.walk(root, path), orderBy);
            handler.post(() -> listener.onDataChange(snapshot));
        } catch (IOException | JSONException e) {
            final DatabaseError error = new DatabaseError(e.toString());
            handler.post(() -> listener.onCancelled(error));
        }
    }
}
