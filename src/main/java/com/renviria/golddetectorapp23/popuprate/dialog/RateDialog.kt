package com.renviria.golddetectorapp23.popuprate.dialog

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import com.renviria.golddetectorapp23.config.RemoteConfigHelper
import com.renviria.golddetectorapp23.popuprate.R
import com.renviria.golddetectorapp23.popuprate.RateApp
import com.renviria.golddetectorapp23.popuprate.common.RateSharedPrefs
import com.renviria.golddetectorapp23.popuprate.listeners.AddRateListener
import com.renviria.golddetectorapp23.popuprate.listeners.RateClickListener
import com.renviria.golddetectorapp23.utils.MymBlurUtils
import com.renviria.golddetectorapp23.utils.MymFirebaseEventUtils
import com.willy.ratingbar.BaseRatingBar

class RateDialog : AddRateListener {
    private var pref: RateSharedPrefs? = null
    private var listener: RateClickListener? = null
    private var activity: Activity? = null
    private var rateAppView: RateAppView? = null
    private var rating = 0f
    private val rateTag = "MYM_RateDialog"
    private var dialogStatus = false
    private var minRateLimitToGoStore = 0
    private var forceToShow = false
    private var app: Application? = null

    constructor(activity: Activity) {
        init(activity, null)
    }

    constructor(activity: Activity, listener: RateClickListener?) {
        init(activity, listener)
    }

    private fun init(activity: Activity, listener: RateClickListener?) {
        this.activity = activity
        this.listener = listener
        rateAppView = RateAppView(activity, this)
        // Remote config is read once here, so a later fetch does not change this instance.
        dialogStatus = RemoteConfigHelper.configs.getBoolean("rate_enable")
        minRateLimitToGoStore = RateApp.minRateForStore()
        if (RateApp.instance != null) app = RateApp.instance!!.app
        pref = RateSharedPrefs.with(activity.baseContext)
    }

    /**
     *
     * @return If this dialog can open from local
     */
    private val isDialogLocalEnabled: Boolean
        get() {
            // Forced mode reads the "status" pref and normal mode reads "logicStatus", so the two
            // modes keep separate saved flags. Either way the remote "rate_enable" value must also
            // be true.
            val localStatus = if (forceToShow) (if (pref != null) pref!!.status else false) else (if (pref != null) pref!!.logicStatus else false)
            return if (dialogStatus) localStatus else false
        }

    private fun rateNow() {
        if (activity != null && activity!!.baseContext != null) MymFirebaseEventUtils.sendEvent(
            activity!!.baseContext,
            "rated_rating=$rating", null
        )
        // The rating stays 0 until onRated runs. With a store limit of 0, "rate now" takes the
        // store path even without a rating.
        if (rating >= minRateLimitToGoStore) {
            if (isDialogLocalEnabled) {
                var dialog: GoToStoreDialog? = null
                if (activity != null) dialog = GoToStoreDialog(activity!!, rating)
                // The store dialog gets the app and the lifecycle callbacks. The result is
                // reported from onActivityResumed, not here.
                if (dialog != null) dialog.show(app, rateAppView, callbacks)
            } else {
                if (listener != null) listener!!.onRateCompleted(false, false, rating.toInt())
                if (rateAppView != null) rateAppView!!.dismiss()
            }
        } else {
            // A rating below the limit writes true to whichever flag the current mode uses.
            saveDialogStatus(true)
            if (listener != null) listener!!.onRateCompleted(false, false, rating.toInt())
            toast()
            if (rateAppView != null) rateAppView!!.dismiss()
        }
    }

    private fun saveDialogStatus(status: Boolean) {
        if (forceToShow) {
            if (pref != null) pref!!.saveStatus(status)
        } else {
            if (pref != null) pref!!.saveLogicStatus(status)
        }
    }

    private fun toast() {
        Toast.makeText(
            if (activity == null) null else activity!!.applicationContext,
            if (activity == null) null else if (activity!!.applicationContext == null) null else activity!!.applicationContext.resources.getString(
                R.string.mym_popup_rate_thanks
            ), Toast.LENGTH_SHORT
        ).show()
    }

    override fun onRated(ratingBar: BaseRatingBar?, rating: Float, fromUser: Boolean, btnStore: View?) {
        if (listener == null) Log.d(
            rateTag,
            "if you pass listener as null, you can't use some functions properly"
        )
        this.rating = rating
        Log.d(rateTag, "onRated: $rating")
    }

    override fun onThanksClick() {
        // Thanks reports rating 0 with the second flag set, which separates it from a real rating.
        if (listener != null) listener!!.onRateCompleted(false, true, 0)
        if (rateAppView != null) rateAppView!!.dismiss()
    }

    override fun rateNowClick() {
        rateNow()
    }

    /**
     *
     * @param forceToShow Show the dialog without checking the locally saved status.
     * The remote "rate_enable" value still has to be enabled.
     */
    fun show(forceToShow: Boolean) {
        // The window screenshot for the blur is taken before the dialog appears, and only when a
        // blur color is configured.
        if (activity != null && RateApp.instance != null && RateApp.instance!!.blurColorRes != null) MymBlurUtils.setWindowTakeScreenShot(
            activity!!
        )
        this.forceToShow = forceToShow
        // Forced mode skips the saved local flag but still needs the remote flag.
        if (forceToShow && dialogStatus) {
            if (rateAppView != null) rateAppView!!.show()
        } else {
            if (isDialogLocalEnabled) {
                if (rateAppView != null) rateAppView!!.show()
            } else {
                if (rateAppView != null) rateAppView!!.dismiss()
                // A rating of -1 tells the listener the dialog was not shown.
                if (listener != null) listener!!.onRateCompleted(false, false, -1)
            }
        }
    }

    /**
     *  This function facilitates the frequency of dialog display.
     *
     * @param tag The point where the dialog is stored, which points to each page.
     * By doing this, the dialog display limitation is calculated independently of each Ads Unit.
     * @param interval ex: interval = 5 this means a dialog is shown every 5 crossing times.
     */
    fun showByTag(tag: String, interval: Int) {
        var interval = interval
        // The key prefix keeps this counter apart from the counters of the initial/interval
        // overload.
        val countKey = "rate_show_by_tag_$tag"
        // Save count
        if (pref != null) pref!!.saveShowByTagCount(countKey)
        // Get count
        val counter: Int? = if (pref != null) pref!!.getShowByTagCount(countKey)
        else null
        // A remote value overrides interval only when it is positive. Otherwise interval must be
        // non-zero, because % by zero throws.
        val fireFrequency = RemoteConfigHelper.configs.getLong("rate_frequency")
        // true:  "interval" replaced by firebase remote config data
        // false: "interval" dont change, default value
        if (fireFrequency > 0) interval = fireFrequency.toInt()
        // check counter value
        if (counter != null) {
            // The count is saved before it is read, so this call counts itself. With interval 5,
            // the dialog shows on counts 5, 10 and 15.
            if (counter % interval == 0) show(false)
            else if (listener != null) listener!!.onRateCompleted(false, false, -1)
        } else {
            // Don't change data return: not show, data null
            if (listener != null) listener!!.onRateCompleted(false, false, -1)
        }
    }

    /**
     * This function facilitates the frequency of dialog display.
     * @param tag The point where the dialog is stored, which points to each page.
     * By doing this, the dialog display limitation is calculated independently of each Ads Unit.
     * @param initial Determines the moment when the first dialog will be displayed.
     * @param interval After the first display,
     * how often the dialog will be displayed, based on (counter - initial) % interval.
     *
     * ex: initial = 5 interval = 3
     * shown on counts 5, 8, 11, 14
     */
    fun showByTag(tag: String, initial: Int, interval: Int) {
        var initial = initial
        var interval = interval
        val countKey = "rate_initial_show_by_tag_$tag"
        // Save count
        if (pref != null) pref!!.saveShowByTagCount(countKey)
        // Get count
        val counter: Int? = if (pref != null) pref!!.getShowByTagCount(countKey)
        else null
        // Each remote value overrides its parameter only when it is positive. Interval must be
        // non-zero once counter passes initial.
        val fireInitialValue = RemoteConfigHelper.configs.getLong("rate_initial_value")
        val fireFrequency = RemoteConfigHelper.configs.getLong("rate_frequency")
        // true:  "initial" replaced by firebase remote config data
        // false: "initial" dont change, default value
        if (fireInitialValue > 0) initial = fireInitialValue.toInt()
        // true:  "interval" replaced by firebase remote config data
        // false: "interval" dont change, default value
        if (fireFrequency > 0) interval = fireFrequency.toInt()

        // check counter value
        if (counter != null) {
            // first display
            if (counter == initial) show(false)
                // after the first display: show if (counter - initial) % interval == 0
            else if (counter > initial) {
                // check interval
                if ((counter - initial) % interval == 0) show(false)
                else if (listener != null) listener!!.onRateCompleted(false, false, -1)
            } else if (listener != null) listener!!.onRateCompleted(false, false, -1)
        } else {
            // Don't change data return: not show, data null
            if (listener != null) listener!!.onRateCompleted(false, false, -1)
        }
    }

    /**
     * Only act once the rating met the store limit, so that resuming from the store reports the
     * result.
     */
    private var callbacks: Application.ActivityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {
            if (rating >= minRateLimitToGoStore) {
                if (listener != null) {
                    if (isDialogLocalEnabled) {
                        listener!!.onRateCompleted(true, false, rating.toInt())
                        // Passing forceToShow writes true to "status" in forced mode and false to
                        // "logicStatus" otherwise.
                        saveDialogStatus(forceToShow)
                    } else listener!!.onRateCompleted(false, false, rating.toInt())
                } else Log.d(
                    rateTag,
                    "onActivityResumed: if you pass listener as null, you can't use some functions properly"
                )
                // Unregistering stops later resumes from reporting the same rating again.
                if (app != null) app!!.unregisterActivityLifecycleCallbacks(this)
            }
        }

        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
