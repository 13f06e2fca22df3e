/*
 * Binds the top action bar shown over the live camera: a RelativeLayout root with close, flash and
 * settings image buttons. inflate creates the bar, adds it to a parent only if asked, and binds
 * it. bind checks the buttons in the order close, flash, settings, so a failure reports the first
 * absent one. The binding holds no listeners or state beyond these final view references.
 */
package com.renviria.golddetectorapp23.object_detection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renviria.golddetectorapp23.object_detection.R;

/**
 * Instances come only from bind through the private constructor, so every field is non-null once a
 * binding exists.
 */
public final class TopActionBarInLiveCameraBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final ImageView closeButton;

  @NonNull public final ImageView flashButton;

  @NonNull public final ImageView settingsButton;

  private TopActionBarInLiveCameraBinding(
      @NonNull RelativeLayout rootView,
      @NonNull ImageView closeButton,
      @NonNull ImageView flashButton,
      @NonNull ImageView settingsButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.flashButton = flashButton;
    this.settingsButton = settingsButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopActionBarInLiveCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopActionBarInLiveCameraBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching is done separately below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.top_action_bar_in_live_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopActionBarInLiveCameraBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required child view is missing.
    int id;
    // If close_button is present but flash_button is not, id holds R.id.flash_button when the
    // break runs, and settings_button is never looked up.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.flash_button;
      ImageView flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.settings_button;
      ImageView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      return new TopActionBarInLiveCameraBinding(
          (RelativeLayout) rootView, closeButton, flashButton, settingsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
