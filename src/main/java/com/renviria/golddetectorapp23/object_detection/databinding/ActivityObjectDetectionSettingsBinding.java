/*
 * Inflates or binds the settings layout, whose root LinearLayout is itself the settings container.
 * Unlike the other bindings here, bind looks up no child by id. It therefore fails only when the
 * view is null or is not a LinearLayout.
 */
package com.renviria.golddetectorapp23.object_detection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renviria.golddetectorapp23.object_detection.R;

public final class ActivityObjectDetectionSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout settingsContainer;

  private ActivityObjectDetectionSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout settingsContainer) {
    this.rootView = rootView;
    this.settingsContainer = settingsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityObjectDetectionSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObjectDetectionSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the root comes back. With attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.activity_object_detection_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObjectDetectionSettingsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // settingsContainer and rootView end up as the same view object, so either field reaches the
    // root.
    LinearLayout settingsContainer = (LinearLayout) rootView;

    return new ActivityObjectDetectionSettingsBinding((LinearLayout) rootView, settingsContainer);
  }
}
