/*
 * Inflates or binds the live-object screen layout and keeps typed handles to its CoordinatorLayout
 * root, a nested bottom-sheet binding, a scrim view and a camera preview. Both inflate overloads
 * end in bind, which finds each child by id in a fixed order and throws on the first one absent,
 * so a built instance has every field non-null. The one-argument inflate passes no parent, so the
 * inflated root gets no layout params from a parent.
 */
package com.renviria.golddetectorapp23.object_detection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renviria.golddetectorapp23.object_detection.R;
import com.renviria.golddetectorapp23.object_detection.camera.CameraSourcePreview;
import com.renviria.golddetectorapp23.object_detection.productsearch.BottomSheetScrimView;

public final class ActivityLiveObjectBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProductBottomSheetBinding bottomSheet;

  @NonNull
  public final BottomSheetScrimView bottomSheetScrimView;

  @NonNull
  public final CameraSourcePreview cameraPreview;

  private ActivityLiveObjectBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProductBottomSheetBinding bottomSheet,
      @NonNull BottomSheetScrimView bottomSheetScrimView,
      @NonNull CameraSourcePreview cameraPreview) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.bottomSheetScrimView = bottomSheetScrimView;
    this.cameraPreview = cameraPreview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveObjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated root rather than the
    // parent. Attaching happens through addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_live_object, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveObjectBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break leaves id holding the absent view's id, which the lines after
    // the block turn into its resource name.
    missingId: {
      id = R.id.bottom_sheet;
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      // The bottom-sheet child is kept as its own binding, built by
      // ProductBottomSheetBinding.bind, rather than as a raw view.
      ProductBottomSheetBinding bindingBottomSheet = ProductBottomSheetBinding.bind(bottomSheet);

      id = R.id.bottom_sheet_scrim_view;
      BottomSheetScrimView bottomSheetScrimView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetScrimView == null) {
        break missingId;
      }

      id = R.id.camera_preview;
      CameraSourcePreview cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException here, and only after all
      // three children were found.
      return new ActivityLiveObjectBinding((CoordinatorLayout) rootView, bindingBottomSheet,
          bottomSheetScrimView, cameraPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
