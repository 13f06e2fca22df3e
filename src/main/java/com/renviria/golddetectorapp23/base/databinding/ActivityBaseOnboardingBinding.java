/*
 * Wraps the root LinearLayout of the onboarding activity layout in a view binding. The
 * one-argument inflate forwards to the three-argument one with no parent. That one inflates
 * without attaching, adds the view to the parent if asked, then hands it to bind, which casts it
 * and rejects null.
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

public final class ActivityBaseOnboardingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActivityBaseOnboardingBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
    @NonNull
    public static ActivityBaseOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ActivityBaseOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the parent shape layout params while attachment
        // stays under the flag.
        View root = inflater.inflate(R.layout.activity_base_onboarding, parent, false);
        // A true flag with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static ActivityBaseOnboardingBinding bind(@NonNull View rootView) {
        // A root that is not a LinearLayout fails the cast with ClassCastException.
        if (rootView != null) {
            return new ActivityBaseOnboardingBinding((LinearLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
