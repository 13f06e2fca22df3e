package com.renviria.golddetectorapp23.utils

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.renviria.golddetectorapp23.core.MymUtils

/**
 * The launcher and its pending callback are process-wide state. The listener methods ask through
 * MymPermissionChecker, and the Boolean methods further down only read the current state. Each
 * Boolean method uses the same version split as its listener twin, so change the two together.
 */
object MymPermissionUtils {
    private const val TAG = "MYM_PermissionUtils"

    ///////////////////////////////////////////////////////////////////////////////////////////
    // region> check permission callback
    interface MymPermissionListener {
        /**
         * true comes from the checker's onPermissionGranted, and false from onPermissionDenied.
         */
        fun onPermissionResult(isGranted: Boolean)
    }

    private var permissionLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Runs when the user comes back from the full-screen intent settings screen. It is null until
     * checkPermissionForFullScreenIntent sets it.
     */
    private var afterPermissionLauncher: Runnable? = null

    /**
     * Must be called before the activity reaches STARTED, as registerForActivityResult requires,
     * or it throws. The launcher is kept in this object, so calling this again with another
     * activity replaces the earlier registration.
     */
    fun initPermissionLauncher(activity: ComponentActivity) {
        permissionLauncher =
            activity.registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { _ ->  // ---- > back from permission allow page
                afterPermissionLauncher?.run()
            }
    }

    /**
     * check permission
     * @param context  context
     * @param permissions array permission
     * @param listener  register , return true if allow all permission
     */
    fun checkPermission(
        context: Context,
        permissions: Array<String>,
        listener: MymPermissionListener?
    ) {
        // The list of denied permissions is dropped here. Callers only learn whether the checker
        // reported a grant or a denial.
        MymPermissionChecker.checkPermission(
            context,
            permissions,
            object : MymPermissionChecker.AdmPermissionListener {
                override fun onPermissionGranted() {
                    listener?.onPermissionResult(true)
                }

                override fun onPermissionDenied(deniedPermissions: List<String>) {
                    listener?.onPermissionResult(false)
                }

            })
    }

    /**
     * check permission for WRITE_EXTERNAL_STORAGE
     * For Sdk 33 above not need permission
     * @param context  context
     * @param listener register, true if you allow permission
     */
    fun checkPermissionForWriteExternalStorage(
        context: Context, listener: MymPermissionListener?
    ) {
        var permission = arrayOf<String>()
        // From API 33 (TIRAMISU) nothing is requested, so the array stays empty.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) permission =
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // An empty array means there is nothing to request, so the listener gets true without
        // calling the checker. The other request methods follow the same rule.
        if (permission.size == 0) {
            listener?.onPermissionResult(true)
            return
        }
        MymPermissionChecker.checkPermission(
            context,
            permission,
            object : MymPermissionChecker.AdmPermissionListener {
                override fun onPermissionGranted() {
                    listener?.onPermissionResult(true)
                }

                override fun onPermissionDenied(deniedPermissions: List<String>) {
                    listener?.onPermissionResult(false)
                }

            })
    }


    /**
     * check permission for READ_EXTERNAL_STORAGE
     * For Sdk 33 above not need permission
     * @param context  context
     * @param listener register, true if you allow permission
     */
    fun checkPermissionForReadExternalStorage(
        context: Context, listener: MymPermissionListener?
    ) {
        var permission = arrayOf<String>()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) permission =
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        if (permission.size == 0) {
            listener?.onPermissionResult(true)
            return
        }
        MymPermissionChecker.checkPermission(
            context,
            permission,
            object : MymPermissionChecker.AdmPermissionListener {
                override fun onPermissionGranted() {
                    listener?.onPermissionResult(true)
                }

                override fun onPermissionDenied(deniedPermissions: List<String>) {
                    listener?.onPermissionResult(false)
                }

            })
    }

    /**
     * check permission for LOCATION
     * For Sdk 23 below not need permission
     * @param context  context
     * @param listener register, true if you allow permission
     */
    fun checkPermissionForLocation(
        context: Context,
        listener: MymPermissionListener?
    ) {
        var permission = arrayOf<String>()
        // Below API 23 (M) permissions are granted at install, so the array stays empty. From API
        // 23, fine and coarse location are requested together.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) permission = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        if (permission.size == 0) {
            listener?.onPermissionResult(true)
            return
        }

        MymPermissionChecker.checkPermission(
            context,
            permission,
            object : MymPermissionChecker.AdmPermissionListener {
                override fun onPermissionGranted() {
                    listener?.onPermissionResult(true)
                }

                override fun onPermissionDenied(deniedPermissions: List<String>) {
                    listener?.onPermissionResult(false)
                }

            })
    }

    /**
     * check permission for POST NOTIFICATIONS
     * For Sdk 33 below not need permission
     * @param context  context
     * @param listener register, true if you allow permission
     */
    @JvmOverloads
    fun checkPostNotificationPermission(
        context: Context,
        listener: MymPermissionListener?, askAnyWay: Boolean = true
    ) {
        // Below TIRAMISU (33), notifications need no runtime grant, so the listener gets true
        // without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            MymPermissionChecker.checkPermission(
                context,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                object : MymPermissionChecker.AdmPermissionListener {
                    override fun onPermissionGranted() {
                        // Runs only when the permission is granted, and before the listener is
                        // told. It never runs on denial or below API 33.
                        NotificationUtils.setNotifications(context)
                        listener?.onPermissionResult(true)
                    }

                    override fun onPermissionDenied(deniedPermissions: List<String>) {
                        listener?.onPermissionResult(false)
                    }

                }, askAnyWay
            )
        } else {
            Log.d(TAG, "not need for post notification permission")
            listener?.onPermissionResult(true)
        }
    }

    /**
     * check permission for READ_PHONE_STATE
     * @param context  context
     * @param listener register, true if you allow permission
     */
    fun checkPermissionForReadPhoneState(
        context: Context, listener: MymPermissionListener?
    ) {
        // There is no version check, so this is requested on every API level.
        val permission = arrayOf(
            Manifest.permission.READ_PHONE_STATE
        )

        MymPermissionChecker.checkPermission(
            context,
            permission,
            object : MymPermissionChecker.AdmPermissionListener {
                override fun onPermissionGranted() {
                    listener?.onPermissionResult(true)
                }

                override fun onPermissionDenied(deniedPermissions: List<String>) {
                    listener?.onPermissionResult(false)
                }

            })
    }

    /**
     * check permission for READ_CONTACTS
     * @param context  context
     * @param listener register, true if you allow permission
     */
    fun checkPermissionForReadContact(context: Context, listener: MymPermissionListener?) {
        MymPermissionChecker.checkPermission(context,
            arrayOf(Manifest.permission.READ_CONTACTS),
            object : MymPermissionChecker.AdmPermissionListener {
                override fun onPermissionGranted() {
                    listener?.onPermissionResult(true)
                }

                override fun onPermissionDenied(deniedPermissions: List<String>) {
                    listener?.onPermissionResult(false)
                }

            })
    }

    /**
     * check permission for READ_CONTACTS, WRITE_CONTACTS
     * @param context  context
     * @param listener register, true if you allow permission
     */
    fun checkPermissionForReadWriteContact(
        context: Context,
        listener: MymPermissionListener?
    ) {
        MymPermissionChecker.checkPermission(
            context,
            arrayOf(
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS
            ),
            object : MymPermissionChecker.AdmPermissionListener {
                override fun onPermissionGranted() {
                    listener?.onPermissionResult(true)
                }

                override fun onPermissionDenied(deniedPermissions: List<String>) {
                    listener?.onPermissionResult(false)
                }
            })
    }

    /**
     * check permission for READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE
     * @param context  context
     * @param listener register, true if you allow permission
     */
    fun checkPermissionForReadAndWriteExternalStorage(
        context: Context,
        listener: MymPermissionListener?
    ) {
        var permission = arrayOf<String>()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) permission =
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )

        if (permission.size == 0) {
            listener?.onPermissionResult(true)
            return
        }

        MymPermissionChecker.checkPermission(
            context,
            permission,
            object : MymPermissionChecker.AdmPermissionListener {
                override fun onPermissionGranted() {
                    listener?.onPermissionResult(true)
                }

                override fun onPermissionDenied(deniedPermissions: List<String>) {
                    listener?.onPermissionResult(false)
                }
            })
    }


    /**
     * FULL_SCREEN_INTENT permission for sdk >= 34( Android 14 )
     * @param activity ComponentActivity, its launcher must be set by initPermissionLauncher
     * @param listener register, true if you allow permission
     */
    fun checkPermissionForFullScreenIntent(
        activity: ComponentActivity,
        listener: MymPermissionListener?
    ) {
        // The listener gets true at once, without opening settings, when full-screen intents are
        // already allowed or the device is below API 34.
        if (checkPermissionForFullScreenIntent(activity)) {
            listener?.onPermissionResult(true)
            return
        }
        // Below API 34 the check above has already returned true, so this guard only keeps the API
        // 34 calls below, canUseFullScreenIntent and the settings action, behind a version check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) return

        val notificationManager =
            activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Set before the launch so the result callback registered in initPermissionLauncher has
        // something to run. This is one slot shared by every caller: a second call before the
        // settings screen returns replaces the first Runnable, so only the latest listener gets an
        // answer.
        afterPermissionLauncher = Runnable {
            listener?.onPermissionResult(notificationManager.canUseFullScreenIntent())
        }

        // When the activity can no longer be used, this returns without calling the listener. The
        // Runnable stays stored until a later call replaces it.
        if (MymUtils.isContextInvalid(activity)) return
        // If initPermissionLauncher was never called, the launcher is null, no screen is shown and
        // the listener is never called. FLAG_ACTIVITY_SINGLE_TOP stops a second copy of the
        // settings screen from opening if it is already on top.
        permissionLauncher?.launch(
            Intent(
                Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT,
                Uri.parse("package:${activity.packageName}")
            ).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        )
    }

    /**
     * check permission CAMERA
     * For Sdk 23 to 28 also check READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE
     * @param context  context
     * @param listener register, true if you allow permission
     */
    fun checkPermissionForCamera(context: Context, listener: MymPermissionListener?) {
        var permission = arrayOf<String>()
        // From API 29 (Q) only the camera is requested. API 23 to 28 also requests both storage
        // permissions, and below 23 nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) permission =
            arrayOf(Manifest.permission.CAMERA)
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) permission = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        if (permission.size == 0) {
            listener?.onPermissionResult(true)
            return
        }

        MymPermissionChecker.checkPermission(
            context,
            permission,
            object : MymPermissionChecker.AdmPermissionListener {
                override fun onPermissionGranted() {
                    listener?.onPermissionResult(true)
                }

                override fun onPermissionDenied(deniedPermissions: List<String>) {
                    listener?.onPermissionResult(false)
                }
            })
    }

    /**
     * check permission Gallery
     * For Sdk 33 above not need permission
     * @param context  context
     * @param listener register, true if you allow permission
     */
    fun checkPermissionForGallery(context: Context, listener: MymPermissionListener?) {
        var permission = arrayOf<String>()
        // API 33 and above request nothing, because the inner branches run only below 33. For
        // example, API 30 asks for READ_EXTERNAL_STORAGE alone, while API 26 asks for both read
        // and write.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) permission =
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) permission = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
        if (permission.size == 0) {
            listener?.onPermissionResult(true)
            return
        }

        MymPermissionChecker.checkPermission(
            context,
            permission,
            object : MymPermissionChecker.AdmPermissionListener {
                override fun onPermissionGranted() {
                    listener?.onPermissionResult(true)
                }

                override fun onPermissionDenied(deniedPermissions: List<String>) {
                    listener?.onPermissionResult(false)
                }
            })
    }

    /**
     * check permission Audio
     * @param context  context
     * @param listener register, true if you allow permission
     */
    fun checkPermissionForAudio(context: Context, listener: MymPermissionListener?) {
        var permission = arrayOf<String>()
        // Checks run from the highest level down. API 33+ asks for READ_MEDIA_AUDIO in place of
        // storage, API 29 to 32 asks for read only, and API 23 to 28 asks for read and write.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) permission =
            arrayOf(Manifest.permission.READ_MEDIA_AUDIO)
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) permission =
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) permission = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        if (permission.size == 0) {
            listener?.onPermissionResult(true)
            return
        }

        MymPermissionChecker.checkPermission(
            context,
            permission,
            object : MymPermissionChecker.AdmPermissionListener {
                override fun onPermissionGranted() {
                    listener?.onPermissionResult(true)
                }

                override fun onPermissionDenied(deniedPermissions: List<String>) {
                    listener?.onPermissionResult(false)
                }
            })
    }

    /**
     * check permission Image
     * @param context  context
     * @param listener register, true if you allow permission
     */
    fun checkPermissionForImage(context: Context, listener: MymPermissionListener?) {
        var permission = arrayOf<String>()
        // This is the same split as audio, with READ_MEDIA_IMAGES on API 33+.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) permission =
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) permission =
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) permission = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        if (permission.size == 0) {
            listener?.onPermissionResult(true)
            return
        }

        MymPermissionChecker.checkPermission(
            context,
            permission,
            object : MymPermissionChecker.AdmPermissionListener {
                override fun onPermissionGranted() {
                    listener?.onPermissionResult(true)
                }

                override fun onPermissionDenied(deniedPermissions: List<String>) {
                    listener?.onPermissionResult(false)
                }
            })
    }

    /**
     * check permission Video
     * @param context  context
     * @param listener register, true if you allow permission
     */
    fun checkPermissionForVideo(context: Context, listener: MymPermissionListener?) {
        var permission = arrayOf<String>()
        // This is the same split as audio, with READ_MEDIA_VIDEO on API 33+.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) permission =
            arrayOf(Manifest.permission.READ_MEDIA_VIDEO)
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) permission =
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) permission = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        if (permission.size == 0) {
            listener?.onPermissionResult(true)
            return
        }

        MymPermissionChecker.checkPermission(
            context,
            permission,
            object : MymPermissionChecker.AdmPermissionListener {
                override fun onPermissionGranted() {
                    listener?.onPermissionResult(true)
                }

                override fun onPermissionDenied(deniedPermissions: List<String>) {
                    listener?.onPermissionResult(false)
                }
            })
    }

    /**
     * check permission Record Audio
     * @param context  context
     * @param listener register, true if you allow permission
     */
    fun checkPermissionForRecordAudio(context: Context, listener: MymPermissionListener?) {
        var permission = arrayOf<String>()
        // From API 23, RECORD_AUDIO is always asked, together with the media or storage permission
        // for that version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) permission = arrayOf(
            Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO
        )
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) permission = arrayOf(
            Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE
        )
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) permission = arrayOf(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        if (permission.size == 0) {
            listener?.onPermissionResult(true)
            return
        }

        MymPermissionChecker.checkPermission(
            context,
            permission,
            object : MymPermissionChecker.AdmPermissionListener {
                override fun onPermissionGranted() {
                    listener?.onPermissionResult(true)
                }

                override fun onPermissionDenied(deniedPermissions: List<String>) {
                    listener?.onPermissionResult(false)
                }
            })
    }

    /**
     * check permission Record Audio, Sdk 33 above only RECORD_AUDIO
     * @param context  context
     * @param listener register, true if you allow permission
     */
    fun checkPermissionForRecordAudioGallery(context: Context, listener: MymPermissionListener?) {
        var permission = arrayOf<String>()
        // This differs from checkPermissionForRecordAudio only on API 33 and above, where
        // READ_MEDIA_AUDIO is not asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) permission =
            arrayOf(Manifest.permission.RECORD_AUDIO)
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) permission = arrayOf(
            Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE
        )
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) permission = arrayOf(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        if (permission.size == 0) {
            listener?.onPermissionResult(true)
            return
        }

        MymPermissionChecker.checkPermission(
            context,
            permission,
            object : MymPermissionChecker.AdmPermissionListener {
                override fun onPermissionGranted() {
                    listener?.onPermissionResult(true)
                }

                override fun onPermissionDenied(deniedPermissions: List<String>) {
                    listener?.onPermissionResult(false)
                }
            })
    }
    // endregion>

    ///////////////////////////////////////////////////////////////////////////////////////////
    // region> check permission
    /**
     * check permission is allow for current context
     * @param permissions permission array check
     * @return true if allow
     */
    fun checkPermission(permissions: Array<String>): Boolean {
        // The array is spread into the checker's vararg.
        return MymPermissionChecker.isGranted(*permissions)
    }

    /**
     * check permission for WRITE_EXTERNAL_STORAGE
     * For Sdk 33 above not need permission
     * @return true if allow all permission
     */
    fun checkPermissionForWriteExternalStorage(): Boolean {
        // This matches the listener version: it returns true on API 33+ without any check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) return true
        return MymPermissionChecker.isGranted(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        )
    }

    /**
     * check permission for READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE
     * For Sdk 33 above not need permission
     * @return true if allow all permission
     */
    fun checkPermissionForReadAndWriteExternalStorage(): Boolean {
        // On API 33+ this returns true. Below that, both read and write must be reported granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) return true

        return MymPermissionChecker.isGranted(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        )
    }

    /**
     * check permission for READ_EXTERNAL_STORAGE
     * For Sdk 33 above not need permission
     * @return true if allow all permission
     */
    fun checkPermissionForReadExternalStorage(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) return true
        return MymPermissionChecker.isGranted(
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

    /**
     * POST NOTIFICATIONS
     * @return true if allow all permission
     */
    fun checkPostNotificationPermission(): Boolean {
        // Below API 33 this returns true, matching the listener version of
        // checkPostNotificationPermission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) return MymPermissionChecker.isGranted(
            Manifest.permission.POST_NOTIFICATIONS
        )

        return true
    }

    /**
     * check permission for READ_CONTACTS
     * @return true if allow all permission
     */
    fun checkPermissionForReadContact(): Boolean {
        return MymPermissionChecker.isGranted(Manifest.permission.READ_CONTACTS)
    }

    /**
     * check permission for READ_PHONE_STATE
     * @return true if allow all permission
     */
    fun checkPermissionForReadPhoneState(): Boolean {
        return MymPermissionChecker.isGranted(
            Manifest.permission.READ_PHONE_STATE
        )
    }

    /**
     * check permission for READ_CONTACTS, WRITE_CONTACTS
     * @return true if allow all permission
     */
    fun checkPermissionForReadWriteContact(): Boolean {
        return MymPermissionChecker.isGranted(
            Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS
        )
    }

    /**
     * FULL_SCREEN_INTENT permission for sdk >= 34( Android 14 )
     * @param context context
     * @return true if allow
     */
    fun checkPermissionForFullScreenIntent(context: Context): Boolean {
        // Below API 34 (UPSIDE_DOWN_CAKE) full-screen intents need no grant, so this returns true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) return true

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return notificationManager.canUseFullScreenIntent()
    }


    /**
     * check permission for LOCATION
     * For Sdk 23 below not need permission
     * @return true if allow all permission
     */
    fun checkPermissionForLocation(): Boolean {
        // Below API 23 this returns true. From API 23 both location permissions are checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) return MymPermissionChecker.isGranted(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )

        return true
    }

    /**
     * check permission CAMERA
     * For Sdk 23 to 28 also check READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE
     * @return true if allow all permission
     */
    fun checkPermissionForCamera(): Boolean {
        // This uses the same split as the camera request: API 29+ checks the camera only, API 23
        // to 28 checks the camera plus both storage permissions, and below 23 it returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return MymPermissionChecker.isGranted(
            Manifest.permission.CAMERA
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) return MymPermissionChecker.isGranted(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        return true
    }

    /**
     * check permission Gallery
     * For Sdk 33 above not need permission
     * @return true if allow all permission
     */
    fun checkPermissionForGallery(): Boolean {
        // The API 33 check must come first, because the Q and M checks would also pass on 33+ and
        // would check storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) return true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return MymPermissionChecker.isGranted(
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) return MymPermissionChecker.isGranted(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        return true
    }

    /**
     * check permission Audio
     * @return true if allow all permission
     */
    fun checkPermissionForAudio(): Boolean {
        // Each later check is reached only below the level of the one before. For example, API 31
        // fails the first check and returns at the Q check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) return MymPermissionChecker.isGranted(
            Manifest.permission.READ_MEDIA_AUDIO
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return MymPermissionChecker.isGranted(
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) return MymPermissionChecker.isGranted(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        return true
    }

    /**
     * check permission Image
     * @return true if allow all permission
     */
    fun checkPermissionForImage(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) return MymPermissionChecker.isGranted(
            Manifest.permission.READ_MEDIA_IMAGES
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return MymPermissionChecker.isGranted(
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) return MymPermissionChecker.isGranted(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        return true
    }

    /**
     * check permission Video
     * For Sdk 33 below check READ_EXTERNAL_STORAGE
     * @return true if allow all permission
     */
    fun checkPermissionForVideo(): Boolean {
        // API 33+ checks READ_MEDIA_VIDEO. Lower levels fall back to the storage permissions, as
        // in the video request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) return MymPermissionChecker.isGranted(
            Manifest.permission.READ_MEDIA_VIDEO
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return MymPermissionChecker.isGranted(
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) return MymPermissionChecker.isGranted(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        return true
    }

    /**
     * check permission Record Audio
     * For Sdk 29 below check 3 permission
     * @return true if allow all permission
     */
    fun checkPermissionForRecordAudio(): Boolean {
        // On API 33+ both RECORD_AUDIO and READ_MEDIA_AUDIO must pass.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) return MymPermissionChecker.isGranted(
            Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return MymPermissionChecker.isGranted(
            Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) return MymPermissionChecker.isGranted(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        return true
    }

    /**
     * check permission Record Audio
     * For Sdk 29 below check 3 permission
     * @return true if allow all permission
     */
    fun checkPermissionForRecordAudioGallery(): Boolean {
        // On API 33+ only RECORD_AUDIO is checked, unlike checkPermissionForRecordAudio.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) return MymPermissionChecker.isGranted(
            Manifest.permission.RECORD_AUDIO
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return MymPermissionChecker.isGranted(
            Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) return MymPermissionChecker.isGranted(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        return true
    }
    // endregion>
}
