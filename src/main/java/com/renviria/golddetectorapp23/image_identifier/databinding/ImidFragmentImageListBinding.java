/*
 * Binds the imid_fragment_image_list layout, giving typed final fields for its image_imageview and
 * image_recyclerview under a LinearLayout root. inflate builds the tree and passes it to bind,
 * which looks up both ids, image_imageview first, and constructs the object only when both exist.
 */
package com.renviria.golddetectorapp23.image_identifier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renviria.golddetectorapp23.image_identifier.R;

public final class ImidFragmentImageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageImageview;

  @NonNull
  public final RecyclerView imageRecyclerview;

  private ImidFragmentImageListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageImageview, @NonNull RecyclerView imageRecyclerview) {
    this.rootView = rootView;
    this.imageImageview = imageImageview;
    this.imageRecyclerview = imageRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImidFragmentImageListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImidFragmentImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the returned view; attaching is
    // left to addView, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.imid_fragment_image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImidFragmentImageListBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      ImageView imageImageview = ViewBindings.findChildViewById(rootView, R.id.image_imageview);
      if (imageImageview == null) {
        id = R.id.image_imageview;
        break missingId;
      }

      // Reached only if image_imageview was found, so when both views are missing only
      // image_imageview is reported.
      RecyclerView imageRecyclerview = ViewBindings.findChildViewById(rootView, R.id.image_recyclerview);
      if (imageRecyclerview == null) {
        id = R.id.image_recyclerview;
        break missingId;
      }

      // rootView is cast here, after both lookups, so a non-LinearLayout root throws
      // ClassCastException rather than the missing-view message.
      return new ImidFragmentImageListBinding((LinearLayout) rootView, imageImageview,
          imageRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
