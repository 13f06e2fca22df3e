// Stand-in for Firebase's FirebaseApp (com.google.firebase.FirebaseApp), which cannot be had here.
// Needs no google-services file: the default app is the running application. As the real SDK's
// start-up provider would, getInstance() finds that application when nobody initialised it.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;
    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        return of(context.getApplicationContext());
    }

    public static synchronized FirebaseApp getInstance() {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app != null) return of(app);
        } catch (ReflectiveOperationException ignored) {
        }
        if (instance == null) throw new IllegalStateException("Default FirebaseApp is not initialized");
        return instance;
    }

    public Context getApplicationContext() {
        return context;
    }

    private static FirebaseApp of(Context app) {
        if (instance == null || instance.context != app) instance = new FirebaseApp(app);
        return instance;
    }
}
