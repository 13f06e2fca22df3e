/*
 * Shows the app's exit confirmation in a full-screen style. When a remote flag is set, it instead
 * ends the task without showing anything. onCreate inflates the layout and wires the buttons: yes
 * finishes the activity and removes its task, while no and cancel dismiss the dialog. It then lays
 * down default gradient backgrounds and lets an optional ExitDesignConfiguration override the
 * icons, colours and button backgrounds. show() takes a window screenshot first when a blur colour
 * is configured, and onStart then sets a transparent window background, the blur layer and any
 * custom background.
 */
package com.renviria.golddetectorapp23.core.dialogs

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import com.renviria.golddetectorapp23.base.R
import com.renviria.golddetectorapp23.config.RemoteConfigHelper
import com.renviria.golddetectorapp23.core.configurations.ExitDesignConfiguration
import com.renviria.golddetectorapp23.extensions.fullScreenStatusAndNavigationBar
import com.renviria.golddetectorapp23.extensions.hide
import com.renviria.golddetectorapp23.extensions.setOnClickListener
import com.renviria.golddetectorapp23.extensions.show
import com.renviria.golddetectorapp23.utils.MymBlurUtils
import com.renviria.golddetectorapp23.utils.MymColorUtils
import com.renviria.golddetectorapp23.utils.MymDrawableUtils

class ExitDialog(
    val activity: Activity,
    private val designConfiguration: ExitDesignConfiguration?
) :
    Dialog(activity, com.renviria.golddetectorapp23.utils.R.style.FullScreenDialogStyle) {

    private var iconBg: GradientDrawable? = null

    /**
     * finishAndRemoveTask closes the activity and drops its task from recents, so the yes path and
     * the remote-flag path leave the app rather than only closing the dialog.
     */
    private fun finishActivity() {
        activity.finishAndRemoveTask()
    }

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature has to run before setContentView, which is why it comes before both
        // the flag check and the inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        // When the remote flag is true, the app closes at once. Returning before setContentView
        // leaves the layout uninflated; the empty dialog is dismissed once show() has put it up.
        if (RemoteConfigHelper.getConfigs().getBoolean("exit_without_dialog")) {
            finishActivity()
            setOnShowListener { dismiss() }
            return
        }

        setContentView(R.layout.dialog_base_exit)

        // Views are looked up as nullable, so each later step that uses them is skipped if the
        // layout lacks that id.
        val yesButton: TextView? = findViewById(R.id.dialog_exit_yes)
        val noButton: TextView? = findViewById(R.id.dialog_exit_no)
        val cancelButton: View? = findViewById(R.id.dialog_exit_cancel)

        // setOnClickListener here is a project extension that takes a string key along with the
        // action.
        yesButton?.setOnClickListener("exit_dialog_yes") {
            finishActivity()
        }

        noButton?.setOnClickListener("exit_dialog_no") {
            dismiss()
        }

        cancelButton?.setOnClickListener("exit_dialog_cancel") {
            dismiss()
        }

        // Apply default styles
        yesButton?.background = MymDrawableUtils.getGradientDrawable(
            activity, 100f, GradientDrawable.Orientation.TR_BL,
            intArrayOf(R.color.design_aw_exit_yes_button_color)
        )
        // Both default backgrounds are set before the design block, so any button drawable from
        // the design replaces them; the no button gets a two-colour gradient, and both use radius
        // 100.
        noButton?.background = MymDrawableUtils.getGradientDrawable(
            activity, 100f, GradientDrawable.Orientation.TR_BL,
            intArrayOf(
                R.color.design_aw_exit_no_button_color_1,
                R.color.design_aw_exit_no_button_color_2
            )
        )

        // Apply custom design if provided
        designConfiguration?.let { design ->
            // Main Icon
            if (design.image != null) {
                findViewById<ImageView>(R.id.dialog_exit_main_icon).setImageDrawable(design.image)
            }

            // Close Icon
            val closeIcon: ImageView? = findViewById(R.id.dialog_exit_cancel)
            // The close icon is the same view as the cancel control. If a design is given without
            // a closeIcon, the cancel control is hidden; with no design at all, it keeps its state
            // from the layout.
            if (design.closeIcon != null) {
                closeIcon?.show()
                closeIcon?.setImageDrawable(design.closeIcon)
            } else {
                closeIcon?.hide()
            }

            // Description Text Color
            if (design.descriptionTextColor != null) {
                findViewById<TextView>(R.id.dialog_exit_text).setTextColor(design.descriptionTextColor!!)
            }

            // Yes Button
            if (design.yesButtonDrawable != null && yesButton != null) {
                yesButton.background = design.yesButtonDrawable
            }
            if (design.yesButtonDrawableRes != null && yesButton != null) {
                // Runs after the Drawable check, so when both yesButtonDrawable and
                // yesButtonDrawableRes are set, the resource wins.
                yesButton.setBackgroundResource(design.yesButtonDrawableRes!!)
            }
            if (design.yesButtonTextColor != null && yesButton != null) {
                yesButton.setTextColor(design.yesButtonTextColor!!)
            }

            // No Button
            if (design.noButtonDrawable != null && noButton != null) {
                noButton.background = design.noButtonDrawable
            }
            if (design.noButtonDrawableRes != null && noButton != null) {
                // Same order for the no button: the resource is applied last and wins over
                // noButtonDrawable.
                noButton.setBackgroundResource(design.noButtonDrawableRes!!)
            }
            if (design.noButtonTextColor != null && noButton != null) {
                noButton.setTextColor(design.noButtonTextColor!!)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.fullScreenStatusAndNavigationBar()
            //Apply blur background color
            designConfiguration?.let { design ->
                design.blurColor?.let {
                    // The view returned by setBlurBackground dismisses the dialog on tap, so
                    // touching the blurred area closes it like cancel.
                    MymBlurUtils.setBlurBackground(activity, window, it, design.blurAlpha)
                        .setOnClickListener {
                            dismiss()
                        }
                }

                design.backgroundDrawable?.let {
                    window.setBackgroundDrawable(it)
                }

                design.backgroundColorRes?.let {
                    window.setBackgroundDrawable(MymColorUtils.getColorDrawable(activity, it))
                }
            }
        }
    }

    override fun show() {
        if (designConfiguration?.blurColor != null) {
            // The screenshot is taken before super.show() puts the dialog up, and only when a blur
            // colour exists for onStart to use.
            MymBlurUtils.setWindowTakeScreenShot(activity)
        }
        super.show()
    }

}
