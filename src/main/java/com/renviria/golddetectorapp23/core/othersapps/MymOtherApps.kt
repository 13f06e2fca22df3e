package com.renviria.golddetectorapp23.core.othersapps

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import org.json.JSONArray

/**
 * Reads a group's apps from the data file shipped in the assets (our_apps/<group>.json).
 */
class MymOtherApps {

    private var groupType: GroupType? = null

    fun getApps(context: Context, groupType: GroupType): List<MymApps> {
        val json = context.assets.open("our_apps/${groupType.name.lowercase()}.json")
            .bufferedReader().use { it.readText() }
        val array = JSONArray(json)
        return (0 until array.length()).map {
            val item = array.getJSONObject(it)
            MymApps(
                item.getString("appName"),
                item.getString("appPackageName"),
                item.getString("appIconUrl"),
                item.optString("appStoreUrl").ifEmpty { null }
            )
        }
    }

    fun getAppsRandomToolbarIcon(groupType: GroupType): MymOtherApps {
        this.groupType = groupType
        return this
    }

    /**
     * Loads the icon of a random app of the group as a bitmap and hands it to the listener with
     * the group's app count. Nothing is reported for an empty group.
     */
    fun setIconListener(listener: MYMAppsIconListener) {
        val context = MymOurAppsManager.getContext() ?: return
        val apps = getApps(context, groupType ?: MymOurAppsManager.getGroupType())
        if (apps.isEmpty()) return
        Glide.with(context).asBitmap().load(apps.random().appIconUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    listener.onSuccessful(BitmapDrawable(context.resources, resource), apps.size)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }
}
