// Stand-in for the Firebase Realtime Database client: a path into the local JSON tree; see README.
package com.google.firebase.database;

public class DatabaseReference extends Query {

    DatabaseReference(String path) {
        super(path, null);
    }

    public DatabaseReference child(String name) {
        // Accepts any name, unlike Firebase, which throws on '.', '#', '$', '[' or ']'.
        return new DatabaseReference(path.isEmpty() ? name : path + "/" + name);
    }
}
