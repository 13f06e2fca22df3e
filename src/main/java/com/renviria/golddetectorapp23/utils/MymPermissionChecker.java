/*
 * Wraps TedPermission requests so that every request and its result is logged under one tag and
 * sent through MymFirebaseEventUtils.sendEvent. The four-argument checkPermission builds the
 * request, and the shorter overloads and checkPermissionAndRun all call it. The result goes first
 * to the caller's AdmPermissionListener and only then to the log and the event.
 */
package com.renviria.golddetectorapp23.utils;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermissionUtil;
import com.gun0912.tedpermission.normal.TedPermission;

import java.util.Arrays;
import java.util.List;

public class MymPermissionChecker {
    private static final String TAG = "MYM_Utils";
    /**
     * Denial is ignored, so run executes only from the granted callback.
     */
    public static void checkPermissionAndRun(@NonNull Context context, @NonNull String[] permissions, @NonNull Runnable run) {
        checkPermission(context, permissions, new AdmPermissionListener() {
            @Override
            public void onPermissionGranted() {
                run.run();
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                // nothing to do
            }
        });
    }

    /**
     * Reads the current grant state through TedPermissionUtil, with no request made.
     */
    public static boolean isGranted(String... permissions) {
        return TedPermissionUtil.isGranted(permissions);
    }


    /**
     * Defaults to showing the denied dialog with a settings button.
     */
    public static void checkPermission(@NonNull Context context, @NonNull String[] permissions, @NonNull AdmPermissionListener listener) {
        checkPermission(context, permissions, listener, true);
    }

    public static void checkPermission(@NonNull Context context, @NonNull String[] permissions, @NonNull AdmPermissionListener listener, boolean showDeniedDialog) {
        // For example, "[android.permission.CAMERA] requested...". The result messages reuse this
        // same prefix, so the events for one request can be matched.
        String message = Arrays.toString(permissions) + " requested...";
        Log.d(TAG, message);
        MymFirebaseEventUtils.INSTANCE.sendEvent(context, message, null);

        TedPermission.Builder builder = TedPermission.create().setPermissionListener(new PermissionListener() {
            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                // The caller is notified before logging, so if the listener throws, no log line or
                // event is written.
                listener.onPermissionDenied(deniedPermissions);
                String resultMessage = Arrays.toString(permissions) + " denied!";
                Log.d(TAG, resultMessage);
                MymFirebaseEventUtils.INSTANCE.sendEvent(context, resultMessage, null);
            }

            @Override
            public void onPermissionGranted() {
                listener.onPermissionGranted();
                String resultMessage = Arrays.toString(permissions) + " granted...";
                Log.d(TAG, resultMessage);
                MymFirebaseEventUtils.INSTANCE.sendEvent(context, resultMessage, null);
            }
        });

        // When this is false, none of the denied-dialog texts are set on the builder.
        if (showDeniedDialog) {
            builder = builder.setGotoSettingButtonText(R.string.mym_utils_go_to_settings).setDeniedTitle(R.string.mym_utils_denied_title).setDeniedMessage(R.string.mym_utils_denied_message);
        }



        // check() starts the request after the permissions are set, and its outcome reaches the
        // listener set above.
        builder.setPermissions(permissions)
                .check();
    }

    /**
     * Gets the result forwarded by checkPermission, and denial passes on the list that
     * TedPermission reports.
     */
    public interface AdmPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied(List<String> deniedPermissions);
    }
}
