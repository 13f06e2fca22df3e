/*
 * Hosts the image-identifier screens in a navigation graph, reading an optional ad config and an
 * identifier type from the launch intent. onCreate sets the toolbar title from the type, passes
 * the type to the activity-scoped view model, and registers a destination listener that shows or
 * hides the native ad container and toolbar buttons for each screen. Two coroutines read label
 * text files from assets on the IO dispatcher into view-model lists. System back and the toolbar
 * back button both go through onSupportNavigateUp, which finishes the activity once nothing is
 * left to navigate up to.
 */
package com.renviria.golddetectorapp23.image_identifier.activities

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.renviria.golddetectorapp23.apputils.NavigationUtils
import com.renviria.golddetectorapp23.config.RemoteConfigHelper
import com.renviria.golddetectorapp23.core.ModuleAdConfig
import com.renviria.golddetectorapp23.core.MymUtils
import com.renviria.golddetectorapp23.extensions.coverStatusBar
import com.renviria.golddetectorapp23.extensions.setCustomNavigationBarColor
import com.renviria.golddetectorapp23.extensions.setOnScaleClickListener
import com.renviria.golddetectorapp23.extensions.setStatusIconDark
import com.renviria.golddetectorapp23.image_identifier.ImageIdentifierAds
import com.renviria.golddetectorapp23.image_identifier.ImageIdentifierApp
import com.renviria.golddetectorapp23.image_identifier.R
import com.renviria.golddetectorapp23.image_identifier.databinding.ActivityImageIdentifierBinding
import com.renviria.golddetectorapp23.image_identifier.fragments.ImidViewModel
import com.renviria.golddetectorapp23.image_identifier.utilities.ImidConstants.IDENTIFIER_TYPE
import com.renviria.golddetectorapp23.utils.subscription.SubscriptionUtils
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageIdentifierActivity : AppCompatActivity() {
    /**
     * viewModels() ties the model to this activity's ViewModelStore, so the label lists and
     * identifier type it holds outlive configuration changes.
     */
    private val viewModel: ImidViewModel by viewModels()

    private lateinit var binding: ActivityImageIdentifierBinding
    /**
     * Stays null when the intent has no "ads" extra or the extra is not an ImageIdentifierAds;
     * then no native ad loads and showInters runs its action at once.
     */
    private var ads: ImageIdentifierAds? = null
    var identifierType: IDENTIFIER_TYPE? = null
    private lateinit var navController: NavController

    companion object {
        fun start(
            context: Context,
            ads: ModuleAdConfig?,
            identifierType: IDENTIFIER_TYPE
        ) {
            val intent = Intent(context, ImageIdentifierActivity::class.java)
            // The config goes in as a ModuleAdConfig but onCreate reads it back as
            // ImageIdentifierAds, so ads is set only when the passed object is that type.
            intent.putExtra("ads", ads)
            // The enum travels as its string form and onCreate turns it back with
            // IDENTIFIER_TYPE.toEnum.
            intent.putExtra("identifier_type_name", identifierType.toString())
            context.startActivity(intent)
        }
    }

    /**
     * Each line of the UTF-8 asset becomes one entry, blank lines included. If opening or reading
     * throws IOException, the trace is printed and the lines read so far are returned, which is an
     * empty list when the open failed.
     */
    private fun convertTxtFileToList(fileName: String): List<String> {
        val list: MutableList<String> = ArrayList<String>()
        try {
            BufferedReader(
                InputStreamReader(
                    assets.open(fileName),
                    StandardCharsets.UTF_8
                )
            ).use { reader ->
                var line: String?
                while ((reader.readLine().also { line = it }) != null) {
                    // The assertion cannot fail, since the loop condition has just checked that
                    // line is not null.
                    list.add(line!!)
                }
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        return list
    }

    /**
     * Runs the asset read on the IO dispatcher. Labels are added to the view-model list only while
     * it is empty, so a recreated activity does not add them a second time.
     */
    private suspend fun getImageLabelsEnglishList(): Unit = withContext(Dispatchers.IO) {
            val labelList = convertTxtFileToList("plant_labels_english.txt")
            if (viewModel.imageLabelEnglishList.isEmpty()) viewModel.imageLabelEnglishList.addAll(labelList)
    }

    /**
     * Same pattern as the English list: read on IO, then fill the list only while it is empty.
     */
    private suspend fun getImageLabelsList(): Unit = withContext(Dispatchers.IO) {
        val labelList = convertTxtFileToList("plant_labels.txt")
        if (viewModel.imageLabelList.isEmpty()) viewModel.imageLabelList.addAll(labelList)
    }


    /**
     * The history button acts only while the result screen is current; on any other destination
     * the click does nothing.
     */
    private fun gotoHistoryFragment() {
        if (MymUtils.isContextInvalid(this)) return
        val nav = navController.currentDestination
        if (nav != null && nav.id == R.id.nav_imid_result) {
            val bundle = Bundle()
            // The type name goes under the same key the launch intent uses.
            bundle.putString("identifier_type_name", identifierType.toString())
            NavigationUtils.navigateSafely(navController, R.id.action_nav_imid_result_to_nav_imid_history, R.id.nav_imid_result, bundle)
        }
    }

    private fun initNative() {
        if (ads != null) {
            ads!!.loadBottom(
                this@ImageIdentifierActivity,
                binding.nativeContainer
            )
        }
    }

    /**
     * Destinations not matched below, and a null id, fall to the last branch. The home, history
     * and image-list branches leave nativeContainer as it was, so a container made INVISIBLE on
     * the process screen stays hidden there.
     */
    private fun nativeVisibilityControl(id: Int?) {
        if(id == R.id.nav_imid_process){
            binding.nativeContainer.visibility = View.INVISIBLE
            binding.toolbarHistory.visibility = View.VISIBLE
            binding.toolbarHome.visibility = View.GONE
        }
        else if(id == R.id.nav_imid_home){
            binding.toolbarHistory.visibility = View.INVISIBLE
            binding.toolbarHome.visibility = View.GONE
        }
        else if(id == R.id.nav_imid_result){
            binding.nativeContainer.visibility = View.VISIBLE
            binding.toolbarHistory.visibility = View.VISIBLE
            binding.toolbarHome.visibility = View.VISIBLE
        }
        else if(id == R.id.nav_imid_history){
            binding.toolbarHistory.visibility = View.INVISIBLE
            binding.toolbarHome.visibility = View.GONE
        }
        else if(id == R.id.nav_imid_image_list){
            binding.toolbarHistory.visibility = View.INVISIBLE
            binding.toolbarHome.visibility = View.GONE
        }
        else {
            binding.nativeContainer.visibility = View.VISIBLE
            binding.toolbarHistory.visibility = View.VISIBLE
            binding.toolbarHome.visibility = View.GONE
            // Only the fallback branch reloads the bottom native ad, so each visit to an unmatched
            // destination triggers a new load.
            initNative()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityImageIdentifierBinding.inflate(layoutInflater)
        setContentView(binding.root)

        coverStatusBar()
        setStatusIconDark(true)
        setCustomNavigationBarColor(R.color.imid_background, true)

        //getIntentValues
        ads = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("ads", ImageIdentifierAds::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("ads") as? ImageIdentifierAds
        }
        val identifierTypeName = intent.getStringExtra("identifier_type_name")
        // A missing or empty name leaves identifierType null, which gives the coin title below and
        // skips setting the view-model type.
        if (identifierTypeName != null && !identifierTypeName.isEmpty()) {
            identifierType = IDENTIFIER_TYPE.toEnum(identifierTypeName)
        }

        if (identifierType == IDENTIFIER_TYPE.ROCK) {
            binding.toolbarTitle.text = getString(R.string.imid_rock_identifier)
        } else {
            binding.toolbarTitle.text = getString(R.string.imid_coin_identifier)
        }
        identifierType?.let { viewModel.setIdentifierType(it) }

        navController =
            findNavController(R.id.nav_host_fragment_content_image_identifier)
        // The listener also fires at once for the current destination when the back stack is not
        // empty, so the initial visibility is applied here.
        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            nativeVisibilityControl(destination.id)
        }

        initNative()

        // Two separate launches let both label files load at the same time; each moves to the IO
        // dispatcher inside its function.
        lifecycleScope.launch(Dispatchers.Main) {
            getImageLabelsList()
        }
        lifecycleScope.launch(Dispatchers.Main) {
            getImageLabelsEnglishList()
        }

        // Routing system back through onSupportNavigateUp makes it pop the nav graph first and
        // finish the activity only at the start destination.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onSupportNavigateUp()
            }
        })
        binding.toolbarBack.setOnScaleClickListener { onSupportNavigateUp() }
        binding.toolbarHistory.setOnScaleClickListener { gotoHistoryFragment() }
        // Home closes the whole activity, whatever screen is showing.
        binding.toolbarHome.setOnScaleClickListener { finish() }

    }

    override fun onResume() {
        super.onResume()
        // Visibility is reapplied on resume only while remote config enables ads; in the fallback
        // branch this also reloads the native ad.
        if (RemoteConfigHelper.areAdsEnabled())
            nativeVisibilityControl(navController.currentDestination?.id)
    }

    override fun onSupportNavigateUp(): Boolean {
        // navigateUp returns false at the start destination; if the superclass also cannot handle
        // it, the activity finishes and true is reported.
        var handled: Boolean = navController.navigateUp() || super.onSupportNavigateUp()
        if (!handled) {
            finish()
            handled=true
        }
        return handled
    }

    /**
     * Without an ad config the runnable runs synchronously; otherwise it is passed to ads.show
     * along with a null third argument.
     */
    fun showInters(runnable: Runnable) {
        if (ads != null) {
            ads!!.show(this@ImageIdentifierActivity, runnable, null)
        } else {
            runnable.run()
        }
    }


    /**
     * For a non-subscriber, if the app instance or subsHelper is null, no dialog is shown and the
     * runnable never runs.
     */
    fun showSubscriptionDialog(tag: String, runnable: Runnable?) {
        // A subscriber gets no paywall, so nothing closes: the action runs at once.
        if (SubscriptionUtils.hasSubscribed()) {
            runnable?.run()
            return
        }
        // The runnable runs from the dialog's DialogInterface callback.
        ImageIdentifierApp
            .getInstance()?.subsHelper?.showDialog(
                this, tag) { _: DialogInterface -> runnable?.run() }
    }

}
