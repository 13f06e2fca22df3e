/*
 * Binds the top action bar used over a still image: a RelativeLayout root with a close button and
 * a photo library button. inflate builds the bar and optionally attaches it, then bind looks up
 * both buttons, the close button first. It either returns a binding or throws naming the first
 * button it did not find.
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
 * Looks up the same close_button ID as the live camera bar, while exposing a photo library button
 * in place of the flash and settings buttons.
 */
public final class TopActionBarInStaticImageBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final ImageView closeButton;

  @NonNull public final ImageView photoLibraryButton;

  private TopActionBarInStaticImageBinding(
      @NonNull RelativeLayout rootView,
      @NonNull ImageView closeButton,
      @NonNull ImageView photoLibraryButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.photoLibraryButton = photoLibraryButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopActionBarInStaticImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopActionBarInStaticImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false gives the root correct layout parameters without attaching
    // it; addView below attaches it only on request.
    View root = inflater.inflate(R.layout.top_action_bar_in_static_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopActionBarInStaticImageBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required child view is missing.
    int id;
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.photo_library_button;
      ImageView photoLibraryButton = ViewBindings.findChildViewById(rootView, id);
      if (photoLibraryButton == null) {
        break missingId;
      }

      // Reached only after both buttons are found; the root cast fails with ClassCastException if
      // the root is not a RelativeLayout.
      return new TopActionBarInStaticImageBinding(
          (RelativeLayout) rootView, closeButton, photoLibraryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
