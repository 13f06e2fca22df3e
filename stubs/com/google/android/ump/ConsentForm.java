// Stand-in for the UMP SDK's consent form (com.google.android.ump.ConsentForm), which cannot be had
// here: showing it records consent as obtained and reports it dismissed, without error, at once.
package com.google.android.ump;

import android.app.Activity;

public class ConsentForm {
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    private final ConsentInformation information;

    ConsentForm(ConsentInformation information) {
        this.information = information;
    }

    public void show(Activity activity, OnConsentFormDismissedListener dismissedListener) {
        information.setObtained();
        UserMessagingPlatform.MAIN.post(() -> dismissedListener.onConsentFormDismissed(null));
    }
}
