/*
 * Binds the imid_fragment_home layout to one object with a description section and three parallel
 * sections named gallery, history and photo. Each of those three binds the same four views: a bg
 * ImageView, a RelativeLayout, a right ImageView and a TextView. inflate builds the tree, and bind
 * resolves all fourteen ids in alphabetical field order before calling the private constructor. A
 * returned binding therefore has every field set, and a failure names the first missing id.
 */
package com.renviria.golddetectorapp23.image_identifier.databinding;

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

import com.renviria.golddetectorapp23.image_identifier.R;

public final class ImidFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final TextView descriptionTextview;

  /**
   * The gallery, history and photo fields repeat the same bg, layout, right, textview pattern, so
   * adding a section means adding four fields, four lookups and four constructor arguments in
   * matching order.
   */
  @NonNull
  public final ImageView galleryBgImageview;

  @NonNull
  public final RelativeLayout galleryLayout;

  @NonNull
  public final ImageView galleryRightImageview;

  @NonNull
  public final TextView galleryTextview;

  @NonNull
  public final ImageView historyBgImageview;

  @NonNull
  public final RelativeLayout historyLayout;

  @NonNull
  public final ImageView historyRightImageview;

  @NonNull
  public final TextView historyTextview;

  @NonNull
  public final ImageView photoBgImageview;

  @NonNull
  public final RelativeLayout photoLayout;

  @NonNull
  public final ImageView photoRightImageview;

  @NonNull
  public final TextView photoTextview;

  /**
   * Arguments are positional and many share a type, such as the ImageView pairs in each section,
   * so swapping two in the call from bind would compile yet bind the wrong views.
   */
  private ImidFragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout descriptionLayout, @NonNull TextView descriptionTextview,
      @NonNull ImageView galleryBgImageview, @NonNull RelativeLayout galleryLayout,
      @NonNull ImageView galleryRightImageview, @NonNull TextView galleryTextview,
      @NonNull ImageView historyBgImageview, @NonNull RelativeLayout historyLayout,
      @NonNull ImageView historyRightImageview, @NonNull TextView historyTextview,
      @NonNull ImageView photoBgImageview, @NonNull RelativeLayout photoLayout,
      @NonNull ImageView photoRightImageview, @NonNull TextView photoTextview) {
    this.rootView = rootView;
    this.descriptionLayout = descriptionLayout;
    this.descriptionTextview = descriptionTextview;
    this.galleryBgImageview = galleryBgImageview;
    this.galleryLayout = galleryLayout;
    this.galleryRightImageview = galleryRightImageview;
    this.galleryTextview = galleryTextview;
    this.historyBgImageview = historyBgImageview;
    this.historyLayout = historyLayout;
    this.historyRightImageview = historyRightImageview;
    this.historyTextview = historyTextview;
    this.photoBgImageview = photoBgImageview;
    this.photoLayout = photoLayout;
    this.photoRightImageview = photoRightImageview;
    this.photoTextview = photoTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImidFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root gets no layout params from a parent, and the caller
    // must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImidFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the layout root; parent,
    // if given, only supplies layout params.
    View root = inflater.inflate(R.layout.imid_fragment_home, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImidFragmentHomeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Lookups search the views below rootView, not rootView itself, and cast without checking.
      // If rootView is not a ViewGroup, every lookup returns null, so the error names
      // description_layout. A wrong-class view under an id throws ClassCastException instead.
      LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, R.id.description_layout);
      if (descriptionLayout == null) {
        id = R.id.description_layout;
        break missingId;
      }

      TextView descriptionTextview = ViewBindings.findChildViewById(rootView, R.id.description_textview);
      if (descriptionTextview == null) {
        id = R.id.description_textview;
        break missingId;
      }

      ImageView galleryBgImageview = ViewBindings.findChildViewById(rootView, R.id.gallery_bg_imageview);
      if (galleryBgImageview == null) {
        id = R.id.gallery_bg_imageview;
        break missingId;
      }

      RelativeLayout galleryLayout = ViewBindings.findChildViewById(rootView, R.id.gallery_layout);
      if (galleryLayout == null) {
        id = R.id.gallery_layout;
        break missingId;
      }

      ImageView galleryRightImageview = ViewBindings.findChildViewById(rootView, R.id.gallery_right_imageview);
      if (galleryRightImageview == null) {
        id = R.id.gallery_right_imageview;
        break missingId;
      }

      TextView galleryTextview = ViewBindings.findChildViewById(rootView, R.id.gallery_textview);
      if (galleryTextview == null) {
        id = R.id.gallery_textview;
        break missingId;
      }

      ImageView historyBgImageview = ViewBindings.findChildViewById(rootView, R.id.history_bg_imageview);
      if (historyBgImageview == null) {
        id = R.id.history_bg_imageview;
        break missingId;
      }

      RelativeLayout historyLayout = ViewBindings.findChildViewById(rootView, R.id.history_layout);
      if (historyLayout == null) {
        id = R.id.history_layout;
        break missingId;
      }

      ImageView historyRightImageview = ViewBindings.findChildViewById(rootView, R.id.history_right_imageview);
      if (historyRightImageview == null) {
        id = R.id.history_right_imageview;
        break missingId;
      }

      TextView historyTextview = ViewBindings.findChildViewById(rootView, R.id.history_textview);
      if (historyTextview == null) {
        id = R.id.history_textview;
        break missingId;
      }

      // The photo group is checked last: if photo_layout and history_layout are both missing, only
      // history_layout is reported, since the first miss ends the block.
      ImageView photoBgImageview = ViewBindings.findChildViewById(rootView, R.id.photo_bg_imageview);
      if (photoBgImageview == null) {
        id = R.id.photo_bg_imageview;
        break missingId;
      }

      RelativeLayout photoLayout = ViewBindings.findChildViewById(rootView, R.id.photo_layout);
      if (photoLayout == null) {
        id = R.id.photo_layout;
        break missingId;
      }

      ImageView photoRightImageview = ViewBindings.findChildViewById(rootView, R.id.photo_right_imageview);
      if (photoRightImageview == null) {
        id = R.id.photo_right_imageview;
        break missingId;
      }

      TextView photoTextview = ViewBindings.findChildViewById(rootView, R.id.photo_textview);
      if (photoTextview == null) {
        id = R.id.photo_textview;
        break missingId;
      }

      // This point is reached only with all fourteen views found. The root is cast to LinearLayout
      // here, so a root of another type fails with ClassCastException only after every lookup.
      return new ImidFragmentHomeBinding((LinearLayout) rootView, descriptionLayout,
          descriptionTextview, galleryBgImageview, galleryLayout, galleryRightImageview,
          galleryTextview, historyBgImageview, historyLayout, historyRightImageview,
          historyTextview, photoBgImageview, photoLayout, photoRightImageview, photoTextview);
    }
    // getResourceName turns the id into package:id/entry form, so a missing photo_textview yields
    // a message ending in id/photo_textview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
