/*
 * Inflates or binds the coin popup layout and keeps typed handles to its RelativeLayout root and
 * eighteen named children: buttons, two button rows, the coin image and texts, two spinners with
 * their labels and value texts, and their enclosing layouts. Both inflate overloads end in bind.
 * It finds the children one by one in a fixed order, alphabetical by id, and throws on the first
 * one absent, so a built instance never has a null field.
 */
package com.renviria.golddetectorapp23.object_detection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renviria.golddetectorapp23.object_detection.R;

public final class ActivityPopupWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addButton;

  @NonNull
  public final LinearLayout bottomButtonLayout;

  /**
   * Although its name says padding, this child is typed as a TextView, so the layout must declare
   * it as one or the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final TextView coinButtonPadding;

  @NonNull
  public final ImageView coinImage;

  /**
   * Typed only as View, so any widget carrying the coin_padding id satisfies the lookup.
   */
  @NonNull
  public final View coinPadding;

  @NonNull
  public final TextView coinSubtitle;

  @NonNull
  public final TextView coinTitle;

  @NonNull
  public final TextView coinValue;

  /**
   * One of two Spinner children. totalValueDropdown is the other, and both go through the same
   * lookup and null check in bind.
   */
  @NonNull
  public final Spinner coinValueDropdown;

  @NonNull
  public final TextView coinValueLabel;

  @NonNull
  public final RelativeLayout coinValueLayout;

  @NonNull
  public final Button refreshButton;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final LinearLayout topButtonLayout;

  @NonNull
  public final TextView totalValue;

  @NonNull
  public final Spinner totalValueDropdown;

  @NonNull
  public final TextView totalValueLabel;

  @NonNull
  public final RelativeLayout totalValueLayout;

  /**
   * The parameter order matches the argument list in bind. Swapping two arguments of the same type
   * there, such as two TextViews, would still compile but would mix up the fields.
   */
  private ActivityPopupWindowBinding(@NonNull RelativeLayout rootView, @NonNull Button addButton,
      @NonNull LinearLayout bottomButtonLayout, @NonNull TextView coinButtonPadding,
      @NonNull ImageView coinImage, @NonNull View coinPadding, @NonNull TextView coinSubtitle,
      @NonNull TextView coinTitle, @NonNull TextView coinValue, @NonNull Spinner coinValueDropdown,
      @NonNull TextView coinValueLabel, @NonNull RelativeLayout coinValueLayout,
      @NonNull Button refreshButton, @NonNull Button resetButton,
      @NonNull LinearLayout topButtonLayout, @NonNull TextView totalValue,
      @NonNull Spinner totalValueDropdown, @NonNull TextView totalValueLabel,
      @NonNull RelativeLayout totalValueLayout) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.bottomButtonLayout = bottomButtonLayout;
    this.coinButtonPadding = coinButtonPadding;
    this.coinImage = coinImage;
    this.coinPadding = coinPadding;
    this.coinSubtitle = coinSubtitle;
    this.coinTitle = coinTitle;
    this.coinValue = coinValue;
    this.coinValueDropdown = coinValueDropdown;
    this.coinValueLabel = coinValueLabel;
    this.coinValueLayout = coinValueLayout;
    this.refreshButton = refreshButton;
    this.resetButton = resetButton;
    this.topButtonLayout = topButtonLayout;
    this.totalValue = totalValue;
    this.totalValueDropdown = totalValueDropdown;
    this.totalValueLabel = totalValueLabel;
    this.totalValueLayout = totalValueLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the popup root, not the parent, is returned. addView then needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPopupWindowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a break fires, id names exactly the first
    // missing child. For example, if reset_button is absent the search stops there and the later
    // ids are never checked.
    missingId: {
      id = R.id.add_button;
      // findChildViewById returns the view typed as the declared variable. A child of the wrong
      // class therefore fails with ClassCastException at this assignment rather than producing a
      // null.
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.bottom_button_layout;
      LinearLayout bottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLayout == null) {
        break missingId;
      }

      id = R.id.coin_button_padding;
      TextView coinButtonPadding = ViewBindings.findChildViewById(rootView, id);
      if (coinButtonPadding == null) {
        break missingId;
      }

      id = R.id.coin_image;
      ImageView coinImage = ViewBindings.findChildViewById(rootView, id);
      if (coinImage == null) {
        break missingId;
      }

      id = R.id.coin_padding;
      View coinPadding = ViewBindings.findChildViewById(rootView, id);
      if (coinPadding == null) {
        break missingId;
      }

      id = R.id.coin_subtitle;
      TextView coinSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (coinSubtitle == null) {
        break missingId;
      }

      id = R.id.coin_title;
      TextView coinTitle = ViewBindings.findChildViewById(rootView, id);
      if (coinTitle == null) {
        break missingId;
      }

      id = R.id.coin_value;
      TextView coinValue = ViewBindings.findChildViewById(rootView, id);
      if (coinValue == null) {
        break missingId;
      }

      id = R.id.coin_value_dropdown;
      Spinner coinValueDropdown = ViewBindings.findChildViewById(rootView, id);
      if (coinValueDropdown == null) {
        break missingId;
      }

      id = R.id.coin_value_label;
      TextView coinValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (coinValueLabel == null) {
        break missingId;
      }

      id = R.id.coin_value_layout;
      // coin_value_layout is searched from the root like every other child, not from inside a
      // layout found earlier.
      RelativeLayout coinValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinValueLayout == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      Button refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.reset_button;
      Button resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.top_button_layout;
      LinearLayout topButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (topButtonLayout == null) {
        break missingId;
      }

      id = R.id.total_value;
      TextView totalValue = ViewBindings.findChildViewById(rootView, id);
      if (totalValue == null) {
        break missingId;
      }

      id = R.id.total_value_dropdown;
      Spinner totalValueDropdown = ViewBindings.findChildViewById(rootView, id);
      if (totalValueDropdown == null) {
        break missingId;
      }

      id = R.id.total_value_label;
      TextView totalValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalValueLabel == null) {
        break missingId;
      }

      id = R.id.total_value_layout;
      // This is the last lookup; getting past it means all eighteen children exist.
      RelativeLayout totalValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalValueLayout == null) {
        break missingId;
      }

      // The cast of the root to RelativeLayout runs only after every child was found, so a wrong
      // root type is reported after the child checks.
      return new ActivityPopupWindowBinding((RelativeLayout) rootView, addButton,
          bottomButtonLayout, coinButtonPadding, coinImage, coinPadding, coinSubtitle, coinTitle,
          coinValue, coinValueDropdown, coinValueLabel, coinValueLayout, refreshButton, resetButton,
          topButtonLayout, totalValue, totalValueDropdown, totalValueLabel, totalValueLayout);
    }
    // Reached only through a break. getResourceName turns the saved id into a name of the form
    // package:type/entry, and the NullPointerException carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
