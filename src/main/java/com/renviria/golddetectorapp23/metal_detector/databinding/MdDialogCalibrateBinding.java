/*
 * Gives typed, final references to the root LinearLayout of the md_dialog_calibrate layout and to
 * eight required views inside it. Both inflate overloads inflate that layout and then pass the
 * tree to bind, and bind can also wrap a tree inflated elsewhere, so every instance is built
 * through bind. bind looks the children up in a fixed order and throws at the first one it cannot
 * find, so a returned binding never holds a null field.
 */
package com.renviria.golddetectorapp23.metal_detector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renviria.golddetectorapp23.metal_detector.R;

public final class MdDialogCalibrateBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout because bind casts the root to that type before the
   * constructor runs.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bgImageview;

  @NonNull
  public final TextView calibrateDescription;

  @NonNull
  public final LinearLayout calibrateImageLayout;

  @NonNull
  public final ImageView calibrateImageview;

  @NonNull
  public final NestedScrollView centerLayout;

  @NonNull
  public final LinearLayout closeLayout;

  @NonNull
  public final Button gotItButton;

  @NonNull
  public final RelativeLayout topLayout;

  private MdDialogCalibrateBinding(@NonNull LinearLayout rootView, @NonNull ImageView bgImageview,
      @NonNull TextView calibrateDescription, @NonNull LinearLayout calibrateImageLayout,
      @NonNull ImageView calibrateImageview, @NonNull NestedScrollView centerLayout,
      @NonNull LinearLayout closeLayout, @NonNull Button gotItButton,
      @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.bgImageview = bgImageview;
    this.calibrateDescription = calibrateDescription;
    this.calibrateImageLayout = calibrateImageLayout;
    this.calibrateImageview = calibrateImageview;
    this.centerLayout = centerLayout;
    this.closeLayout = closeLayout;
    this.gotItButton = gotItButton;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MdDialogCalibrateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated unattached and its layout_ attributes are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MdDialogCalibrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view afterwards, so parent only
    // supplies layout params here; a true flag with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.md_dialog_calibrate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdDialogCalibrateBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, so a missing view can be named in the error.
    int id;
    // Each lookup that returns null breaks out of this labeled block to the error path below, and
    // only when all eight are found does the return inside run. Example: with
    // calibrate_image_layout absent, the two earlier lookups succeed, id equals
    // R.id.calibrate_image_layout at the break, and calibrate_imageview onward are never looked
    // up.
    missingId: {
      id = R.id.bg_imageview;
      ImageView bgImageview = ViewBindings.findChildViewById(rootView, id);
      if (bgImageview == null) {
        break missingId;
      }

      id = R.id.calibrate_description;
      TextView calibrateDescription = ViewBindings.findChildViewById(rootView, id);
      if (calibrateDescription == null) {
        break missingId;
      }

      id = R.id.calibrate_image_layout;
      LinearLayout calibrateImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (calibrateImageLayout == null) {
        break missingId;
      }

      id = R.id.calibrate_imageview;
      ImageView calibrateImageview = ViewBindings.findChildViewById(rootView, id);
      if (calibrateImageview == null) {
        break missingId;
      }

      id = R.id.center_layout;
      NestedScrollView centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.close_layout;
      LinearLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.got_it_button;
      Button gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, even when
      // every child was found.
      return new MdDialogCalibrateBinding((LinearLayout) rootView, bgImageview, calibrateDescription,
          calibrateImageLayout, calibrateImageview, centerLayout, closeLayout, gotItButton,
          topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
