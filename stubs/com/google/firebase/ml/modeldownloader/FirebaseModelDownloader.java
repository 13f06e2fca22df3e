// Stand-in for Firebase ML's model downloader (com.google.firebase.ml.modeldownloader), which cannot be had
// here. It "downloads" a model by name: from the folder named by the system property
// firebase.models.dir (<name>.tflite), else from the app's assets (<name>.tflite), into the app's files dir
// (models/<name>.tflite), and answers through a Task.
package com.google.firebase.ml.modeldownloader;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseModelDownloader {
    private static final Executor DOWNLOADS = Executors.newSingleThreadExecutor();
    private final Context context;

    private FirebaseModelDownloader(Context context) {
        this.context = context;
    }

    public static FirebaseModelDownloader getInstance() {
        return new FirebaseModelDownloader(FirebaseApp.getInstance().getApplicationContext());
    }

    public Task<CustomModel> getModel(String modelName, DownloadType downloadType, CustomModelDownloadConditions conditions) {
        return Tasks.call(DOWNLOADS, () -> {
            String fileName = modelName + ".tflite";
            File target = new File(context.getFilesDir(), "models/" + fileName);
            target.getParentFile().mkdirs();
            String dir = System.getProperty("firebase.models.dir");
            File local = dir == null ? null : new File(dir, fileName);
            try (InputStream in = local != null && local.isFile() ? new FileInputStream(local) : context.getAssets().open(fileName)) {
                Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                throw new IOException("No model named " + modelName, e);
            }
            return new CustomModel(target);
        });
    }
}
