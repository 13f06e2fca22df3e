/*
 * Extension functions that forward to NavigationUtils, so callers can write
 * navController.navigateSafely(...) instead of passing the controller as an argument.
 */
@file:JvmName("NavigationUtilsKt")

package com.renviria.golddetectorapp23.apputils

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

fun NavController.isCurrent(@IdRes destId: Int) : Boolean {
    return NavigationUtils.isCurrent(this, destId)
}

/**
 * Leaves navDirections null, so the six-argument method navigates by action id, with bundle and
 * navOptions as given.
 */
fun NavController.navigateSafely(
    @IdRes navigateActionId: Int,
    @IdRes currentDestId: Int,
    bundle: Bundle? = null,
    navOptions: NavOptions? = null
){
    NavigationUtils.navigateSafely(
        navController = this,
        navigateActionId = navigateActionId,
        currentDestId = currentDestId,
        bundle = bundle,
        navOptions = navOptions
    )
}

/**
 * Takes currentDestId first, matching the NavigationUtils overload that navigates with directions.
 */
fun NavController.navigateSafely(
    @IdRes currentDestId: Int,
    navDirections: NavDirections
) {
    NavigationUtils.navigateSafely(
        navController = this,
        currentDestId = currentDestId,
        navDirections = navDirections
    )
}
