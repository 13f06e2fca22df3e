/*
 * Binds the onboarding layout's views to typed fields. The two-argument inflate builds the view
 * tree from the layout resource and passes it to bind. bind resolves each required child by id in
 * a fixed order and fails on the first one it cannot find. The resulting object holds the root
 * plus the button, image, loading indicator and two text views, so callers read them as fields
 * instead of repeating lookups. The root must be a LinearLayout, because it also serves as the
 * page container.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renviria.golddetectorapp23.R;
import com.razzaghimahdi78.dotsloading.linear.LoadingFady;

public final class FragmentOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton tutorialButton;

  @NonNull
  public final ImageView tutorialImage;

  @NonNull
  public final LoadingFady tutorialLoading;

  @NonNull
  public final LinearLayout tutorialPageContainer;

  @NonNull
  public final TextView tutorialText1;

  @NonNull
  public final TextView tutorialText2;

  private FragmentOnboardingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton tutorialButton, @NonNull ImageView tutorialImage,
      @NonNull LoadingFady tutorialLoading, @NonNull LinearLayout tutorialPageContainer,
      @NonNull TextView tutorialText1, @NonNull TextView tutorialText2) {
    this.rootView = rootView;
    this.tutorialButton = tutorialButton;
    this.tutorialImage = tutorialImage;
    this.tutorialLoading = tutorialLoading;
    this.tutorialPageContainer = tutorialPageContainer;
    this.tutorialText1 = tutorialText1;
    this.tutorialText2 = tutorialText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters while attaching is left to the next step.
    // Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tutorial_button;
      AppCompatButton tutorialButton = ViewBindings.findChildViewById(rootView, id);
      if (tutorialButton == null) {
        break missingId;
      }

      id = R.id.tutorial_image;
      ImageView tutorialImage = ViewBindings.findChildViewById(rootView, id);
      if (tutorialImage == null) {
        break missingId;
      }

      id = R.id.tutorial_loading;
      LoadingFady tutorialLoading = ViewBindings.findChildViewById(rootView, id);
      if (tutorialLoading == null) {
        break missingId;
      }

      // The container is the root itself, so a root that is not a LinearLayout fails here with a
      // ClassCastException before the two text lookups run.
      LinearLayout tutorialPageContainer = (LinearLayout) rootView;

      id = R.id.tutorial_text_1;
      TextView tutorialText1 = ViewBindings.findChildViewById(rootView, id);
      if (tutorialText1 == null) {
        break missingId;
      }

      id = R.id.tutorial_text_2;
      TextView tutorialText2 = ViewBindings.findChildViewById(rootView, id);
      if (tutorialText2 == null) {
        break missingId;
      }

      return new FragmentOnboardingBinding((LinearLayout) rootView, tutorialButton, tutorialImage,
          tutorialLoading, tutorialPageContainer, tutorialText1, tutorialText2);
    }
    // Reached only through a break. For example, if tutorial_image is missing, id still holds that
    // id and the message ends in id/tutorial_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
