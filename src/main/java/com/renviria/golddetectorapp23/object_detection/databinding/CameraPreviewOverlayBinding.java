/*
 * Wraps the views of the camera preview overlay layout in one object, so callers reach its prompt
 * chip, graphic overlay, search button, progress bar and static overlay container as typed fields
 * instead of repeated lookups. inflate adds the layout's views straight into a caller-supplied
 * parent and then binds that parent, so the parent itself becomes the root. bind can also be
 * called alone on a view that already holds those children. Every field is set once in the private
 * constructor, and a binding exists only if all five children were found.
 */
package com.renviria.golddetectorapp23.object_detection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.renviria.golddetectorapp23.object_detection.R;
import com.renviria.golddetectorapp23.object_detection.camera.GraphicOverlay;

/** View binding for the camera preview overlay layout. */
public final class CameraPreviewOverlayBinding implements ViewBinding {
  /**
   * After inflate, this is the parent container the caller passed in, not a view created here.
   */
  @NonNull private final View rootView;

  @NonNull public final Chip bottomPromptChip;

  @NonNull public final GraphicOverlay cameraPreviewGraphicOverlay;

  @NonNull public final ExtendedFloatingActionButton productSearchButton;

  @NonNull public final ProgressBar searchProgressBar;

  @NonNull public final FrameLayout staticOverlayContainer;

  private CameraPreviewOverlayBinding(
      @NonNull View rootView,
      @NonNull Chip bottomPromptChip,
      @NonNull GraphicOverlay cameraPreviewGraphicOverlay,
      @NonNull ExtendedFloatingActionButton productSearchButton,
      @NonNull ProgressBar searchProgressBar,
      @NonNull FrameLayout staticOverlayContainer) {
    this.rootView = rootView;
    this.bottomPromptChip = bottomPromptChip;
    this.cameraPreviewGraphicOverlay = cameraPreviewGraphicOverlay;
    this.productSearchButton = productSearchButton;
    this.searchProgressBar = searchProgressBar;
    this.staticOverlayContainer = staticOverlayContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraPreviewOverlayBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked by hand because the parent both receives the inflated views and is bound as the
    // root, so nothing can proceed without one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, which is why bind is called on
    // parent rather than on a returned view.
    inflater.inflate(R.layout.camera_preview_overlay, parent);
    return bind(parent);
  }

  @NonNull
  public static CameraPreviewOverlayBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required child view is missing.
    int id;
    // id is reassigned before each lookup, so at a break it still holds the ID that failed; if the
    // chip is found but the graphic overlay is not, id equals R.id.camera_preview_graphic_overlay.
    missingId: {
      id = R.id.bottom_prompt_chip;
      Chip bottomPromptChip = ViewBindings.findChildViewById(rootView, id);
      if (bottomPromptChip == null) {
        break missingId;
      }

      id = R.id.camera_preview_graphic_overlay;
      GraphicOverlay cameraPreviewGraphicOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreviewGraphicOverlay == null) {
        break missingId;
      }

      id = R.id.product_search_button;
      ExtendedFloatingActionButton productSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (productSearchButton == null) {
        break missingId;
      }

      id = R.id.search_progress_bar;
      ProgressBar searchProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (searchProgressBar == null) {
        break missingId;
      }

      id = R.id.static_overlay_container;
      FrameLayout staticOverlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (staticOverlayContainer == null) {
        break missingId;
      }

      return new CameraPreviewOverlayBinding(
          rootView,
          bottomPromptChip,
          cameraPreviewGraphicOverlay,
          productSearchButton,
          searchProgressBar,
          staticOverlayContainer);
    }
    // Turns the failing numeric ID into its resource name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
