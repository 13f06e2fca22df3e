/*
 * Shows a full-screen, non-cancelable discount paywall driven by SubscriptionHelper. onCreate
 * binds the views, applies helper.offerDesign (texts, colours, fonts and a countdown that
 * dismisses on expiry) and then asks the helper for packages. Those come back through
 * onPackagesReceived to render a struck-out price from costPercent, and purchase results arrive
 * through onStatusChanged. Callers should call setCostPercentage before packages arrive and must
 * use show(tag), because the tag is lateinit and read by the continue button while the no-argument
 * show only logs. Leaving through the close icon, the back key or a successful purchase clears the
 * helper's offering name.
 */
package com.renviria.golddetectorapp23.purchase

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import com.renviria.golddetectorapp23.core.MymUtils
import com.renviria.golddetectorapp23.extensions.fullScreenStatusAndNavigationBarForSubscriptionDialog
import com.renviria.golddetectorapp23.utils.FirebaseUtils
import com.renviria.golddetectorapp23.utils.subscription.SubscriptionListener
import com.renviria.golddetectorapp23.utils.subscription.SubscriptionUtils
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.models.Price
import java.util.Locale

class OfferSubscriptionDialog(
	val activity: Activity,
	private val helper: SubscriptionHelper
) : Dialog(activity, com.renviria.golddetectorapp23.utils.R.style.FullScreenDialogStyle),
	SubscriptionHelper.PackageReceivedListener,
	SubscriptionListener {
	private var backgroundRoot: View? = null
	private var backgroundImage: ImageView? = null
	private var closeIcon: ImageView? = null
	private var timer: TextView? = null
	private var subTitle: TextView? = null
	private var renewDescription: TextView? = null
	private var realPrice: TextView? = null
	private var continueBtn: Button? = null
	private var title: TextView? = null
	private var image: ImageView? = null
	private var costPercent: Int = 0

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Window features must be requested before setContentView, so this call has to stay above
		// it.
		requestWindowFeature(Window.FEATURE_NO_TITLE)
		setContentView(R.layout.subs_dialog_offer_subscription)
		window?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
		window?.fullScreenStatusAndNavigationBarForSubscriptionDialog(activity)
		// The dialog ignores outside taps; the back key is handled by the key listener below
		// instead.
		setCancelable(false)
		initView()
		setDesign()
		helper.queryPackages(this)
		// Returns true for every key, consuming all key events; only back clears the offering name
		// and dismisses.
		setOnKeyListener { _, keyCode, _ ->
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				helper.setOfferingName(null)
				dismiss()
			}
			true
		}
	}

	private fun initView() {
		findViewById<ImageView>(R.id.subs_dialog_close)?.setOnClickListener {
			helper.setOfferingName(null)
			dismiss()
		}
		backgroundRoot = findViewById(R.id.subs_dialog_background)
		closeIcon = findViewById(R.id.subs_dialog_close)
		image = findViewById(R.id.subs_dialog_image)
		realPrice = findViewById(R.id.subs_dialog_reel_price)
		renewDescription = findViewById(R.id.subs_dialog_renew_description)
		continueBtn = findViewById(R.id.subs_dialog_continue)
		// The button starts dimmed and is brought to full opacity only if setDesign finds a
		// design.
		continueBtn?.alpha = 0.5f
		continueBtn?.isClickable = false
		title = findViewById(R.id.subs_offer_dialog_title)
		subTitle = findViewById(R.id.subs_offer_dialog_subtitle)
		timer = findViewById(R.id.subs_dialog_timer)
		// tag is read when the button is tapped; show(tag) assigns it before the dialog appears.
		continueBtn?.setOnClickListener { helper.purchase(activity, this, tag) }
	}

	private fun setDesign() {
		// Everything below, including the countdown, runs only when offerDesign is non-null.
		helper.offerDesign?.apply {
			backgroundDrawable?.let {
				backgroundRoot?.background = it
			}
			backgroundImageWithScaleType?.let {
				backgroundImage?.setImageResource(it)
				backgroundImage?.scaleType = backgroundImageScaleType
			}
			continueBtn?.alpha = 1f
			continueBtn?.isClickable = true
			continueBtn?.text = activity.applicationContext.getString(R.string.subs_continue)
			title?.text = getTitleText()
			subTitle?.apply {
				// Restyled only when a newline sits after position 0. For "50% OFF\nToday", "50%
				// OFF" becomes 1.5x bold and "\nToday" keeps its leading newline.
				val startIndex = getSubTitleText().indexOf("\n")
				if (startIndex > 0) {
					val firstLine = getSubTitleText().substring(0, startIndex)
					val secondLine = getSubTitleText().substring(startIndex)
					val spannableString = SpannableString(firstLine)
					spannableString.setSpan(
						RelativeSizeSpan(1.5f), 0, firstLine.length, 0
					) // set size
					val builder = SpannableStringBuilder()
					builder.append(
						spannableString, StyleSpan(Typeface.BOLD), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
					)
					builder.append(secondLine)
					includeFontPadding = false
					setText(builder, TextView.BufferType.SPANNABLE)
				}
			}
			getButtonTextColor()?.let {
				continueBtn?.setBackgroundColor(it)
			}
			// A background drawable, when set, replaces the colour above.
			if (buttonBackground != 0) continueBtn?.setBackgroundResource(buttonBackground)
			buttonTextSize?.let {
				continueBtn?.textSize = it.toFloat()
			}
			buttonTextFont?.let {
				continueBtn?.typeface = ResourcesCompat.getFont(context, it)
			}
			this@OfferSubscriptionDialog.image?.setImageDrawable(getImage())
			this@OfferSubscriptionDialog.closeIcon?.setImageDrawable(getCloseIcon())
			getButtonTextColor()?.let { continueBtn?.setTextColor(it) }
			getTitleTextColor()?.let { title?.setTextColor(it) }
			getSubTitleTextColor()?.let { subTitle?.setTextColor(it) }
			// Zero or negative sizes leave the layout's size in place.
			if (titleSizeInDp > 0) {
				title?.setTextSize(titleSizeInDp.toFloat())
			}
			if (subTitleSizeInDp > 0) {
				subTitle?.setTextSize(subTitleSizeInDp.toFloat())
			}
			// Font resource ids are applied only when positive.
			if (titleFont > 0) {
				title?.typeface = ResourcesCompat.getFont(activity, titleFont)
			}
			if (subTitleFont > 0) {
				subTitle?.typeface = ResourcesCompat.getFont(activity, subTitleFont)
			}
			val totalTimeInMilliseconds: Long = timeInSecond * 1000L
			object : CountDownTimer(totalTimeInMilliseconds, 1000) {
				override fun onTick(millisUntilFinished: Long) {
					// Holds whole seconds despite its name: 3725 s gives 1 h, remainder 125, so 2
					// min and 5 s, shown as 01:02:05.
					val millis = (millisUntilFinished / 1000).toInt()
					val hours = millis / 3600
					val remaining = millis % 3600
					val minutes = remaining / 60
					val seconds = remaining % 60
					timer?.let {
						it.text = String.format(
							Locale.getDefault(),
							"%s: %02d:%02d:%02d",
							context.getString(R.string.subs_offer_will_expire_in),
							hours,
							minutes,
							seconds
						)
					}
				}

				/**
				 * Expiry dismisses without clearing the offering name, unlike the close paths.
				 */
				override fun onFinish() {
					dismiss()
				}
			}.start()
		}
	}

	@SuppressLint("SetTextI18n")
	override fun onError(error: String?) {
		// Release builds ignore the error; debug builds set the helper's test package to the
		// first, annual, entry.
		if (!MymUtils.isDebugApk(context)) {
			return
		}
		val tempPackages = listOf(
			TestPackage(
				PackageType.ANNUAL,
				Price("$ 10", 133L, "USD")
			),
			TestPackage(
				PackageType.MONTHLY,
				Price("$ 1", 13L, "USD")
			),
		)
		helper.selectedTestPackage = tempPackages[0]
	}

	@SuppressLint("SetTextI18n")
	override fun onPackagesReceived(packages: List<Package>?) {
		// A null list is ignored; an empty list leaves the price text untouched and dims the
		// button below.
		if (packages == null) {
			return
		}
		// The price line is built only from the first package.
		realPrice?.takeIf { packages.isNotEmpty() }?.apply {
			val salePercentage = costPercent / 100.0
			// costPercent must stay below 100. With 20 and amountMicros 7_990_000: 7.99 / 0.8 =
			// 9.9875 gives 9, shown struck out as "9.99", while salePrice is 7, shown as
			// "7.99".
			val priceBeforeSale = (packages[0].product.price.amountMicros / (1 - salePercentage) / 1000000).toInt()
			val salePrice = packages[0].product.price.amountMicros / 1000000
			// A null period prints "null"; otherwise the period unit's enum name is lowercased.
			val description = String.format(
				Locale.getDefault(),
				"Only %s %s.99/%s (<strike>%s.99</strike>)",
				packages[0].product.price.currencyCode,
				salePrice.toString(),
				packages[0].product.period?.unit?.name?.lowercase(Locale.ROOT),
				priceBeforeSale.toString()
			)
			// The text is parsed as HTML so the strike tag renders; the one-argument overload is
			// used only below Android N.
			val finalText = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				Html.fromHtml(
					description, Html.FROM_HTML_MODE_LEGACY
				)
			} else { // below Android N
				Html.fromHtml(description)
			}
			text = finalText
		}
		if (packages.isEmpty()) {
			continueBtn?.alpha = 0.5f
			continueBtn?.isClickable = false
		}
	}

	/**
	 * Only true counts as success; false or null shows an error toast and keeps the dialog open.
	 */
	override fun onStatusChanged(subscribed: Boolean?) {
		if (subscribed == true) {
			Toast.makeText(
				activity, activity.getString(R.string.subs_you_can_use_premium_features), Toast.LENGTH_LONG
			).show()
			helper.setOfferingName(null)
			dismiss()
		} else {
			Toast.makeText(
				activity,
				activity.getString(R.string.subs_something_went_wrong),
				Toast.LENGTH_LONG,
			).show()
		}
	}

	/**
	 * Read only in onPackagesReceived, so it must be set before the query answers; 0 strikes out
	 * the same integer as the sale price.
	 */
	fun setCostPercentage(percentage: Int) {
		costPercent = percentage
	}

	/**
	 * Stores the listener in SubscriptionUtils' shared field, not on this dialog; returns this for
	 * chaining.
	 */
	fun setSubscriptionListener(listener: SubscriptionListener?): OfferSubscriptionDialog {
		SubscriptionUtils.listener = listener
		return this
	}

	private lateinit var tag: String

	/**
	 * The tag is stored before super.show, and the seen event is named with it.
	 */
	fun show(tag: String) {
		this.tag = tag
		FirebaseUtils.sendEvent(activity, "offer_paywall_seen_by_" + tag)
		super.show()
	}

	/**
	 * Logs an error and does not display the dialog.
	 */
	override fun show() {
		Log.e("MYM_OfferSubscription", "subscription please use show(tag) method")
	}
}
