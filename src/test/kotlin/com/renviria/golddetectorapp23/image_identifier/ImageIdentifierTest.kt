/*
 * Runs the image identifier end to end under Robolectric. MainActivity starts
 * ImageIdentifierActivity, and a gallery or camera image comes back as an activity result. Each
 * test then steps the main looper until the navigation graph reaches the result, not-found or home
 * destination. TestMediaStore backs content Uris with cache files, so the picker and the camera
 * exchange real PNG files. The helpers chain the steps in order: tap, close the snap tips, answer
 * the picker, then wait. Process-wide state (system properties, the test entitlement, the
 * subscription flag and Glide) is reset after every test.
 */
package com.renviria.golddetectorapp23.image_identifier

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.gun0912.tedpermission.TedPermissionActivity
import com.gun0912.tedpermission.provider.TedPermissionProvider
import com.renviria.golddetectorapp23.activities.MainActivity
import com.renviria.golddetectorapp23.core.dialogs.BaseCommonDialog
import com.renviria.golddetectorapp23.image_identifier.activities.ImageIdentifierActivity
import com.renviria.golddetectorapp23.image_identifier.dialogs.ImidSnapTipsDialog
import com.renviria.golddetectorapp23.image_identifier.utilities.ImidConstants.IDENTIFIER_TYPE
import com.renviria.golddetectorapp23.image_identifier.utilities.ImidSharedPrefUtils
import com.renviria.golddetectorapp23.object_detection.LiveObjectDetectionActivity
import com.renviria.golddetectorapp23.purchase.SubscriptionDialog
import com.renviria.golddetectorapp23.utils.subscription.SubscriptionUtils
import com.revenuecat.purchases.Purchases
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import standin.camera.CameraDevice

/**
 * The platform's media store, which Robolectric does not run: each content Uri is a file in the
 * cache dir, so the gallery can hand out the test's images and the camera can save its photo.
 */
class TestMediaStore : ContentProvider() {
    /**
     * Ids given out by insert start at 1 and grow by one per insert, so each inserted row gets a
     * distinct Uri within one provider instance.
     */
    private var nextId = 1L
    override fun onCreate() = true
    /**
     * No cursor is ever returned, so anything that reads image metadata through query gets
     * nothing.
     */
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
    override fun getType(uri: Uri) = "image/*"
    override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, nextId++)
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    /**
     * Reports one row changed without storing anything.
     */
    override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<out String>?) = 1
    /**
     * Maps the Uri to its cache file and creates it empty if it is missing, so a write open on a
     * freshly inserted Uri succeeds. The caller's mode string is turned into file flags by
     * parseMode.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val file = fileOf(context!!, uri)
        file.createNewFile()
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
    }

    companion object {
        fun fileOf(context: android.content.Context, uri: Uri) = File(context.cacheDir, "media" + uri.path!!.replace('/', '_'))
    }
}

/**
 * LEGACY graphics with ShadowDrawingCanvas makes bitmap-to-bitmap draws produce real pixels, so
 * the image's single colour reaches the model.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(shadows = [ShadowDrawingCanvas::class])
class ImageIdentifierTest {

    /**
     * A getter, so each access reads the application of the test that is running rather than one
     * captured when the class was built.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(TestMediaStore::class.java, "media")
        // Android creates the manifest's providers at start-up, Robolectric does not: TedPermission
        // reads the context its provider keeps.
        Robolectric.setupContentProvider(TedPermissionProvider::class.java, "${app.packageName}.tedpermissionprovider")
    }

    @After
    fun tearDown() {
        // These properties live for the whole JVM. Left set, a later test would get this test's
        // camera image or model directory.
        System.clearProperty(CameraDevice.IMAGE_PROPERTY)
        System.clearProperty("firebase.models.dir")
        // The entitlement and subscription flag are reset so a subscriber test does not let later
        // tests skip the paywall.
        Purchases.setActiveEntitlementForTests(null)
        SubscriptionUtils.setSubscriptionStatus(false)
        // Glide is process-wide: each test's app gets its own, as each app process would
        Glide.tearDown()
    }

    // ---- helpers -------------------------------------------------------------------------------

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper (the model answers after a 3500 ms delay) until the condition holds. */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        // The cap is 60 seconds of wall time. Each round advances the looper clock by 250 ms and
        // sleeps 20 ms of real time, so work on other threads can post back. A 3500 ms delay needs
        // 14 rounds.
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            // check throws IllegalStateException with this message, which names what was awaited.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(20)
        }
    }

    /** An image of one colour in the media store, as the gallery would hand it out. */
    private fun galleryImage(name: String, color: Int): Uri {
        // The name becomes the last path segment, so tests that reuse a name overwrite the same
        // cache file.
        val uri = Uri.parse("content://media/external/images/media/$name")
        writePng(TestMediaStore.fileOf(app, uri), color)
        return uri
    }

    private fun writePng(file: File, color: Int): File {
        // A 64×64 bitmap of a single colour. PNG is lossless, so every decoded pixel keeps exactly
        // this colour.
        val bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(color)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** Home's rock or coin card: MainActivity opens the identifier of that type. */
    private fun open(type: IDENTIFIER_TYPE): ImageIdentifierActivity {
        // setup takes MainActivity through create, start and resume, and the idle lets its
        // start-up work run. The intent it then starts is replayed, so the type extra is exactly
        // what MainActivity puts there.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        main.gotoImageIdentifierActivity(type)
        // nextStartedActivity removes the intent it returns, so later calls in the same test see
        // only newer starts.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ImageIdentifierActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(ImageIdentifierActivity::class.java, intent).setup().get()
    }

    private fun ImageIdentifierActivity.navController() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_image_identifier) as NavHostFragment).navController

    /**
     * This is null while the graph has no current destination.
     */
    private fun ImageIdentifierActivity.destination(): Int? = navController().currentDestination?.id

    private fun ImageIdentifierActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * The idle lets work posted by the click handler, including navigation, finish before the
     * caller asserts.
     */
    private fun tap(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    /** The snap tips show the first time a tile is used for a type; "got it" closes them. */
    private fun closeSnapTipsIfShown() {
        // Only the most recent dialog is checked. If another dialog opened after the tips, the
        // tips stay open.
        val dialog = ShadowDialog.getLatestDialog()
        if (dialog is ImidSnapTipsDialog && dialog.isShowing) {
            dialog.findViewById<View>(R.id.got_it_button).performClick()
            idle()
        }
    }

    /** Gallery tile -> (snap tips) -> the document picker answers with the image. */
    private fun pickFromGallery(activity: ImageIdentifierActivity, image: Uri) {
        tap(activity, R.id.gallery_layout)
        closeSnapTipsIfShown()
        // The picker is never run: the recorded request is answered directly with RESULT_OK and
        // the image Uri as its data.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
        assertEquals("image/*", request.intent.type)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(image))
        idle()
    }

    /**
     * The wait ends as soon as the process destination is left. An unexpected destination then
     * fails on assertEquals instead of timing out.
     */
    private fun identify(activity: ImageIdentifierActivity, image: Uri, expected: Int = R.id.nav_imid_result) {
        pickFromGallery(activity, image)
        waitUntil("the model's answer") { activity.destination() != R.id.nav_imid_process }
        assertEquals(expected, activity.destination())
    }

    private fun RecyclerView.rowTexts(id: Int): List<String> {
        // A detached RecyclerView gets no layout pass, so it is measured and laid out at 1080×4000
        // px to bind its rows as children. Only rows that fit into those 4000 px are read.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return (0 until childCount).map { getChildAt(it).findViewById<TextView>(id).text.toString() }
    }

    private fun RecyclerView.row(position: Int): View {
        // The layout pass comes first so the holder exists. The !! throws if the position was not
        // laid out.
        rowTexts(R.id.image_name_textview)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun ImageIdentifierActivity.historyRows(): List<String> =
        findViewById<RecyclerView>(R.id.history_recyclerview).rowTexts(R.id.image_name_textview)

    private fun openHistory(activity: ImageIdentifierActivity) {
        tap(activity, R.id.history_layout)
        assertEquals(R.id.nav_imid_history, activity.destination())
    }

    // ---- identifier ----------------------------------------------------------------------------

    @Test
    fun rockFromTheGalleryIsIdentifiedAndSaved() {
        // The rock flow opens from MainActivity's card, and the toolbar and description follow the
        // chosen type.
        val activity = open(IDENTIFIER_TYPE.ROCK)
        assertEquals(activity.getString(R.string.imid_rock_identifier), activity.text(R.id.toolbar_title))
        assertEquals(activity.getString(R.string.imid_rock_description), activity.text(R.id.description_textview))

        tap(activity, R.id.gallery_layout)
        // The snap tips appear on this first gallery use, before the picker is requested.
        assertTrue(ShadowDialog.getLatestDialog() is ImidSnapTipsDialog)
        closeSnapTipsIfShown()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(galleryImage("red", Color.RED)))
        // The process destination is reached as soon as the result arrives, before the model has
        // answered.
        assertEquals(R.id.nav_imid_process, activity.destination())

        waitUntil("the result") { activity.destination() == R.id.nav_imid_result }
        // the picked content:// image shows (Glide scales it to the view)
        waitUntil("the picture") { activity.findViewById<ImageView>(R.id.image_imageview).drawable != null }
        assertTrue(activity.findViewById<ImageView>(R.id.image_imageview).drawable.intrinsicWidth > 0)
        assertEquals("Jasper", activity.text(R.id.image_name))
        // The score is shown with a percent sign before it and two decimals.
        assertEquals("% 60.00", activity.text(R.id.image_score))
        assertEquals("Opaque chalcedony", activity.text(R.id.image_name_english))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layout_also_known_as).visibility)
        assertEquals("invalid", activity.text(R.id.image2_name))
        assertEquals("% 40.00", activity.text(R.id.image2_score))
        // The result is saved under ROCK only, and COIN's history stays empty.
        assertEquals(listOf("Jasper"), ImidSharedPrefUtils.getHistoryList(IDENTIFIER_TYPE.ROCK).map { it.imageName })
        assertEquals(emptyList<Any>(), ImidSharedPrefUtils.getHistoryList(IDENTIFIER_TYPE.COIN))
    }

    @Test
    fun coinTheModelCallsInvalidIsNotFoundAndTryAgainGoesBack() {
        val activity = open(IDENTIFIER_TYPE.COIN)

        // The model's top answer for the black image is "invalid", so the flow ends on not-found
        // and nothing is stored.
        identify(activity, galleryImage("black", Color.BLACK), R.id.nav_imid_image_not_found)
        assertEquals(emptyList<Any>(), ImidSharedPrefUtils.getHistoryList(IDENTIFIER_TYPE.COIN))

        tap(activity, R.id.try_again_button)
        assertEquals(R.id.nav_imid_home, activity.destination())
    }

    @Test
    fun moreInfoGoesThroughThePaywallAndListsEveryResult() {
        val activity = open(IDENTIFIER_TYPE.COIN)
        identify(activity, galleryImage("blue", Color.BLUE))
        assertEquals("Silver Coin", activity.text(R.id.image_name))

        // Without a subscription, more info first shows SubscriptionDialog while the result
        // destination stays current.
        tap(activity, R.id.more_info_button)
        val paywall = ShadowDialog.getLatestDialog()
        assertTrue(paywall is SubscriptionDialog && paywall.isShowing)
        assertEquals(R.id.nav_imid_result, activity.destination())
        // Closing the paywall still moves on to the list of results.
        paywall.findViewById<View>(com.renviria.golddetectorapp23.R.id.subs_dialog_close).performClick()
        idle()

        assertEquals(R.id.nav_imid_image_list, activity.destination())
        val list = activity.findViewById<RecyclerView>(R.id.image_recyclerview)
        assertEquals(4, list.adapter!!.itemCount)
        assertEquals(listOf("Silver Coin", "invalid"), list.rowTexts(R.id.image_name_textview).take(2))
        // Only digits and dots are kept, so the percent prefix and spacing do not matter. The four
        // scores here add up to 100.
        assertEquals(listOf("60.00", "40.00", "0.00", "0.00"), list.rowTexts(R.id.image_score_textview).map { it.filter { c -> c.isDigit() || c == '.' } })
    }

    @Test
    fun moreInfoListsEveryResultAtOnceForASubscriber() {
        // The entitlement is set before checkSubscription, and the idle lets the refreshed status
        // apply before the identifier opens.
        Purchases.setActiveEntitlementForTests("premium")
        ImageIdentifierApp.getInstance()!!.subsHelper!!.checkSubscription(null)
        idle()
        val activity = open(IDENTIFIER_TYPE.ROCK)
        identify(activity, galleryImage("red", Color.RED))

        tap(activity, R.id.more_info_button)
        // A subscriber reaches the list directly, with no dialog in between.
        assertEquals(R.id.nav_imid_image_list, activity.destination())
        assertEquals(4, activity.findViewById<RecyclerView>(R.id.image_recyclerview).adapter!!.itemCount)
    }

    @Test
    fun historyIsKeptPerTypeNewestFirst() {
        val rock = open(IDENTIFIER_TYPE.ROCK)
        identify(rock, galleryImage("red", Color.RED))
        // Back returns from the result to the home destination, where the gallery tile can be used
        // again.
        rock.onBackPressedDispatcher.onBackPressed()
        idle()
        identify(rock, galleryImage("green", Color.GREEN))
        assertEquals("Malachite", rock.text(R.id.image_name))
        // A second MainActivity and identifier are opened for coins. The red image gives a
        // different answer here than for rocks.
        val coin = open(IDENTIFIER_TYPE.COIN)
        identify(coin, galleryImage("red-coin", Color.RED))
        assertEquals("Copper Coin", coin.text(R.id.image_name))

        // Each activity goes back to home before opening its history.
        rock.onBackPressedDispatcher.onBackPressed()
        idle()
        openHistory(rock)
        // The newer entry comes first.
        assertEquals(listOf("Malachite", "Jasper"), rock.historyRows())
        coin.onBackPressedDispatcher.onBackPressed()
        idle()
        openHistory(coin)
        assertEquals(listOf("Copper Coin"), coin.historyRows())
    }

    @Test
    fun aHistoryRowReopensProcessingWithoutSavingAgain() {
        val activity = open(IDENTIFIER_TYPE.ROCK)
        identify(activity, galleryImage("red", Color.RED))
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        openHistory(activity)

        val visited = mutableListOf<Int>()
        // The listener is called at once with the current destination, which is why the history
        // destination is recorded first.
        activity.navController().addOnDestinationChangedListener { _, destination, _ -> visited += destination.id }
        activity.findViewById<RecyclerView>(R.id.history_recyclerview).row(0).findViewById<View>(R.id.text_layout).performClick()
        waitUntil("the result") { activity.destination() == R.id.nav_imid_result }
        assertEquals(listOf(R.id.nav_imid_history, R.id.nav_imid_process, R.id.nav_imid_result), visited)
        assertEquals("Jasper", activity.text(R.id.image_name))
        // Reopening from history runs processing again but does not add a second entry.
        assertEquals(1, ImidSharedPrefUtils.getHistoryList(IDENTIFIER_TYPE.ROCK).size)
    }

    @Test
    fun deleteAsksAndRemovesOnlyThatEntryUntilTheHistoryIsEmpty() {
        val activity = open(IDENTIFIER_TYPE.ROCK)
        identify(activity, galleryImage("red", Color.RED))
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        identify(activity, galleryImage("green", Color.GREEN))
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        openHistory(activity)
        val rows = activity.findViewById<RecyclerView>(R.id.history_recyclerview)

        // Row 0 is the newest entry, Malachite. The right button of the confirm dialog deletes it.
        rows.row(0).findViewById<View>(R.id.delete_layout).performClick()
        idle()
        val ask = ShadowDialog.getLatestDialog() as BaseCommonDialog
        assertEquals(activity.getString(R.string.imid_are_you_sure_to_delete_history),
            ask.findViewById<TextView>(com.renviria.golddetectorapp23.base.R.id.message_textview).text.toString())
        ask.findViewById<View>(com.renviria.golddetectorapp23.base.R.id.right_button).performClick()
        idle()
        assertEquals(listOf("Jasper"), activity.historyRows())
        assertEquals(listOf("Jasper"), ImidSharedPrefUtils.getHistoryList(IDENTIFIER_TYPE.ROCK).map { it.imageName })

        rows.row(0).findViewById<View>(R.id.delete_layout).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as BaseCommonDialog).findViewById<View>(com.renviria.golddetectorapp23.base.R.id.right_button).performClick()
        idle()
        // When the last entry goes, the empty view replaces the list.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.history_empty_layout).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.history_recyclerview).visibility)
    }

    @Test
    fun historyAndMoreResultsOpenedWithoutTheirArgumentsShowEmpty() {
        val activity = open(IDENTIFIER_TYPE.ROCK)
        // An empty Bundle means the history destination gets none of the arguments it normally
        // receives.
        activity.navController().navigate(R.id.nav_imid_history, Bundle())
        idle()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.history_empty_layout).visibility)

        activity.navController().navigate(R.id.nav_imid_image_list, Bundle())
        idle()
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.image_recyclerview).adapter!!.itemCount)
    }

    @Test
    fun aDownloadedModelWithMoreOutputsThanLabelsFailsAndGoesBack() {
        // models/rock_model.tflite: stubs/tflite/make_models.py's model([0, 1, 2, None, 1]), five
        // outputs for the four rock labels
        System.setProperty("firebase.models.dir", File(javaClass.getResource("/models/rock_model.tflite")!!.toURI()).parent)
        val activity = open(IDENTIFIER_TYPE.ROCK)

        // Five outputs against four labels end on home, with a toast that begins with the
        // download-failure text.
        identify(activity, galleryImage("red", Color.RED), R.id.nav_imid_home)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(activity.getString(R.string.imid_download_failure)))
    }

    // ---- camera --------------------------------------------------------------------------------

    @Test
    fun cameraTileAsksPermissionThenTheCapturedPhotoIsIdentified() {
        // The path of a blue PNG is set under CameraDevice.IMAGE_PROPERTY before the camera screen
        // opens.
        System.setProperty(CameraDevice.IMAGE_PROPERTY, writePng(File(app.cacheDir, "camera.png"), Color.BLUE).path)
        val activity = open(IDENTIFIER_TYPE.ROCK)

        tap(activity, R.id.photo_layout)
        closeSnapTipsIfShown()
        // Without the camera permission, a rationale dialog appears first, and its right button
        // goes on to the request.
        val ask = ShadowDialog.getLatestDialog() as BaseCommonDialog
        assertEquals(activity.getString(R.string.imid_permission),
            ask.findViewById<TextView>(com.renviria.golddetectorapp23.base.R.id.title_textview).text.toString())
        ask.findViewById<View>(com.renviria.golddetectorapp23.base.R.id.right_button).performClick()
        idle()
        // TedPermission starts its activity through the application context, so the intent is read
        // from the app's shadow and not the activity's.
        val permissionRequest = shadowOf(app).nextStartedActivity
        assertEquals(TedPermissionActivity::class.java.name, permissionRequest.component?.className)
        // The permission is granted before TedPermissionActivity is built, so its check finds it
        // already granted.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        Robolectric.buildActivity(TedPermissionActivity::class.java, permissionRequest).setup()
        idle()

        val cameraRequest = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LiveObjectDetectionActivity::class.java.name, cameraRequest.intent.component?.className)
        val camera = Robolectric.buildActivity(LiveObjectDetectionActivity::class.java, cameraRequest.intent).setup().get()
        // 300 ms of looper time lets the camera screen finish its start-up work before the capture
        // button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        tap(camera, com.renviria.golddetectorapp23.object_detection.R.id.product_search_button)
        assertTrue(camera.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(camera).resultCode)
        // The camera's finish result is not delivered automatically and is relayed to the
        // identifier by hand.
        shadowOf(activity).receiveResult(cameraRequest.intent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)

        // A captured photo goes through the same process destination as a gallery image.
        assertEquals(R.id.nav_imid_process, activity.destination())
        waitUntil("the result") { activity.destination() == R.id.nav_imid_result }
        assertEquals("Lapis Lazuli", activity.text(R.id.image_name))
    }

    @Test
    fun closingTheCameraReturnsToTheIdentifierHome() {
        // The permission is granted up front, so no rationale dialog appears and the camera
        // request comes next.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = open(IDENTIFIER_TYPE.COIN)
        tap(activity, R.id.photo_layout)
        closeSnapTipsIfShown()
        val cameraRequest = shadowOf(activity).nextStartedActivityForResult
        val camera = Robolectric.buildActivity(LiveObjectDetectionActivity::class.java, cameraRequest.intent).setup().get()

        tap(camera, com.renviria.golddetectorapp23.object_detection.R.id.close_button)
        assertTrue(camera.isFinishing)
        // Close finishes the camera with RESULT_CANCELED, and the identifier stays on its home
        // destination.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(camera).resultCode)
        shadowOf(activity).receiveResult(cameraRequest.intent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
        idle()
        assertEquals(R.id.nav_imid_home, activity.destination())
    }
}
