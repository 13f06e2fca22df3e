package com.renviria.golddetectorapp23.core.othersapps

import android.content.Context
import android.view.View
import androidx.annotation.ColorRes
import com.renviria.golddetectorapp23.config.RemoteConfigHelper
import com.renviria.golddetectorapp23.core.activities.OurAppsActivity

/**
 * Settings of the our-apps screen, set once from the application: the group and the colours.
 */
object MymOurAppsManager {

    private var appContext: Context? = null
    private var groupType = GroupType.APPWEST

    @ColorRes
    var backgroundColor: Int? = null
        private set

    @ColorRes
    var downloadButtonColor: Int? = null
        private set

    @ColorRes
    var toolbarColor: Int? = null
        private set

    @ColorRes
    var appNameTextColor: Int? = null

    fun setContext(context: Context): MymOurAppsManager {
        appContext = context.applicationContext
        return this
    }

    fun getContext(): Context? = appContext

    fun setGroupType(groupType: GroupType): MymOurAppsManager {
        this.groupType = groupType
        return this
    }

    fun getGroupType(): GroupType = groupType

    fun setBackground(@ColorRes color: Int): MymOurAppsManager {
        backgroundColor = color
        return this
    }

    fun setDownloadButtonColor(@ColorRes color: Int): MymOurAppsManager {
        downloadButtonColor = color
        return this
    }

    fun setToolbarColor(@ColorRes color: Int): MymOurAppsManager {
        toolbarColor = color
        return this
    }

    fun getClickEvent(): String = "our_apps_icon_click"

    fun goOurAppsActivity(context: Context) {
        OurAppsActivity.start(context, groupType, null)
    }

    /**
     * The home button shows under the same remote key as the toolbar icon.
     */
    fun checkHomeButtonViewVisibility(view: View) {
        view.visibility = if (RemoteConfigHelper.getConfigs().getBoolean("our_apps_icon_enabled"))
            View.VISIBLE else View.GONE
    }
}
