/*
 * Shows one tutorial page. newInstance stores a TutorialPage in the fragment arguments,
 * onCreateView reads it back and inflates one of two layouts, and onViewCreated binds the views
 * and applies the page content. Two remote config values shape the layout: a boolean picks the
 * layout and a string can move the image above the text block. Text color, size and font come from
 * the design configuration of the hosting BaseTutorialActivity, so the fragment only works when
 * attached to that activity type.
 */
package com.renviria.golddetectorapp23.core.fragments

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.renviria.golddetectorapp23.base.R
import com.renviria.golddetectorapp23.config.RemoteConfigHelper
import com.renviria.golddetectorapp23.core.activities.BaseTutorialActivity
import com.renviria.golddetectorapp23.core.configurations.TutorialDesignConfiguration
import com.renviria.golddetectorapp23.core.configurations.TutorialPage

class TutorialFragment : Fragment() {

    private lateinit var pageRootLayout: LinearLayout
    private lateinit var textLayout: LinearLayout
    private lateinit var image: ImageView
    private var lottieAnimationView: LottieAnimationView? = null
    private var text1: TextView? = null
    private var text2: TextView? = null
    private var text3: TextView? = null
    private var text4: TextView? = null

    private lateinit var designTutorial: TutorialDesignConfiguration

    private var tutorialPage: TutorialPage? = null

    companion object {
        /**
         * The page may be null. It is stored under the key "tutorialPage", which onCreateView must
         * read with the same key.
         */
        fun newInstance(tutorialPage: TutorialPage?): TutorialFragment {
            val args = Bundle()
            args.putParcelable("tutorialPage", tutorialPage)
            val fragment = TutorialFragment()
            fragment.arguments = args
            return fragment
        }
    }

    @SuppressLint("RtlHardcoded")
    private fun changeTextLocation() {
        // Only "top_right" and "top_left" reorder the views; any other value, including an empty
        // one, keeps the inflated order. Each view is removed before it is added because a view
        // that already has a parent cannot be added again. The image ends at index 0 and the text
        // block at index 1.
        when (RemoteConfigHelper.configs.getString("tutorial_button_location")) {
            "top_right", "top_left" -> {
                pageRootLayout.removeView(image)
                pageRootLayout.addView(image, 0)
                pageRootLayout.removeView(textLayout)
                pageRootLayout.addView(textLayout, 1)
            }
        }
    }

    /**
     * The four text views and the animation view are nullable and are later used only through safe
     * calls. The container, text block and image are lateinit and are used directly.
     */
    private fun initViews(view: View) {
        pageRootLayout = view.findViewById(R.id.tutorial_page_container)
        textLayout = view.findViewById(R.id.tutorial_text_layout)
        image = view.findViewById(R.id.tutorial_image)
        text1 = view.findViewById(R.id.tutorial_text_1)
        text2 = view.findViewById(R.id.tutorial_text_2)
        text3 = view.findViewById(R.id.tutorial_text_3)
        text4 = view.findViewById(R.id.tutorial_text_4)
        lottieAnimationView = view.findViewById(R.id.tutorial_lottie_view)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (arguments != null) {
            val bundle = requireArguments()
            // API 33 added the typed getParcelable. Older versions use the untyped call with a
            // safe cast, so a value of another type yields a null page.
            tutorialPage = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("tutorialPage", TutorialPage::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("tutorialPage") as? TutorialPage
            }
        }
        // Both layouts must hold the ids that initViews looks up.
        return if (RemoteConfigHelper.configs.getBoolean("tutorial_without_native"))
            inflater.inflate(R.layout.fragment_base_tutorial_without_native, container, false)
        else
            inflater.inflate(R.layout.fragment_base_tutorial, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)

        // The cast throws ClassCastException if the host is not a BaseTutorialActivity.
        designTutorial = (activity as BaseTutorialActivity).getDesign()

        // This must run after initViews because it moves the lateinit views.
        changeTextLocation()

        // A null page or null id sets the text to null, and getString is skipped.
        text1?.text = tutorialPage?.text1Res?.let { getString(it) }
        text2?.text = tutorialPage?.text2Res?.let { getString(it) }
        text3?.text = tutorialPage?.text3Res?.let { getString(it) }
        text4?.text = tutorialPage?.text4Res?.let { getString(it) }

        // A text view is shown only when its id is non-null and not 0. For example, text3Res = 0
        // hides text3, and a null page hides all four.
        with(tutorialPage) {
            if (this?.text1Res != null && this.text1Res != null && this.text1Res != 0)
                text1?.visibility = View.VISIBLE
            else
                text1?.visibility = View.GONE

            if (this?.text2Res != null && this.text2Res != null && this.text2Res != 0)
                text2?.visibility = View.VISIBLE
            else
                text2?.visibility = View.GONE

            if (this?.text3Res != null && this.text3Res != null&& this.text3Res != 0)
                text3?.visibility = View.VISIBLE
            else
                text3?.visibility = View.GONE

            if (this?.text4Res != null && this.text4Res != null && this.text4Res != 0)
                text4?.visibility = View.VISIBLE
            else
                text4?.visibility = View.GONE
        }

        // When the design uses the image as background, the page image is not set here.
        if (!designTutorial.useImageAsBackground()) {
            tutorialPage?.imageRes?.let { image.setImageResource(it) }
        }

        // Only a positive id is loaded. A null, 0 or negative id leaves the animation view as
        // inflated.
        if (tutorialPage?.lottieRes != null) {
            val res = tutorialPage?.lottieRes
            if (res != null && res > 0) {
                lottieAnimationView?.setAnimation(res)
            }
        }

        // The resource id is only a gate; the applied color comes from the matching getTextNColor
        // call.
        if (designTutorial.getText1ColorRes() > 0) {
            text1?.setTextColor(designTutorial.getText1Color())
        }
        if (designTutorial.getText2ColorRes() > 0) {
            text2?.setTextColor(designTutorial.getText2Color())
        }
        if (designTutorial.getText3ColorRes() > 0) {
            text3?.setTextColor(designTutorial.getText3Color())
        }
        if (designTutorial.getText4ColorRes() > 0) {
            text4?.setTextColor(designTutorial.getText4Color())
        }

        // TextView's textSize setter reads the number as scaled pixels, so a value of 18 gives
        // 18sp. Values of 0 or below keep the layout's size.
        if (designTutorial.getText1SizeInDp() > 0) {
            text1?.textSize = designTutorial.getText1SizeInDp().toFloat()
        }
        if (designTutorial.getText2SizeInDp() > 0) {
            text2?.textSize = designTutorial.getText2SizeInDp().toFloat()
        }
        if (designTutorial.getText3SizeInDp() > 0) {
            text3?.textSize = designTutorial.getText3SizeInDp().toFloat()
        }
        if (designTutorial.getText4SizeInDp() > 0) {
            text4?.textSize = designTutorial.getText4SizeInDp().toFloat()
        }

        // When the fragment has no context, the typeface is set to null, and the view falls back
        // to the default typeface.
        if (designTutorial.getText1Font() > 0) {
            text1?.typeface = context?.let {
                ResourcesCompat.getFont(
                    it,
                    designTutorial.getText1Font()
                )
            }
        }
        if (designTutorial.getText2Font() > 0) {
            text2?.typeface = context?.let {
                ResourcesCompat.getFont(
                    it,
                    designTutorial.getText2Font()
                )
            }
        }
        if (designTutorial.getText3Font() > 0) {
            text3?.typeface = context?.let {
                ResourcesCompat.getFont(
                    it,
                    designTutorial.getText3Font()
                )
            }
        }
        if (designTutorial.getText4Font() > 0) {
            text4?.typeface = context?.let {
                ResourcesCompat.getFont(
                    it,
                    designTutorial.getText4Font()
                )
            }
        }
    }
}
