/*
 * Settings screen whose rows share the app, rate it, open licences, show the ad-consent dialog,
 * toggle launcher notifications and open a premium dialog. onCreateView inflates the binding and
 * attaches every listener. onViewCreated then restores state: it asks the consent helper whether
 * the ad-settings row is needed, loads the notification switch and sets the visibility of the
 * subscription-management row. The started flag is shared between the switch listener and
 * onViewCreated, so that restoring the switch from code is not handled as a user's choice. Premium
 * menu entries call private helpers that forward to MainActivity.
 */
package com.renviria.golddetectorapp23.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.renviria.golddetectorapp23.MyApplication
import com.renviria.golddetectorapp23.R
import com.renviria.golddetectorapp23.activities.MainActivity
import com.renviria.golddetectorapp23.admost.AdMostConsent
import com.renviria.golddetectorapp23.config.RemoteConfigHelper
import com.renviria.golddetectorapp23.core.GoogleConsentUtils
import com.renviria.golddetectorapp23.core.MymUtils
import com.renviria.golddetectorapp23.databinding.FragmentSettingsBinding
import com.renviria.golddetectorapp23.extensions.setOnClickListener
import com.renviria.golddetectorapp23.extensions.setOnScaleClickListener
import com.renviria.golddetectorapp23.image_identifier.utilities.ImidConstants
import com.renviria.golddetectorapp23.launchernotification.LNSetStatusListener
import com.renviria.golddetectorapp23.launchernotification.MymLauncherNotification
import com.renviria.golddetectorapp23.metal_detector.utilities.MDConstants
import com.renviria.golddetectorapp23.popuprate.dialog.RateDialog
import com.renviria.golddetectorapp23.popuprate.listeners.RateClickListener
import com.renviria.golddetectorapp23.purchase.dialog_premium.PremiumMenu
import com.renviria.golddetectorapp23.utilities.AppUtils
import com.renviria.golddetectorapp23.utils.FirebaseUtils
import com.renviria.golddetectorapp23.utils.MymLicenceUtils
import com.renviria.golddetectorapp23.utils.subscription.SubscriptionUtils

class SettingsFragment : Fragment() {

    /**
     * Set in onCreateView; every read below uses a safe call.
     */
    private var binding: FragmentSettingsBinding? = null

    /**
     * Starts true, so the switch listener ignores every change until onViewCreated has restored
     * the stored status and set it to false.
     */
    private var started = true

    /**
     * Returns without effect when the fragment is detached or its host is not MainActivity. Used
     * by the premium dialog's menu entries.
     */
    private fun gotoImageIdentifierActivity(identifierType: ImidConstants.IDENTIFIER_TYPE) {
        val activity = activity ?: return
        if (activity !is MainActivity) {
            return
        }
        activity.gotoImageIdentifierActivity(identifierType)
    }

    private fun gotoMetalDetectorActivity(detectorType: MDConstants.DETECTOR_TYPE) {
        val activity = activity ?: return
        if (activity !is MainActivity) {
            return
        }
        activity.gotoMetalDetectorActivity(detectorType)
    }

    /**
     * Both guards return early when the fragment is detached, so requireContext below does not
     * throw.
     */
    private fun shareApp() {
        context ?: return
        val activity = activity ?: return
        AppUtils.shareApp(requireContext(), activity.packageName, getString(R.string.share_text))
    }

    /**
     * The listener ignores the rating outcome. The dialog is shown with true as its argument.
     */
    private fun showRateDialog() {
        activity ?: return
        val activity = requireActivity()
        RateDialog(activity, object : RateClickListener {
            override fun onRateCompleted(isShowed: Boolean, thanksClicked: Boolean, givenRate: Int) {
            }
        }).show(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        // Pops the navigation back stack, returning to whichever destination opened settings.
        binding?.toolbarBack?.setOnScaleClickListener("settings_toolbar_click") {
            findNavController().popBackStack()
        }

        binding?.share?.setOnClickListener("clicked_share") { shareApp() }
        binding?.rate?.setOnClickListener("clicked_rate") { showRateDialog() }
        binding?.licences?.setOnClickListener("clicked_licences") {
            MymLicenceUtils.openLicenceActivity(
                context
            )
        }
        // The host activity is cast to AppCompatActivity. The result callback ignores both status
        // and isChanged.
        binding?.adSettings?.setOnClickListener("clicked_ad_settings") {
            AdMostConsent.showGDPRDialog(
                activity as AppCompatActivity, true
            ) { status, isChanged -> }
        }
        binding?.notification?.setOnCheckedChangeListener { _, isChecked ->
            // started marks the switch being restored in onViewCreated, not a user's change.
            if (started) {
                return@setOnCheckedChangeListener
            }
            // The host activity serves as the context; the handler stops if isContextInvalid
            // rejects it.
            val context = activity
            if (MymUtils.isContextInvalid(context)) {
                return@setOnCheckedChangeListener
            }

            // The event name ends with the new switch value, for example "settings_notif_true"
            // when the switch is turned on.
            FirebaseUtils.sendEvent(context, "settings_notif_" + isChecked)
            MymLauncherNotification.setStatus(context, isChecked,
                object : LNSetStatusListener {
                    override fun done() {
                    }
                })
        }
        // Opens the premium dialog only while attached and only if the application instance and
        // its subsHelper exist. Each PremiumMenu pairs a title resource with the screen the dialog
        // opens for it.
        binding?.subsManagement?.setOnClickListener("clicked_subs_management") {
            activity?.let {
                MyApplication.instance?.subsHelper?.showPremiumDialog(
                    it,
                    PremiumMenu(R.string.metal_detector) {
                        gotoMetalDetectorActivity(MDConstants.DETECTOR_TYPE.METAL)
                    },
                    PremiumMenu(R.string.gold_finder) {
                        gotoMetalDetectorActivity(MDConstants.DETECTOR_TYPE.GOLD)
                    },
                    PremiumMenu(R.string.rock_identifier) {
                        gotoImageIdentifierActivity(ImidConstants.IDENTIFIER_TYPE.ROCK)
                    },
                    PremiumMenu(R.string.coin_identifier) {
                        gotoImageIdentifierActivity(ImidConstants.IDENTIFIER_TYPE.COIN)
                    })
            }
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = activity
        if (activity != null) {
            // The answer arrives through a callback, so the fragment is rechecked before the
            // binding is touched. required true shows the ad-settings row; false hides it.
            GoogleConsentUtils.checkGoogleConsentRequired(activity) { required ->
                if (MymUtils.isContextInvalid(this)) {
                    return@checkGoogleConsentRequired
                }

                binding?.adSettings?.setVisibility(if (required) View.VISIBLE else View.GONE)
            }
        }

        // Assigning isChecked runs the listener set in onCreateView whenever the value changes;
        // started keeps that restoring change from sending the event or calling setStatus.
        started = true
        binding?.notification?.isChecked =
            MymLauncherNotification.getStatus(activity)
        started = false

        // The row is hidden only when ads are enabled and the user has not subscribed. For
        // example, a subscribed user sees it, and so does anyone when ads are disabled.
        if (RemoteConfigHelper.areAdsEnabled() && !SubscriptionUtils.hasSubscribed()) {
            binding?.subsManagement?.visibility = View.GONE
        } else {
            binding?.subsManagement?.visibility = View.VISIBLE
        }
    }
}
