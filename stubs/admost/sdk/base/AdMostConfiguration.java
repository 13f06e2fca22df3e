// Stand-in for the AdMost SDK's init configuration (admost.sdk.base.AdMostConfiguration): holds the app id.
package admost.sdk.base;

import android.app.Activity;

public class AdMostConfiguration {
    private final String appId;

    private AdMostConfiguration(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public static class Builder {
        private final String appId;

        public Builder(Activity activity, String appId) {
            this.appId = appId;
        }

        public AdMostConfiguration build() {
            return new AdMostConfiguration(appId);
        }
    }
}
