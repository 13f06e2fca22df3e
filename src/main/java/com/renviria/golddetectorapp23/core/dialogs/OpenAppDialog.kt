/*
 * A full-screen dialog that offers to launch another app by package name. When that package is not
 * installed, it offers either a store link or MymUtils.openApp instead. onCreate checks
 * installation once to pick the prompt text and icon, then lays any design-configuration overrides
 * over the defaults. onStart styles the window and, when a blur color is set, adds a blurred
 * backdrop that dismisses the dialog on tap. show captures the activity through MymBlurUtils
 * before the dialog appears whenever a blur color is configured. The yes button checks
 * installation again at click time.
 */
package com.renviria.golddetectorapp23.core.dialogs

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import com.renviria.golddetectorapp23.base.R
import com.renviria.golddetectorapp23.core.MymUtils
import com.renviria.golddetectorapp23.core.configurations.OpenAppDesignConfiguration
import com.renviria.golddetectorapp23.extensions.fullScreenStatusAndNavigationBar
import com.renviria.golddetectorapp23.extensions.setOnClickListener
import com.renviria.golddetectorapp23.utils.MymBlurUtils
import com.renviria.golddetectorapp23.utils.MymColorUtils
import com.renviria.golddetectorapp23.utils.MymDrawableUtils

/**
 * The configuration and redirectStoreUrl are both optional. A null configuration keeps the
 * layout's defaults, and a null URL makes a missing package go through MymUtils.openApp.
 */
class OpenAppDialog(
    private val activity: Activity,
    private val packageName: String,
    private val designConfiguration: OpenAppDesignConfiguration?,
    private val redirectStoreUrl: String? = null
) : Dialog(activity, com.renviria.golddetectorapp23.utils.R.style.FullScreenDialogStyle), View.OnClickListener {
    /**
     * Starts as true, is overwritten in onCreate and again on every yes click, so the text shown
     * and the action taken can differ if the package state changed in between.
     */
    private var isInstalled = true
    /**
     * A missing package makes getPackageInfo throw NameNotFoundException, which maps to false; any
     * other exception propagates to the caller.
     */
    private fun isPackageInstalled(packageName: String): Boolean {
        val pm: PackageManager = activity.packageManager
        return try {
            pm.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.dialog_open_app_yes -> {
                // Rechecked here rather than trusting the onCreate value, so an install or
                // uninstall while the dialog is open picks the right branch.
                isInstalled = isPackageInstalled(packageName)
                if (isInstalled) {
                    val launchIntent = activity.packageManager
                        .getLaunchIntentForPackage(packageName)
                    // getLaunchIntentForPackage returns null for a package with no launchable
                    // activity. Then nothing starts, but the dialog still dismisses below.
                    if (launchIntent != null) {
                        activity.startActivity(launchIntent)
                    }
                } else {
                    if (redirectStoreUrl != null) {
                        // With a store URL set, that link opens instead, and the dialog is
                        // dismissed as on the other paths.
                        MymUtils.openLink(activity, redirectStoreUrl)
                        dismiss()
                        return
                    }
                    // Reached only for a missing package with no store URL.
                    MymUtils.openApp(activity, packageName)
                }
                dismiss()
            }

            // Cancel only closes the dialog; no app or link is opened.
            R.id.dialog_open_app_cancel -> dismiss()
        }
    }

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView, because window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_base_open_app)
        // This value drives both the prompt text and the icon; onStart does not refresh it.
        isInstalled = isPackageInstalled(packageName)
        val openMainImg = R.drawable.design_app_open_img
        val redirectStoreImg = R.drawable.design_redirect_store_img
        findViewById<TextView>(R.id.dialog_open_app_text).setText(
            (if (isInstalled) (R.string.design_open_app_text) else (R.string.design_open_app_store_text))
        )
        // Both resource ids must be positive before either is applied, so a zero id leaves the
        // layout's own icon.
        if (openMainImg > 0 && redirectStoreImg > 0) {
            (findViewById<View?>(R.id.dialog_open_app_main_icon) as ImageView)
                .setImageResource(
                    if (!isInstalled)
                        redirectStoreImg
                    else
                        openMainImg
                )
        }
        // Routes the click through the named listener extension to this dialog's onClick.
        findViewById<View>(R.id.dialog_open_app_cancel).apply {
            setOnClickListener("open_app_cancel_click", null, this@OpenAppDialog)
        }
        findViewById<TextView>(R.id.dialog_open_app_yes).apply {
            setOnClickListener("open_app_yes_click", null, this@OpenAppDialog)
            // Default yes-button background built from the yes-button color resource. It is
            // replaced below when the configuration supplies its own drawable.
            background = MymDrawableUtils.getGradientDrawable(
                activity, 100f, GradientDrawable.Orientation.TR_BL,
                intArrayOf(R.color.design_aw_open_app_yes_button_color)
            )
        }
        // Overrides run in order, so later ones win. A custom image set first is replaced by
        // setImageResource at the end whenever both resolved resource ids are positive.
        if (designConfiguration != null) {
            if (designConfiguration.image != null) {
                findViewById<ImageView>(R.id.dialog_open_app_main_icon)
                    .setImageDrawable(designConfiguration.image)
            }
            if (designConfiguration.closeIcon != null) {
                findViewById<ImageView>(R.id.dialog_open_app_cancel).apply {
                    setImageDrawable(designConfiguration.closeIcon)
                }
            }
            if (designConfiguration.descriptionTextColor != null) {
                findViewById<TextView>(R.id.dialog_open_app_text).apply {
                    setTextColor(designConfiguration.descriptionTextColor!!)
                }
            }
            if (designConfiguration.yesButtonDrawable != null) {
                findViewById<TextView>(R.id.dialog_open_app_yes).apply {
                    background = designConfiguration.yesButtonDrawable
                }
            }
            if (designConfiguration.yesButtonTextColor != null) {
                findViewById<TextView>(R.id.dialog_open_app_yes).apply {
                    setTextColor(designConfiguration.yesButtonTextColor!!)
                }
            }
            // Each resource falls back to its default. For example, goToStoreImageRes = 5 with
            // openAppImageRes null gives openApp = design_app_open_img and openRedirectStore = 5.
            val openApp = if (designConfiguration.openAppImageRes != null)
                designConfiguration.openAppImageRes!! else openMainImg
            val openRedirectStore = if (designConfiguration.goToStoreImageRes != null)
                designConfiguration.goToStoreImageRes!! else redirectStoreImg
            if (openApp > 0 && openRedirectStore > 0) {
                (findViewById<View?>(R.id.dialog_open_app_main_icon) as ImageView)
                    .setImageResource(if (!isInstalled) openRedirectStore else openApp)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Null when the dialog has no window, in which case no styling is applied.
        var window = window
        if (window != null) {
            // Transparent first so the layout's own shape shows. The configured backgrounds below
            // replace it, and backgroundColorRes wins when both are set.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.fullScreenStatusAndNavigationBar()
            if (designConfiguration != null) {
                // The blur view returned by setBlurBackground dismisses the dialog when tapped,
                // acting as an outside-tap close.
                if (designConfiguration.blurColor != null) {
                    MymBlurUtils.setBlurBackground(
                        activity, window,
                        designConfiguration.blurColor!!,
                        designConfiguration.blurAlpha
                    ).setOnClickListener {
                        dismiss()
                    }
                }
                if (designConfiguration.backgroundDrawable != null) {
                    window.setBackgroundDrawable(designConfiguration.backgroundDrawable)
                }
                if (designConfiguration.backgroundColorRes != null) {
                    window.setBackgroundDrawable(
                        MymColorUtils.getColorDrawable(
                            activity,
                            designConfiguration.backgroundColorRes!!
                        )
                    )
                }
            }
        }
    }

    /**
     * The capture runs before super.show, while the dialog is not yet on screen.
     */
    public override fun show() {
        if (designConfiguration?.blurColor != null) {
            MymBlurUtils.setWindowTakeScreenShot(activity)
        }
        super.show()
    }

}
