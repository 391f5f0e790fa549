// Stand-in for the Firebase Realtime Database client: reads a local JSON file; see README.
package com.google.firebase.database;

public class FirebaseDatabase {

    // The url is ignored: the data comes from the file named by the system property
    // firebase.database.file.
    public static FirebaseDatabase getInstance(String url) {
        // A new instance each call; Firebase reuses one per URL.
        return new FirebaseDatabase();
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }
}
