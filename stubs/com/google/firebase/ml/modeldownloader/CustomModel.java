// Stand-in for Firebase ML's CustomModel: a downloaded model's local file (see FirebaseModelDownloader).
package com.google.firebase.ml.modeldownloader;

import java.io.File;

public class CustomModel {
    private final File file;

    CustomModel(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
