/*
 * Shows a full-screen two-button dialog whose title, message and button labels come from string
 * resources, with optional look overrides from a BaseDialogDesignConfiguration. Android calls
 * onCreate on the first show, which runs init to inflate and fill the layout; onStart then styles
 * the window. When a blur color is set, show first calls MymBlurUtils.setWindowTakeScreenShot and
 * onStart later calls MymBlurUtils.setBlurBackground. Each of the three click handlers reports to
 * the listener given to setDialogStatusCallback and then dismisses.
 */
package com.renviria.golddetectorapp23.core.dialogs

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat

import com.renviria.golddetectorapp23.base.databinding.DialogBaseCommonBinding
import com.renviria.golddetectorapp23.extensions.fullScreenStatusAndNavigationBar
import com.renviria.golddetectorapp23.extensions.setOnClickListener
import com.renviria.golddetectorapp23.utils.MymBlurUtils
import com.renviria.golddetectorapp23.utils.MymColorUtils
import com.renviria.golddetectorapp23.utils.R

/**
 * With a null designConfiguration only the layout's own look applies; a null titleRes hides the
 * title.
 */
class BaseCommonDialog(private val activity: Activity,
                       private val designConfiguration: BaseDialogDesignConfiguration?,
                       @StringRes private val titleRes: Int?,
                       @StringRes private val messageRes: Int,
                       @StringRes private val leftButtonTextRes: Int,
                       @StringRes private val rightButtonTextRes: Int) : Dialog(activity,R.style.FullScreenDialogStyle) {

    private var binding: DialogBaseCommonBinding? = null
    /**
     * Stays null until setDialogStatusCallback, so clicks before then still dismiss but notify
     * nobody.
     */
    private var dialogListener: BaseDialogListener? = null

    /**
     * Runs from onCreate, so the views exist only after the dialog is first shown.
     */
    private fun init() {
        binding = DialogBaseCommonBinding.inflate(LayoutInflater.from(context))
        binding?.root?.let { setContentView(it) }

        // The listener is called before dismiss, so it runs while the dialog is still showing.
        binding?.leftButton?.setOnClickListener("common_dialog_left_button_click"){
            dialogListener?.onLeftButtonClick()
            dismiss()
        }

        binding?.rightButton?.setOnClickListener("common_dialog_right_button_click"){
            dialogListener?.onRightButtonClick()
            dismiss()
        }

        binding?.closeImageview?.setOnClickListener("common_dialog_close_click"){
            dialogListener?.onCloseClick()
            dismiss()
        }

        // Without a title the top image turns INVISIBLE, not GONE, so it keeps its space; a
        // topImageRes in the configuration makes it visible again.
        if (titleRes != null){
            binding?.titleTextview?.visibility = View.VISIBLE
            binding?.titleTextview?.text = activity.getString(titleRes)
        }else{
            binding?.titleTextview?.visibility = View.GONE
            binding?.topImageview?.visibility = View.INVISIBLE
        }

        binding?.messageTextview?.text = activity.getString(messageRes)
        binding?.leftButton?.text = activity.getString(leftButtonTextRes)
        binding?.rightButton?.text = activity.getString(rightButtonTextRes)

        // Each override applies only when set; anything left null keeps the layout's value.
        designConfiguration?.let {

            it.dialogBgCenterDrawable?.let {
                binding?.bgRoundCenterView?.background = it
            }

            it.dialogBgBottomDrawable?.let {
                binding?.bgRoundBottomView?.background = it
            }

            // True leaves the bottom view's layout visibility unchanged rather than forcing
            // VISIBLE.
            if (!it.bottomDrawableVisible){
                binding?.bgRoundBottomView?.visibility = View.GONE
            }

            it.titleTextColor?.let {
                binding?.titleTextview?.setTextColor(it)
            }

            it.messageTextColor?.let {
                binding?.messageTextview?.setTextColor(it)
            }

            it.leftButtonBgDrawable?.let {
                binding?.leftButton?.background = it
            }

            it.rightButtonBgDrawable?.let {
                binding?.rightButton?.background = it
            }

            it.leftButtonTextColor?.let {
                binding?.leftButton?.setTextColor(it)
            }

            it.rightButtonTextColor?.let {
                binding?.rightButton?.setTextColor(it)
            }

            it.closeImageRes?.let {
                binding?.closeImageview?.setImageResource(it)
            }

            // Unlike most overrides, this is always written once a configuration exists, so
            // closeImageVisible false hides the close button.
            binding?.closeImageview?.visibility = if (it.closeImageVisible) View.VISIBLE else View.GONE

            it.topImageRes?.let {
                binding?.topImageview?.visibility = View.VISIBLE
                binding?.topImageview?.setImageResource(it)
            }

            // Zero or less keeps the layout size; the one-argument setTextSize reads the number as
            // sp, so 18 gives 18sp.
            if (it.titleSizeInDp > 0){
                binding?.titleTextview?.setTextSize(it.titleSizeInDp.toFloat())
            }

            if (it.messageSizeInDp > 0){
                binding?.messageTextview?.setTextSize(it.messageSizeInDp.toFloat())
            }

            // A font resource id of 0 or less means no font is set and the layout typeface stays.
            if (it.titleFont > 0){
                binding?.titleTextview?.typeface =  ResourcesCompat.getFont(activity,it.titleFont)
            }

            if (it.messageFont > 0){
                binding?.messageTextview?.typeface =  ResourcesCompat.getFont(activity,it.messageFont)
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    override fun onStart() {
        super.onStart()
        // The transparent background is set first so the overrides below can replace it.
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setGravity(Gravity.CENTER)

            it.fullScreenStatusAndNavigationBar()

            // These run in order and each replaces the window background, so when both are set,
            // backgroundColorRes overrides backgroundDrawable.
            designConfiguration?.let {dc ->
                dc.blurColor?.let {
                    MymBlurUtils.setBlurBackground(activity,window,it,dc.blurAlpha)
                }

                dc.backgroundDrawable?.let {
                    window?.setBackgroundDrawable(it)
                }

                dc.backgroundColorRes?.let {
                    window?.setBackgroundDrawable(MymColorUtils.getColorDrawable(activity,it))
                }
            }

        }
    }

    /**
     * Set this before the user can click; only the latest listener is kept.
     */
    fun setDialogStatusCallback(dsc: BaseDialogListener){
        dialogListener = dsc
    }

    override fun show() {
        // The screenshot is taken before super.show so it holds the activity without the dialog on
        // top.
        if (designConfiguration?.blurColor != null){
            MymBlurUtils.setWindowTakeScreenShot(activity)
        }
        super.show()
    }

}
