/*
 * Shows a full-screen star-rating dialog that styles itself from the shared RateApp configuration
 * and reports button taps and rating changes to an optional AddRateListener. onCreate inflates the
 * layout, binds views and click handlers, then applies the configuration, in that order, because
 * configureStyle writes into the views that initViews looks up. onStart then sets up the window: a
 * transparent background, an optional blur, and optional drawable or color backgrounds. As the
 * stars change, onRatingChange swaps the header image, relabels and dims the store button against
 * RateApp.minRateForStore(), and forwards the event. RateApp.instance must be set before showing,
 * otherwise no layout is inflated and the dialog dismisses itself.
 */
package com.renviria.golddetectorapp23.popuprate.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.renviria.golddetectorapp23.extensions.fullScreenStatusAndNavigationBar
import com.renviria.golddetectorapp23.extensions.setOnClickListener
import com.renviria.golddetectorapp23.popuprate.R
import com.renviria.golddetectorapp23.popuprate.RateApp
import com.renviria.golddetectorapp23.popuprate.common.RateUtils
import com.renviria.golddetectorapp23.popuprate.listeners.AddRateListener
import com.renviria.golddetectorapp23.utils.MymBlurUtils
import com.renviria.golddetectorapp23.utils.MymColorUtils
import com.renviria.golddetectorapp23.utils.MymDimensionUtils
import com.renviria.golddetectorapp23.utils.MymDrawableUtils
import com.willy.ratingbar.BaseRatingBar
import com.willy.ratingbar.ScaleRatingBar

/**
 * The dialog is its own rating listener and animation listener, so those callbacks arrive here;
 * listener may be null, in which case events are dropped.
 */
@SuppressLint("ViewConstructor")
class RateAppView(private val activity: Activity, private val listener: AddRateListener?) :
    AlertDialog(activity, com.renviria.golddetectorapp23.utils.R.style.FullScreenDialogStyle),
    BaseRatingBar.OnRatingChangeListener, Animation.AnimationListener {


    private var headerDialog: ImageView? = null
    private var dialogSubTitle: TextView? = null
    private var ratingBar: ScaleRatingBar? = null
    private var btnThanks: TextView? = null
    private var btnStore: TextView? = null
    private var closeImageView: ImageView? = null
    private var mRootLayout: View? = null

    /**
     * Zero means no fixed header, so the header image follows the rating; a nonzero value copied
     * from config freezes the header.
     */
    @DrawableRes
    private var singleHeader: Int = 0

    /**
     * Header images indexed by whole star count; configureStyle shows index 5 at first, so any
     * replacement array needs at least six entries.
     */
    private var headers: IntArray = RateUtils.headerBg

    @SuppressLint("RestrictedApi")
    private fun configureStyle() {
        // Without a configured RateApp the dialog cannot be styled, so it dismisses itself before
        // touching any view.
        val config: RateApp = RateApp.instance ?: run {
            Log.e("MYM", "init Rate module in Application class")
            dismiss()
            return
        }
        // When the zoom-in ends, onAnimationEnd chains a zoom-out on the same bar.
        val animation = AnimationUtils.loadAnimation(context, R.anim.mym_pop_rate_zoom_in)
        animation.setAnimationListener(this)
        ratingBar?.startAnimation(animation)

        // Throughout, a resource id of 0 means unset and leaves the layout's default in place.
        config.desc.takeIf { it != 0 }?.let { it: Int -> dialogSubTitle?.setText(it) }
        config.dialogBg.takeIf { it != 0 }?.let { it: Int -> mRootLayout?.setBackgroundResource(it) }
        config.emptyStar.takeIf { it != 0 }?.let { it: Int -> ratingBar?.setEmptyDrawableRes(it) }
        config.filledStar.takeIf { it != 0 }?.let { it: Int -> ratingBar?.setFilledDrawableRes(it) }
        config.headers?.let { headers = it }
        // The default gradient is stored back into the shared config, so later dialogs reuse it
        // instead of building it again.
        if (config.submitButtonBg == null)
            config.submitButtonBg = MymDrawableUtils.getGradientDrawable(
                context,
                MymDimensionUtils.getDimension(context, R.dimen.popup_rate_button_corner_radius),
                intArrayOf(
                    R.color.mym_popup_rate_dialog_submit_bg_color_1,
                    R.color.mym_popup_rate_dialog_submit_bg_color_2
                )
            )
        config.submitButtonBg?.let { btnStore?.background = it }
        // Applied after the Drawable, so a resource id wins when both are set; the no button
        // follows the same order.
        config.submitButtonBgDrawableRes.takeIf { it != 0 }?.let { it: Int -> btnStore?.setBackgroundResource(it) }
        config.submitButtonTextColor.takeIf { it != 0 }?.let { it: Int ->
            btnStore?.setTextColor(ContextCompat.getColor(context, it))
        }
        config.noButtonBg?.let { btnThanks?.background = it }
        config.noButtonBgDrawableRes.takeIf { it != 0 }?.let { it: Int -> btnThanks?.setBackgroundResource(it) }
        config.noButtonTextColor.takeIf { it != 0 }?.let { it: Int ->
            btnThanks?.setTextColor(ContextCompat.getColor(context, it))
        }
        config.descTextColor.takeIf { it != 0 }?.let { it: Int ->
            dialogSubTitle?.setTextColor(ContextCompat.getColor(context, it))
        }
        config.singleHeader.takeIf { it != 0 }?.let {
            singleHeader = config.singleHeader
            headerDialog?.setImageResource(it)
        }

        // With no fixed header, the dialog opens on headers[5].
        if (config.singleHeader == 0)
            headerDialog?.setImageResource(headers[5])
    }

    private fun initViews() {
        headerDialog = findViewById(R.id.rate_img)
        dialogSubTitle = findViewById(R.id.rate_title)
        ratingBar = findViewById(R.id.rate_stars)
        btnStore = findViewById(R.id.rate_yes)
        btnThanks = findViewById(R.id.rate_no)
        closeImageView = findViewById(R.id.rate_close)
        mRootLayout = findViewById(R.id.rate_dialog)
        btnThanks?.setOnClickListener("rate_no_click") {
            listener?.onThanksClick()
        }
        closeImageView?.setOnClickListener("rate_close_click") {
            listener?.onThanksClick()
            dismiss()
        }
        btnStore?.setOnClickListener("rate_yes_click") {
            listener?.rateNowClick()
        }
        ratingBar?.setOnRatingChangeListener(this)
        // Back closes the dialog as the close icon does, so the caller still gets its result.
        setOnCancelListener { listener?.onThanksClick() }
    }

    private fun setContent() {
        if (RateApp.instance != null)
            setContentView(R.layout.dialog_popup_rate)
    }

    override fun onAnimationStart(animation: Animation) {}

    /**
     * The zoom-out gets no listener, so the pair plays once per onCreate.
     */
    override fun onAnimationEnd(animation: Animation) {
        val newAnimation = AnimationUtils.loadAnimation(context, R.anim.mym_pop_rate_zoom_out)
        ratingBar?.startAnimation(newAnimation)
    }

    override fun onAnimationRepeat(animation: Animation) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent()
        initViews()
        configureStyle()
    }

    override fun onStart() {
        super.onStart()
        window?.let {
            // Each later setBackgroundDrawable call replaces the earlier one, so a color resource
            // beats a drawable resource, which beats this transparent default.
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.fullScreenStatusAndNavigationBar()
            val config = RateApp.instance ?: return@let
            config.blurColorRes?.let { blurColor: Int ->
                MymBlurUtils.setBlurBackground(activity, it, blurColor, config.blurAlpha)
            }

            config.backgroundDrawableRes?.let { backgroundDrawable: Int ->
                it.setBackgroundDrawable(MymDrawableUtils.getDrawable(activity, backgroundDrawable))
            }
            config.backgroundColorRes?.let { backgroundRes: Int ->
                it.setBackgroundDrawable(MymColorUtils.getColorDrawable(activity, backgroundRes))
            }
        }
    }

    /**
     * Example: a rating of 3.5 gives index 3, so headers[3] is shown unless a single header is
     * fixed. If minRateForStore() is 3 and the user made the change, the store button shows the
     * submit text at full opacity. A lower or programmatic rating shows the feedback text at half
     * opacity. The button is passed on so the listener can change it further.
     */
    override fun onRatingChange(simpleRatingBar: BaseRatingBar, rating: Float, fromUser: Boolean) {
        val index = rating.toInt()
        if (singleHeader == 0)
            headerDialog?.setImageResource(headers[index])

        val newRes =
            if (fromUser && rating >= RateApp.minRateForStore()) R.string.mym_popup_rate_submit else R.string.mym_popup_rate_feedback
        val alpha: Float = if (fromUser && rating >= RateApp.minRateForStore()) 1.0f else 0.5f
        Log.i("ADM_rate", "rate from remote ->" + RateApp.minRateForStore())
        btnStore?.setText(newRes)
        btnStore?.alpha = alpha
        listener?.onRated(simpleRatingBar, rating, fromUser, btnStore)

    }


}
