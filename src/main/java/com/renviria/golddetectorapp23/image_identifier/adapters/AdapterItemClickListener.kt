/*
 * Callback that receives the clicked view and the adapter position of its row.
 */
package com.renviria.golddetectorapp23.image_identifier.adapters

import android.view.View

interface AdapterItemClickListener {
    fun onItemClick(view: View?, position: Int)
}
