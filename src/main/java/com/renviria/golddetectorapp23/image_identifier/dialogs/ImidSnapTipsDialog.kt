/*
 * A full-screen dialog that shows photo tips as one correct example image and four wrong example
 * images, with the image set chosen by the identifier type given to it. In onCreate it inflates
 * the binding and sets the images. The close control and the got-it button both call dismiss(). A
 * single dismiss listener then reports every dismissal to the callback. onStart runs after
 * creation and stretches the window to the whole screen with its own background drawable.
 */
package com.renviria.golddetectorapp23.image_identifier.dialogs

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.renviria.golddetectorapp23.extensions.setOnScaleClickListener
import com.renviria.golddetectorapp23.image_identifier.R
import com.renviria.golddetectorapp23.image_identifier.databinding.ImidDialogSnapTipsBinding
import com.renviria.golddetectorapp23.image_identifier.listeners.ImidDialogStatusCallback
import com.renviria.golddetectorapp23.image_identifier.utilities.ImidConstants

/**
 * The callback is invoked only through the dismiss listener set in init(); identifierType is read
 * once, when the images are chosen.
 */
class ImidSnapTipsDialog(private val activity: Activity, private val identifierType: ImidConstants.IDENTIFIER_TYPE, private var callback: ImidDialogStatusCallback): Dialog(activity, com.renviria.golddetectorapp23.utils.R.style.FullScreenDialogStyle) {

    private var binding: ImidDialogSnapTipsBinding? = null

    private fun init() {
        binding = ImidDialogSnapTipsBinding.inflate(LayoutInflater.from(context))
        binding?.root?.let { setContentView(it) }

        // Registered once so that any route to dismissal, including both buttons below and a
        // cancel, ends in a single onDismiss call on the callback.
        setOnDismissListener { callback.onDismiss() }
        binding?.closeLayout?.setOnScaleClickListener("clicked_close") { dismiss() }

        binding?.gotItButton?.setOnScaleClickListener("clicked_got_it") { dismiss() }

        // Only ROCK and COIN have image sets here; for any other type the images defined in the
        // layout stay unchanged.
        if(identifierType == ImidConstants.IDENTIFIER_TYPE.ROCK) {
            binding?.correctImageview?.setImageResource(R.drawable.imid_img_snap_correct)
            binding?.wrong1Imageview?.setImageResource(R.drawable.imid_img_snap_rock_wrong_1)
            binding?.wrong2Imageview?.setImageResource(R.drawable.imid_img_snap_rock_wrong_2)
            binding?.wrong3Imageview?.setImageResource(R.drawable.imid_img_snap_rock_wrong_3)
            binding?.wrong4Imageview?.setImageResource(R.drawable.imid_img_snap_rock_wrong_4)
        } else if(identifierType == ImidConstants.IDENTIFIER_TYPE.COIN) {
            binding?.correctImageview?.setImageResource(R.drawable.imid_ic_snap_coin_correct)
            binding?.wrong1Imageview?.setImageResource(R.drawable.imid_img_snap_coin_wrong_1)
            binding?.wrong2Imageview?.setImageResource(R.drawable.imid_img_snap_coin_wrong_2)
            binding?.wrong3Imageview?.setImageResource(R.drawable.imid_img_snap_coin_wrong_3)
            binding?.wrong4Imageview?.setImageResource(R.drawable.imid_img_snap_coin_wrong_4)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // init() must follow super.onCreate, because it sets the content view that the rest of the
        // dialog's lifecycle uses.
        init()
    }

    override fun onStart() {
        super.onStart()
        val window = this.window
        // Done after super.onStart on every start, so the window is resized to match the parent in
        // both directions each time the dialog is shown.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setBackgroundDrawableResource(R.drawable.imid_bg_dialog)
    }
}
