/*
 * Callback reporting a click on an adapter item, with its view and position.
 */
package com.renviria.golddetectorapp23.apputils

import android.view.View

interface AdapterItemClickListener {
    fun onItemClick(view: View?, position: Int)
}
