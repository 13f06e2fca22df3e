/*
 * Produces a blurred copy of an activity's window to sit behind overlay content.
 * setWindowTakeScreenShot draws the decor view into a bitmap held in shared object state.
 * setBlurBackground then adds an ImageView as the bottom child of a window's decor view and fills
 * it with a Blurry blur of that bitmap, tinted with the given color. The capture must happen
 * first, since without a stored bitmap the view only gets a dark gray background.
 */
package com.renviria.golddetectorapp23.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.graphics.ColorUtils
import jp.wasabeef.blurry.Blurry

object MymBlurUtils {



    private var blurBitmap :Bitmap? = null


    private fun loadBitmapFromView(v: View?): Bitmap? {
        if(v==null)
            return null

        val returnedBitmap: Bitmap
        // A view that is not yet laid out has zero width or height, and a bitmap of that size
        // cannot be created, so null is returned.
        if (v.width > 0 && v.height > 0) {
            returnedBitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
            val c = Canvas(returnedBitmap)
            v.draw(c)
            return returnedBitmap
        } else {
            val s = "v.width=" + v.width + "  v.height=" + v.height
            Log.d("MYM_Blur", s)
        }
        return null
    }

    fun setBlurBackground(activity: Activity, window: Window?, @ColorRes blurColor : Int?, alpha :Int): View {
        val blurView = ImageView(activity)
        blurView.scaleType = ImageView.ScaleType.CENTER_CROP

        val color = MymColorUtils.getColor(activity,blurColor ?: android.R.color.black)
        var contentView = window?.decorView?.rootView
        if (contentView is ViewGroup) {
            contentView.addView(blurView, 0)
        }
        if (blurBitmap != null) {
            Blurry.with(activity)
                .radius(25)
                .sampling(2)
                .color(ColorUtils.setAlphaComponent(color, alpha))
                .from(blurBitmap!!)
                .into(blurView)
        } else {
            blurView.setBackgroundColor(Color.DKGRAY)
        }
        return blurView
    }

    fun setWindowTakeScreenShot(activity: Activity) {
        val rootView = activity.window?.decorView?.rootView
        blurBitmap = loadBitmapFromView(rootView)
    }


}
