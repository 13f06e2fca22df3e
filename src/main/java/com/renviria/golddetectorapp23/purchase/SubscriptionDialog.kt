/*
 * Shows a full-screen paywall dialog, styles it from `helper.design`, lists purchasable packages
 * and hands purchase and restore to `SubscriptionHelper`. Callers must open it with `show(tag)`:
 * that sets `tag` before the first show runs `onCreate`. `onCreate` then finds the views
 * (`initView`), styles them (`setDesign`) and asks the helper for packages. Results come back
 * through `onPackagesReceived`. In debug builds only, `onError` fills in test packages instead.
 * Purchase outcomes arrive in `onStatusChanged`. The continue button starts dimmed and
 * unclickable, and only `setDesign` enables it, either at once or after a countdown.
 */
package com.renviria.golddetectorapp23.purchase

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.KeyEvent
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.renviria.golddetectorapp23.core.MymUtils
import com.renviria.golddetectorapp23.extensions.fullScreenStatusAndNavigationBarForSubscriptionDialog
import com.renviria.golddetectorapp23.extensions.setOnClickListener
import com.renviria.golddetectorapp23.purchase.adapter.ProductAdapter
import com.renviria.golddetectorapp23.purchase.comment_page.CommentPagerAdapter
import com.renviria.golddetectorapp23.purchase.comment_page.HorizontalItemDecoration
import com.renviria.golddetectorapp23.purchase.comment_page.StoreComment
import com.renviria.golddetectorapp23.utils.FirebaseUtils
import com.renviria.golddetectorapp23.utils.MymDimensionUtils
import com.renviria.golddetectorapp23.utils.MymFirebaseEventUtils
import com.renviria.golddetectorapp23.utils.subscription.SubscriptionListener
import com.renviria.golddetectorapp23.utils.subscription.SubscriptionUtils
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.models.Price
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

import java.io.IOException

/**
 * Uses the full-screen dialog style and serves as its own callback twice: `helper.queryPackages`
 * reports packages back to it, and `helper.purchase` reports the result back to it.
 */
class SubscriptionDialog(
    val activity: Activity,
    private val helper: SubscriptionHelper
) :
    Dialog(activity, com.renviria.golddetectorapp23.utils.R.style.FullScreenDialogStyle),
    SubscriptionHelper.PackageReceivedListener,
    SubscriptionListener {
    /**
     * All view references stay null until `initView` fills them, and every use goes through `?.`,
     * so a layout without one of these ids just skips that step.
     */
    private var backgroundRoot: View? = null
    private var backgroundImageScaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_START
    private var backgroundImageView: ImageView? = null
    private var imageView: ImageView? = null
    /**
     * The continue button; `setDesign` is the only place that enables it.
     */
    internal var continueTextView: TextView? = null
    private var restoreTextView: TextView? = null
    private var titleTextView: TextView? = null
    private var subTitleTextView: TextView? = null
    private var featuresWrapperLayout: LinearLayout? = null
    private var commentPager: ViewPager2? = null
    private var dotsIndicator: DotsIndicator? = null
    private var priceTextView: TextView? = null
    private var periodTextView: TextView? = null
    private var pricePerPeriodTextView: TextView? = null
    private var closeIconImageView: ImageView? = null
    private var diamondIconImageView: ImageView? = null
    private var autoRenewableTextView: TextView? = null
    private var cancelAnyTimeTextView: TextView? = null
    private var renewDescriptionTextView: TextView? = null
    /**
     * Set only by `show(tag)`. Reading it earlier throws. `setDesign` reads it when a nonzero
     * button delay is configured, and the continue click reads it on every purchase.
     */
    private lateinit var tag: String

    /**
     * Keeps the last toast from `showToast` so that a new message or `onStop` can cancel it.
     */
    private var toast: Toast? = null

    private var productsRecyclerView: RecyclerView? = null

    /**
     * Target surface for the optional looping background video set up in `setDesign`.
     */
    private var textureView: TextureView? = null

    /**
     * Builds the review carousel. The cast to `FragmentActivity` throws if the dialog was created
     * with a plain `Activity`.
     */
    private fun addComments(pager: ViewPager2, comments: Array<out StoreComment>) {
        val adapter = CommentPagerAdapter(activity as FragmentActivity, comments, helper.design?.commentCardBgColor)
        pager.adapter = adapter

        // Keeps the neighbouring page laid out so its edge can show beside the current card.
        pager.offscreenPageLimit = 1

        val resource = activity.resources
        // Shift per page: the visible width of the next card plus the card margin.
        val offsetPx: Float = resource.getDimension(R.dimen.subs_viewpager_next_item_visible) +
                resource.getDimension(R.dimen.subs_viewpager_current_item_horizontal_margin)

        // Each page moves left in proportion to its position. With `offsetPx` of 40, the page at
        // position 1 is drawn 40 px further left, so its edge peeks into view, while the current
        // page at 0 stays put.
        pager.setPageTransformer { page: View, position: Float ->
            page.translationX = -offsetPx * position
        }

        // Adding margin between pages
        pager.addItemDecoration(HorizontalItemDecoration(activity, R.dimen.subs_viewpager_current_item_horizontal_margin))

        // Attached after the adapter is set, so the dots match the number of comment pages.
        dotsIndicator?.attachTo(pager)
    }

    /**
     * Appends one inflated `TextView` per feature string to `container`. The container is never
     * cleared, so a second call would add duplicates.
     */
    private fun addFeatures(
        container: LinearLayout,
        design: SubscriptionDesignConfiguration
    ) {
        val featureTextColor = design.featureTextColor
        // A size of 0 or less keeps the layout's own text size. The `textSize` setter takes the
        // value in scaled pixels.
        val featureTextSizeInDp = if (design.getFeatureTextSizeInDp() > 0) design.getFeatureTextSizeInDp().toFloat() else null
        // A font resource id of 0 or less means the layout font is kept.
        val typeFaceFont: Typeface? = if (design.featureTextFont > 0) ResourcesCompat.getFont(activity, design.featureTextFont) else null
        // A null feature list adds nothing.
        design.getFeatures()?.forEach { feature->
            val featureTextView = layoutInflater.inflate(R.layout.subs_text_feature, null) as TextView
            featureTextView.text = feature
            featureTextSizeInDp?.let { featureTextView.textSize = it }
            typeFaceFont?.let { featureTextView.typeface = it }
            featureTextView.setCompoundDrawablesWithIntrinsicBounds(design.checkIcon, null, null, null)
            // Icon-to-text gap defaults to 15 dp when the design gives none.
            featureTextView.compoundDrawablePadding =
                MymUtils.dpToPx(activity, design.getFeatureDrawablePaddingSizeInDp()?.toFloat() ?: 15f).toInt()

            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // Margins default to 10 dp horizontally and 2 dp vertically.
            val marginHorizontal = MymUtils.dpToPx(activity, design.getFeatureHorizontalMarginSizeInDp()?.toFloat() ?: 10f).toInt()
            val marginVertical = MymUtils.dpToPx(activity, design.getFeatureVerticalMarginSizeInDp()?.toFloat() ?: 2f).toInt()
            params.setMargins(marginHorizontal, marginVertical, marginHorizontal, marginVertical)
            container.addView(featureTextView, params)
            featureTextColor?.let { featureTextView.setTextColor(it) }
        }
    }

    /**
     * Scales about the view centre by the ratio of the two aspect ratios. For example, a 1080x1920
     * view with a 1920x1080 video gives scaleX = 1920 / (1080 / 1.778) ≈ 3.16 and scaleY = 1.
     */
    internal fun adjustAspectRatio(textureView: TextureView, videoWidth: Int, videoHeight: Int) {
        val viewWidth = textureView.width.toFloat()
        val viewHeight = textureView.height.toFloat()
        // With a `videoHeight` of 0, float division gives an infinite ratio instead of throwing.
        val videoAspectRatio = videoWidth.toFloat() / videoHeight
        var scaleX = 1.0f
        var scaleY = 1.0f

        // Calculate the scale factor so the video fills the view bounds
        if (viewWidth / viewHeight > videoAspectRatio) {
            // View is wider than the video, scale to fill
            scaleY = viewWidth / (videoAspectRatio * viewHeight)
        } else {
            // Video is wider than the view, scale to fill
            scaleX = viewHeight / (viewWidth / videoAspectRatio)
        }

        // Apply the scale transformation
        val matrix = Matrix()
        // The pivot sits at the view centre, so the overflow from the enlarged axis is cropped
        // equally on both sides.
        matrix.setScale(scaleX, scaleY, viewWidth / 2, viewHeight / 2)
        textureView.setTransform(matrix)
    }

    /**
     * Must run after `setContentView`, because it looks up ids in the dialog's content.
     */
    private fun initView() {
        findViewById<ImageView>(R.id.subs_dialog_close)?.apply {
            setOnClickListener(eventName = "paywall_page_closed") {
                dismiss()
            }
        }
        backgroundRoot = findViewById(R.id.subs_dialog_background)
        backgroundImageView = findViewById(R.id.subs_dialog_background_image)

        // Starts dimmed and unclickable; `setDesign` restores alpha and clickability.
        continueTextView = findViewById<TextView>(R.id.subs_dialog_continue)?.apply {
            alpha = 0.5f
            isClickable = false
            setOnClickListener(eventName = "paywall_page_continue") {
                // Passes this dialog as the listener, so the purchase result lands in
                // `onStatusChanged`. `tag` must already be set.
                helper.purchase(activity, this@SubscriptionDialog, this@SubscriptionDialog.tag)
            }
        }

        restoreTextView = findViewById<TextView>(R.id.subs_dialog_restore)?.apply {
            setOnClickListener(eventName = "paywall_page_restore") {
                // Restore uses its own listener, not `onStatusChanged`. It shows short toasts
                // through `showToast`, which appear only while the dialog is visible.
                helper.restore(object : SubscriptionListener {
                    override fun onStatusChanged(subscribed: Boolean?) {
                        MymFirebaseEventUtils.sendEvent(activity, "paywall_restore_subscribed=$subscribed")
                        if (subscribed == true) {
                            showToast(activity.getString(R.string.subs_you_can_use_premium_features))
                            dismiss()
                        } else {
                            showToast(activity.getString(R.string.subs_you_are_not_a_premium_user))
                        }
                    }
                })
            }
        }

        imageView = findViewById(R.id.subs_dialog_image)
        titleTextView = findViewById(R.id.subs_dialog_title)
        subTitleTextView = findViewById(R.id.subs_dialog_sub_title)
        featuresWrapperLayout = findViewById(R.id.subs_dialog_features)
        commentPager = findViewById(R.id.subs_dialog_comment_pager)
        dotsIndicator = findViewById(R.id.subs_dialog_pager_dots)
        priceTextView = findViewById(R.id.subs_dialog_price)
        periodTextView = findViewById(R.id.subs_dialog_period)
        pricePerPeriodTextView = findViewById(R.id.subs_dialog_price_per_period)
        productsRecyclerView = findViewById(R.id.subs_dialog_products)
        // The close button is looked up again here, so `setDesign` can swap its icon.
        closeIconImageView = findViewById(R.id.subs_dialog_close)
        diamondIconImageView = findViewById(R.id.subs_dialog_diamond_image)
        autoRenewableTextView = findViewById(R.id.subs_dialog_auto_renewable)
        cancelAnyTimeTextView = findViewById(R.id.subs_dialog_cancel_anytime)
        renewDescriptionTextView = findViewById(R.id.subs_dialog_renew_description)
        textureView = findViewById(R.id.subs_dialog_video_view)
    }

    /**
     * Applies the app label and then the optional design. Without a design, only the underline and
     * title are set, and the continue button stays disabled.
     */
    @SuppressLint("SetTextI18n")
    private fun setDesign() {
        // Adds underlining by OR-ing the underline flag into the existing paint flags.
        restoreTextView?.paintFlags = restoreTextView?.paintFlags?.or(Paint.UNDERLINE_TEXT_FLAG)!!

        val applicationInfo = context.applicationInfo
        val stringId = applicationInfo.labelRes

        // `labelRes` is 0 when the manifest label is a literal string rather than a resource; the
        // title then uses `nonLocalizedLabel`.
        titleTextView?.text = if (stringId == 0) {
            applicationInfo.nonLocalizedLabel.toString()
        } else {
            context.getString(stringId)
        }

        helper.design?.let { design ->
            design.backgroundDrawable?.let { backgroundRoot?.background = it }
            design.getBackgroundImageWithScaleType()?.let {
                backgroundImageView?.setImageResource(it)
                backgroundImageView?.scaleType = design.getBackgroundImageScaleType()
            }

            // The countdown applies only when the delay is nonzero and the tag is
            // `"tutorial_after_paywall"`. Every other case enables the button at once.
            design.getButtonActiveDelayInSecond().let {
                if(it != 0 && tag == "tutorial_after_paywall"){
                    continueTextView?.alpha = 0.5f
                    continueTextView?.isClickable = false
                    // The timer runs one second longer than the delay and ticks every second. A
                    // delay of 3 gives 4000 ms, so the first tick at or just under 4000 ms shows
                    // roughly the full delay, counting down by truncated seconds.
                    object : CountDownTimer(it * 1000L + 1000L, 1000L) {
                        override fun onTick(millisUntilFinished: Long) {
                            continueTextView?.text =
                                context.getString(
                                    R.string.subs_please_wait,
                                    millisUntilFinished / 1000
                                )
                        }

                        // When the time runs out
                        override fun onFinish() {
                            // When the time runs out, the button is enabled and gets the design's
                            // label resource, or the default continue string.
                            continueTextView?.alpha = 1.0f
                            continueTextView?.isClickable = true
                            if(design.buttonText != null)
                                continueTextView?.text = activity.applicationContext.getString(design.buttonText!!)
                            else
                                continueTextView?.text = activity.applicationContext.getString(R.string.subs_continue)
                        }
                    }.start()
                }else{
                    continueTextView?.alpha = 1.0f
                    continueTextView?.isClickable = true
                    if(design.buttonText != null)
                        continueTextView?.text = activity.applicationContext.getString(design.buttonText!!)
                    else
                        continueTextView?.text = activity.applicationContext.getString(R.string.subs_continue)
                }
            }

            // The flat colour is set first and then replaced by a rounded `GradientDrawable` of
            // the same colour. A design drawable resource, if given, replaces both.
            design.buttonColor?.let { color ->
                continueTextView?.setBackgroundColor(color)
                dotsIndicator?.selectedDotColor = color
                // Corner radius falls back to the dimension resource when the design leaves it
                // null.
                val radius = design.buttonRadius
                    ?: MymDimensionUtils.getDimension(context, R.dimen.subs_button_corner_radius)
                val background = continueTextView?.let {
                    val shape = GradientDrawable()
                    shape.cornerRadius = radius
                    shape.setColor(color)
                    shape
                }

                continueTextView?.background = background

                design.getButtonDrawableRes()?.let { continueTextView?.setBackgroundResource(it) }
            }

            // Treated as scaled pixels by the `textSize` setter.
            design.getButtonTextSize()?.let { continueTextView?.textSize = it.toFloat() }
            design.getButtonTextFont()?.let { continueTextView?.typeface = ResourcesCompat.getFont(context, it) }

            design.image?.let { imageView?.setImageDrawable(it) }
            featuresWrapperLayout?.let { addFeatures(it, design = design) }
            // The comment pager is filled only when the design has comments.
            design.getComments()?.let { comments -> commentPager?.let { addComments(it, comments) } }

            design.closeIcon?.let { closeIconImageView?.setImageDrawable(it) }

            design.diamondIcon?.let { diamondIconImageView?.setImageDrawable(it) }

            design.buttonTextColor?.let { continueTextView?.setTextColor(it) }

            design.restoreTextColor?.let { restoreTextView?.setTextColor(it) }

            if (design.getRestoreTextSizeInDp() > 0) restoreTextView?.textSize = design.getRestoreTextSizeInDp().toFloat()

            design.autoRenewableTextColor?.let { autoRenewableTextView?.setTextColor(it)
                cancelAnyTimeTextView?.setTextColor(it)}
            design.titleTextColor?.let { titleTextView?.setTextColor(it) }
            design.subTitleTextColor?.let { subTitleTextView?.setTextColor(it) }
            // A design title replaces the app label set earlier in this method.
            design.titleText?.let { titleTextView?.text = activity.applicationContext.getString(it) }
            if (design.getTitleSizeInDp() > 0) titleTextView?.textSize = design.getTitleSizeInDp().toFloat()
            if (design.getTitleFont() > 0) titleTextView?.typeface = ResourcesCompat.getFont(activity, design.getTitleFont())

            design.subTitleText?.let { subTitleTextView?.text = activity.applicationContext.getString(it) }
            if (design.getSubTitleSizeInDp() > 0) subTitleTextView?.textSize = design.getSubTitleSizeInDp().toFloat()
            if (design.getSubTitleFont() > 0) subTitleTextView?.typeface = ResourcesCompat.getFont(activity, design.getSubTitleFont())

            design.renewDescriptionTextColor?.let { renewDescriptionTextView?.setTextColor(it) }

            // Preparing background video
            textureView?.let { textureView->
                // Each surface gets a new player, as the last one was released with its surface.
                lateinit var mediaPlayer: MediaPlayer
                // Each time a surface becomes available, a new player is created and bound to it.
                textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
                        mediaPlayer = MediaPlayer()
                        val surface = Surface(surfaceTexture)
                        mediaPlayer.setSurface(surface)

                        // Set the data source from a path or a URI. With neither, or one that
                        // cannot be opened, no video plays.
                        try {
                            // A file path takes precedence over a URI.
                            if(design.getVideoPath() != null){
                                mediaPlayer.setDataSource(design.getVideoPath()!!)
                            }else if(design.getVideoUri() != null ){
                                mediaPlayer.setDataSource(context, design.getVideoUri()!!)
                            }else return
                        } catch (e: IOException) {
                            return
                        }

                        // Once prepared, the player loops, is scaled to fill the view and starts.
                        mediaPlayer.setOnPreparedListener { mp ->
                            // Loop the video
                            mp.isLooping = true
                            adjustAspectRatio(textureView, mp.videoWidth, mp.videoHeight)
                            mp.start()
                        }
                        // Prepares off the UI thread; playback begins only in the prepared
                        // callback above.
                        mediaPlayer.prepareAsync()
                    }

                    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
                    }

                    // Returning true lets the `TextureView` release the `SurfaceTexture` itself.
                    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                        // Release the media player
                        mediaPlayer.release()
                        return true
                    }

                    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
                    }
                }
            }
        }
    }

    /**
     * Cancels the previous toast so messages replace each other rather than queue. A new toast is
     * created only while the dialog is showing.
     */
    internal fun showToast(msg: String) {
        toast?.cancel()
        if (isShowing) {
            toast = Toast.makeText(activity, msg, Toast.LENGTH_SHORT)
            toast?.show()
        }
    }

    /**
     * The order matters here. The window feature must be requested before `setContentView`. Views
     * must exist before `setDesign`. Packages are queried last, so their callbacks find populated
     * views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.subs_dialog_subscription)
        // Back presses and outside touches no longer cancel the dialog; the key listener below
        // handles back instead.
        setCancelable(false)

        initView()
        setDesign()

        helper.queryPackages(this)

        // Back dismisses the dialog. Returning true for every key consumes all key events while
        // the dialog is up.
        setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
            }
            return@setOnKeyListener true
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onError(error: String?) {
        if (!MymUtils.isDebugApk(context)) {
            return
        }

        val packages = listOf(
            TestPackage(PackageType.ANNUAL, Price("$ 10", 133, "USD")),
            TestPackage(PackageType.MONTHLY, Price("$ 1", 13, "USD")),
        )

        helper.selectedTestPackage = packages[0]
        productsRecyclerView?.let {
            val productAdapter = ProductAdapter(context, helper)
            productAdapter.addTestPackages(packages)
            it.adapter = productAdapter
        }
        val testPackage: TestPackage = helper.selectedTestPackage ?: return

        priceTextView?.apply {
            visibility = View.VISIBLE
            text = testPackage.product.mPrice.formatted
        }

        // Shows text such as `"$ 10 / "` followed by the period string for the package type.
        pricePerPeriodTextView?.apply {
            visibility = View.VISIBLE
            text = testPackage.product.mPrice.formatted + " / " + ProductPeriod.getPeriodString(
                activity,
                testPackage.packageType
            )
        }
        periodTextView?.apply {
            visibility = View.VISIBLE
            text = ProductPeriod.getPackageTypeString(activity, testPackage.packageType)
        }
    }

    // this section for RecyclerView product adapter
    @SuppressLint("SetTextI18n")
    override fun onPackagesReceived(packages: List<Package>?) {
        if (packages == null) return
        if (packages.isEmpty()) {
            continueTextView?.alpha = 0.5f
            continueTextView?.isClickable = false
        }
        if (packages.isNotEmpty()) {
            productsRecyclerView?.let {
                val productAdapter = ProductAdapter(context, helper)
                productAdapter.addPackages(packages)
                it.adapter = productAdapter
            }
        }
        // Price texts are filled only when the helper already has a selected package; otherwise
        // they keep their previous content.
        val selectedPackage: Package = helper.selectedPackage ?: return

        priceTextView?.text = selectedPackage.product.price.formatted
        pricePerPeriodTextView?.text = selectedPackage.product.price.formatted + " / " + ProductPeriod.getPeriodString(
            activity,
            selectedPackage.packageType
        )
        periodTextView?.text = ProductPeriod.getPackageTypeString(activity, selectedPackage.packageType)
    }

    override fun onStart() {
        super.onStart()
        // Window flags are reapplied on each start, once the dialog window exists.
        window?.fullScreenStatusAndNavigationBarForSubscriptionDialog(activity)
    }

    /**
     * Purchase result from `helper.purchase`. True shows a long toast and dismisses. False or null
     * shows an error toast. These toasts are not stored in `toast`, so `onStop` does not cancel
     * them.
     */
    override fun onStatusChanged(subscribed: Boolean?) {
        if (subscribed == true) {
            Toast.makeText(activity, activity.getString(R.string.subs_you_can_use_premium_features), Toast.LENGTH_LONG)
                .show()
            dismiss()
        } else {
            Toast.makeText(activity, activity.getString(R.string.subs_something_went_wrong), Toast.LENGTH_LONG).show()
        }
    }

    override fun onStop() {
        super.onStop()
        toast?.cancel()
    }

    fun setSubscriptionListener(listener: SubscriptionListener?):SubscriptionDialog {
        // Stores the listener in the shared `SubscriptionUtils.listener` rather than on this
        // dialog, and returns the dialog for chaining.
        SubscriptionUtils.listener = listener
        return this
    }

    /**
     * Overridden to only log, so the dialog cannot appear without a tag.
     */
    override fun show() {
        Log.e("MYM_Subscription", "subscription please use show(tag) method")
    }

    /**
     * Sets the tag before `super.show()`, because the first show runs `onCreate` and `setDesign`,
     * which read it. The analytics event name is `"paywall_seen_by_"` followed by the tag.
     */
    fun show(tag: String) {
        this.tag = tag
        FirebaseUtils.sendEvent(activity, "paywall_seen_by_$tag")
        super.show()
    }


}
