package com.renviria.golddetectorapp23.utils

import android.util.Log

/**
 * Uses the receiver's runtime class simple name as the log tag.
 */
fun Any.logd(message: String) {
    Log.d(javaClass.simpleName, message)
}
