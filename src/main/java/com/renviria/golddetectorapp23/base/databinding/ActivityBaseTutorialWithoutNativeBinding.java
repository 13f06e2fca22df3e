/*
 * Binds the tutorial layout variant without the native container, exposing its root LinearLayout.
 * The single-argument inflate forwards a null parent and false. The three-argument inflate
 * inflates detached, adds the view to the parent on request, then calls bind. bind throws
 * NullPointerException for null and casts the view.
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

public final class ActivityBaseTutorialWithoutNativeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActivityBaseTutorialWithoutNativeBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityBaseTutorialWithoutNativeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBaseTutorialWithoutNativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false while still passing the parent gives the view the parent's
        // layout params without adding it.
        View root = inflater.inflate(R.layout.activity_base_tutorial_without_native, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBaseTutorialWithoutNativeBinding bind(@NonNull View rootView) {
        if (rootView != null) {
            // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
            return new ActivityBaseTutorialWithoutNativeBinding((LinearLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
