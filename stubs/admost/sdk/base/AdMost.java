// Stand-in for the AdMost ad SDK's entry point (admost.sdk.base.AdMost), which cannot be had here.
// Init answers its listener once, with success; consent, launcher activity and IAP tracking are only logged.
package admost.sdk.base;

import admost.sdk.listener.AdMostInitListener;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AdMost {
    private static final String TAG = "AdMostStandIn";
    private static AdMost instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean initCompleted;

    public static synchronized AdMost getInstance() {
        if (instance == null) instance = new AdMost();
        return instance;
    }

    public void init(AdMostConfiguration configuration, AdMostInitListener listener) {
        Log.d(TAG, "init app " + configuration.getAppId());
        handler.post(() -> {
            initCompleted = true;
            if (listener != null) listener.onInitCompleted();
        });
    }

    public boolean isInitCompleted() {
        return initCompleted;
    }

    public void setCanRequestAds(boolean canRequestAds) {
        Log.d(TAG, "can request ads: " + canRequestAds);
    }

    public void setLauncherActivity(Activity activity) {
        Log.d(TAG, "launcher activity: " + activity);
    }

    public void trackIAP(String originalJson, String signature, long priceAmountMicros, String currency,
                         String[] tags, boolean isTest) {
        Log.d(TAG, "IAP " + priceAmountMicros + " " + currency + " test=" + isTest);
    }
}
