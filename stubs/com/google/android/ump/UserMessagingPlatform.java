// Stand-in for Google's User Messaging Platform consent SDK (com.google.android.ump), which cannot
// be had here. Answers as for a user in the EEA who has not answered yet: consent required and a
// form available; showing the form completes at once with consent obtained. The answer is kept in
// the app's preferences (file ump_stand_in). Callbacks run on the main thread, each exactly once.
package com.google.android.ump;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation(context.getApplicationContext());
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener successListener,
                                       OnConsentFormLoadFailureListener failureListener) {
        ConsentForm form = new ConsentForm(getConsentInformation(context));
        MAIN.post(() -> successListener.onConsentFormLoadSuccess(form));
    }
}
