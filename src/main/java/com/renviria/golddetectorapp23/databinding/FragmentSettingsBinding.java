/*
 * Binds the settings layout's views to typed fields. The two-argument inflate builds the view tree
 * and passes it to bind, which resolves seven required children by id in a fixed order and returns
 * them together with the root. Callers then read the notification switch, the back button and the
 * five text entries as fields. The first missing child aborts binding with an exception naming its
 * id, so dropping or renaming one of these ids in the layout shows up at bind time rather than at
 * first use.
 */
package com.renviria.golddetectorapp23.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renviria.golddetectorapp23.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adSettings;

  @NonNull
  public final TextView licences;

  @NonNull
  public final SwitchCompat notification;

  @NonNull
  public final TextView rate;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView subsManagement;

  @NonNull
  public final ImageButton toolbarBack;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no field of a constructed
   * instance is null.
   */
  private FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView adSettings,
      @NonNull TextView licences, @NonNull SwitchCompat notification, @NonNull TextView rate,
      @NonNull TextView share, @NonNull TextView subsManagement, @NonNull ImageButton toolbarBack) {
    this.rootView = rootView;
    this.adSettings = adSettings;
    this.licences = licences;
    this.notification = notification;
    this.rate = rate;
    this.share = share;
    this.subsManagement = subsManagement;
    this.toolbarBack = toolbarBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the caller must add the returned root to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only provides layout parameters for the root. Attaching happens in the next
    // step, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching. A null result breaks out of this block past the
    // return, so the code after the block runs only when binding fails.
    missingId: {
      id = R.id.ad_settings;
      TextView adSettings = ViewBindings.findChildViewById(rootView, id);
      if (adSettings == null) {
        break missingId;
      }

      id = R.id.licences;
      TextView licences = ViewBindings.findChildViewById(rootView, id);
      if (licences == null) {
        break missingId;
      }

      id = R.id.notification;
      SwitchCompat notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.subs_management;
      TextView subsManagement = ViewBindings.findChildViewById(rootView, id);
      if (subsManagement == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      ImageButton toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, even after
      // all seven children were found.
      return new FragmentSettingsBinding((LinearLayout) rootView, adSettings, licences,
              notification, rate, share, subsManagement, toolbarBack);
    }
    // getResourceName turns the numeric id into a readable name. For example, a missing share view
    // yields a message ending in id/share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
