// Stand-in for the UMP SDK's error (com.google.android.ump.FormError), which cannot be had here.
// The stand-in never fails, so it never makes one.
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
