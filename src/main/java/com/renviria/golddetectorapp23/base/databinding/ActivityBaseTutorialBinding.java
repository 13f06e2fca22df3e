/*
 * Binds the tutorial activity layout, exposing its root LinearLayout through getRoot. The
 * single-argument inflate passes a null parent and false to the full inflate. The full inflate
 * inflates without attaching, adds the view when requested, and returns bind's result. bind throws
 * on null and casts the root.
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

public final class ActivityBaseTutorialBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActivityBaseTutorialBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityBaseTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBaseTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here. Attachment comes from the flag check
        // afterward.
        View root = inflater.inflate(R.layout.activity_base_tutorial, parent, false);
        if (attachToParent) {
            // Asking to attach with a null parent causes NullPointerException on addView.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBaseTutorialBinding bind(@NonNull View rootView) {
        if (rootView != null) {
            // ClassCastException follows if the inflated root is not a LinearLayout.
            return new ActivityBaseTutorialBinding((LinearLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
