/*
 * Reads the dimension once, at construction, and getItemOffsets sets it as the left and right
 * inset of each item, leaving top and bottom untouched.
 */
package com.renviria.golddetectorapp23.purchase.comment_page

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the given margin on the left and right of every page.
 */
class HorizontalItemDecoration(context: Context, @DimenRes horizontalMarginRes: Int) :
    RecyclerView.ItemDecoration() {

    /**
     * toInt truncates, e.g. 12.75 px becomes 12.
     */
    private val horizontalMarginInPx: Int = context.resources.getDimension(horizontalMarginRes).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.right = horizontalMarginInPx
        outRect.left = horizontalMarginInPx
    }
}
