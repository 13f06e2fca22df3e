package com.renviria.golddetectorapp23.core.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renviria.golddetectorapp23.base.R
import com.renviria.golddetectorapp23.base.databinding.ActivityBaseOthersAppsBinding
import com.renviria.golddetectorapp23.core.adapters.OurAppsAdapter
import com.renviria.golddetectorapp23.core.othersapps.GroupType
import com.renviria.golddetectorapp23.core.othersapps.MymOtherApps
import com.renviria.golddetectorapp23.core.othersapps.MymOurAppsManager
import com.renviria.golddetectorapp23.extensions.setOnScaleClickListener
import com.renviria.golddetectorapp23.utils.MymColorUtils

/**
 * Lists the group's apps with their open/download state; a row opens the open-app dialog.
 * Opened from the toolbar icon with "icon_random", the rows carry the ad badge.
 */
class OurAppsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityBaseOthersAppsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        binding = ActivityBaseOthersAppsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val groupType = GroupType.valueOf(
            intent.getStringExtra(GROUP_TYPE) ?: MymOurAppsManager.getGroupType().name
        )
        val adapter = OurAppsAdapter(this, groupType, intent.getStringExtra(ICON_TYPE) == "icon_random")
        binding.root.findViewById<RecyclerView>(R.id.design_recycler_view_others_apps).apply {
            layoutManager = LinearLayoutManager(this@OurAppsActivity)
            this.adapter = adapter
        }
        adapter.updateData(MymOtherApps().getApps(this, groupType))

        val back = binding.root.findViewById<View>(R.id.our_apps_toolbar_back)
        back.setOnScaleClickListener("our_apps_back_click") { finish() }

        MymOurAppsManager.backgroundColor?.let {
            binding.root.setBackgroundColor(MymColorUtils.getColor(this, it))
        }
        MymOurAppsManager.toolbarColor?.let {
            (back.parent as View).setBackgroundColor(MymColorUtils.getColor(this, it))
        }
    }

    companion object {
        private const val GROUP_TYPE = "group_type"
        private const val ICON_TYPE = "icon_type"

        fun start(context: Context, groupType: GroupType, iconType: String?) {
            val intent = Intent(context, OurAppsActivity::class.java)
                .putExtra(GROUP_TYPE, groupType.name)
                .putExtra(ICON_TYPE, iconType)
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
