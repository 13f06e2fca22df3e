// Stand-in for the AdMost SDK's full-screen ad (interstitial, app open, rewarded), which cannot be had here.
// An ad loads at once, with the eCPM given by -Dadmost.ecpm=N (0 when unset); shown, it reports
// shown and then dismissed at once. Nothing is drawn.
package admost.sdk;

import admost.sdk.listener.AdMostAdListener;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AdMostInterstitial {
    private static final String TAG = "AdMostStandIn";
    private static final String NETWORK = "STAND_IN";
    /** The error code the adapters read as "no fill". */
    private static final int NO_FILL = 400;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String zoneId;
    private final AdMostAdListener listener;
    private boolean loaded;

    public AdMostInterstitial(Activity activity, String zoneId, AdMostAdListener listener) {
        this.zoneId = zoneId;
        this.listener = listener;
    }

    public void load() {
        Log.d(TAG, "load full-screen zone " + zoneId);
        handler.post(() -> {
            loaded = true;
            listener.onReady(NETWORK, Integer.getInteger("admost.ecpm", 0));
        });
    }

    public void show(String tag) {
        Log.d(TAG, "show full-screen zone " + zoneId + " tag " + tag);
        if (!loaded) {
            handler.post(() -> listener.onFail(NO_FILL));
            return;
        }
        loaded = false;
        handler.post(() -> {
            listener.onShown(NETWORK);
            listener.onDismiss("closed");
        });
    }
}
