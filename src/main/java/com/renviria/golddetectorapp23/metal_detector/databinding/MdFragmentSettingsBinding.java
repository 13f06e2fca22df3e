/*
 * Gives typed access to the root and five child views of the md_fragment_settings layout. Both
 * inflate overloads inflate the layout without attaching it and then pass its root to bind. bind
 * looks the children up by id, one after another, and builds the holder only when all five are
 * present. The first id it cannot find is turned into its resource name and thrown as a
 * NullPointerException, so a layout that lacks any of these views fails as soon as it is bound.
 */
package com.renviria.golddetectorapp23.metal_detector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renviria.golddetectorapp23.metal_detector.R;

/**
 * Holds the views of md_fragment_settings. Every field is non-null once built, because bind throws
 * rather than leave any view unset.
 */
public final class MdFragmentSettingsBinding implements ViewBinding {
  /**
   * The layout's top LinearLayout, returned by getRoot; the public fields are views found beneath
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alarmFileTextview;

  @NonNull
  public final LinearLayout alarmLevelLayout;

  @NonNull
  public final TextView alarmLevelTextview;

  @NonNull
  public final TextView alarmLevelTitleTextview;

  @NonNull
  public final LinearLayout alarmSelectLayout;

  /**
   * Private, so a holder is only made by bind, after every lookup has succeeded.
   */
  private MdFragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alarmFileTextview, @NonNull LinearLayout alarmLevelLayout,
      @NonNull TextView alarmLevelTextview, @NonNull TextView alarmLevelTitleTextview,
      @NonNull LinearLayout alarmSelectLayout) {
    this.rootView = rootView;
    this.alarmFileTextview = alarmFileTextview;
    this.alarmLevelLayout = alarmLevelLayout;
    this.alarmLevelTextview = alarmLevelTextview;
    this.alarmLevelTitleTextview = alarmLevelTitleTextview;
    this.alarmSelectLayout = alarmSelectLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MdFragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MdFragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the root gets its layout params from it, while attaching is
    // left to the step below.
    View root = inflater.inflate(R.layout.md_fragment_settings, parent, false);
    // Attaching needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdFragmentSettingsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found.
    int id;
    missingId: {
      id = R.id.alarm_file_textview;
      TextView alarmFileTextview = ViewBindings.findChildViewById(rootView, id);
      if (alarmFileTextview == null) {
        break missingId;
      }

      id = R.id.alarm_level_layout;
      LinearLayout alarmLevelLayout = ViewBindings.findChildViewById(rootView, id);
      if (alarmLevelLayout == null) {
        break missingId;
      }

      id = R.id.alarm_level_textview;
      TextView alarmLevelTextview = ViewBindings.findChildViewById(rootView, id);
      if (alarmLevelTextview == null) {
        break missingId;
      }

      id = R.id.alarm_level_title_textview;
      TextView alarmLevelTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (alarmLevelTitleTextview == null) {
        break missingId;
      }

      id = R.id.alarm_select_layout;
      LinearLayout alarmSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (alarmSelectLayout == null) {
        break missingId;
      }

      // The root is cast here, so bind needs a LinearLayout root; any other view type throws
      // ClassCastException.
      return new MdFragmentSettingsBinding((LinearLayout) rootView, alarmFileTextview,
          alarmLevelLayout, alarmLevelTextview, alarmLevelTitleTextview, alarmSelectLayout);
    }
    // Turns the numeric id into its entry name, e.g. a missing alarm_level_layout gives a message
    // ending in id/alarm_level_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
