/*
 * Pairs a menu label string resource with an optional click action.
 */
package com.renviria.golddetectorapp23.purchase.dialog_premium

import androidx.annotation.StringRes

class PremiumMenu(@StringRes val menuNameRes: Int, val runnable: Runnable?)
