/*
 * Binds the activity's drawer layout to typed fields. inflate loads the layout unattached,
 * optionally adds it to the parent, then calls bind. bind finds the app-bar child and binds it in
 * turn through AppBarMetalDetectorBinding. The root is cast to DrawerLayout and stored as both
 * rootView and drawerLayout, so those two fields are the same object.
 */
package com.renviria.golddetectorapp23.metal_detector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renviria.golddetectorapp23.metal_detector.R;

public final class ActivityMetalDetectorBinding implements ViewBinding {
    @NonNull
    public final AppBarMetalDetectorBinding appBarMetalDetector;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    private final DrawerLayout rootView;

    private ActivityMetalDetectorBinding(@NonNull DrawerLayout rootView, @NonNull AppBarMetalDetectorBinding appBarMetalDetector, @NonNull DrawerLayout drawerLayout) {
        this.rootView = rootView;
        this.appBarMetalDetector = appBarMetalDetector;
        this.drawerLayout = drawerLayout;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityMetalDetectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMetalDetectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding afterwards makes the returned root the inflated layout
        // rather than the parent. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_metal_detector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMetalDetectorBinding bind(@NonNull View rootView) {
        int id = R.id.app_bar_metal_detector;
        View appBarMetalDetector = ViewBindings.findChildViewById(rootView, id);
        if (appBarMetalDetector != null) {
            // A root view that is not a DrawerLayout throws ClassCastException here.
            return new ActivityMetalDetectorBinding((DrawerLayout) rootView, AppBarMetalDetectorBinding.bind(appBarMetalDetector), (DrawerLayout) rootView);
        }
        // Reached only when the app-bar child is absent; the message names it by its resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
