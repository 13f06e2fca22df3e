/*
 * Binds the md_dialog_select_alarm layout: a LinearLayout root holding a ScrollPicker, two image
 * views, a button and three layouts, each exposed as a final field. The inflate overloads inflate
 * the layout and end in bind, which finds the seven children in a fixed order and throws on the
 * first missing one. As a result, every field of a returned binding refers to a found view.
 */
package com.renviria.golddetectorapp23.metal_detector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.tomeees.scrollpicker.ScrollPicker;
import com.renviria.golddetectorapp23.metal_detector.R;

public final class MdDialogSelectAlarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollPicker alarmPicker;

  @NonNull
  public final ImageView bgImageview;

  @NonNull
  public final RelativeLayout centerLayout;

  @NonNull
  public final LinearLayout closeLayout;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final ImageView numberBgImageview;

  @NonNull
  public final RelativeLayout topLayout;

  private MdDialogSelectAlarmBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollPicker alarmPicker, @NonNull ImageView bgImageview,
      @NonNull RelativeLayout centerLayout, @NonNull LinearLayout closeLayout,
      @NonNull Button doneButton, @NonNull ImageView numberBgImageview,
      @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.alarmPicker = alarmPicker;
    this.bgImageview = bgImageview;
    this.centerLayout = centerLayout;
    this.closeLayout = closeLayout;
    this.doneButton = doneButton;
    this.numberBgImageview = numberBgImageview;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MdDialogSelectAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MdDialogSelectAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params and the add happens below, so attachToParent true
    // needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.md_dialog_select_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child makes bind throw after the root was already added to parent.
    return bind(root);
  }

  @NonNull
  public static MdDialogSelectAlarmBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, so a missing view can be named in the error.
    int id;
    // A null from any lookup breaks to the error path, so reaching the return means all seven were
    // found. Example: if number_bg_imageview is missing, the first five lookups succeed, id is
    // R.id.number_bg_imageview at the break, top_layout is never looked up, and the message names
    // number_bg_imageview.
    missingId: {
      id = R.id.alarm_picker;
      // The found view is cast to ScrollPicker on assignment, so a view of another type under
      // alarm_picker throws ClassCastException instead of returning null.
      ScrollPicker alarmPicker = ViewBindings.findChildViewById(rootView, id);
      if (alarmPicker == null) {
        break missingId;
      }

      id = R.id.bg_imageview;
      ImageView bgImageview = ViewBindings.findChildViewById(rootView, id);
      if (bgImageview == null) {
        break missingId;
      }

      id = R.id.center_layout;
      RelativeLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.close_layout;
      LinearLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.done_button;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.number_bg_imageview;
      ImageView numberBgImageview = ViewBindings.findChildViewById(rootView, id);
      if (numberBgImageview == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      return new MdDialogSelectAlarmBinding((LinearLayout) rootView, alarmPicker, bgImageview,
          centerLayout, closeLayout, doneButton, numberBgImageview, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, by its full name from getResourceName, as an
    // unchecked NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
