/*
 * Home screen that wires toolbar and feature-tile taps to navigation. The four feature tiles and
 * the other-apps button all route into onClick. onClick turns the tapped view into a Runnable that
 * opens the matching screen, and passes it to MainActivity.showRateWithInters instead of running
 * it directly. The binding exists only between onCreateView and onDestroyView, so every use goes
 * through a safe call. The premium toolbar button is shown or hidden once, each time the view is
 * created, from the subscription state.
 */
package com.renviria.golddetectorapp23.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.renviria.golddetectorapp23.R
import com.renviria.golddetectorapp23.activities.MainActivity
import com.renviria.golddetectorapp23.apputils.NavigationUtils
import com.renviria.golddetectorapp23.core.MymUtils
import com.renviria.golddetectorapp23.core.othersapps.MymOurAppsManager
import com.renviria.golddetectorapp23.databinding.FragmentHomeBinding
import com.renviria.golddetectorapp23.extensions.gone
import com.renviria.golddetectorapp23.extensions.setOnScaleClickListener
import com.renviria.golddetectorapp23.extensions.show
import com.renviria.golddetectorapp23.image_identifier.utilities.ImidConstants
import com.renviria.golddetectorapp23.metal_detector.utilities.MDConstants
import com.renviria.golddetectorapp23.utils.subscription.SubscriptionUtils

class HomeFragment : Fragment(), View.OnClickListener {

    /**
     * Set in onCreateView and cleared in onDestroyView.
     */
    private var binding: FragmentHomeBinding? = null

    /**
     * The tapped view is matched by id against each bound control in turn. A view that matches
     * none leaves runnable null, and nothing happens.
     */
    override fun onClick(view: View?) {
        // as? yields null when the host is not MainActivity. The final check then skips the call,
        // and no screen opens.
        val activity = activity as? MainActivity
        var runnable: Runnable? = null

        if (view?.id == binding?.metalDetectorLayout?.id) {
            runnable =
                Runnable { activity?.gotoMetalDetectorActivity(MDConstants.DETECTOR_TYPE.METAL) }
        } else if (view?.id == binding?.goldFinderLayout?.id) {
            runnable =
                Runnable { activity?.gotoMetalDetectorActivity(MDConstants.DETECTOR_TYPE.GOLD) }
        } else if (view?.id == binding?.rockIdentifierLayout?.id) {
            runnable = Runnable {
                activity?.gotoImageIdentifierActivity(ImidConstants.IDENTIFIER_TYPE.ROCK)
            }
        } else if (view?.id == binding?.coinIdentifierLayout?.id) {
            runnable = Runnable {
                activity?.gotoImageIdentifierActivity(ImidConstants.IDENTIFIER_TYPE.COIN)
            }
        } else if (view?.id == binding?.ourAppsButton?.id) {
            // The context check runs when the Runnable executes, not at tap time, because the
            // deferred action may run after the fragment has lost its context.
            runnable = Runnable {
                if (MymUtils.isContextInvalid(context)) {
                    return@Runnable
                }

                context?.let { MymOurAppsManager.goOurAppsActivity(it) }
            }
        }

        // Both must be non-null. The chosen action is handed over with true as the second argument
        // rather than run here.
        if (runnable != null && activity != null) {
            activity.showRateWithInters(runnable, true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHomeBinding.inflate(inflater, container, false)

        // The button is passed to checkHomeButtonViewVisibility before its click listener is
        // attached below.
        if (binding?.ourAppsButton != null) {
            MymOurAppsManager.checkHomeButtonViewVisibility(binding?.ourAppsButton!!)
        }

        // Settings is reached through navigateSafely, with the action id and the home destination
        // id, and no arguments.
        binding?.toolbarSettings?.setOnScaleClickListener("settings_toolbar_click") {
            NavigationUtils.navigateSafely(
                findNavController(),
                R.id.home_to_settings,
                R.id.nav_home,
                null
            )
        }

        binding?.toolbarPremium?.setOnScaleClickListener("premium_toolbar_click") {
            (requireActivity() as MainActivity).showSubscriptionDialog(
                "premium_toolbar",
                null
            )
        }

        // These tiles and the other-apps button pass this fragment as the listener, so their taps
        // land in onClick instead of a lambda.
        binding?.rockIdentifierLayout?.setOnScaleClickListener(
            "rock_identifier_click",
            null,
            this
        )
        binding?.coinIdentifierLayout?.setOnScaleClickListener(
            "coin_identifier_click",
            null,
            this
        )
        binding?.metalDetectorLayout?.setOnScaleClickListener(
            "metal_detector_click",
            null,
            this
        )
        binding?.goldFinderLayout?.setOnScaleClickListener(
            "gold_finder_click",
            null,
            this
        )
        binding?.ourAppsButton?.setOnScaleClickListener(
            "our_apps_click",
            null,
            this
        )

        // Checked only when the view is created, so a subscription change is reflected the next
        // time the view is rebuilt.
        if (SubscriptionUtils.hasSubscribed()) {
            binding?.toolbarPremium?.gone()
        } else {
            binding?.toolbarPremium?.show()
        }
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        Log.d("HomeFragment", "onResume")
    }

    override fun onStart() {
        super.onStart()
        Log.d("HomeFragment", "onStart")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view on the back stack; the binding would keep that view.
        binding = null
    }
}
