// Stand-in for the Adjust SDK's attribution (com.adjust.sdk.AdjustAttribution), which cannot be had
// here: only the device id field the app reads.
package com.adjust.sdk;

public class AdjustAttribution {
    public String adid;
}
