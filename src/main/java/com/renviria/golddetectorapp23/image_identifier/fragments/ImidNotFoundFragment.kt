/*
 * Shown when identification finds nothing. It displays the captured photo and an action bar title
 * with the identifier name, and offers a try-again button that pops the navigation back stack.
 * Arguments are read in onCreate. onCreateView wires the button and starts the image load, and the
 * binding is released in onDestroyView.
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
import androidx.navigation.fragment.NavHostFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.renviria.golddetectorapp23.core.MymUtils
import com.renviria.golddetectorapp23.extensions.setOnClickListener
import com.renviria.golddetectorapp23.image_identifier.databinding.ImidFragmentNotFoundBinding
import com.renviria.golddetectorapp23.image_identifier.utilities.ImidConstants
import com.renviria.golddetectorapp23.image_identifier.utilities.ImidUtils

class ImidNotFoundFragment : Fragment() {

    private var imageUri: Uri? = null
    private var binding: ImidFragmentNotFoundBinding? = null
    private var identifierType: ImidConstants.IDENTIFIER_TYPE? = null

    private fun gotoBack() {
        // Both checks must pass before the nav controller is looked up; if either fails, the tap
        // is ignored.
        if(MymUtils.isContextInvalid(this)) return
        if(MymUtils.isContextInvalid(context)) return
        // Pops only the current destination, returning to whatever screen opened this one.
        NavHostFragment.findNavController(this).popBackStack()
    }

    /**
     * Unlike the list screen, this crops the image to fill the view before rounding the corners by
     * 20 pixels. The null check on context inside the let guards the Glide call if the fragment
     * detaches.
     */
    private fun loadImage(imageUri: Uri?) {
        if(MymUtils.isContextInvalid(context)) return
        val options: RequestOptions = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transform(MultiTransformation(CenterCrop(), RoundedCorners(20)))
            .dontAnimate()

        binding?.imageImageview?.let {
            context?.let { ctx ->
                Glide.with(ctx)
                    .load(imageUri)
                    .apply(options)
                    .into(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing name leaves identifierType null, and that null is passed unchanged to
        // getIdentifierName in onViewCreated.
        identifierType =
            requireArguments().getString("identifier_type_name")?.let { ImidConstants.IDENTIFIER_TYPE.toEnum(it) }
        val bundle = requireArguments()
        // API 33+ offers the type-safe overload
        imageUri = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("imageUri", Uri::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>("imageUri") as? Uri
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ImidFragmentNotFoundBinding.inflate(inflater, container, false)

        binding?.tryAgainButton?.setOnClickListener("clicked_try_again") {
            gotoBack()
        }

        // Called right after inflation, so the binding and its image view already exist even
        // though the view is not attached yet.
        loadImage(imageUri)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if(!MymUtils.isContextInvalid(context)) {
            // This uses the plain identifier name, unlike the more-results title that the list
            // screen uses. The cast below requires an AppCompatActivity host.
            val headerTitle = ImidUtils.getIdentifierName(requireContext(), identifierType)
            if(activity!=null) (requireActivity() as AppCompatActivity).supportActionBar?.title = headerTitle
        }
    }
}
