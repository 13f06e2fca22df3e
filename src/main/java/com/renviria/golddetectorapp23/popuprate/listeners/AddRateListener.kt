/*
 * Declares the callbacks a rating popup reports its button taps and star-rating changes through,
 * passing the store button view with each change.
 */
package com.renviria.golddetectorapp23.popuprate.listeners

import android.view.View
import com.willy.ratingbar.BaseRatingBar

interface AddRateListener {

	fun rateNowClick()

	fun onThanksClick()

	fun onRated(ratingBar: BaseRatingBar?, rating: Float, fromUser: Boolean, btnStore: View?)

}
