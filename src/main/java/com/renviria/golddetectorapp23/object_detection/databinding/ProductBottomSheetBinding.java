/*
 * Binds the product bottom sheet layout, a LinearLayout root with a title TextView and a
 * RecyclerView for the product list. inflate builds the layout and hands it to bind, which finds
 * both children and returns a binding whose fields never change afterward, or throws naming the
 * first child it could not find.
 */
package com.renviria.golddetectorapp23.object_detection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renviria.golddetectorapp23.object_detection.R;

/** View binding for the product bottom sheet layout. */
public final class ProductBottomSheetBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView bottomSheetTitle;

  /**
   * Exposed so callers can configure the list themselves; this class sets neither an adapter nor a
   * layout manager on it.
   */
  @NonNull public final RecyclerView productRecyclerView;

  private ProductBottomSheetBinding(
      @NonNull LinearLayout rootView,
      @NonNull TextView bottomSheetTitle,
      @NonNull RecyclerView productRecyclerView) {
    this.rootView = rootView;
    this.bottomSheetTitle = bottomSheetTitle;
    this.productRecyclerView = productRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout parameters; attaching is done
    // by addView below when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.product_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required child view is missing.
    int id;
    missingId: {
      id = R.id.bottom_sheet_title;
      TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.product_recycler_view;
      RecyclerView productRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productRecyclerView == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if the bound root is another view
      // type.
      return new ProductBottomSheetBinding(
          (LinearLayout) rootView, bottomSheetTitle, productRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
