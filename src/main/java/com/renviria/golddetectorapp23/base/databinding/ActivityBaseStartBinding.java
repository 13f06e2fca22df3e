/*
 * Gives typed access to the start activity layout's root LinearLayout. The short inflate delegates
 * with a null parent and no attach. The full inflate inflates detached, optionally adds the view
 * to the parent, and then calls bind. bind refuses null and casts the view.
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

public final class ActivityBaseStartBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActivityBaseStartBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityBaseStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBaseStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given for layout params only, and attachment is decided by the flag below.
        View root = inflater.inflate(R.layout.activity_base_start, parent, false);
        if (attachToParent) {
            // If the parent is null while attachToParent is true, addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBaseStartBinding bind(@NonNull View rootView) {
        if (rootView != null) {
            // A root of any other view type fails here with ClassCastException.
            return new ActivityBaseStartBinding((LinearLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
