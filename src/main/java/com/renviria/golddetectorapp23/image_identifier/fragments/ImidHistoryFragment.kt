/*
 * Shows the saved image-identification history for one identifier type, taken from the fragment
 * arguments, and lets the user open or delete entries. When the view is created, the list is
 * loaded from shared preferences and handed both to the view model and to a copy inside the
 * adapter. The view model's LiveData then switches between the empty layout and the list. Tapping
 * an entry's image, text or score area goes through the host activity's interstitial hook and then
 * navigates to the processing destination with the stored photo URI. Deleting asks for
 * confirmation first, then removes the entry from preferences and the adapter and reloads, so the
 * empty state updates.
 */
package com.renviria.golddetectorapp23.image_identifier.fragments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.renviria.golddetectorapp23.apputils.NavigationUtils
import com.renviria.golddetectorapp23.core.MymUtils
import com.renviria.golddetectorapp23.core.dialogs.BaseCommonDialog
import com.renviria.golddetectorapp23.core.dialogs.BaseDialogDesignConfiguration
import com.renviria.golddetectorapp23.core.dialogs.BaseDialogListener
import com.renviria.golddetectorapp23.image_identifier.R
import com.renviria.golddetectorapp23.image_identifier.activities.ImageIdentifierActivity
import com.renviria.golddetectorapp23.image_identifier.adapters.AdapterItemClickListener
import com.renviria.golddetectorapp23.image_identifier.adapters.ImidHistoryAdapter
import com.renviria.golddetectorapp23.image_identifier.databinding.ImidFragmentHistoryBinding
import com.renviria.golddetectorapp23.image_identifier.models.ImidHistory
import com.renviria.golddetectorapp23.image_identifier.utilities.ImidConstants
import com.renviria.golddetectorapp23.image_identifier.utilities.ImidSharedPrefUtils
import com.renviria.golddetectorapp23.image_identifier.utilities.ImidUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImidHistoryFragment : Fragment() {

  /**
   * Its historyList LiveData is what drives the empty/list toggle; it is written only through
   * setHistoryList in getHistoryArrayList.
   */
  private val viewModel: ImidHistoryViewModel by viewModels()

  private var binding: ImidFragmentHistoryBinding? = null
  private var historyAdapter: ImidHistoryAdapter? = null
  /**
   * Stays null when the argument is absent; then nothing is loaded, deletes skip preferences, and
   * navigation passes the string "null" as the type.
   */
  private var identifierType: ImidConstants.IDENTIFIER_TYPE? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // requireArguments throws if the fragment was created without a bundle; the key matches the
    // one gotoResultFragment writes for the next screen.
    val idTypeName = requireArguments().getString("identifier_type_name")
    if (idTypeName != null) identifierType =
      ImidConstants.IDENTIFIER_TYPE.toEnum(idTypeName)
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View? {

    binding = ImidFragmentHistoryBinding.inflate(inflater, container, false)

    // The layout manager is only attached when the context is usable; otherwise the RecyclerView
    // has none.
    if (MymUtils.isContextInvalid(context).not()) {
      val linearLayoutManager = LinearLayoutManager(requireContext())
      binding?.historyRecyclerview?.also {
        it.setHasFixedSize(true)
        it.layoutManager = linearLayoutManager
      }
    }

    // The observer is registered here, before onViewCreated publishes the first list, and it is
    // tied to the view lifecycle, so it stops when the binding is cleared.
    viewModel.historyList.observe(viewLifecycleOwner) { historyList ->
      controlHistoryList(historyList)
    }

    return binding?.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Clearing the binding is why every later view access uses safe calls; after this point they
    // quietly do nothing.
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    if (context == null) return

    val historyTitle = ImidUtils.getIdentifierHistoryName(requireContext(), identifierType)

    activity?.also { it ->
      val supportActionBar = (it as AppCompatActivity).supportActionBar
      supportActionBar?.title = historyTitle
    }


    val historyArrayList = getHistoryArrayList()
    // toMutableList gives the adapter its own list, so adapter removals do not change the list
    // held by the view model.
    historyAdapter = ImidHistoryAdapter(historyArrayList.toMutableList(), object : AdapterItemClickListener {
      override fun onItemClick(view: View?, position: Int) {
        // Negative positions, such as -1 from a click that is no longer bound, are ignored.
        if (position < 0) return
        if ((view?.id == R.id.image_layout) || (view?.id == R.id.text_layout) || (view?.id == R.id.score_layout)) {
          // Goto Result Or Loading
          showInters {
            gotoImageIdentifierResultFragment(position)
          }
        } else if (view?.id == R.id.delete_layout) {
          // Delete Item From History
          showDeleteDialog(position)
        }
      }
    })

    // Attach the adapter to the history list
    binding?.historyRecyclerview?.also {
      it.adapter = historyAdapter
    }


  }

  private fun controlHistoryList(historyList : List<ImidHistory>?) {
    if (historyList.isNullOrEmpty()) {
      showHistoryEmptyLayout()
    } else {
      showHistoryLayout()
    }
  }

  private fun startGotoResultFragment() {

    if (MymUtils.isContextInvalid(context)) return
    if (MymUtils.isContextInvalid(this)) return

    // Swaps the list for the loading layout while the URI is resolved; finishGotoResultFragment
    // reverses this.
    binding?.loadingLayout?.visibility = View.VISIBLE
    binding?.historyRecyclerview?.visibility = View.GONE
  }

  internal fun finishGotoResultFragment() {

    if (MymUtils.isContextInvalid(context)) return
    if (MymUtils.isContextInvalid(this)) return

    binding?.loadingLayout?.visibility = View.GONE
    binding?.historyRecyclerview?.visibility = View.VISIBLE
  }

  private fun getHistoryArrayList() : MutableList<ImidHistory> {

    // Without a type nothing is loaded, so the list is empty.
    val historyList: MutableList<ImidHistory> = identifierType?.let {
      ImidSharedPrefUtils.getHistoryList(it)
    } ?: ArrayList()

    // Save To Live Data And Control  History
    viewModel.setHistoryList(historyList)

    return historyList
  }

  private fun gotoImageIdentifierResultFragment(position: Int) {

    if (MymUtils.isContextInvalid(this)) return
    if (MymUtils.isContextInvalid(context)) return

    historyAdapter?.also {
      // An empty adapter returns before getItem, so position 0 on an empty list is never read.
      if (it.itemCount <= 0) return
    }

    val historyItem: ImidHistory = historyAdapter?.getItem(position) ?: return

    startGotoResultFragment()

    // The URI is parsed off the main thread, and the work then switches to Main for navigation and
    // UI changes.
    CoroutineScope(SupervisorJob()).launch {

      val imageUriString = historyItem.photoUriString

      val imageUri = Uri.parse(imageUriString)

      withContext(Dispatchers.Main) {
        // A null URI shows a toast and returns early, so finishGotoResultFragment is skipped in
        // that branch.
        if (imageUri != null) {
          gotoResultFragment(imageUri)
        } else if (MymUtils.isContextInvalid(context).not()) {
          Toast.makeText(
            requireContext(),
            getString(R.string.imid_no_image_found),
            Toast.LENGTH_SHORT
          )
            .show()
          return@withContext
        }
        // Runs after navigation has been requested, so the history list is visible again when the
        // user comes back.
        finishGotoResultFragment()
      }

    }
  }

  internal fun gotoResultFragment(imageUri: Uri?) {

    if (MymUtils.isContextInvalid(context)) return
    if (MymUtils.isContextInvalid(this)) return

    val bundle = Bundle().apply {
      // Writes the type under the same key onCreate reads; the receiving screen also gets the URI
      // and a query_name flag set to true.
      putString("identifier_type_name", identifierType.toString())
      putParcelable("imageUri", imageUri)
      putBoolean("query_name", true)
    }
    val navController = NavHostFragment.findNavController(this)

    // Passes both the action and the history destination id to NavigationUtils along with the
    // bundle.
    NavigationUtils.navigateSafely(
      navController,
      R.id.imid_history_to_process,
      R.id.nav_imid_history,
      bundle
    )

  }



  private fun deleteHistory(position: Int) {

    if (MymUtils.isContextInvalid(context)) return
    if (MymUtils.isContextInvalid(this)) return

    // Delete Item From History
    val identifierSharedPrefItem: ImidHistory = historyAdapter!!.getItem(position)
    // With no identifier type the entry is removed only from the adapter, not from preferences.
    identifierType?.also {
      ImidSharedPrefUtils.deleteHistory(identifierSharedPrefItem, it)
    }
    // After this, getHistoryArrayList reloads from preferences only to publish the new list to the
    // view model; removing the last item therefore switches to the empty layout, while the adapter
    // is not refilled.
    historyAdapter!!.remove(position)

    // Control History Size
    getHistoryArrayList()
  }

  private fun showHistoryLayout() {
    if (MymUtils.isContextInvalid(context)) return
    if (MymUtils.isContextInvalid(this)) return

    binding?.historyEmptyLayout?.visibility = View.GONE
    binding?.historyRecyclerview?.visibility = View.VISIBLE
    // Hides the loading layout too, so a reload never leaves both the spinner and the list
    // showing.
    binding?.loadingLayout?.visibility = View.GONE
  }

  private fun showHistoryEmptyLayout() {
    if (MymUtils.isContextInvalid(context)) return
    if (MymUtils.isContextInvalid(this)) return

    binding?.historyEmptyLayout?.visibility = View.VISIBLE
    binding?.historyRecyclerview?.visibility = View.GONE
    binding?.loadingLayout?.visibility = View.GONE
  }

  private  fun showDeleteDialog(position: Int) {
    if (MymUtils.isContextInvalid(activity)) return
    if (context == null) return

    // The dialog is built only when an activity is attached; if it is not, both the callback and
    // show calls are skipped.
    val baseCommonDialog  = activity?.let {
      val baseDialogDesignConfiguration = BaseDialogDesignConfiguration(requireContext())
        .setBackgroundColor(androidx.cardview.R.color.cardview_dark_background)
        .setDialogBgCenterDrawable(R.drawable.imid_bg_round_delete)
        .setBottomDrawableVisible(false)
        .setTitleTextColor(R.color.imid_text_primary)
        .setMessageTextColor(R.color.imid_text_primary)
        .setLeftButtonBgDrawable(R.drawable.imid_btn_round_cancel)
        .setRightButtonBgDrawable(R.drawable.imid_btn_round_delete)
        .setLeftButtonTextColor(android.R.color.white)
        .setRightButtonTextColor(android.R.color.white)
        .setCloseImageVisible(false)

      BaseCommonDialog(
        it,
        baseDialogDesignConfiguration,
        R.string.imid_delete_history,
        R.string.imid_are_you_sure_to_delete_history,
        R.string.imid_cancel,
        R.string.imid_delete
      )
    }

    baseCommonDialog?.setDialogStatusCallback(object : BaseDialogListener {
      override fun onCloseClick() {}
      override fun onLeftButtonClick() {}
      // Only the right (delete) button acts; the close and left buttons have empty handlers.
      override fun onRightButtonClick() {
        deleteHistory(position)
      }
    })

    baseCommonDialog?.show()
  }

  private fun showInters(runnable: Runnable) {

    val activity = activity
    if (activity == null) {
      return
    }

    // Any other host activity drops the runnable, so no navigation happens.
    if (activity !is ImageIdentifierActivity) {
      return
    }

    activity.showInters(runnable)
  }



}
