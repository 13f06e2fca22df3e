/*
 * Binds the imid_dialog_snap_tips layout to an object holding its root LinearLayout and fourteen
 * named descendants. These are a background image, a NestedScrollView, a close layout, a correct
 * image, a got-it Button, a top RelativeLayout and four wrong_N image and layout pairs. Both
 * inflate overloads end in bind, which resolves every id in order and only then constructs the
 * instance, so callers get either all fields filled or an exception. The fields are final and set
 * once, so one binding belongs to one inflated tree.
 */
package com.renviria.golddetectorapp23.image_identifier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renviria.golddetectorapp23.image_identifier.R;

public final class ImidDialogSnapTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bgImageview;

  @NonNull
  public final NestedScrollView centerLayout;

  @NonNull
  public final LinearLayout closeLayout;

  @NonNull
  public final ImageView correctImageview;

  @NonNull
  public final Button gotItButton;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * wrong1 to wrong4 each bind an ImageView and its LinearLayout as two separate fields; the
   * numbers match the ids wrong_1 to wrong_4.
   */
  @NonNull
  public final ImageView wrong1Imageview;

  @NonNull
  public final LinearLayout wrong1Layout;

  @NonNull
  public final ImageView wrong2Imageview;

  @NonNull
  public final LinearLayout wrong2Layout;

  @NonNull
  public final ImageView wrong3Imageview;

  @NonNull
  public final LinearLayout wrong3Layout;

  @NonNull
  public final ImageView wrong4Imageview;

  @NonNull
  public final LinearLayout wrong4Layout;

  /**
   * Private, so instances only come from bind after every argument has been checked non-null; the
   * argument order must match the call in bind.
   */
  private ImidDialogSnapTipsBinding(@NonNull LinearLayout rootView, @NonNull ImageView bgImageview,
      @NonNull NestedScrollView centerLayout, @NonNull LinearLayout closeLayout,
      @NonNull ImageView correctImageview, @NonNull Button gotItButton,
      @NonNull RelativeLayout topLayout, @NonNull ImageView wrong1Imageview,
      @NonNull LinearLayout wrong1Layout, @NonNull ImageView wrong2Imageview,
      @NonNull LinearLayout wrong2Layout, @NonNull ImageView wrong3Imageview,
      @NonNull LinearLayout wrong3Layout, @NonNull ImageView wrong4Imageview,
      @NonNull LinearLayout wrong4Layout) {
    this.rootView = rootView;
    this.bgImageview = bgImageview;
    this.centerLayout = centerLayout;
    this.closeLayout = closeLayout;
    this.correctImageview = correctImageview;
    this.gotItButton = gotItButton;
    this.topLayout = topLayout;
    this.wrong1Imageview = wrong1Imageview;
    this.wrong1Layout = wrong1Layout;
    this.wrong2Imageview = wrong2Imageview;
    this.wrong2Layout = wrong2Layout;
    this.wrong3Imageview = wrong3Imageview;
    this.wrong3Layout = wrong3Layout;
    this.wrong4Imageview = wrong4Imageview;
    this.wrong4Layout = wrong4Layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImidDialogSnapTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root view gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImidDialogSnapTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view, and makes it return the layout root instead of parent.
    View root = inflater.inflate(R.layout.imid_dialog_snap_tips, parent, false);
    // parent must be non-null when attachToParent is true; a null parent here throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImidDialogSnapTipsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Each lookup is an unchecked generic cast, so if the layout gives an id a different view
      // class, the assignment throws ClassCastException rather than reporting a missing view.
      ImageView bgImageview = ViewBindings.findChildViewById(rootView, R.id.bg_imageview);
      if (bgImageview == null) {
        id = R.id.bg_imageview;
        break missingId;
      }

      NestedScrollView centerLayout = ViewBindings.findChildViewById(rootView, R.id.center_layout);
      if (centerLayout == null) {
        id = R.id.center_layout;
        break missingId;
      }

      LinearLayout closeLayout = ViewBindings.findChildViewById(rootView, R.id.close_layout);
      if (closeLayout == null) {
        id = R.id.close_layout;
        break missingId;
      }

      ImageView correctImageview = ViewBindings.findChildViewById(rootView, R.id.correct_imageview);
      if (correctImageview == null) {
        id = R.id.correct_imageview;
        break missingId;
      }

      Button gotItButton = ViewBindings.findChildViewById(rootView, R.id.got_it_button);
      if (gotItButton == null) {
        id = R.id.got_it_button;
        break missingId;
      }

      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, R.id.top_layout);
      if (topLayout == null) {
        id = R.id.top_layout;
        break missingId;
      }

      ImageView wrong1Imageview = ViewBindings.findChildViewById(rootView, R.id.wrong_1_imageview);
      if (wrong1Imageview == null) {
        id = R.id.wrong_1_imageview;
        break missingId;
      }

      LinearLayout wrong1Layout = ViewBindings.findChildViewById(rootView, R.id.wrong_1_layout);
      if (wrong1Layout == null) {
        id = R.id.wrong_1_layout;
        break missingId;
      }

      ImageView wrong2Imageview = ViewBindings.findChildViewById(rootView, R.id.wrong_2_imageview);
      if (wrong2Imageview == null) {
        id = R.id.wrong_2_imageview;
        break missingId;
      }

      LinearLayout wrong2Layout = ViewBindings.findChildViewById(rootView, R.id.wrong_2_layout);
      if (wrong2Layout == null) {
        id = R.id.wrong_2_layout;
        break missingId;
      }

      ImageView wrong3Imageview = ViewBindings.findChildViewById(rootView, R.id.wrong_3_imageview);
      if (wrong3Imageview == null) {
        id = R.id.wrong_3_imageview;
        break missingId;
      }

      LinearLayout wrong3Layout = ViewBindings.findChildViewById(rootView, R.id.wrong_3_layout);
      if (wrong3Layout == null) {
        id = R.id.wrong_3_layout;
        break missingId;
      }

      ImageView wrong4Imageview = ViewBindings.findChildViewById(rootView, R.id.wrong_4_imageview);
      if (wrong4Imageview == null) {
        id = R.id.wrong_4_imageview;
        break missingId;
      }

      // Last of fourteen lookups. They run alphabetically by field name and stop at the first
      // miss, so a dialog lacking both bg_imageview and wrong_4_layout reports only bg_imageview.
      LinearLayout wrong4Layout = ViewBindings.findChildViewById(rootView, R.id.wrong_4_layout);
      if (wrong4Layout == null) {
        id = R.id.wrong_4_layout;
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup passed, so a root of
      // another type still searches all ids before failing with ClassCastException.
      return new ImidDialogSnapTipsBinding((LinearLayout) rootView, bgImageview, centerLayout,
          closeLayout, correctImageview, gotItButton, topLayout, wrong1Imageview, wrong1Layout,
          wrong2Imageview, wrong2Layout, wrong3Imageview, wrong3Layout, wrong4Imageview,
          wrong4Layout);
    }
    // The id is turned into its package:id/entry resource name, so the message ends in, for
    // example, id/got_it_button rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
