package com.renviria.golddetectorapp23.purchase.utilities

import android.app.Activity
import com.renviria.golddetectorapp23.core.MymUtils

object SubUtils {
    /** Opens the store's page of the user's subscriptions. */
    fun openLink(activity: Activity) {
        MymUtils.openLink(activity, SubConstants.SUBSCRIPTION_LINK)
    }
}
