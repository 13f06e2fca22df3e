/*
 * Shows a photo above a list of recognition results. onCreate reads the identifier type name, the
 * recognition list and the image Uri from the arguments. onCreateView inflates the binding and
 * gives the list a vertical linear layout. onViewCreated sets the action bar title, sums the
 * result scores for the adapter and loads the photo. The binding exists only between onCreateView
 * and onDestroyView, so all view work stays inside that window.
 */
package com.renviria.golddetectorapp23.image_identifier.fragments

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.renviria.golddetectorapp23.core.MymUtils
import com.renviria.golddetectorapp23.image_identifier.adapters.ImidRecognitionListAdapter
import com.renviria.golddetectorapp23.image_identifier.databinding.ImidFragmentImageListBinding
import com.renviria.golddetectorapp23.image_identifier.utilities.ImidConstants
import com.renviria.golddetectorapp23.image_identifier.utilities.ImidUtils
import com.renviria.golddetectorapp23.tensor_lite.model.MYMTensorFlowRecognition

class ImidImageListFragment : Fragment() {

    companion object {
        const val RECOGNITION_LIST_KEY = "imid_recognition_list_key"
    }

    private var binding: ImidFragmentImageListBinding? = null
    /**
     * Starts empty, so when the argument list is missing the adapter still gets a valid, empty
     * list and the total score stays 0.0.
     */
    private var recognitionList: MutableList<MYMTensorFlowRecognition> = ArrayList()
    private var recognitionAdapter: ImidRecognitionListAdapter? = null
    private var imageUri: Uri? = null
    private var identifierType: ImidConstants.IDENTIFIER_TYPE? = null

    /**
     * Scales the image to fit inside the view without cropping and rounds its corners by 20
     * pixels. It does nothing if the context check fails or the binding is gone.
     */
    private fun loadImage(imageUri: Uri) {
        if(MymUtils.isContextInvalid(context)) return
        val options: RequestOptions = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transform(MultiTransformation(CenterInside(), RoundedCorners(20)))
            .dontAnimate()

        binding?.imageImageview?.let {
            Glide.with(requireContext())
                .load(imageUri)
                .apply(options)
                .into(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing name leaves identifierType null, and that null is passed unchanged to the
        // title lookup in onViewCreated.
        identifierType =
            requireArguments().getString("identifier_type_name")?.let { ImidConstants.IDENTIFIER_TYPE.toEnum(it) }
        val bundle = requireArguments()
        // API 33+ offers the type-safe overloads
        val parcelableList = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelableArrayList(RECOGNITION_LIST_KEY, Parcelable::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelableArrayList<Parcelable>(RECOGNITION_LIST_KEY)
        }
        // Only MYMTensorFlowRecognition entries are kept. Any other Parcelable in the list is
        // dropped silently; without a list the empty one stays.
        recognitionList = parcelableList?.filterIsInstance<MYMTensorFlowRecognition>()?.toMutableList() ?: recognitionList
        // Before API 33 the value is read as a plain Parcelable; the safe cast turns any non-Uri
        // value into null, and a null Uri means no image is loaded.
        imageUri = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("imageUri", Uri::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>("imageUri") as? Uri
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ImidFragmentImageListBinding.inflate(inflater, container, false)
        // The list's item count and size depend on the adapter, not on item content, so a fixed
        // size is declared.
        binding?.imageRecyclerview?.setHasFixedSize(true)
        if (!MymUtils.isContextInvalid(context)) {
            val linearLayoutManager = LinearLayoutManager(requireContext())
            binding?.imageRecyclerview?.layoutManager = linearLayoutManager
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!MymUtils.isContextInvalid(context)) {
            val identifierTitle =
                ImidUtils.getIdentifierTitleMoreResults(requireContext(), identifierType)
            // The host must be an AppCompatActivity; the cast throws for any other activity type.
            if (activity != null) {
                (requireActivity() as AppCompatActivity).supportActionBar?.title = identifierTitle
            }
        }

        // Adds up every result's score before building the adapter. For example, scores 0.5, 0.3
        // and 0.2 give 1.0, and an empty list gives 0.0.
        var score = 0.0f
        for (recognition in recognitionList) {
            score += recognition.score
        }
        recognitionAdapter = ImidRecognitionListAdapter(recognitionList, score)
        binding?.imageRecyclerview?.adapter = recognitionAdapter

        // The image loads only when a Uri was passed in; otherwise the image view keeps its layout
        // content.
        imageUri?.let { loadImage(it) }
    }

}
