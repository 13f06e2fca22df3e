/*
 * Binds the app-bar layout's content child and toolbar to typed fields under a CoordinatorLayout
 * root. bind first looks up the content child and binds it through ContentMetalDetectorBinding.
 * Only then does it look up the toolbar, so any failure inside the nested bind is thrown from
 * there. inflate follows the same unattached-then-add pattern as the other bindings.
 */
package com.renviria.golddetectorapp23.metal_detector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.renviria.golddetectorapp23.metal_detector.R;

public final class AppBarMetalDetectorBinding implements ViewBinding {
    @NonNull
    public final ContentMetalDetectorBinding contentMetalDetector;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    private final CoordinatorLayout rootView;

    private AppBarMetalDetectorBinding(@NonNull CoordinatorLayout rootView, @NonNull ContentMetalDetectorBinding contentMetalDetector, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.contentMetalDetector = contentMetalDetector;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AppBarMetalDetectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppBarMetalDetectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding manually keeps the inflated view as the bound root. A
        // null parent with attachToParent true would throw.
        View root = inflater.inflate(R.layout.app_bar_metal_detector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppBarMetalDetectorBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported when a view is missing
        int id = R.id.content_metal_detector;
        View contentMetalDetector = ViewBindings.findChildViewById(rootView, id);
        if (contentMetalDetector != null) {
            // The content binding runs before the toolbar lookup, so a missing native container
            // inside it throws even when the toolbar is also missing.
            ContentMetalDetectorBinding bind = ContentMetalDetectorBinding.bind(contentMetalDetector);
            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                // The root is cast to CoordinatorLayout, and any other root type throws
                // ClassCastException.
                return new AppBarMetalDetectorBinding((CoordinatorLayout) rootView, bind, toolbar);
            }
        }
        // The message names the first missing view. For example, if the content child is found but
        // the toolbar is not, id was last set to the toolbar id and that name is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
