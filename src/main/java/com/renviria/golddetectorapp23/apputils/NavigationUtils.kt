/*
 * Guards NavController navigation so it runs only while the controller sits at an expected
 * destination. Each navigateSafely overload funnels into the six-argument version. That version
 * checks isCurrent first, logs and returns if the check fails, and otherwise picks a navigate call
 * from whichever optional arguments are set.
 */
package com.renviria.golddetectorapp23.apputils

import android.os.Bundle
import android.util.Log
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

class NavigationUtils {
    companion object {
        const val TAG = "MYM_Navigation"

        @JvmStatic
        fun isCurrent(
            navController: NavController?,
            @IdRes destId : Int
        ) : Boolean {
            // A null controller or a missing current destination makes the left side null, which
            // never equals an Int, so the result is false.
            return navController?.currentDestination?.id == destId
        }

        @JvmStatic
        fun navigateSafely(
            navController: NavController,
            @IdRes navigateActionId : Int,
            @IdRes currentDestId : Int,
            bundle: Bundle? = null,
            navOptions: NavOptions? = null,
            navDirections : NavDirections? = null
        ){
            // Skips navigation when the screen has already moved, for example after a second quick
            // tap, because navigate throws when the action is not reachable from the current
            // destination.
            if (!isCurrent(navController, currentDestId)) {
                Log.i(TAG, "Not Current: Please check current destination id $currentDestId and action id $navigateActionId")
                return
            }
            when {
                navDirections != null -> navController.navigate(navDirections)
                navOptions != null -> navController.navigate(navigateActionId, bundle, navOptions)
                bundle != null -> navController.navigate(navigateActionId, bundle)
                else -> navController.navigate(navigateActionId)
            }
        }

        @JvmStatic
        fun navigateSafely(
            navController: NavController,
            @IdRes navigateActionId : Int,
            @IdRes currentDestId : Int,
            bundle: Bundle? = null,
            navOptions: NavOptions? = null
        ) {
            navigateSafely(navController, navigateActionId, currentDestId, bundle, navOptions, null)
        }

        @JvmStatic
        fun navigateSafely(
            navController: NavController,
            @IdRes currentDestId : Int,
            navDirections: NavDirections
        ) {
            // navDirections is non-null here, so the first branch runs and the action id -1 is
            // never read.
            navigateSafely(
                navController = navController,
                navigateActionId = -1,
                currentDestId = currentDestId,
                navDirections = navDirections
            )
        }

    }
}
