/*
 * Reads an identifier type, an image URI and a query flag from the fragment arguments, sets the
 * action bar title, then runs recognition on the image through MYMTensorFlowManagerImpl with the
 * model and label names chosen for that type. The result arrives later through the callback. A
 * non-empty list whose first entry is not "invalid" goes to the result screen. An empty or
 * "invalid" list goes to the image-not-found screen, and a cancel or failure shows a toast and
 * pops back. Both forward moves remove this screen from the back stack, and a missing URI pops
 * back at once.
 */
package com.renviria.golddetectorapp23.image_identifier.fragments

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.NavHostFragment

import com.renviria.golddetectorapp23.apputils.NavigationUtils
import com.renviria.golddetectorapp23.core.MymUtils
import com.renviria.golddetectorapp23.image_identifier.R
import com.renviria.golddetectorapp23.image_identifier.databinding.ImidFragmentProcessBinding
import com.renviria.golddetectorapp23.image_identifier.utilities.ImidConstants
import com.renviria.golddetectorapp23.image_identifier.utilities.ImidUtils
import com.renviria.golddetectorapp23.tensor_lite.listeners.MYMTensorFlowCallback
import com.renviria.golddetectorapp23.tensor_lite.manager.impl.MYMTensorFlowManagerImpl
import com.renviria.golddetectorapp23.tensor_lite.model.MYMTensorFlowRecognition

class ImidProcessFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, where it is cleared so the destroyed
     * view hierarchy is not held.
     */
    private var _binding: ImidFragmentProcessBinding? = null
    /**
     * Stays null when the "identifier_type_name" argument is absent, and that null is still passed
     * to the ImidUtils lookups.
     */
    private var identifierType: ImidConstants.IDENTIFIER_TYPE? = null
    private var imageUri: Uri? = null
    /**
     * Replaced by successCompletion with the list from the callback.
     */
    private var recognitionList: MutableList<MYMTensorFlowRecognition> = mutableListOf()

    /**
     * Passed unchanged to the result screen under "query_name"; Bundle.getBoolean gives false when
     * the key is absent.
     */
    private var query: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws IllegalStateException if the fragment was created without an
        // arguments bundle.
        identifierType = requireArguments().getString("identifier_type_name")
            ?.let { ImidConstants.IDENTIFIER_TYPE.toEnum(it) }

        val args = requireArguments()
        // The typed getParcelable overload exists only from API 33. Older releases use the
        // deprecated untyped call, and the safe cast yields null if the stored value is not a Uri.
        imageUri = if (Build.VERSION.SDK_INT >= 33) {
            args.getParcelable("imageUri", Uri::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getParcelable<Parcelable>("imageUri") as? Uri
        }

        // Get the value of query_name from the arguments bundle
        query = requireArguments().getBoolean("query_name")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = ImidFragmentProcessBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!MymUtils.isContextInvalid(context)) {
            requireContext().apply {
                val imidIdentifierName = ImidUtils.getIdentifierName(this, identifierType)
                if (activity != null) {
                    // The cast assumes the host is an AppCompatActivity and throws
                    // ClassCastException otherwise.
                    val activity: AppCompatActivity = requireActivity() as AppCompatActivity
                    val actionBar: ActionBar? = activity.supportActionBar
                    actionBar?.title = imidIdentifierName
                }
            }
        }

        // Get the image info if the image uri set correctly.
        if (imageUri != null) {
            getImageInfo()
        } else {
            // With no image there is nothing to process, so the screen leaves before any
            // recognition starts.
            findNavController().popBackStack()
        }
    }

    private fun getImageInfo() {
        if (MymUtils.isContextInvalid(context)) return

        val mymTensorFlowModelName = ImidUtils.getModelName(identifierType)
        // An empty model or label name returns without starting recognition or navigating, so the
        // screen stays as it is.
        if (mymTensorFlowModelName.isEmpty()) return

        val mymTensorFlowLabelName = ImidUtils.getLabelName(identifierType)
        if (mymTensorFlowLabelName.isEmpty()) return

        if (activity == null) return
        activity?.let { fragmentActivity ->
            imageUri?.let { uri ->
                val mymTensorFlowManagerImpl = MYMTensorFlowManagerImpl(fragmentActivity, object :
                    MYMTensorFlowCallback {
                    override fun onLoading() {
                    }

                    override fun onSuccess(list: List<MYMTensorFlowRecognition>) {
                        successCompletion(list.toMutableList())
                    }

                    override fun onFailure(e: Exception) {
                        showFailureMessage(e)
                    }

                    override fun onCancel() {
                        showCancelMessage()
                    }

                }, maxResults = 12)

                // Returns before the outcome is known; the callback above later routes to
                // successCompletion, showFailureMessage or showCancelMessage.
                mymTensorFlowManagerImpl.runWithFirebaseModelUri(
                    uri = uri,
                    modelName = mymTensorFlowModelName,
                    labelName = mymTensorFlowLabelName
                )
            }
        }
    }

    private fun gotoBack() {
        if (MymUtils.isContextInvalid(activity)) return

        if (MymUtils.isContextInvalid(context)) return

        findNavController().popBackStack()
    }

    private fun gotoImageNotFoundFragment() {
        if (MymUtils.isContextInvalid(this)) return

        if (MymUtils.isContextInvalid(context)) return

        // Create a bundle to pass the necessary data to the next fragment.
        val bundle = Bundle().apply {
            // The string template stores the enum's toString, or the text "null" when no type was
            // parsed.
            putString("identifier_type_name", "$identifierType")
            putParcelable("imageUri", imageUri)
        }

        // An inclusive popUpTo on nav_imid_process drops this screen, so pressing back on the next
        // screen skips it.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.nav_imid_process, true)
            .build()

        val navController: NavController = NavHostFragment.findNavController(this)
        NavigationUtils.navigateSafely(
            navController,
            R.id.imid_process_to_image_not_found,
            R.id.nav_imid_process,
            bundle,
            navOptions
        )
    }

    private fun gotoResultFragment(recognitionList: MutableList<MYMTensorFlowRecognition>) {
        if (MymUtils.isContextInvalid(this)) return

        if (MymUtils.isContextInvalid(context)) return

        val bundle = Bundle().apply {
            putString("identifier_type_name", "$identifierType")
            putParcelable("imageUri", imageUri)
            putBoolean("query_name", query)
            // The cast holds because the list comes from toMutableList in onSuccess, which builds
            // an ArrayList.
            putParcelableArrayList("recognition_list_name", recognitionList as ArrayList<MYMTensorFlowRecognition>)
        }

        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.nav_imid_process, true)
            .build()

        val navController: NavController = NavHostFragment.findNavController(this)
        NavigationUtils.navigateSafely(
            navController,
            R.id.imid_process_to_result,
            R.id.nav_imid_process,
            bundle,
            navOptions
        )
    }

    private fun showCancelMessage() {
        if (MymUtils.isContextInvalid(this)) return

        if (MymUtils.isContextInvalid(context)) return

        val message: String = getString(R.string.imid_downloading_cancelled)
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        // Returns to the previous screen after the toast, since there is no result to show.
        gotoBack()
    }

    private fun showFailureMessage(e: Exception) {
        if (MymUtils.isContextInvalid(this)) return

        if (MymUtils.isContextInvalid(context)) return

        // Shows the failure text with the exception's message on a second line.
        val message: String = getString(R.string.imid_download_failure) + "\n"+ e.message
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        // Leaves the screen after the failure toast, as on cancel.
        gotoBack()
    }

    private fun successCompletion(list: MutableList<MYMTensorFlowRecognition>) {
        if (MymUtils.isContextInvalid(context)) return

        // Kept on the fragment before navigating; only the passed list is forwarded.
        recognitionList = list
        if (recognitionList.isNotEmpty()) {
            // Only the first entry is checked, so a list like ["invalid", "x"] still goes to the
            // image-not-found screen.
            if(recognitionList.first().displayName == "invalid"){
                // If the image is not in a recognizable format
                gotoImageNotFoundFragment()
            } else {
                gotoResultFragment(list)
            }
        } else {
            // If the image is not in a recognizable format
            gotoImageNotFoundFragment()
        }
    }
}
