/*
 * Declares a one-method callback whose done() takes no arguments and returns nothing.
 */
package com.renviria.golddetectorapp23.launchernotification

interface LNSetStatusListener {
    fun done()
}
