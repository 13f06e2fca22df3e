/*
 * Shows a list of apps in a RecyclerView, each row with a name, an icon loaded by Glide over a
 * shimmer placeholder, and an optional ad badge. Data arrives through updateData, which swaps the
 * whole list; until then the adapter has no rows. Tapping a row opens OpenAppDialog for that app's
 * package and store link. For the APPWEST group, rows also show an open or download state, chosen
 * by asking the PackageManager whether the package is installed. Colors set in MymOurAppsManager
 * tint the name and download button on each bind.
 */
package com.renviria.golddetectorapp23.core.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.renviria.golddetectorapp23.base.R
import com.renviria.golddetectorapp23.core.configurations.OpenAppDesignConfiguration
import com.renviria.golddetectorapp23.core.dialogs.OpenAppDialog
import com.renviria.golddetectorapp23.core.othersapps.GroupType
import com.renviria.golddetectorapp23.core.othersapps.MymApps
import com.renviria.golddetectorapp23.core.othersapps.MymOurAppsManager
import com.renviria.golddetectorapp23.extensions.gone
import com.renviria.golddetectorapp23.extensions.hide
import com.renviria.golddetectorapp23.extensions.setOnScaleClickListener
import com.renviria.golddetectorapp23.extensions.show
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable
import com.renviria.golddetectorapp23.utils.MymColorUtils

internal class OurAppsAdapter(
    private val activity: Activity,
    private val groupType: GroupType,
    private val isAdIconVisibility: Boolean
) :
    RecyclerView.Adapter<OurAppsAdapter.ViewHolder>() {
    private var itemList: List<MymApps>? = null

    /**
     * Built once in init and shared by every row; each bind wraps it in a new ShimmerDrawable.
     */
    private var shimmerEffect: Shimmer?

    init {
        shimmerEffect = Shimmer.ColorHighlightBuilder()
            .setBaseColor(MymColorUtils.getColor(activity, R.color.mym_pt_light_shimmer))
            .setBaseAlpha(0.9f)
            .setHighlightColor(MymColorUtils.getColor(activity, R.color.mym_pt_dark_shimmer))
            .setHighlightAlpha(0.8f)
            .setDuration(1800)
            .setDirection(0)
            .setAutoStart(true)
            .build()

    }

    /**
     * Keeps the given list reference and redraws every row, so there are no per-item change
     * animations.
     */
    @SuppressLint("NotifyDataSetChanged")
    internal fun updateData(list: List<MymApps>) {
        this.itemList = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OurAppsAdapter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_others_apps, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: OurAppsAdapter.ViewHolder, position: Int) {
        // Null only before updateData has been called, and then getItemCount reports zero, so no
        // bind happens.
        val item = itemList?.get(position)
        if (item != null) {
            // A new drawable per bind serves as this row's Glide placeholder while the icon loads.
            val shimmerDrawable = ShimmerDrawable()
            shimmerDrawable.setShimmer(shimmerEffect)
            val appName: TextView? = holder.itemView.findViewById(R.id.our_apps_item_app_name)
            val downloadText: TextView? =
                holder.itemView.findViewById(R.id.our_apps_item_app_download_text)
            val icon: ImageView? = holder.itemView.findViewById(R.id.our_apps_item_app_icon)
            val adIcon: ImageView? = holder.itemView.findViewById(R.id.our_apps_item_ad_icon)

            val downloadCard: CardView? = holder.itemView.findViewById(R.id.our_apps_item_app_download_card)
            val downloadedIcon: ImageView? =
                holder.itemView.findViewById(R.id.our_apps_item_app_downloaded_icon)
            appName?.text = item.appName


            // Every row is clickable; the download controls get the same action only in the
            // APPWEST group.
            holder.itemView.setOnScaleClickListener("our_apps_click_${item.appName}") {
                downloadApp(item)
            }
            // groupType is fixed for the adapter's lifetime, so every row takes the same branch;
            // outside APPWEST the download views stay as the layout defines them.
            if (groupType == GroupType.APPWEST) {
                downloadCard?.setOnScaleClickListener("our_apps_click_${item.appName}") {
                    downloadApp(item)
                }

                downloadedIcon?.setOnScaleClickListener("our_apps_click_${item.appName}") {
                    downloadApp(item)
                }

                downloadText?.setOnScaleClickListener("our_apps_click_${item.appName}") {
                    downloadApp(item)
                }

                // Installed apps show the open label with the downloaded icon and no download
                // card; all others show the download label and the card.
                if (isPackageInstalled(item.appPackageName)) {
                    downloadText?.text = activity.getString(R.string.design_open)
                    downloadedIcon?.show()
                    downloadCard?.gone()
                } else {
                    downloadText?.text = activity.getString(R.string.design_download)
                    downloadedIcon?.gone()
                    downloadCard?.show()
                }
            }


            if (isAdIconVisibility) {
                adIcon?.show()
            } else {
                adIcon?.hide()
            }

            if (icon != null) Glide.with(activity.applicationContext)
                .load(item.appIconUrl)
                .placeholder(shimmerDrawable)
                .into(icon)


            // Color resources are read from MymOurAppsManager on every bind, so a change there
            // applies to rows bound afterwards; each check guards both the setting and the view.
            if (MymOurAppsManager.appNameTextColor != null && appName != null) {
                appName.setTextColor(MymColorUtils.getColor(activity, MymOurAppsManager.appNameTextColor!!))
            }
            if (MymOurAppsManager.downloadButtonColor != null && downloadCard != null) {
                downloadCard.setCardBackgroundColor(MymColorUtils.getColor(activity, MymOurAppsManager.downloadButtonColor!!))
            }

        }
    }

    override fun getItemCount(): Int {
        return itemList?.size ?: 0
    }

    /**
     * The dialog gets both the package name and the store URL, plus a black blur and a yes button
     * colored from resources.
     */
    private fun downloadApp(mymApp: MymApps) {
        val appToOpenUrl = mymApp.appStoreUrl

        val packageName = mymApp.appPackageName
        OpenAppDialog(
            activity,
            packageName,
            OpenAppDesignConfiguration(activity)
                .setBlurColorRes(android.R.color.black, 200)
                .setYesButtonColorsRes(R.color.design_aw_open_app_yes_button_color),
            appToOpenUrl
        ).show()

    }

    private fun isPackageInstalled(
        packageName: String
    ): Boolean {
        val packageManager = activity.packageManager
        // getPackageInfo throws NameNotFoundException when the package is absent, and that is
        // mapped to false; flag 0 asks for no extra details.
        return try {
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Holds no view references, so onBindViewHolder looks up each child by id on every bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
