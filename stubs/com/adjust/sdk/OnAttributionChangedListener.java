// Stand-in for the Adjust SDK's attribution listener (com.adjust.sdk.OnAttributionChangedListener),
// which cannot be had here. The stand-in never has an attribution, so it never calls it.
package com.adjust.sdk;

public interface OnAttributionChangedListener {
    void onAttributionChanged(AdjustAttribution attribution);
}
