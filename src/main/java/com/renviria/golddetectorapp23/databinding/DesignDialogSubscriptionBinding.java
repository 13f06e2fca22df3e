/*
 * Holds typed references to the views of the design_dialog_subscription layout, whose root must be
 * a LinearLayout. Either inflate overload builds the view tree and calls bind. bind takes the root
 * itself as subsDialogBackground, then searches for six descendants by ID in a fixed order. It
 * either returns an instance with every field set or throws naming the first ID it could not find.
 */
package com.renviria.golddetectorapp23.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renviria.golddetectorapp23.R;

public final class DesignDialogSubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView; bind assigns the cast root to both instead of looking the
   * background up by ID.
   */
  @NonNull
  public final LinearLayout subsDialogBackground;

  @NonNull
  public final ImageView subsDialogClose;

  @NonNull
  public final AppCompatButton subsDialogContinue;

  @NonNull
  public final LottieAnimationView subsDialogDiamondImage;

  @NonNull
  public final LinearLayout subsDialogFeatures;

  @NonNull
  public final RecyclerView subsDialogProducts;

  @NonNull
  public final TextView subsDialogRestore;

  private DesignDialogSubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout subsDialogBackground, @NonNull ImageView subsDialogClose,
      @NonNull AppCompatButton subsDialogContinue,
      @NonNull LottieAnimationView subsDialogDiamondImage,
      @NonNull LinearLayout subsDialogFeatures, @NonNull RecyclerView subsDialogProducts,
      @NonNull TextView subsDialogRestore) {
    this.rootView = rootView;
    this.subsDialogBackground = subsDialogBackground;
    this.subsDialogClose = subsDialogClose;
    this.subsDialogContinue = subsDialogContinue;
    this.subsDialogDiamondImage = subsDialogDiamondImage;
    this.subsDialogFeatures = subsDialogFeatures;
    this.subsDialogProducts = subsDialogProducts;
    this.subsDialogRestore = subsDialogRestore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignDialogSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from a container, and the view is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignDialogSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it build layout parameters; the root is
    // attached on the next line, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.design_dialog_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignDialogSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root's own ID cannot be found by findChildViewById, which searches only descendants,
      // so the root is cast directly; this cast happens before id is assigned and throws
      // ClassCastException for a non-LinearLayout root.
      LinearLayout subsDialogBackground = (LinearLayout) rootView;

      id = R.id.subs_dialog_close;
      // The first failed lookup jumps past the return to the throw, and id at that point still
      // names the view that was not found.
      ImageView subsDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (subsDialogClose == null) {
        break missingId;
      }

      id = R.id.subs_dialog_continue;
      AppCompatButton subsDialogContinue = ViewBindings.findChildViewById(rootView, id);
      if (subsDialogContinue == null) {
        break missingId;
      }

      id = R.id.subs_dialog_diamond_image;
      LottieAnimationView subsDialogDiamondImage = ViewBindings.findChildViewById(rootView, id);
      if (subsDialogDiamondImage == null) {
        break missingId;
      }

      id = R.id.subs_dialog_features;
      LinearLayout subsDialogFeatures = ViewBindings.findChildViewById(rootView, id);
      if (subsDialogFeatures == null) {
        break missingId;
      }

      // The result is cast to RecyclerView on assignment, so a view of another class under this ID
      // throws ClassCastException instead of being reported as missing.
      id = R.id.subs_dialog_products;
      RecyclerView subsDialogProducts = ViewBindings.findChildViewById(rootView, id);
      if (subsDialogProducts == null) {
        break missingId;
      }

      id = R.id.subs_dialog_restore;
      TextView subsDialogRestore = ViewBindings.findChildViewById(rootView, id);
      if (subsDialogRestore == null) {
        break missingId;
      }

      // At this point all six lookups succeeded; the cast root fills both rootView and
      // subsDialogBackground.
      return new DesignDialogSubscriptionBinding((LinearLayout) rootView, subsDialogBackground,
          subsDialogClose, subsDialogContinue, subsDialogDiamondImage, subsDialogFeatures,
          subsDialogProducts, subsDialogRestore);
    }
    // This is reached only by a break; getResourceName converts the numeric ID into its full
    // resource name, so the exception text names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
