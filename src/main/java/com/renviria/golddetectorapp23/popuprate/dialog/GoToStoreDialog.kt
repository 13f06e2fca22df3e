/*
 * A full-screen dialog that shows the rating the user gave and asks whether to open the store.
 * Callers should open it with the three-argument show, because that call stores the application,
 * parent rate view and lifecycle callbacks that onClick uses later. onCreate links the three
 * buttons to named click events and styles them from the shared RateApp config. onStart makes the
 * window transparent and full-screen, then adds a blurred backdrop that closes the dialog when
 * tapped.
 */
package com.renviria.golddetectorapp23.popuprate.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.renviria.golddetectorapp23.core.MymUtils
import com.renviria.golddetectorapp23.extensions.fullScreenStatusAndNavigationBar
import com.renviria.golddetectorapp23.extensions.setOnClickListener
import com.renviria.golddetectorapp23.popuprate.R
import com.renviria.golddetectorapp23.popuprate.RateApp
import com.renviria.golddetectorapp23.utils.MymBlurUtils
import com.renviria.golddetectorapp23.utils.MymDrawableUtils
import com.willy.ratingbar.ScaleRatingBar

class GoToStoreDialog(private val activity: Activity, private val givenRate: Float) :
    Dialog(activity, com.renviria.golddetectorapp23.utils.R.style.FullScreenDialogStyle), View.OnClickListener {

    private var buttonNo: TextView? = null
    private var buttonYes: TextView? = null
    private var closeImageView: ImageView? = null
    var app: Application? = null

    private var rateAppView: RateAppView? = null

    private var callbacks: Application.ActivityLifecycleCallbacks? = null

    /**
     * Every click closes the dialog. Only the yes button also opens the app's own package,
     * registers the stored callbacks and closes the parent rate view.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.rate_yes) {
            MymUtils.openApp(context, context.packageName)
            if (app != null) {
                app!!.registerActivityLifecycleCallbacks(callbacks)
            }
            if (rateAppView != null) {
                rateAppView!!.dismiss()
            }
        }

        dismiss()
    }


    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_popup_rate_to_store)
        buttonYes = findViewById(R.id.rate_yes)
        buttonNo = findViewById(R.id.rate_no)
        closeImageView = findViewById(R.id.rate_close)

        val stars = findViewById<ScaleRatingBar>(R.id.rate_stars)
        stars?.rating = givenRate

        buttonYes?.setOnClickListener(
            eventName = "popup_rate_go_to_store_yes_click",
            listener = this
        )
        buttonNo?.setOnClickListener(
            eventName = "popup_rate_go_to_store_no_click",
            listener = this
        )
        closeImageView?.setOnClickListener(
            eventName = "popup_rate_go_to_store_close_click",
            listener = this
        )

        val config = RateApp.instance
        // When no submit background is set yet, this builds a two-colour gradient with radius
        // 100f. It stores the gradient back into the shared config, so later dialogs reuse it.
        if (config?.submitButtonBg == null) {
            config?.submitButtonBg = MymDrawableUtils.getGradientDrawable(
                context, 100f, intArrayOf(
                    R.color.mym_popup_rate_dialog_submit_bg_color_1,
                    R.color.mym_popup_rate_dialog_submit_bg_color_2
                )
            )
        }
        if (config?.submitButtonBg != null) {
            buttonYes?.background = config.submitButtonBg
        }
        // A non-zero drawable resource overrides the Drawable applied just above, because
        // setBackgroundResource runs later. With a null config the let does nothing.
        if (config == null || config.submitButtonBgDrawableRes != 0) {
            config?.submitButtonBgDrawableRes?.let { buttonYes?.setBackgroundResource(it) }
        }

        if (config?.noButtonBg != null) {
            buttonNo?.background = config.noButtonBg
        }
        if (config == null || config.noButtonBgDrawableRes != 0) {
            config?.noButtonBgDrawableRes?.let { buttonNo?.setBackgroundResource(it) }
        }
    }

    override fun onStart() {
        super.onStart()
        if (window != null) {
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window!!.fullScreenStatusAndNavigationBar()

            // Without a config, the dialog skips the blur but keeps the transparency and
            // full-screen settings already applied.
            val config = RateApp.instance
                ?: return

            // The blur is added only when a colour resource is set. Tapping the returned backdrop
            // view closes the dialog.
            config.blurColorRes?.let {
                MymBlurUtils.setBlurBackground(
                    activity, window,
                    it, config.blurAlpha
                )?.setOnClickListener { _: View? ->
                    dismiss()
                }
            }
        }
    }

    fun show(
        app: Application?,
        rateAppView: RateAppView?,
        callbacks: Application.ActivityLifecycleCallbacks?
    ) {
        // The fields are assigned after super.show(). onCreate runs during that call but does not
        // read them; only onClick does.
        super.show()
        this.app = app
        this.rateAppView = rateAppView
        this.callbacks = callbacks
    }
}
