/*
 * Shows the outcome of an image identification: onCreate reads the identifier type, an image URI
 * or bitmap, a query flag and a ranked recognition list from the arguments. onViewCreated then
 * sets the titles and calls loadResults. loadResults draws the image, fills up to five name and
 * score rows, and saves the top result to history once. Every score is shown as a share of the sum
 * of all scores. The home button pops back after an interstitial. The more-info button opens the
 * image list after a subscription dialog and passes the same data on.
 */
package com.renviria.golddetectorapp23.image_identifier.fragments

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.renviria.golddetectorapp23.apputils.ExtraUtilsJava
import com.renviria.golddetectorapp23.apputils.NavigationUtils
import com.renviria.golddetectorapp23.core.MymUtils
import com.renviria.golddetectorapp23.extensions.setOnScaleClickListener
import com.renviria.golddetectorapp23.image_identifier.R
import com.renviria.golddetectorapp23.image_identifier.activities.ImageIdentifierActivity
import com.renviria.golddetectorapp23.image_identifier.databinding.ImidFragmentResultBinding
import com.renviria.golddetectorapp23.image_identifier.models.ImidHistory
import com.renviria.golddetectorapp23.image_identifier.utilities.ImidConstants
import com.renviria.golddetectorapp23.image_identifier.utilities.ImidSharedPrefUtils
import com.renviria.golddetectorapp23.image_identifier.utilities.ImidUtils
import com.renviria.golddetectorapp23.tensor_lite.model.MYMTensorFlowRecognition
import java.util.Calendar

class ImidResultFragment : Fragment() {

    /**
     * Scoped to the host activity; its imageLabelList and imageLabelEnglishList are read as
     * parallel lists to find an English name for the top label.
     */
    private val viewModel: ImidViewModel by activityViewModels()
    /**
     * Null when the "identifier_type_name" argument is missing, and then addHistory saves nothing.
     */
    private var identifierType: ImidConstants.IDENTIFIER_TYPE? = null
    private var imageUri: Uri? = null
    private var bitmap: Bitmap? = null
    /**
     * Read from "query_name"; when true, results are shown but never written to history.
     */
    private var query = false
    /**
     * Sum of all recognition scores, set by showRecognitions; addHistory divides by it, so
     * showRecognitions must run first, as loadResults ensures.
     */
    private var totalScore = 0f
    private var recognitionList: MutableList<MYMTensorFlowRecognition> = arrayListOf()
    /**
     * Starts true and is cleared after the first loadResults pass and again in onDestroyView, so a
     * view rebuilt from the back stack does not save the same result twice.
     */
    private var isHistory = true
    /**
     * Non-null only between onCreateView and onDestroyView; every UI write uses safe calls, so
     * late callbacks change nothing.
     */
    private var binding: ImidFragmentResultBinding? = null


    /**
     * Stores the first recognition, taken as the best, with its percentage, the URI as a string
     * and the current time in milliseconds, grouped under the identifier type.
     */
    private fun addHistory(imageUri: Uri, recognitionList: List<MYMTensorFlowRecognition>) {
        if (MymUtils.isContextInvalid(this)) return
        if (MymUtils.isContextInvalid(context)) return
        if (recognitionList.isEmpty()) return
        val tempRecognition = recognitionList[0]
        val identifierType = identifierType ?: return
        val displayName = tempRecognition.displayName

        // For example, a top score of 0.6 out of a total of 0.8 gives 75.0.
        val score = tempRecognition.score / totalScore * 100
        val image = imageUri.toString()
        val date = Calendar.getInstance().timeInMillis
        ImidSharedPrefUtils.addHistory(ImidHistory(displayName, score, image, date), identifierType)
    }

    private fun gotoAppHome() {
        if (MymUtils.isContextInvalid(activity)) return
        if (MymUtils.isContextInvalid(context)) return
        findNavController().popBackStack()
    }

    /**
     * Hands the type, recognitions and URI to the image list under keys that differ from the ones
     * onCreate reads, naming nav_imid_result as the current destination.
     */
    private fun gotoImageListFragment() {
        if (MymUtils.isContextInvalid(this)) return
        if (MymUtils.isContextInvalid(context)) return
        val bundle = Bundle()
        bundle.putString(
            "identifier_type_name", identifierType.toString()
        )
        bundle.putParcelableArrayList(
            "imid_recognition_list_key", recognitionList as ArrayList
        )
        bundle.putParcelable("imageUri", imageUri)
        NavigationUtils.navigateSafely(
            findNavController(),
            R.id.imid_result_to_image_list,
            R.id.nav_imid_result,
            bundle
        )
    }

    private fun loadImage() {
        if (MymUtils.isContextInvalid(context)) return
        if (imageUri == null && bitmap == null) return
        // Fits the image inside the view, then rounds its corners by 20 px; results are cached on
        // disk.
        val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
            .transform(MultiTransformation(CenterInside(), RoundedCorners(20))).dontAnimate()

        binding?.imageImageview?.let {
            // When both are set, the URI is loaded and the bitmap is ignored.
            Glide.with(context ?: return).load(imageUri ?: bitmap).apply(options).into(it)
        }
    }

    private fun loadResults() {
        if (MymUtils.isContextInvalid(context)) return
        // Order matters: showRecognitions fills totalScore before addHistory uses it.
        loadImage()
        showRecognitions(recognitionList)
        if (!isHistory) return
        // Results without a URI, such as bitmap-only ones, are never saved.
        if (!query) imageUri?.let { addHistory(it, recognitionList) }
        isHistory = false
        // The first-key preference is switched to true the first time any result reaches this
        // point.
        if (!ImidSharedPrefUtils.isFirstKey()) {
            ImidSharedPrefUtils.setFirstKey(true)
            if (MymUtils.isContextInvalid(activity)) return
            if (activity == null) return
            (activity is ImageIdentifierActivity)
            return
        }
    }

    /**
     * Expects the list sorted best first. Each percentage divides by the sum of all entries, not
     * just the five shown: scores 0.5, 0.3 and 0.2 display as 50.00, 30.00 and 20.00.
     */
    private fun showRecognitions(recognitionList: List<MYMTensorFlowRecognition>) {
        if (MymUtils.isContextInvalid(this)) return
        if (MymUtils.isContextInvalid(context)) return
        if (recognitionList.isEmpty()) return
        // Reset before summing so a second call does not add onto the old total.
        totalScore = 0f
        for (tempRecognition in recognitionList) {
            totalScore += tempRecognition.score
        }
        val tempRecognition = recognitionList[0]
        binding?.imageName?.text = tempRecognition.displayName
        val score = tempRecognition.score / totalScore * 100
        // String.format uses the default locale, so the decimal separator may be a comma; the
        // percent sign comes before the number.
        binding?.imageScore?.text = "% ${String.format("%.2f", score)}"
        // A low top score only warns the user; the results are still shown and saved.
        if (score < ImidConstants.THRESHOLD_SCORE && context != null) {
            Toast.makeText(
                    context, requireContext().getString(R.string.imid_threshold_warning),
                    Toast.LENGTH_SHORT
                )
                .show()
        }
        // Only rock and coin results get an English name. The label's position in imageLabelList
        // picks the English entry, and the "also known as" row stays hidden when that position is
        // out of range.
        if (identifierType == ImidConstants.IDENTIFIER_TYPE.ROCK || identifierType == ImidConstants.IDENTIFIER_TYPE.COIN) {
            var index = viewModel.imageLabelList.indexOfFirst { it == tempRecognition.displayName }
            // Unknown label falls back to the first English name
            if (index < 0) index = 0

            if (index < viewModel.imageLabelEnglishList.size) {
                binding?.imageNameEnglish?.text = viewModel.imageLabelEnglishList[index]
                binding?.layoutAlsoKnownAs?.visibility = View.VISIBLE
            }
        }
        // Rows two to five are filled only when enough recognitions exist; missing rows keep their
        // layout defaults.
        if (recognitionList.size >= 2) {
            val tempRecognition = recognitionList[1]
            binding?.image2Name?.text = tempRecognition.displayName
            val score = tempRecognition.score / totalScore * 100
            binding?.image2Score?.text = "% ${String.format("%.2f", score)}"
        }

        if (recognitionList.size >= 3) {
            val tempRecognition = recognitionList[2]
            binding?.image3Name?.text = tempRecognition.displayName
            val score = tempRecognition.score / totalScore * 100
            binding?.image3Score?.text = "% ${String.format("%.2f", score)}"
        }

        if (recognitionList.size >= 4) {
            val tempRecognition = recognitionList[3]
            binding?.image4Name?.text = tempRecognition.displayName
            val score = tempRecognition.score / totalScore * 100
            binding?.image4Score?.text = "% ${String.format("%.2f", score)}"
        }

        if (recognitionList.size >= 5) {
            val tempRecognition = recognitionList[4]
            binding?.image5Name?.text = tempRecognition.displayName
            val score = tempRecognition.score / totalScore * 100
            binding?.image5Score?.text = "% ${String.format("%.2f", score)}"
        }
    }

    /**
     * requireArguments throws if the fragment was created without a bundle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        identifierType = requireArguments().getString("identifier_type_name")?.let {
            ImidConstants.IDENTIFIER_TYPE.toEnum(it)
        }
        imageUri = ExtraUtilsJava.getParcelableSafely(
            requireArguments(), "imageUri", Uri::class.java
        )
        bitmap = ExtraUtilsJava.getParcelableSafely(
            requireArguments(), "bitmap", Bitmap::class.java
        )
        query = requireArguments().getBoolean("query_name")
        // The recognition list argument must be present.
        recognitionList = ExtraUtilsJava.getParcelableArrayListSafely(
            requireArguments(),
            "recognition_list_name",
            MYMTensorFlowRecognition::class.java
        )!!
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = ImidFragmentResultBinding.inflate(inflater, container, false)
        // Both buttons cast the host to ImageIdentifierActivity and run navigation only in the
        // callback passed to it.
        binding?.homeButton?.setOnScaleClickListener("clicked_home") {
            (activity as ImageIdentifierActivity).showInters {
                gotoAppHome()
            }
        }
        binding?.moreInfoButton?.setOnScaleClickListener("clicked_more_info") {
            (activity as ImageIdentifierActivity).showSubscriptionDialog("result_more_${ImidConstants.IDENTIFIER_TYPE.toEnum(identifierType.toString()).toString().lowercase()}}") {
                gotoImageListFragment()
            }
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the views, which are destroyed while the fragment itself
        // may live on in the back stack.
        binding = null
        isHistory = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!MymUtils.isContextInvalid(context)) {
            // The titles are skipped when the context is invalid, but loadResults still runs and
            // does its own check.
            val title = ImidUtils.getIdentifierName(requireContext(), identifierType)
            if (activity != null) (requireActivity() as AppCompatActivity).supportActionBar?.setTitle(
                title
            )
            binding?.imageTypeTextview?.text =
                ImidUtils.getIdentifierTitleType(context, identifierType)
        }
        loadResults()
    }
}
