/*
 * Holds typed references to seven descendants of the fragment_home layout, whose root must be a
 * LinearLayout. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up each child by ID in a fixed order and stops at the first one it cannot find, throwing
 * with that ID's resource name. A binding is created only when every lookup succeeds, so none of
 * its public fields is ever null.
 */
package com.renviria.golddetectorapp23.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renviria.golddetectorapp23.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout coinIdentifierLayout;

  @NonNull
  public final LinearLayout goldFinderLayout;

  @NonNull
  public final LinearLayout metalDetectorLayout;

  @NonNull
  public final LinearLayout ourAppsButton;

  @NonNull
  public final LinearLayout rockIdentifierLayout;

  @NonNull
  public final ImageButton toolbarPremium;

  @NonNull
  public final ImageButton toolbarSettings;

  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout coinIdentifierLayout, @NonNull LinearLayout goldFinderLayout,
      @NonNull LinearLayout metalDetectorLayout, @NonNull LinearLayout ourAppsButton,
      @NonNull LinearLayout rockIdentifierLayout, @NonNull ImageButton toolbarPremium,
      @NonNull ImageButton toolbarSettings) {
    this.rootView = rootView;
    this.coinIdentifierLayout = coinIdentifierLayout;
    this.goldFinderLayout = goldFinderLayout;
    this.metalDetectorLayout = metalDetectorLayout;
    this.ourAppsButton = ourAppsButton;
    this.rockIdentifierLayout = rockIdentifierLayout;
    this.toolbarPremium = toolbarPremium;
    this.toolbarSettings = toolbarSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no layout parameters from a container and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to generate layout parameters because attach is false
    // here; attaching happens below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup so that, after any break, it holds the ID of the first
    // view that was missing.
    int id;
    missingId: {
      id = R.id.coinIdentifierLayout;
      // findChildViewById searches only below the root and casts its result to the declared type,
      // so a view with this ID but another class throws ClassCastException rather than breaking
      // out.
      LinearLayout coinIdentifierLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinIdentifierLayout == null) {
        break missingId;
      }

      id = R.id.goldFinderLayout;
      LinearLayout goldFinderLayout = ViewBindings.findChildViewById(rootView, id);
      if (goldFinderLayout == null) {
        break missingId;
      }

      id = R.id.metalDetectorLayout;
      LinearLayout metalDetectorLayout = ViewBindings.findChildViewById(rootView, id);
      if (metalDetectorLayout == null) {
        break missingId;
      }

      // The lookups run in this fixed order; for example, if both our_apps_button and
      // toolbar_settings were absent, only our_apps_button would be reported, because the search
      // stops at the first failure.
      id = R.id.our_apps_button;
      LinearLayout ourAppsButton = ViewBindings.findChildViewById(rootView, id);
      if (ourAppsButton == null) {
        break missingId;
      }

      id = R.id.rockIdentifierLayout;
      LinearLayout rockIdentifierLayout = ViewBindings.findChildViewById(rootView, id);
      if (rockIdentifierLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_premium;
      ImageButton toolbarPremium = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPremium == null) {
        break missingId;
      }

      id = R.id.toolbar_settings;
      ImageButton toolbarSettings = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSettings == null) {
        break missingId;
      }

      // All seven views are non-null here; the cast of the root throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, coinIdentifierLayout, goldFinderLayout,
          metalDetectorLayout, ourAppsButton, rockIdentifierLayout, toolbarPremium, toolbarSettings);
    }
    // This is reached only through a break; getResourceName turns the numeric ID left in id into
    // its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
