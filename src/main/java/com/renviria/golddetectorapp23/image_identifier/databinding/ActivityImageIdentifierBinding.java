/*
 * Binds the activity_image_identifier layout to an immutable object whose public final fields give
 * typed access to its toolbar views and native_container. Both inflate overloads build the view
 * tree and pass its root to bind. bind finds each child by id and hands them to the private
 * constructor, so no instance exists with a null field. bind can also wrap a tree inflated
 * elsewhere from the same layout.
 */
package com.renviria.golddetectorapp23.image_identifier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renviria.golddetectorapp23.image_identifier.R;

public final class ActivityImageIdentifierBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by id: bind casts the root view itself into this field, so this field and rootView
   * are the same object.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final LinearLayout nativeContainer;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final ImageView toolbarHistory;

  @NonNull
  public final ImageView toolbarHome;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityImageIdentifierBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull LinearLayout nativeContainer,
      @NonNull LinearLayout toolbar, @NonNull ImageView toolbarBack,
      @NonNull ImageView toolbarHistory, @NonNull ImageView toolbarHome,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.nativeContainer = nativeContainer;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarHistory = toolbarHistory;
    this.toolbarHome = toolbarHome;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageIdentifierBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageIdentifierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the layout root rather
    // than parent; here parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_image_identifier, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to LinearLayout comes before any lookup, so a root of another type fails at once with
   * ClassCastException.
   */
  @NonNull
  public static ActivityImageIdentifierBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    LinearLayout containerLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      // Lookups run in field order, which is alphabetical, and stop at the first miss: if toolbar
      // and toolbar_title are both absent, only toolbar is named.
      LinearLayout nativeContainer = ViewBindings.findChildViewById(rootView, R.id.native_container);
      if (nativeContainer == null) {
        id = R.id.native_container;
        break missingId;
      }

      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }

      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, R.id.toolbar_back);
      if (toolbarBack == null) {
        id = R.id.toolbar_back;
        break missingId;
      }

      ImageView toolbarHistory = ViewBindings.findChildViewById(rootView, R.id.toolbar_history);
      if (toolbarHistory == null) {
        id = R.id.toolbar_history;
        break missingId;
      }

      ImageView toolbarHome = ViewBindings.findChildViewById(rootView, R.id.toolbar_home);
      if (toolbarHome == null) {
        id = R.id.toolbar_home;
        break missingId;
      }

      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, R.id.toolbar_title);
      if (toolbarTitle == null) {
        id = R.id.toolbar_title;
        break missingId;
      }

      return new ActivityImageIdentifierBinding((LinearLayout) rootView, containerLayout,
          nativeContainer, toolbar, toolbarBack, toolbarHistory, toolbarHome, toolbarTitle);
    }
    // getResourceName gives the full package:id/entry form, so a failed toolbar lookup reports a
    // name ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
