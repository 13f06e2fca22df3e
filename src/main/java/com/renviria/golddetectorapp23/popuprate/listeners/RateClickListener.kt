/*
 * Single callback reporting how a rating flow ended and the rate given.
 */
package com.renviria.golddetectorapp23.popuprate.listeners

interface RateClickListener {
	fun onRateCompleted(isShowed: Boolean, thanksClicked: Boolean, givenRate: Int)
}
