/*
 * Binds the product item layout: a RelativeLayout root with an image, a subtitle and a title. The
 * inflate overloads build the layout, optionally add it to a parent, and pass it to bind. bind
 * resolves the three children in the order image, subtitle, title, and either returns a binding
 * holding all of them or throws naming the first one not found.
 */
package com.renviria.golddetectorapp23.object_detection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renviria.golddetectorapp23.object_detection.R;

/** View binding for the product item layout. */
public final class OdProductItemBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final ImageView productImage;

  @NonNull public final TextView productSubtitle;

  @NonNull public final TextView productTitle;

  private OdProductItemBinding(
      @NonNull RelativeLayout rootView,
      @NonNull ImageView productImage,
      @NonNull TextView productSubtitle,
      @NonNull TextView productTitle) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.productSubtitle = productSubtitle;
    this.productTitle = productTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OdProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OdProductItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false and attachToParent is applied through addView below, so the
    // root is created with parent's layout parameters either way; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.od_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OdProductItemBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required child view is missing.
    int id;
    // If product_image and product_subtitle are found but product_title is not, the break leaves
    // id at R.id.product_title and the exception message carries that name.
    missingId: {
      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_subtitle;
      TextView productSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (productSubtitle == null) {
        break missingId;
      }

      id = R.id.product_title;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last, so a wrong root type surfaces only after all three
      // children have been found.
      return new OdProductItemBinding(
          (RelativeLayout) rootView, productImage, productSubtitle, productTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
