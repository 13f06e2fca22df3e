/*
 * Inflates or binds the mode-list layout and keeps typed handles to its LinearLayout root and one
 * RecyclerView. Both inflate overloads pass through bind, which looks up the single required child
 * by id and throws if it is absent, so an instance never holds a null field.
 */
package com.renviria.golddetectorapp23.object_detection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renviria.golddetectorapp23.object_detection.R;

public final class ActivityObjectDetectionMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView modeRecyclerView;

  private ActivityObjectDetectionMainBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView modeRecyclerView) {
    this.rootView = rootView;
    this.modeRecyclerView = modeRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityObjectDetectionMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObjectDetectionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the root view, not the parent, comes back. addView then needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_object_detection_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObjectDetectionMainBinding bind(@NonNull View rootView) {
    int id;
    // break missingId skips the return and leaves id set to the child that was not found.
    missingId: {
      id = R.id.mode_recycler_view;
      RecyclerView modeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (modeRecyclerView == null) {
        break missingId;
      }

      return new ActivityObjectDetectionMainBinding((LinearLayout) rootView, modeRecyclerView);
    }
    // getResourceName gives a name of the form package:type/entry for the message, naming the
    // missing child instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
