// Stand-in for the scaling rating bar (com.willy.ratingbar.ScaleRatingBar), which cannot be had
// here: a BaseRatingBar whose stars briefly grow as they fill.
package com.willy.ratingbar

import android.content.Context
import android.util.AttributeSet
import android.view.View

class ScaleRatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseRatingBar(context, attrs) {

    override fun onStarFilled(star: View) {
        star.animate().scaleX(1.2f).scaleY(1.2f).setDuration(100)
            .withEndAction { star.animate().scaleX(1f).scaleY(1f).setDuration(100) }
    }
}
