/*
 * Binds the detection mode item layout, whose root is a LinearLayout holding a title and a
 * subtitle TextView. Either inflate overload creates the layout and passes it to bind, which looks
 * up both children and fails with the resource name of the first one it cannot find.
 */
package com.renviria.golddetectorapp23.object_detection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renviria.golddetectorapp23.object_detection.R;

/** View binding for the detection mode item layout. */
public final class DetectionModeItemBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView modeSubtitle;

  @NonNull public final TextView modeTitle;

  private DetectionModeItemBinding(
      @NonNull LinearLayout rootView,
      @NonNull TextView modeSubtitle,
      @NonNull TextView modeTitle) {
    this.rootView = rootView;
    this.modeSubtitle = modeSubtitle;
    this.modeTitle = modeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetectionModeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetectionModeItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take its layout parameters from parent without
    // attaching it yet; attaching happens below only on request. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.detection_mode_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetectionModeItemBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required child view is missing.
    int id;
    // The subtitle is checked before the title, so if both are absent the error names
    // mode_subtitle.
    missingId: {
      id = R.id.mode_subtitle;
      TextView modeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (modeSubtitle == null) {
        break missingId;
      }

      id = R.id.mode_title;
      TextView modeTitle = ViewBindings.findChildViewById(rootView, id);
      if (modeTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and it runs only
      // after both children are found.
      return new DetectionModeItemBinding((LinearLayout) rootView, modeSubtitle, modeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
