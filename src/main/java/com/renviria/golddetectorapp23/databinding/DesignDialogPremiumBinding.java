/*
 * Holds typed references to the views of the design_dialog_premium layout, whose root must be a
 * LinearLayout. Either inflate overload builds the view tree and passes its root to bind. bind
 * fetches sixteen descendants by ID in a fixed order and reuses the root itself as
 * premiumDialogBackground. The first lookup that returns null ends the search and raises an
 * exception naming that ID, so a returned binding never holds a null field.
 */
package com.renviria.golddetectorapp23.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renviria.golddetectorapp23.R;

public final class DesignDialogPremiumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * This is the root view under a second name; bind assigns the cast root to it rather than
   * searching for it by ID.
   */
  @NonNull
  public final LinearLayout premiumDialogBackground;

  @NonNull
  public final ImageView premiumDialogClose;

  /**
   * This is typed as EditText, so bind fails with ClassCastException if the view with this ID in
   * the layout has an incompatible class.
   */
  @NonNull
  public final EditText premiumDialogComment;

  @NonNull
  public final TextView premiumDialogDescription;

  @NonNull
  public final LinearLayout premiumDialogFeatures;

  @NonNull
  public final TextView premiumDialogGoogle;

  @NonNull
  public final LinearLayout premiumDialogMenuWrapper;

  @NonNull
  public final AppCompatButton premiumDialogSend;

  @NonNull
  public final TextView premiumDialogTitle1;

  @NonNull
  public final TextView premiumDialogTryPremium;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final LottieAnimationView subsDialogDiamondImage;

  @NonNull
  public final ImageView subsDialogImage;

  @NonNull
  public final TextView titleTextview;

  /**
   * The constructor only stores its arguments, and it is private, so bind is the only path that
   * creates an instance and every argument has already been checked for null there.
   */
  private DesignDialogPremiumBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull LinearLayout descriptionLayout, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout premiumDialogBackground, @NonNull ImageView premiumDialogClose,
      @NonNull EditText premiumDialogComment, @NonNull TextView premiumDialogDescription,
      @NonNull LinearLayout premiumDialogFeatures, @NonNull TextView premiumDialogGoogle,
      @NonNull LinearLayout premiumDialogMenuWrapper, @NonNull AppCompatButton premiumDialogSend,
      @NonNull TextView premiumDialogTitle1, @NonNull TextView premiumDialogTryPremium,
      @NonNull RelativeLayout relativeLayout2,
      @NonNull LottieAnimationView subsDialogDiamondImage, @NonNull ImageView subsDialogImage,
      @NonNull TextView titleTextview) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.descriptionLayout = descriptionLayout;
    this.linearLayout = linearLayout;
    this.premiumDialogBackground = premiumDialogBackground;
    this.premiumDialogClose = premiumDialogClose;
    this.premiumDialogComment = premiumDialogComment;
    this.premiumDialogDescription = premiumDialogDescription;
    this.premiumDialogFeatures = premiumDialogFeatures;
    this.premiumDialogGoogle = premiumDialogGoogle;
    this.premiumDialogMenuWrapper = premiumDialogMenuWrapper;
    this.premiumDialogSend = premiumDialogSend;
    this.premiumDialogTitle1 = premiumDialogTitle1;
    this.premiumDialogTryPremium = premiumDialogTryPremium;
    this.relativeLayout2 = relativeLayout2;
    this.subsDialogDiamondImage = subsDialogDiamondImage;
    this.subsDialogImage = subsDialogImage;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignDialogPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout parameters from a container until
    // one is added later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignDialogPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach set to false so it can produce layout parameters; the view
    // is added by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.design_dialog_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignDialogPremiumBinding bind(@NonNull View rootView) {
    // id tracks the ID of the current lookup so that, after any break, the message names the first
    // view that was not found.
    int id;
    missingId: {
      id = R.id.cardView;
      // findChildViewById looks only among the root's descendants and casts its result to the
      // declared type, so a view with this ID but another class throws ClassCastException instead
      // of breaking out.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.description_layout;
      LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The root's own ID cannot be found by findChildViewById, which searches only below the
      // root, so the background is taken by casting the root directly; this step cannot fail by
      // breaking out, and id keeps the previous value, R.id.linearLayout, until the next lookup.
      LinearLayout premiumDialogBackground = (LinearLayout) rootView;

      id = R.id.premium_dialog_close;
      ImageView premiumDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (premiumDialogClose == null) {
        break missingId;
      }

      id = R.id.premium_dialog_comment;
      EditText premiumDialogComment = ViewBindings.findChildViewById(rootView, id);
      if (premiumDialogComment == null) {
        break missingId;
      }

      id = R.id.premium_dialog_description;
      TextView premiumDialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (premiumDialogDescription == null) {
        break missingId;
      }

      id = R.id.premium_dialog_features;
      LinearLayout premiumDialogFeatures = ViewBindings.findChildViewById(rootView, id);
      if (premiumDialogFeatures == null) {
        break missingId;
      }

      id = R.id.premium_dialog_google;
      TextView premiumDialogGoogle = ViewBindings.findChildViewById(rootView, id);
      if (premiumDialogGoogle == null) {
        break missingId;
      }

      id = R.id.premium_dialog_menu_wrapper;
      LinearLayout premiumDialogMenuWrapper = ViewBindings.findChildViewById(rootView, id);
      if (premiumDialogMenuWrapper == null) {
        break missingId;
      }

      id = R.id.premium_dialog_send;
      // The declared type is AppCompatButton, so a plain Button under this ID in the layout fails
      // the cast here rather than being reported as missing.
      AppCompatButton premiumDialogSend = ViewBindings.findChildViewById(rootView, id);
      if (premiumDialogSend == null) {
        break missingId;
      }

      id = R.id.premium_dialog_title_1;
      TextView premiumDialogTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (premiumDialogTitle1 == null) {
        break missingId;
      }

      id = R.id.premium_dialog_try_premium;
      TextView premiumDialogTryPremium = ViewBindings.findChildViewById(rootView, id);
      if (premiumDialogTryPremium == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.subs_dialog_diamond_image;
      // Requires the Lottie animation view class; any other view type under this ID raises
      // ClassCastException during the assignment.
      LottieAnimationView subsDialogDiamondImage = ViewBindings.findChildViewById(rootView, id);
      if (subsDialogDiamondImage == null) {
        break missingId;
      }

      id = R.id.subs_dialog_image;
      ImageView subsDialogImage = ViewBindings.findChildViewById(rootView, id);
      if (subsDialogImage == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      // This is reached only when all sixteen lookups returned non-null views; the root is cast
      // again for the rootView field, so rootView and premiumDialogBackground are the same object.
      return new DesignDialogPremiumBinding((LinearLayout) rootView, cardView, descriptionLayout,
          linearLayout, premiumDialogBackground, premiumDialogClose, premiumDialogComment,
          premiumDialogDescription, premiumDialogFeatures, premiumDialogGoogle,
          premiumDialogMenuWrapper, premiumDialogSend, premiumDialogTitle1, premiumDialogTryPremium,
          relativeLayout2, subsDialogDiamondImage, subsDialogImage, titleTextview);
    }
    // Reached only through a break: for example, if premium_dialog_send were absent, id would
    // still equal R.id.premium_dialog_send, and getResourceName would turn it into the full
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
