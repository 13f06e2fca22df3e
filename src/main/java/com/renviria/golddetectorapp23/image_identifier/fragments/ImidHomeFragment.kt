/*
 * Runs the image identifier home screen, which offers camera, gallery and history entries. Each
 * tap first goes through showInters; camera and gallery then pass through showSnapTips, and then a
 * permission check. The check either launches the image source or shows a dialog whose Allow
 * button requests the missing permission. Images come back through two activity result launchers,
 * which forward the URI and the identifier type name to the process screen by navigation. The
 * identifier type comes from an activity-scoped ImidViewModel, and the action field records which
 * source was chosen so the shared permission dialog and request match it.
 */
package com.renviria.golddetectorapp23.image_identifier.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment

import com.renviria.golddetectorapp23.apputils.NavigationUtils
import com.renviria.golddetectorapp23.core.MymUtils
import com.renviria.golddetectorapp23.core.dialogs.BaseCommonDialog
import com.renviria.golddetectorapp23.core.dialogs.BaseDialogDesignConfiguration
import com.renviria.golddetectorapp23.core.dialogs.BaseDialogListener
import com.renviria.golddetectorapp23.extensions.setOnScaleClickListener
import com.renviria.golddetectorapp23.image_identifier.R
import com.renviria.golddetectorapp23.image_identifier.activities.ImageIdentifierActivity
import com.renviria.golddetectorapp23.image_identifier.databinding.ImidFragmentHomeBinding
import com.renviria.golddetectorapp23.image_identifier.dialogs.ImidSnapTipsDialog
import com.renviria.golddetectorapp23.image_identifier.listeners.ImidDialogStatusCallback
import com.renviria.golddetectorapp23.image_identifier.utilities.ImidConstants.IDENTIFIER_TYPE
import com.renviria.golddetectorapp23.image_identifier.utilities.ImidSharedPrefUtils
import com.renviria.golddetectorapp23.image_identifier.utilities.ImidUtils
import com.renviria.golddetectorapp23.object_detection.LiveObjectDetectionActivity
import com.renviria.golddetectorapp23.utils.MymPermissionUtils

class ImidHomeFragment : Fragment() {

    /**
     * Assigned in onCreateView; updateIdentifier reads it only from the observer registered in
     * onViewCreated, so it is already set by then.
     */
    private lateinit var binding: ImidFragmentHomeBinding
    /**
     * Null until the ViewModel delivers a value; while null, showSnapTips builds no dialog and
     * never runs its runnable, and navigation bundles carry the text "null".
     */
    private var identifierType: IDENTIFIER_TYPE? = null

    /**
     * Set by openCamera or openGallery before the permission check, then read later by
     * showPermissionDialog and its Allow button, so it must be assigned before cameraAction or
     * galleryAction runs.
     */
    private var action = ImageSourceType.CAMERA

    private enum class ImageSourceType {
        CAMERA,
        GALLERY
    }

    // [Lấy ảnh từ Thư viện] để nhận kết quả trả về từ Intent chọn ảnh.
    private val imagePickerActivityResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The result code is not checked: a cancelled picker returns no data URI and falls
            // through to the no-image warning.
            it?.let { result ->
                result.data?.data?.let { uri ->
                    activity?.contentResolver?.takePersistableUriPermission(
                        uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                    // Only reached with a non-null URI; null data or a null URI instead shows the
                    // no-image warning.
                    gotoImageIdentifierProcessFragment(uri)
                } ?: showNoImageFoundWarning()
            }
        }

    // [Để mở AI Camera / Live Object Detection] khởi chạy LiveObjectDetectionActivity
    // và xử lý kết quả trả về (URI của ảnh đã chụp).
    private val liveObjectDetectionActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (MymUtils.isContextInvalid(this)) return@registerForActivityResult

            // The detection activity is expected to return the captured image under the "imageUri"
            // extra.
            var imageUri: Uri? = null
            val data = result.data
            if (data != null) {
                // API 33 and later use the type-safe overload; older versions read an untyped
                // Parcelable and safe-cast it, so a non-Uri value becomes null rather than
                // throwing.
                imageUri = if (Build.VERSION.SDK_INT >= 33) {
                    data.getParcelableExtra("imageUri", Uri::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    data.getParcelableExtra<Parcelable>("imageUri") as? Uri
                }
            }
            // A missing result, missing extra or wrong type all end here as null and produce the
            // warning toast.
            if (imageUri != null) {
                gotoImageIdentifierProcessFragment(imageUri)
            } else {
                showNoImageFoundWarning()
            }
        }

    /**
     * Binding the provider to viewLifecycleOwner at RESUMED shows the menu only while resumed and
     * removes it when the view is destroyed, so recreating the view does not stack duplicate
     * menus.
     */
    private fun addMenu() {
        // Cung cấp menu ở Actionbar.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.image_identifier, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.action_history -> {
                        // Use a safe function to navigate to the history screen.
                        gotoHistoryFragment()
                        // Returning true marks the click handled; other ids return false so other
                        // menu providers can handle them.
                        true
                    }

                    else -> false
                }
            }

        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    // [Thư viện] để mở bộ chọn hình ảnh của hệ thống để người dùng có thể chọn một hình ảnh từ thư viện.
    private fun addPhoto() {
        if (MymUtils.isContextInvalid(context)) return
        if (MymUtils.isContextInvalid(this)) return

        try {
            // ACTION_OPEN_DOCUMENT with an image MIME type opens the system document picker, whose
            // URIs support the persistable grant taken in the result callback.
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.type = "image/*"
            imagePickerActivityResult.launch(intent)
        } catch (ex: ActivityNotFoundException) {
            if (MymUtils.isContextInvalid(context)) return
            Toast.makeText(context, "There is no activity to handle!", Toast.LENGTH_SHORT).show()
        }
    }

    private fun cameraAction() {
        // Only checks the permission without prompting; when it is missing, the explanatory dialog
        // is shown first and the request happens only if the user taps Allow.
        if (!MymPermissionUtils.checkPermissionForCamera()) {
            showPermissionDialog()
        } else {
            showCameraWithObjectDetection()
        }
    }

    private fun galleryAction() {
        if (!MymPermissionUtils.checkPermissionForGallery()) {
            showPermissionDialog()
        } else {
            addPhoto()
        }
    }

    /**
     * Navigates to the history screen with a safety check.
     */
    private fun gotoHistoryFragment() {
        if (MymUtils.isContextInvalid(this)) return
        if (MymUtils.isContextInvalid(context)) return

        val bundle = Bundle()
        // The string template gives the enum constant's name, for example "ROCK", which the
        // destination receives as text.
        bundle.putString("identifier_type_name", "$identifierType")
        NavHostFragment.findNavController(this).apply {
            // The current destination nav_imid_home is passed along with the action, so navigation
            // is attempted only from the home screen.
            NavigationUtils.navigateSafely(
                this,
                R.id.imid_home_to_history,
                R.id.nav_imid_home,
                bundle
            )
        }
    }

    /**
     * Navigates to the identification process screen with a safety check.
     */
    private fun gotoImageIdentifierProcessFragment(imageUri: Uri?) {
        if (MymUtils.isContextInvalid(this)) return
        if (MymUtils.isContextInvalid(context)) return

        val bundle = Bundle()
        bundle.putString("identifier_type_name", "$identifierType")
        // Uses the same "imageUri" key under which the detection activity returns its result.
        bundle.putParcelable("imageUri", imageUri)
        NavHostFragment.findNavController(this).apply {
            NavigationUtils.navigateSafely(
                this,
                R.id.imid_home_to_process,
                R.id.nav_imid_home,
                bundle
            )
        }
    }

    private fun openCamera() {
        action = ImageSourceType.CAMERA
        cameraAction()
    }

    private fun openGallery() {
        action = ImageSourceType.GALLERY
        galleryAction()
    }

    /**
     * A null context skips the request entirely; inside the callback the context is read again
     * because the fragment may have detached while the system prompt was showing.
     */
    private fun requestPermissionForCamera() {
        context?.let {
            MymPermissionUtils.checkPermissionForCamera(
                it, object : MymPermissionUtils.MymPermissionListener {
                    override fun onPermissionResult(isGranted: Boolean) {
                        if (isGranted) {
                            if (!MymUtils.isContextInvalid(context)) {
                                Toast.makeText(
                                    context,
                                    getString(R.string.imid_permission_granted),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            // When granted, the camera launches directly, so the user does not
                            // have to tap the entry again.
                            showCameraWithObjectDetection()
                        } else {
                            if (!MymUtils.isContextInvalid(context)) {
                                Toast.makeText(
                                    context,
                                    getString(R.string.imid_we_need_permission_to_take_photos_and_writing_them_into_storage),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }
            )
        }
    }

    private fun requestPermissionForGallery() {
        context?.let {
            MymPermissionUtils.checkPermissionForGallery(
                it, object : MymPermissionUtils.MymPermissionListener {
                    override fun onPermissionResult(isGranted: Boolean) {
                        if (isGranted) {
                            if (!MymUtils.isContextInvalid(context)) {
                                Toast.makeText(
                                    context,
                                    getString(R.string.imid_permission_granted),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            // When granted, the picker opens straight away, mirroring the camera
                            // path.
                            addPhoto()
                        } else {
                            if (!MymUtils.isContextInvalid(context)) {
                                Toast.makeText(
                                    context,
                                    getString(R.string.imid_we_need_permission_to_select_gallery),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }
            )
        }
    }

    private fun showCameraWithObjectDetection() {
        if (MymUtils.isContextInvalid(context)) return

        // An explicit intent to LiveObjectDetectionActivity; its URI comes back through
        // liveObjectDetectionActivityResultLauncher.
        val intent = Intent(context, LiveObjectDetectionActivity::class.java)
        liveObjectDetectionActivityResultLauncher.launch(intent)
    }

    private fun showInters(runnable: Runnable) {
        // The runnable is dropped when the host is not an ImageIdentifierActivity, so in any other
        // host a tap on an entry does nothing.
        activity ?: return
        if (activity !is ImageIdentifierActivity) return
        (activity as ImageIdentifierActivity).showInters(runnable)
    }

    private fun showNoImageFoundWarning() {
        if (MymUtils.isContextInvalid(context)) return
        Toast.makeText(
            requireContext(),
            getString(R.string.imid_no_image_found),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * All three validity checks must pass because the dialog needs the activity, the context and
     * an attached fragment for requireContext.
     */
    private fun showPermissionDialog() {
        if (MymUtils.isContextInvalid(activity)) return
        if (MymUtils.isContextInvalid(context)) return
        if (MymUtils.isContextInvalid(this)) return

        // For example, openGallery sets GALLERY, so the dialog shows the gallery permission
        // message and Allow calls requestPermissionForGallery.
        val description = when (action) {
            ImageSourceType.CAMERA -> R.string.imid_we_need_permission_to_take_photos_and_writing_them_into_storage
            ImageSourceType.GALLERY -> R.string.imid_we_need_permission_to_select_gallery
        }

        val dialog = activity?.let {
            BaseCommonDialog(
                it, BaseDialogDesignConfiguration(requireContext())
                    .setBackgroundColor(androidx.cardview.R.color.cardview_dark_background)
                    .setDialogBgCenterDrawable(R.drawable.imid_bg_dialog_round_white)
                    .setBottomDrawableVisible(false)
                    .setTitleTextColor(R.color.imid_text_primary)
                    .setMessageTextColor(R.color.imid_text_primary)
                    .setTitleSizeInDp(20)
                    .setMessageSizeInDp(18)
                    .setTitleFont(com.renviria.golddetectorapp23.utils.R.font.base_font_bold)
                    .setMessageFont(com.renviria.golddetectorapp23.utils.R.font.base_font_regular)
                    .setLeftButtonBgDrawable(R.drawable.imid_btn_later)
                    .setRightButtonBgDrawable(R.drawable.imid_btn_allow)
                    .setLeftButtonTextColor(android.R.color.white)
                    .setRightButtonTextColor(android.R.color.white)
                    .setCloseImageVisible(false)
                    .setTopImageRes(R.drawable.imid_ic_permission),
                R.string.imid_permission,
                description,
                R.string.imid_later,
                R.string.imid_allow
            )
        }

        // Close and Later only dismiss the dialog; only the right button (Allow) starts a
        // permission request.
        dialog?.setDialogStatusCallback(object : BaseDialogListener {
            override fun onCloseClick() {
            }

            override fun onLeftButtonClick() {
            }

            override fun onRightButtonClick() {
                if (action == ImageSourceType.CAMERA) {
                    requestPermissionForCamera()
                } else if (action == ImageSourceType.GALLERY) {
                    requestPermissionForGallery()
                }
            }
        })
        dialog?.show()
    }

    /**
     * For ROCK or COIN with its flag already set, the runnable runs immediately. The first time,
     * the flag is set before the dialog opens, and dismissing the dialog runs showInters and then
     * the runnable. On a first ROCK camera tap, that means showInters, the tips dialog, showInters
     * again, then openCamera.
     */
    private fun showSnapTips(runnable: Runnable) {
        // Skip the tips when they have already been shown for this identifier type.
        if (identifierType == IDENTIFIER_TYPE.ROCK && ImidSharedPrefUtils.isFirstSnapTripsRockShow()) {
            runnable.run()
            return
        }
        if (identifierType == IDENTIFIER_TYPE.COIN && ImidSharedPrefUtils.isFirstSnapTripsCoinShow()) {
            runnable.run()
            return
        }

        // Prevent dialog creation if the context or fragment is invalid.
        if (MymUtils.isContextInvalid(activity)) return
        if (MymUtils.isContextInvalid(this)) return
        if (MymUtils.isContextInvalid(context)) return

        // Marking the flag before show means the tips appear at most once per type, even if the
        // dialog is closed without a normal dismiss.
        if (identifierType == IDENTIFIER_TYPE.ROCK) {
            ImidSharedPrefUtils.setFirstSnapTripsRockShow(true)
        }
        if (identifierType == IDENTIFIER_TYPE.COIN) {
            ImidSharedPrefUtils.setFirstSnapTripsCoinShow(true)
        }

        // A non-null type other than ROCK or COIN has no flag, so its tips dialog appears on every
        // tap.
        val dialog = activity?.let {
            identifierType?.let { type ->
                ImidSnapTipsDialog(
                    it,
                    type,
                    object : ImidDialogStatusCallback {
                        override fun onDismiss() {
                            (activity as ImageIdentifierActivity).showInters { runnable.run() }
                        }
                    }
                )
            }
        }
        dialog?.show()
    }

    /**
     * Called from the ViewModel observer, so it reruns whenever the identifier type changes.
     */
    private fun updateIdentifier() {
        // Avoid updating if the context is invalid.
        if (MymUtils.isContextInvalid(context)) return
        if (MymUtils.isContextInvalid(activity)) return
        if (MymUtils.isContextInvalid(this)) return

        // The title and the description are both derived from the current identifierType, so the
        // toolbar and the body text stay in step.
        val name = ImidUtils.getIdentifierName(requireContext(), identifierType)
        activity?.let {
            (it as AppCompatActivity).supportActionBar?.title = name
        }
        binding.descriptionTextview.text =
            ImidUtils.getIdentifierDescription(context, identifierType)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ImidFragmentHomeBinding.inflate(inflater, container, false)
        // The string tags passed here distinguish the three entries in setOnScaleClickListener;
        // each click runs its action through showInters.
        binding.photoLayout.setOnScaleClickListener("clicked_photo") {
            showInters {
                showSnapTips { openCamera() }
            }
        }
        // Follows the same path as the camera entry, but ends in openGallery, which records
        // GALLERY before the permission check.
        binding.galleryLayout.setOnScaleClickListener("clicked_gallery") {
            showInters {
                showSnapTips { openGallery() }
            }
        }
        // History skips the snap tips and the permission checks; it only needs showInters before
        // navigating.
        binding.historyLayout.setOnScaleClickListener("clicked_history") {
            showInters {
                gotoHistoryFragment()
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Called here rather than in onCreateView because addMenu uses viewLifecycleOwner.
        addMenu()

        // Scoping to requireActivity shares one ViewModel instance with the host activity, so a
        // type set there reaches this fragment.
        val viewModel = ViewModelProvider(requireActivity()).get(ImidViewModel::class.java)
        // Observing with viewLifecycleOwner detaches the observer with the view; LiveData
        // redelivers the latest value to the new observer, which refreshes the title after the
        // view is recreated.
        viewModel.identifierType.observe(viewLifecycleOwner, Observer {
            identifierType = it
            updateIdentifier()
        })
    }
}
