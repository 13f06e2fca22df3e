/*
 * Wraps the dialog_base_common layout. inflate builds the view tree from that layout and hands its
 * root to bind. bind looks up eleven required child views by ID and stores them in public final
 * fields alongside the root. Callers either inflate a fresh tree or bind a root that is already
 * inflated. In both cases the result is complete or an exception is thrown, so every field is
 * non-null once an instance exists.
 */
package com.renviria.golddetectorapp23.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renviria.golddetectorapp23.base.R;

public final class DialogBaseCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgRoundBottomView;

  @NonNull
  public final ConstraintLayout bgRoundCenterView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ImageView closeImageview;

  @NonNull
  public final LinearLayout dialogLayout;

  @NonNull
  public final Button leftButton;

  @NonNull
  public final TextView messageTextview;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final TextView titleTextview;

  @NonNull
  public final ImageView topImageview;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * present.
   */
  private DialogBaseCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgRoundBottomView, @NonNull ConstraintLayout bgRoundCenterView,
      @NonNull LinearLayout buttonLayout, @NonNull ImageView closeImageview,
      @NonNull LinearLayout dialogLayout, @NonNull Button leftButton,
      @NonNull TextView messageTextview, @NonNull Button rightButton,
      @NonNull LinearLayout textLayout, @NonNull TextView titleTextview,
      @NonNull ImageView topImageview) {
    this.rootView = rootView;
    this.bgRoundBottomView = bgRoundBottomView;
    this.bgRoundCenterView = bgRoundCenterView;
    this.buttonLayout = buttonLayout;
    this.closeImageview = closeImageview;
    this.dialogLayout = dialogLayout;
    this.leftButton = leftButton;
    this.messageTextview = messageTextview;
    this.rightButton = rightButton;
    this.textLayout = textLayout;
    this.titleTextview = titleTextview;
    this.topImageview = topImageview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params, while attaching
    // is left to the explicit addView below; if attachToParent is true and parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_base_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseCommonBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when a lookup fails it still holds the missing view's
    // ID and the code after the block can name it.
    int id;
    // Breaking out of this labeled block is the only way to reach the error below; a full pass
    // returns from inside it.
    missingId: {
      id = R.id.bg_round_bottom_view;
      // The lookups run in a fixed order, so only the first missing view is reported; for example,
      // if both left_button and right_button are absent, the message names left_button.
      View bgRoundBottomView = ViewBindings.findChildViewById(rootView, id);
      if (bgRoundBottomView == null) {
        break missingId;
      }

      id = R.id.bg_round_center_view;
      ConstraintLayout bgRoundCenterView = ViewBindings.findChildViewById(rootView, id);
      if (bgRoundCenterView == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.close_imageview;
      ImageView closeImageview = ViewBindings.findChildViewById(rootView, id);
      if (closeImageview == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      LinearLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.left_button;
      Button leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.message_textview;
      TextView messageTextview = ViewBindings.findChildViewById(rootView, id);
      if (messageTextview == null) {
        break missingId;
      }

      id = R.id.right_button;
      Button rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.text_layout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      id = R.id.top_imageview;
      ImageView topImageview = ViewBindings.findChildViewById(rootView, id);
      if (topImageview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a ConstraintLayout, even
      // when all the children were found.
      return new DialogBaseCommonBinding((ConstraintLayout) rootView, bgRoundBottomView,
          bgRoundCenterView, buttonLayout, closeImageview, dialogLayout, leftButton, messageTextview,
          rightButton, textLayout, titleTextview, topImageview);
    }
    // getResourceName turns the numeric ID into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
