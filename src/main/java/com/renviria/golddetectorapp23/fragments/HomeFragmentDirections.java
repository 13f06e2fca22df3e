/*
 * Gives the navigation action from the home screen to settings as a directions object for a
 * NavController to follow.
 */
package com.renviria.golddetectorapp23.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.renviria.golddetectorapp23.R;

public class HomeFragmentDirections {
  private HomeFragmentDirections() {
  }

  @NonNull
  public static NavDirections homeToSettings() {
    return new ActionOnlyNavDirections(R.id.home_to_settings);
  }
}
