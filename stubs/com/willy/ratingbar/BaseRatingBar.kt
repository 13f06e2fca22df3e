// Stand-in for the rating bar (com.willy.ratingbar.BaseRatingBar), which cannot be had here: a row
// of five stars drawn from the empty and filled drawables (the platform's star drawables until the
// app gives its own). It holds a rating, set by the app or by tapping a star, and reports each
// change to its listener.
package com.willy.ratingbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes

open class BaseRatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface OnRatingChangeListener {
        fun onRatingChange(ratingBar: BaseRatingBar, rating: Float, fromUser: Boolean)
    }

    @DrawableRes private var emptyRes = android.R.drawable.btn_star_big_off
    @DrawableRes private var filledRes = android.R.drawable.btn_star_big_on
    private var listener: OnRatingChangeListener? = null
    private val stars = List(NUM_STARS) { i ->
        ImageView(context).also { star ->
            star.setOnClickListener { setRating(i + 1f, true) }
            addView(star, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    private var current = 0f

    var rating: Float
        get() = current
        set(value) = setRating(value, false)

    init {
        orientation = HORIZONTAL
        showStars()
    }

    fun setEmptyDrawableRes(@DrawableRes res: Int) {
        emptyRes = res
        showStars()
    }

    fun setFilledDrawableRes(@DrawableRes res: Int) {
        filledRes = res
        showStars()
    }

    fun setOnRatingChangeListener(listener: OnRatingChangeListener?) {
        this.listener = listener
    }

    protected open fun onStarFilled(star: View) {}

    private fun setRating(value: Float, fromUser: Boolean) {
        val newRating = value.coerceIn(0f, NUM_STARS.toFloat())
        if (newRating == current) return
        val before = current
        current = newRating
        showStars()
        stars.forEachIndexed { i, star -> if (i + 1 > before && i + 1 <= newRating) onStarFilled(star) }
        listener?.onRatingChange(this, newRating, fromUser)
    }

    private fun showStars() {
        stars.forEachIndexed { i, star -> star.setImageResource(if (i + 1 <= current) filledRes else emptyRes) }
    }

    private companion object {
        const val NUM_STARS = 5
    }
}
