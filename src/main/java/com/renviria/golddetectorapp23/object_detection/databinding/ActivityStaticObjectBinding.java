/*
 * Inflates or binds the static-image object screen and keeps typed handles to its
 * CoordinatorLayout root and seven children: a prompt chip, a nested bottom-sheet binding, a scrim
 * view, a card RecyclerView, a dot container, the input ImageView and a loading FrameLayout. Both
 * inflate overloads end in bind. It looks up the children by id in a fixed order and throws on the
 * first one absent, so no field of a built instance is null.
 */
package com.renviria.golddetectorapp23.object_detection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.renviria.golddetectorapp23.object_detection.R;
import com.renviria.golddetectorapp23.object_detection.productsearch.BottomSheetScrimView;

public final class ActivityStaticObjectBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Chip bottomPromptChip;

  @NonNull
  public final ProductBottomSheetBinding bottomSheet;

  @NonNull
  public final BottomSheetScrimView bottomSheetScrimView;

  @NonNull
  public final RecyclerView cardRecyclerView;

  @NonNull
  public final FrameLayout dotViewContainer;

  @NonNull
  public final ImageView inputImageView;

  @NonNull
  public final FrameLayout loadingView;

  private ActivityStaticObjectBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Chip bottomPromptChip, @NonNull ProductBottomSheetBinding bottomSheet,
      @NonNull BottomSheetScrimView bottomSheetScrimView, @NonNull RecyclerView cardRecyclerView,
      @NonNull FrameLayout dotViewContainer, @NonNull ImageView inputImageView,
      @NonNull FrameLayout loadingView) {
    this.rootView = rootView;
    this.bottomPromptChip = bottomPromptChip;
    this.bottomSheet = bottomSheet;
    this.bottomSheetScrimView = bottomSheetScrimView;
    this.cardRecyclerView = cardRecyclerView;
    this.dotViewContainer = dotViewContainer;
    this.inputImageView = inputImageView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStaticObjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStaticObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so that the root comes back. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_static_object, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStaticObjectBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so a break carries out the first missing one. For
    // instance, a missing card_recycler_view stops the search before dot_view_container is tried.
    missingId: {
      id = R.id.bottom_prompt_chip;
      Chip bottomPromptChip = ViewBindings.findChildViewById(rootView, id);
      if (bottomPromptChip == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      // Looked up as a plain View first, since the bottom sheet is stored as its own binding
      // rather than as a widget field.
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      // ProductBottomSheetBinding.bind is called before the scrim lookup, so it runs even when a
      // later child turns out to be absent.
      ProductBottomSheetBinding bindingBottomSheet = ProductBottomSheetBinding.bind(bottomSheet);

      id = R.id.bottom_sheet_scrim_view;
      BottomSheetScrimView bottomSheetScrimView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetScrimView == null) {
        break missingId;
      }

      id = R.id.card_recycler_view;
      RecyclerView cardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cardRecyclerView == null) {
        break missingId;
      }

      id = R.id.dot_view_container;
      // The dot container must be declared as a FrameLayout in the layout, or this assignment
      // throws ClassCastException.
      FrameLayout dotViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (dotViewContainer == null) {
        break missingId;
      }

      id = R.id.input_image_view;
      ImageView inputImageView = ViewBindings.findChildViewById(rootView, id);
      if (inputImageView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The cast of the root to CoordinatorLayout happens last, after all seven children were
      // found.
      return new ActivityStaticObjectBinding((CoordinatorLayout) rootView, bottomPromptChip,
          bindingBottomSheet, bottomSheetScrimView, cardRecyclerView, dotViewContainer,
          inputImageView, loadingView);
    }
    // Reached only by a break. The saved id is converted to its resource name and reported in a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
