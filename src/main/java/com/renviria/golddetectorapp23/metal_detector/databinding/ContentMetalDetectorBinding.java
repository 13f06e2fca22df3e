/*
 * Binds the content layout's LinearLayout root and its native container child to typed fields.
 * inflate loads the layout unattached, optionally adds it to the parent, then bind looks up the
 * single required child by id. The whole chain fails if that child is absent.
 */
package com.renviria.golddetectorapp23.metal_detector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renviria.golddetectorapp23.metal_detector.R;

public final class ContentMetalDetectorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout nativeContainer;
    @NonNull
    private final LinearLayout rootView;

    private ContentMetalDetectorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout nativeContainer) {
        this.rootView = rootView;
        this.nativeContainer = nativeContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ContentMetalDetectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentMetalDetectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and adding the view manually keeps the returned root as the inflated
        // layout. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.content_metal_detector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentMetalDetectorBinding bind(@NonNull View rootView) {
        int id = R.id.native_container;
        // The cast assumes the view with this id is a LinearLayout; another type throws
        // ClassCastException rather than the missing-view error.
        LinearLayout nativeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (nativeContainer != null) {
            // Both the root and the child must be LinearLayouts to reach this point.
            return new ContentMetalDetectorBinding((LinearLayout) rootView, nativeContainer);
        }
        // Reached only when no child with the native container id exists.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
