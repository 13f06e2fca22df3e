/*
 * Holds typed references to eight child views of the design_activity_start layout, whose root must
 * be a ConstraintLayout. Either inflate overload builds the view tree and hands its root to bind.
 * bind looks up each child by ID in a fixed order and either returns a fully populated binding or
 * throws. Every field is final and is set once in the private constructor, so a returned binding
 * never holds a null view.
 */
package com.renviria.golddetectorapp23.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.renviria.golddetectorapp23.R;

public final class DesignActivityStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView startAppIcon;

  @NonNull
  public final TextView startAppName;

  @NonNull
  public final TextView startAppName1;

  @NonNull
  public final ImageView startBackgroundImage;

  @NonNull
  public final ImageView startBottomImage;

  @NonNull
  public final LinearProgressIndicator startLinearProgressIndicator;

  @NonNull
  public final RelativeLayout startLoadingLayout;

  @NonNull
  public final TextView startLoadingText;

  private DesignActivityStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView startAppIcon, @NonNull TextView startAppName,
      @NonNull TextView startAppName1, @NonNull ImageView startBackgroundImage,
      @NonNull ImageView startBottomImage,
      @NonNull LinearProgressIndicator startLinearProgressIndicator,
      @NonNull RelativeLayout startLoadingLayout, @NonNull TextView startLoadingText) {
    this.rootView = rootView;
    this.startAppIcon = startAppIcon;
    this.startAppName = startAppName;
    this.startAppName1 = startAppName1;
    this.startBackgroundImage = startBackgroundImage;
    this.startBottomImage = startBottomImage;
    this.startLinearProgressIndicator = startLinearProgressIndicator;
    this.startLoadingLayout = startLoadingLayout;
    this.startLoadingText = startLoadingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout parameters written on the root element in the layout are not
    // produced, so a caller that later adds this root to a container must supply its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it produce layout parameters for the root;
    // attaching happens on the next line instead, so parent must not be null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.design_activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignActivityStartBinding bind(@NonNull View rootView) {
    // id always holds the ID looked up most recently, so after a break out of the labelled block
    // it names the view that was missing.
    int id;
    missingId: {
      id = R.id.start_app_icon;
      // findChildViewById searches only the root's descendants, and its result is cast to the
      // declared type on assignment, so a view with this ID but a different class throws
      // ClassCastException instead of breaking out.
      ImageView startAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (startAppIcon == null) {
        break missingId;
      }

      id = R.id.start_app_name;
      TextView startAppName = ViewBindings.findChildViewById(rootView, id);
      if (startAppName == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first failure: if both start_app_name_1 and
      // start_loading_text were absent, the check here fails first and only start_app_name_1 is
      // reported.
      id = R.id.start_app_name_1;
      TextView startAppName1 = ViewBindings.findChildViewById(rootView, id);
      if (startAppName1 == null) {
        break missingId;
      }

      id = R.id.start_background_image;
      ImageView startBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (startBackgroundImage == null) {
        break missingId;
      }

      id = R.id.start_bottom_image;
      ImageView startBottomImage = ViewBindings.findChildViewById(rootView, id);
      if (startBottomImage == null) {
        break missingId;
      }

      id = R.id.start_linear_progress_indicator;
      LinearProgressIndicator startLinearProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (startLinearProgressIndicator == null) {
        break missingId;
      }

      id = R.id.start_loading_layout;
      RelativeLayout startLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLoadingLayout == null) {
        break missingId;
      }

      id = R.id.start_loading_text;
      TextView startLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (startLoadingText == null) {
        break missingId;
      }

      // All eight lookups succeeded by this point; the cast of the root throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new DesignActivityStartBinding((ConstraintLayout) rootView, startAppIcon, startAppName,
          startAppName1, startBackgroundImage, startBottomImage, startLinearProgressIndicator,
          startLoadingLayout, startLoadingText);
    }
    // This is reached only through a break; getResourceName turns the numeric ID into its full
    // resource name so the message identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
