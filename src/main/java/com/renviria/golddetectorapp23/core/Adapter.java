package com.renviria.golddetectorapp23.core;

import android.app.Activity;

/**
 * One ad source run by an AdHelper. A subclass loads in init(), shows in show(tag), and reports
 * back through loaded(), failed(), impression(), clicked() and closed(). An adapter whose enable
 * key is false in remote config is skipped by its helper.
 */
public abstract class Adapter {
    private final String name;
    private final String enableKey;
    private int timeout;
    private AdHelper adHelper;
    private boolean loaded;
    private boolean loading;

    public Adapter(String name, String enableKey) {
        this.name = name;
        this.enableKey = enableKey;
    }

    public String getName() {
        return name;
    }

    public String getEnableKey() {
        return enableKey;
    }

    public int getTimeout() {
        return timeout;
    }

    /**
     * How long, in ms, a show waits for this adapter's ad to load; 0 shows only an ad already
     * loaded.
     */
    public Adapter withTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    /** Starts loading an ad. */
    public abstract void init();

    public boolean isLoaded() {
        return loaded;
    }

    public abstract void show(String tag);

    protected Activity getActivity() {
        return adHelper == null ? null : adHelper.getActivity();
    }

    protected void loaded() {
        loading = false;
        loaded = true;
        if (adHelper != null) adHelper.onLoaded(this);
    }

    /** The ad failed to load or to show. */
    protected void failed() {
        loading = false;
        loaded = false;
        if (adHelper != null) adHelper.onFailed(this);
    }

    protected void impression(String adapterNetworkName, Double impressionAmount) {
        if (adHelper != null) adHelper.onImpression(this, adapterNetworkName, impressionAmount);
    }

    protected void clicked() {
        if (adHelper != null) adHelper.onClicked(this);
    }

    protected void closed() {
        loaded = false;
        if (adHelper != null) adHelper.onClosed(this);
    }

    void attach(AdHelper adHelper) {
        this.adHelper = adHelper;
    }

    void load() {
        loading = true;
        init();
    }

    boolean isLoading() {
        return loading;
    }
}
