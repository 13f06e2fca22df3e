/*
 * Wraps the menu_switch layout, whose root view is itself a SwitchCompat, so the binding holds
 * just that switch. inflate creates it and passes it to bind, which rejects null and casts it.
 * getRoot returns the switch directly, typed as SwitchCompat.
 */
package com.renviria.golddetectorapp23.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.renviria.golddetectorapp23.base.R;

public final class MenuSwitchBinding implements ViewBinding {
  @NonNull
  private final SwitchCompat rootView;

  private MenuSwitchBinding(@NonNull SwitchCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SwitchCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps parent's layout params without attaching; addView below
    // attaches the root only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuSwitchBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, so null is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a SwitchCompat or a subclass of it; any other view throws
    // ClassCastException.
    return new MenuSwitchBinding((SwitchCompat) rootView);
  }
}
