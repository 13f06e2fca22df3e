package com.renviria.golddetectorapp23.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.renviria.golddetectorapp23.config.RemoteConfigHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Loads its adapters' ads (built with AdHelperBuilder) and shows one on request. Adapters whose
 * enable key is false in remote config are skipped. Each show request ends exactly once - the ad
 * closed, failed, timed out, or no ad could be shown - and then, in this order, starts the
 * thenStart intent and finishes the activity, tells the listener, and runs the request's runnable.
 * Written in Java: callers override the listener methods with both Class<out Adapter?>? and
 * Class<out Adapter>?, which only platform types accept.
 */
public class AdHelper {
    private static final String TAG = "MYM_AdHelper";
    /** Show requests per frequency key, over the whole process. */
    private static final Map<String, Integer> FREQUENCY_COUNTS = new HashMap<>();

    public interface Listener {
    }

    public interface AdapterListener extends Listener {
        /** The adapter's first load after build() ended, loaded or not. */
        void initialized(int index, Class<? extends Adapter> adapter, boolean result);

        /** Every adapter loaded at build() has reported; null for the adapters skipped. */
        void initializedAll(List<Boolean> results);

        /** A show request ended; index is -1 and adapter null when no ad was tried. */
        void finished(Activity activity, int index, Class<? extends Adapter> adapter, boolean isAd,
                      boolean nextStarted);

        void finishedAll();
    }

    public static abstract class AAdapterListener implements AdapterListener {
        @Override
        public void initialized(int index, Class<? extends Adapter> adapter, boolean result) {
        }

        @Override
        public void initializedAll(List<Boolean> results) {
        }

        @Override
        public void finished(Activity activity, int index, Class<? extends Adapter> adapter,
                             boolean isAd, boolean nextStarted) {
        }

        @Override
        public void finishedAll() {
        }
    }

    public interface ClickListener {
        void clicked(int index, Class<? extends Adapter> adapter);
    }

    public interface ImpressionListener {
        void impression(int index, Class<? extends Adapter> adapter, String adapterNetworkName,
                        Double impressionAmount);
    }

    /** One show request; run() is its timeout. */
    private final class Request implements Runnable {
        final Runnable after;
        Adapter shown;
        boolean done;

        Request(Runnable after) {
            this.after = after;
        }

        @Override
        public void run() {
            Log.d(TAG, "no ad loaded in time");
            finish(this, null, false);
        }
    }

    /** When true, an ad is shown only while the activity is resumed. */
    public boolean pauseCheck = true;

    private final List<Adapter> adapters = new ArrayList<>();
    private final List<Boolean> initResults = new ArrayList<>();
    private final Set<Adapter> initPending = new HashSet<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Activity activity;
    private String tag;
    private int timeCap;
    private Intent intent;
    private Listener listener;
    private ClickListener clickListener;
    private ImpressionListener impressionListener;
    private long lastShownAt;
    private Request request;

    public AdHelper(Activity activity) {
        this.activity = activity;
    }

    public void add(Adapter adapter) {
        adapter.attach(this);
        adapters.add(adapter);
        initResults.add(null);
    }

    /** Takes the listeners and starts loading every enabled adapter. */
    public AdHelper build(Listener listener, ClickListener clickListener,
                          ImpressionListener impressionListener) {
        this.listener = listener;
        this.clickListener = clickListener;
        this.impressionListener = impressionListener;
        List<Adapter> enabled = enabledAdapters();
        initPending.addAll(enabled);
        if (enabled.isEmpty() && listener instanceof AdapterListener) {
            ((AdapterListener) listener).initializedAll(new ArrayList<>(initResults));
        }
        for (Adapter adapter : enabled) adapter.load();
        return this;
    }

    public Activity getActivity() {
        return activity;
    }

    public AdHelper setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public AdHelper setTag(String tag) {
        this.tag = tag;
        return this;
    }

    /** After an ad was shown, no other is shown for this many seconds. */
    public void setTimeCap(int timeCap) {
        this.timeCap = timeCap;
    }

    /** Started, and the activity finished, when a show request ends. */
    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public void show() {
        start(null, true);
    }

    public void showOne() {
        start(null, true);
    }

    public void showOne(Runnable runnable) {
        start(runnable, true);
    }

    /** Shows on every n-th call for the key, n being the key's remote config value. */
    public void showOneByTag(String frequencyKey, Runnable runnable) {
        start(runnable, passesFrequency(frequencyKey, 0));
    }

    /** As showOneByTag(key, null), the first `initial` calls showing nothing. */
    public void showOneByTag(int initial, String frequencyKey) {
        start(null, passesFrequency(frequencyKey, initial));
    }

    static boolean isEnabled(String enableKey) {
        return RemoteConfigHelper.areAdsEnabled()
                && (enableKey == null || RemoteConfigHelper.getConfigs().getBoolean(enableKey));
    }

    private static boolean passesFrequency(String frequencyKey, int initial) {
        if (TextUtils.isEmpty(frequencyKey)) return true;
        Integer previous = FREQUENCY_COUNTS.get(frequencyKey);
        int count = (previous == null ? 0 : previous) + 1;
        FREQUENCY_COUNTS.put(frequencyKey, count);
        if (count <= initial) return false;
        long frequency = RemoteConfigHelper.getConfigs().getLong(frequencyKey);
        return frequency <= 1 || (count - initial - 1) % frequency == 0;
    }

    private List<Adapter> enabledAdapters() {
        List<Adapter> enabled = new ArrayList<>();
        for (Adapter adapter : adapters) {
            if (isEnabled(adapter.getEnableKey())) enabled.add(adapter);
            else Log.w(TAG, adapter.getEnableKey() + " false, display:no");
        }
        return enabled;
    }

    private boolean canShowNow() {
        if (pauseCheck && activity instanceof LifecycleOwner && !((LifecycleOwner) activity)
                .getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            Log.d(TAG, "activity not resumed, no ad");
            return false;
        }
        if (timeCap > 0 && lastShownAt != 0
                && SystemClock.elapsedRealtime() - lastShownAt < timeCap * 1000L) {
            Log.d(TAG, "within time cap, no ad");
            return false;
        }
        return true;
    }

    private void start(Runnable runnable, boolean allowed) {
        if (request != null) {
            // An ad is already on its way: this request goes on without one.
            if (runnable != null) runnable.run();
            return;
        }
        Request r = new Request(runnable);
        request = r;
        List<Adapter> candidates = allowed && canShowNow() ? enabledAdapters() : new ArrayList<>();
        for (Adapter adapter : candidates) {
            if (adapter.isLoaded()) {
                show(r, adapter);
                return;
            }
        }
        int wait = 0;
        for (Adapter adapter : candidates) {
            wait = Math.max(wait, adapter.getTimeout());
            if (!adapter.isLoading()) adapter.load();
            // An adapter may answer at once, which may already have ended this request.
            if (r.done || r.shown != null) return;
        }
        if (wait <= 0 || !anyLoading()) {
            finish(r, null, false);
            return;
        }
        handler.postDelayed(r, wait);
    }

    private boolean anyLoading() {
        for (Adapter adapter : adapters) {
            if (adapter.isLoading() && isEnabled(adapter.getEnableKey())) return true;
        }
        return false;
    }

    private void show(Request r, Adapter adapter) {
        handler.removeCallbacks(r);
        r.shown = adapter;
        adapter.show(tag);
    }

    private void finish(Request r, Adapter adapter, boolean isAd) {
        if (r.done) return;
        r.done = true;
        handler.removeCallbacks(r);
        if (request == r) request = null;
        boolean nextStarted = false;
        if (intent != null && activity != null) {
            activity.startActivity(intent);
            activity.finish();
            nextStarted = true;
        }
        if (isAd) {
            lastShownAt = SystemClock.elapsedRealtime();
            // A shown ad is spent: load the next one unless this screen is done.
            if (!nextStarted) adapter.load();
        }
        if (listener instanceof AdapterListener) {
            AdapterListener l = (AdapterListener) listener;
            l.finished(activity, adapter == null ? -1 : adapters.indexOf(adapter),
                    adapter == null ? null : adapter.getClass(), isAd, nextStarted);
            l.finishedAll();
        }
        if (r.after != null) r.after.run();
    }

    private void reportInit(Adapter adapter, boolean result) {
        if (!initPending.remove(adapter)) return;
        int index = adapters.indexOf(adapter);
        initResults.set(index, result);
        if (listener instanceof AdapterListener) {
            AdapterListener l = (AdapterListener) listener;
            l.initialized(index, adapter.getClass(), result);
            if (initPending.isEmpty()) l.initializedAll(new ArrayList<>(initResults));
        }
    }

    void onLoaded(Adapter adapter) {
        reportInit(adapter, true);
        Request r = request;
        if (r != null && !r.done && r.shown == null && isEnabled(adapter.getEnableKey())) {
            show(r, adapter);
        }
    }

    void onFailed(Adapter adapter) {
        reportInit(adapter, false);
        Request r = request;
        if (r == null || r.done) return;
        if (r.shown == adapter) finish(r, adapter, false);
        else if (r.shown == null && !anyLoading()) finish(r, null, false);
    }

    void onClosed(Adapter adapter) {
        Request r = request;
        if (r != null && r.shown == adapter) finish(r, adapter, true);
    }

    void onImpression(Adapter adapter, String adapterNetworkName, Double impressionAmount) {
        if (impressionListener != null) {
            impressionListener.impression(adapters.indexOf(adapter), adapter.getClass(),
                    adapterNetworkName, impressionAmount);
        }
    }

    void onClicked(Adapter adapter) {
        if (clickListener != null) clickListener.clicked(adapters.indexOf(adapter), adapter.getClass());
    }
}
