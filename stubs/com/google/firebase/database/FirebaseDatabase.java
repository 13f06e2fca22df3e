// Stand-in for Firebase Realtime Database (com.google.firebase.database.FirebaseDatabase), which
// cannot be had here: the database is the folder firebase-database under the app's files dir.
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;

import java.io.File;

public class FirebaseDatabase {
    private final File root;

    private FirebaseDatabase(File root) {
        this.root = root;
    }

    public static FirebaseDatabase getInstance() {
        return new FirebaseDatabase(new File(FirebaseApp.getInstance().getApplicationContext().getFilesDir(), "firebase-database"));
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(root);
    }
}
