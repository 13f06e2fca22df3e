// Stand-in for Firebase Realtime Database's reference (com.google.firebase.database.DatabaseReference),
// which cannot be had here: a path below the stand-in's folder; setValue writes the value's text to
// the file at that path (null deletes it).
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class DatabaseReference {
    private final File file;

    DatabaseReference(File file) {
        this.file = file;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(new File(file, pathString));
    }

    public Task<Void> setValue(Object value) {
        if (value == null) {
            file.delete();
            return Tasks.forResult(null);
        }
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(String.valueOf(value).getBytes(StandardCharsets.UTF_8));
            return Tasks.forResult(null);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }
}
