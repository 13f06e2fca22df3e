/*
 * Binds the fragment_base_onboarding layout by keeping a reference to its LinearLayout root and
 * nothing else. inflate loads the layout, optionally adds it to a parent, then calls bind. bind
 * null-checks and casts the root, and getRoot returns it.
 */
package com.renviria.golddetectorapp23.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renviria.golddetectorapp23.base.R;

public final class FragmentBaseOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentBaseOnboardingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no parent-derived layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deliberately left to addView below; with attachToParent true and a null
    // parent, that call throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_base_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseOnboardingBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly, because the @NonNull annotation alone does not stop it at run
    // time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayout throws ClassCastException.
    return new FragmentBaseOnboardingBinding((LinearLayout) rootView);
  }
}
