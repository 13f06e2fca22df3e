// Stand-in for the Adjust SDK's log level (com.adjust.sdk.LogLevel), which cannot be had here.
package com.adjust.sdk;

public enum LogLevel {
    VERBOSE
}
