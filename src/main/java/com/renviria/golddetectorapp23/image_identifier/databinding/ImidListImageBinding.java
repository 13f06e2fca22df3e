/*
 * Binds the views of the imid_list_image layout: a RelativeLayout root holding two TextViews for
 * an image's name and its score. Both inflate overloads inflate the layout and hand the root to
 * bind. bind looks up each child by id and builds the binding, or throws naming the first id it
 * could not find.
 */
package com.renviria.golddetectorapp23.image_identifier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renviria.golddetectorapp23.image_identifier.R;

public final class ImidListImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView imageNameTextview;

  @NonNull
  public final TextView imageScoreTextview;

  private ImidListImageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView imageNameTextview, @NonNull TextView imageScoreTextview) {
    this.rootView = rootView;
    this.imageNameTextview = imageNameTextview;
    this.imageScoreTextview = imageScoreTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImidListImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to inflate only for layout params, with attach false, then adds the root with
   * addView when attachToParent is true; parent must be non-null in that case.
   */
  @NonNull
  public static ImidListImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.imid_list_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * On the first child not found, the labeled break exits with id still holding that child's id,
   * and its resource name goes into the exception message. rootView must itself be a
   * RelativeLayout, or the cast throws ClassCastException.
   */
  @NonNull
  public static ImidListImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.image_name_textview;
      TextView imageNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (imageNameTextview == null) {
        break missingId;
      }

      id = R.id.image_score_textview;
      TextView imageScoreTextview = ViewBindings.findChildViewById(rootView, id);
      if (imageScoreTextview == null) {
        break missingId;
      }

      return new ImidListImageBinding((RelativeLayout) rootView, imageNameTextview,
          imageScoreTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
