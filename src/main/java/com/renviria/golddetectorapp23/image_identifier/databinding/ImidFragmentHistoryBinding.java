/*
 * Binds the imid_fragment_history layout: a history_empty_layout RelativeLayout, a RecyclerView,
 * an ImageView, a loading LinearLayout and a Lottie animation view, all reached as final fields of
 * one object. inflate creates the tree and passes its root to bind. bind resolves the five ids in
 * alphabetical field order and builds the object only when all are found.
 */
package com.renviria.golddetectorapp23.image_identifier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renviria.golddetectorapp23.image_identifier.R;

public final class ImidFragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout historyEmptyLayout;

  @NonNull
  public final RecyclerView historyRecyclerview;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  private ImidFragmentHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout historyEmptyLayout, @NonNull RecyclerView historyRecyclerview,
      @NonNull ImageView imageView, @NonNull LinearLayout loadingLayout,
      @NonNull LottieAnimationView lottieAnimationView) {
    this.rootView = rootView;
    this.historyEmptyLayout = historyEmptyLayout;
    this.historyRecyclerview = historyRecyclerview;
    this.imageView = imageView;
    this.loadingLayout = loadingLayout;
    this.lottieAnimationView = lottieAnimationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImidFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImidFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not parent; attaching, if
    // asked, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.imid_fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImidFragmentHistoryBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // A view found under the right id but of another class fails with ClassCastException at this
      // assignment, not with the missing-view message.
      RelativeLayout historyEmptyLayout = ViewBindings.findChildViewById(rootView, R.id.history_empty_layout);
      if (historyEmptyLayout == null) {
        id = R.id.history_empty_layout;
        break missingId;
      }

      RecyclerView historyRecyclerview = ViewBindings.findChildViewById(rootView, R.id.history_recyclerview);
      if (historyRecyclerview == null) {
        id = R.id.history_recyclerview;
        break missingId;
      }

      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
      if (imageView == null) {
        id = R.id.imageView;
        break missingId;
      }

      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, R.id.loading_layout);
      if (loadingLayout == null) {
        id = R.id.loading_layout;
        break missingId;
      }

      // This is the last lookup. If both loading_layout and lottieAnimationView are absent, only
      // loading_layout is reported, since the first miss ends the block.
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, R.id.lottieAnimationView);
      if (lottieAnimationView == null) {
        id = R.id.lottieAnimationView;
        break missingId;
      }

      // The cast of rootView happens only after all five lookups succeed, so a non-LinearLayout
      // root fails here with ClassCastException.
      return new ImidFragmentHistoryBinding((LinearLayout) rootView, historyEmptyLayout,
          historyRecyclerview, imageView, loadingLayout, lottieAnimationView);
    }
    // The resource name has package:id/entry form, for example ending in id/history_recyclerview
    // when the RecyclerView lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
