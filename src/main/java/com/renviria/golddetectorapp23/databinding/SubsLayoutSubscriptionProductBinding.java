/*
 * Binds the subscription product layout's views to typed fields. The two-argument inflate builds
 * the view tree and passes it to bind. bind finds the image, the period and period description
 * text, the period container, the price and the product container by id, then returns them with
 * the root. Unlike the onboarding and settings bindings, the root here is a RelativeLayout, and no
 * field is taken from the root itself; every field comes from a lookup. A missing child stops
 * binding with an exception naming that id.
 */
package com.renviria.golddetectorapp23.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renviria.golddetectorapp23.R;

public final class SubsLayoutSubscriptionProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView subsDialogPeriod;

  @NonNull
  public final TextView subsDialogPeriodDescription;

  @NonNull
  public final LinearLayout subsDialogPeriodLayout;

  @NonNull
  public final TextView subsDialogPrice;

  /**
   * Obtained through a child lookup under the root, unlike the onboarding page container, which is
   * the root itself.
   */
  @NonNull
  public final RelativeLayout subsDialogProductLayout;

  /**
   * Private, so instances exist only through bind, which passes views it has already checked for
   * null.
   */
  private SubsLayoutSubscriptionProductBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView2, @NonNull TextView subsDialogPeriod,
      @NonNull TextView subsDialogPeriodDescription, @NonNull LinearLayout subsDialogPeriodLayout,
      @NonNull TextView subsDialogPrice, @NonNull RelativeLayout subsDialogProductLayout) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.subsDialogPeriod = subsDialogPeriod;
    this.subsDialogPeriodDescription = subsDialogPeriodDescription;
    this.subsDialogPeriodLayout = subsDialogPeriodLayout;
    this.subsDialogPrice = subsDialogPrice;
    this.subsDialogProductLayout = subsDialogProductLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubsLayoutSubscriptionProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout parameters from a container are applied when the root is
    // inflated, and attaching it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubsLayoutSubscriptionProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view below keeps the returned root the inflated layout
    // itself. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.subs_layout_subscription_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubsLayoutSubscriptionProductBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The lookups run top to bottom and stop at the first null, so only one missing view is
    // reported even when several are absent.
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.subs_dialog_period;
      TextView subsDialogPeriod = ViewBindings.findChildViewById(rootView, id);
      if (subsDialogPeriod == null) {
        break missingId;
      }

      id = R.id.subs_dialog_period_description;
      TextView subsDialogPeriodDescription = ViewBindings.findChildViewById(rootView, id);
      if (subsDialogPeriodDescription == null) {
        break missingId;
      }

      id = R.id.subs_dialog_period_layout;
      // findChildViewById returns whatever type the assignment asks for, so a view of another type
      // under this id throws ClassCastException here rather than yielding null.
      LinearLayout subsDialogPeriodLayout = ViewBindings.findChildViewById(rootView, id);
      if (subsDialogPeriodLayout == null) {
        break missingId;
      }

      id = R.id.subs_dialog_price;
      TextView subsDialogPrice = ViewBindings.findChildViewById(rootView, id);
      if (subsDialogPrice == null) {
        break missingId;
      }

      id = R.id.subs_dialog_product_layout;
      RelativeLayout subsDialogProductLayout = ViewBindings.findChildViewById(rootView, id);
      if (subsDialogProductLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException after all six lookups succeed.
      return new SubsLayoutSubscriptionProductBinding((RelativeLayout) rootView, imageView2,
          subsDialogPeriod, subsDialogPeriodDescription, subsDialogPeriodLayout, subsDialogPrice,
          subsDialogProductLayout);
    }
    // Runs only after a break. id holds the lookup that failed, so if subs_dialog_price is absent,
    // the message ends in id/subs_dialog_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
