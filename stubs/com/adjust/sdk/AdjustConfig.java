// Stand-in for the Adjust SDK's configuration, v4 API (com.adjust.sdk.AdjustConfig), which cannot be
// had here: holds what the app sets, for Adjust.onCreate to log.
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {
    public static final String ENVIRONMENT_SANDBOX = "sandbox";
    public static final String ENVIRONMENT_PRODUCTION = "production";
    public static final String URL_STRATEGY_INDIA = "url_strategy_india";

    private final String appToken;
    private final String environment;
    private LogLevel logLevel;
    private String urlStrategy;
    private OnAttributionChangedListener onAttributionChangedListener;

    /**
     * This stub stores any token and environment unchecked, even null, while the Adjust SDK checks
     * both here and logs an error for an invalid one.
     */
    public AdjustConfig(Context context, String appToken, String environment) {
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    public void setUrlStrategy(String urlStrategy) {
        this.urlStrategy = urlStrategy;
    }

    public void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
        this.onAttributionChangedListener = listener;
    }

    @Override
    public String toString() {
        return "appToken=" + appToken + " environment=" + environment + " logLevel=" + logLevel
                + " urlStrategy=" + urlStrategy + " attributionListener=" + (onAttributionChangedListener != null);
    }
}
