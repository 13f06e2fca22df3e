// Stand-in for the AdMost SDK's full-screen ad callbacks (interstitial and rewarded).
package admost.sdk.listener;

public interface AdMostAdListener {
    void onReady(String network, int ecpm);

    void onFail(int errorCode);

    void onShown(String network);

    void onClicked(String network);

    /** A rewarded ad was watched to its end. */
    void onComplete(String network);

    void onDismiss(String message);
}
