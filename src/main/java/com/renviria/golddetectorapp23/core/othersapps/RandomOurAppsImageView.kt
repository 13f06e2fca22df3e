/*
 * Shows a 35dp toolbar button that, depending on remote config, either hides itself or shows an
 * image with a small badge text in its top-end corner. Clicking it opens OurAppsActivity with the
 * group type and the icon type. Each window focus change re-reads the icon type, sets the static
 * gift image or badge background, and then requests a random app icon 100ms later on the main
 * thread. The listener then shows the item count for "icon_gift", or draws the returned icon with
 * rounded corners and a border for "icon_random". When the icon is disabled, the child views are
 * never created, so every later update through them does nothing.
 */
package com.renviria.golddetectorapp23.core.othersapps

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.renviria.golddetectorapp23.base.R
import com.renviria.golddetectorapp23.config.RemoteConfigHelper
import com.renviria.golddetectorapp23.core.activities.OurAppsActivity
import com.renviria.golddetectorapp23.extensions.setOnScaleClickListener

class RandomOurAppsImageView : FrameLayout {
    /**
     * Corner radius in pixels, shared by the border drawable and, scaled by 3.33, the rounded
     * bitmap.
     */
    private var radiusValue = 6.dp
    private var imageView: ImageView? = null
    private var countTextView: TextView? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        init()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Converts dp to pixels with the display density and truncates the result, e.g. 6.dp at
     * density 2.0 gives 12.
     */
    private val Int.dp: Int
        get() = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), resources.displayMetrics
        ).toInt()

    private fun getRandomIcon() {
        val handler = Handler(Looper.getMainLooper())
        // Reads remoteConfigIconType when the result arrives; any type other than the two checked
        // values leaves the view unchanged.
        handler.postDelayed({
            MymOtherApps().getAppsRandomToolbarIcon(MymOurAppsManager.getGroupType())
                .setIconListener(object : MYMAppsIconListener {
                    override fun onSuccessful(randomAppIcon: Drawable, itemCount: Int) {

                        if (remoteConfigIconType == "icon_gift") {
                            updateCount(itemCount)
                        } else if (remoteConfigIconType == "icon_random") {
                            updateIcon(randomAppIcon)
                            // -1 selects the ad badge background instead of a numeric count.
                            updateCount(-1)
                        }
                    }
                })
        }, 100)
    }

    private var remoteConfigIconEnabled: Boolean? = null
    var remoteConfigIconType: String? = null

    private fun init() {
        // Only an explicit false hides the view; a null value still shows it.
        remoteConfigIconEnabled = RemoteConfigHelper.getConfigs()
            .getBoolean("our_apps_icon_enabled")
        remoteConfigIconType = RemoteConfigHelper.getConfigs()
            .getString("our_apps_toolbar_icon_type")
        if (remoteConfigIconEnabled == false) {
            visibility = GONE
            return
        } else {
            // Replaces any layout params from the parent; the 32dp image plus its 1dp and 2dp
            // margins fills these 35dp on each axis.
            this.layoutParams = LayoutParams(35.dp, 35.dp)
            visibility = VISIBLE
        }

        // The lambda reads remoteConfigIconType at click time, so it uses the value from the
        // latest focus change.
        setOnScaleClickListener(MymOurAppsManager.getClickEvent()) {
            OurAppsActivity.start(
                context,
                MymOurAppsManager.getGroupType(),
                remoteConfigIconType
            )
        }
        imageView = ImageView(context).apply {
            layoutParams = LayoutParams(32.dp, 32.dp)
                .apply {
                    gravity = Gravity.CENTER
                    setMargins(1.dp, 2.dp, 2.dp, 1.dp)
                }
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        countTextView = TextView(context).apply {
            width = 14.dp
            height = 14.dp
            gravity = Gravity.CENTER
            setTextColor(android.graphics.Color.WHITE)
            textSize = 8f
            typeface = Typeface.DEFAULT_BOLD
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
            ).apply {
                // The badge is added after the image, so it draws on top of it in the top-end
                // corner.
                gravity = Gravity.TOP or Gravity.END
            }

        }

        addView(imageView)
        addView(countTextView)
    }


    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Runs on both focus gain and loss, so each change re-reads the config and starts a new
        // icon request.
        remoteConfigIconType = RemoteConfigHelper.getConfigs()
            .getString("our_apps_toolbar_icon_type")

        if (remoteConfigIconType == "icon_gift") {
            imageView?.setImageResource(R.drawable.base_ic_gift_ads)
            countTextView?.setBackgroundResource(R.drawable.base_bg_round_count)

        } else if (remoteConfigIconType == "icon_random") {
            countTextView?.setBackgroundResource(R.drawable.base_our_apps_ad_icon)
        }
        getRandomIcon()
    }

    fun updateCount(count: Int) {
        // The -1 branch only swaps the background and leaves any earlier count text in place.
        if (count == -1) {
            countTextView?.setBackgroundResource(R.drawable.base_our_apps_ad_icon)
        } else {
            countTextView?.text = count.toString()
            countTextView?.setBackgroundResource(R.drawable.base_bg_round_count)
        }
    }

    /**
     * Paints the source through a clamped shader into a new ARGB_8888 bitmap of the same size, so
     * corners are rounded in bitmap pixels, e.g. 12px radius becomes 39.96px.
     */
    private fun getRoundedCornerBitmap(bitmap: Bitmap, cornerRadius: Float): Bitmap {
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        val paint = Paint()
        paint.isAntiAlias = true
        paint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

        canvas.drawRoundRect(
            RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()),
            cornerRadius * 3.33f,
            cornerRadius * 3.33f,
            paint
        )
        return output
    }

    fun updateIcon(imageDrawable: Drawable) {
        // Expects a BitmapDrawable; any other Drawable type fails this cast with a
        // ClassCastException.
        val bitmap = (imageDrawable as BitmapDrawable).bitmap
        val roundedCornerBitmap = getRoundedCornerBitmap(bitmap, radiusValue.toFloat())
        val roundedBitmapDrawable = BitmapDrawable(context.resources, roundedCornerBitmap)
        val borderDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = radiusValue.toFloat()
            // Stroke width 2 is in raw pixels, not dp.
            setStroke(2, android.graphics.Color.WHITE)
            setColor(android.graphics.Color.TRANSPARENT)
        }

        // The border sits above the bitmap. Both are set as the background, so an image from
        // setImageResource draws over them.
        val layerDrawable = LayerDrawable(arrayOf(roundedBitmapDrawable, borderDrawable))
        imageView?.background = layerDrawable

        // Clips drawing to the view's rectangular bounds.
        imageView?.outlineProvider = ViewOutlineProvider.BOUNDS
        imageView?.clipToOutline = true
    }


}
