// Stand-in for the AdMost SDK's remote config (admost.sdk.base.AdMostRemoteConfig): it holds no values,
// so every getter answers the default passed in.
package admost.sdk.base;

public class AdMostRemoteConfig {
    private static final AdMostRemoteConfig INSTANCE = new AdMostRemoteConfig();

    public static AdMostRemoteConfig getInstance() {
        return INSTANCE;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return defaultValue;
    }

    public String getString(String key, String defaultValue) {
        return defaultValue;
    }

    public long getLong(String key, long defaultValue) {
        return defaultValue;
    }

    public double getDouble(String key, double defaultValue) {
        return defaultValue;
    }
}
