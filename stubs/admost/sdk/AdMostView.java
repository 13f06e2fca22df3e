// Stand-in for the AdMost SDK's banner and native ad view, which cannot be had here.
// An ad loads at once as an empty view, with the eCPM given by -Dadmost.ecpm=N (0 when unset).
package admost.sdk;

import admost.sdk.listener.AdMostViewListener;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

public class AdMostView {
    private static final String TAG = "AdMostStandIn";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final String zoneId;
    private final AdMostViewListener listener;

    public AdMostView(Activity activity, String zoneId, AdMostViewListener listener) {
        this.activity = activity;
        this.zoneId = zoneId;
        this.listener = listener;
    }

    public void load(String tag) {
        Log.d(TAG, "load view zone " + zoneId + " tag " + tag);
        handler.post(() -> listener.onReady("STAND_IN", Integer.getInteger("admost.ecpm", 0), new FrameLayout(activity)));
    }
}
