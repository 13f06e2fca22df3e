/*
 * Wraps the root LinearLayout of the other-apps activity layout as a view binding.
 * inflate(inflater) calls the three-argument inflate with a null parent and no attaching. That
 * method inflates detached, attaches only when asked, and passes the view to bind. bind checks for
 * null and casts the root.
 */
package com.renviria.golddetectorapp23.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renviria.golddetectorapp23.base.R;

public final class ActivityBaseOthersAppsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActivityBaseOthersAppsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityBaseOthersAppsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBaseOthersAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so it can supply layout params. Attaching happens separately
        // below.
        View root = inflater.inflate(R.layout.activity_base_others_apps, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBaseOthersAppsBinding bind(@NonNull View rootView) {
        if (rootView != null) {
            // The cast throws ClassCastException unless the layout's root is a LinearLayout.
            return new ActivityBaseOthersAppsBinding((LinearLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
