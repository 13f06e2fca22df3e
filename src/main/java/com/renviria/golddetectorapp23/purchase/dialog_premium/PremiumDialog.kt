/*
 * Shows a full-screen, non-cancelable premium screen that takes its title and description from the
 * app label, styles itself from helper.design, and lets the user send a text comment. The comment
 * is written to Firebase Realtime Database under the device id and kept in SubscriptionPrefs.
 * onCreate runs initView to bind and wire the views, then setDesign to fill them, and setDesign
 * also lays the optional PremiumMenu items out in rows. Because the menu is built during onCreate,
 * setPremiumFeatures has to be called before the dialog is first shown. Each menu item sends a
 * FirebaseUtils event, closes the dialog and then runs its action.
 */
package com.renviria.golddetectorapp23.purchase.dialog_premium

import android.app.Activity
import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children

import com.google.firebase.database.FirebaseDatabase
import com.renviria.golddetectorapp23.core.MymUtils
import com.renviria.golddetectorapp23.extensions.fullScreenStatusAndNavigationBar
import com.renviria.golddetectorapp23.extensions.setOnClickListener
import com.renviria.golddetectorapp23.purchase.R
import com.renviria.golddetectorapp23.purchase.SubscriptionDesignConfiguration
import com.renviria.golddetectorapp23.purchase.SubscriptionHelper
import com.renviria.golddetectorapp23.purchase.SubscriptionPrefs
import com.renviria.golddetectorapp23.purchase.utilities.SubUtils
import com.renviria.golddetectorapp23.utils.FirebaseUtils

import java.util.Calendar

import kotlin.math.ceil

/**
 * Uses the full-screen dialog style from the utils module, and every view field stays null until
 * onCreate has run initView.
 */
class PremiumDialog(val activity: Activity, private val helper: SubscriptionHelper) : Dialog(activity, com.renviria.golddetectorapp23.utils.R.style.FullScreenDialogStyle) {
    private var sendButton: Button? = null
    private var commentEditText: EditText? = null
    private var titleTextView: TextView? = null
    private var descriptionTextView: TextView? = null
    private var subTitleTextView: TextView? = null
    private var googleTextView: TextView? = null
    private var tryPremiumTextView: TextView? = null
    private var imageView: ImageView? = null
    private var featuresWrapperLayout: LinearLayout? = null
    private var menuWrapperLayout: LinearLayout? = null
    private var backgroundView: View? = null
    /**
     * Read only by setDesign during onCreate, so setting it after the dialog is created does not
     * rebuild the menu.
     */
    private var premiumMenu: Array<out PremiumMenu>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.subs_dialog_premium)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        // Matching the parent and clearing the window background lets the layout's own background
        // fill the whole screen.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside touches do not close the dialog; it closes only through the
        // close, no, send and menu handlers.
        setCancelable(false)
        // initView has to run first, because setDesign writes into the fields that initView
        // assigns.
        initView()
        setDesign()
    }

    override fun onStart() {
        super.onStart()
        // Run on every start, so the bar setting is applied again each time the dialog is shown.
        window?.fullScreenStatusAndNavigationBar()
    }

    /**
     * Returns this so the call can be chained before show().
     */
    fun setPremiumFeatures(vararg menu: PremiumMenu): PremiumDialog {
        premiumMenu = menu
        return this
    }

    private fun initView() {
        // The close icon and the no button both dismiss without saving anything typed into the
        // comment field.
        findViewById<ImageView>(R.id.premium_dialog_close)?.setOnClickListener("premium_close_click") { dismiss() }
        findViewById<Button>(R.id.premium_dialog_button_no)?.setOnClickListener("premium_no_click") { dismiss() }
        backgroundView = findViewById(R.id.premium_dialog_background)
        sendButton = findViewById(R.id.premium_dialog_send)
        commentEditText = findViewById(R.id.premium_dialog_comment)
        val preferences = SubscriptionPrefs(activity)
        val comment = preferences.commentMessage
        commentEditText?.setText(comment)
        // A null stored comment also gets the change label, because null?.isBlank() gives null
        // rather than true; only a blank string picks send.
        sendButton?.text = activity.getString(if (comment?.isBlank() == true) R.string.subs_send else R.string.subs_change)

        googleTextView = findViewById(R.id.premium_dialog_google)
        googleTextView?.setOnClickListener("premium_google_click") { SubUtils.openLink(activity) }

        // The dialog stays open when sendComment returns false, which happens when the field is
        // empty and a toast is shown instead.
        sendButton?.setOnClickListener("premium_send_click") {
            if (sendComment()) {
                Toast.makeText(activity, R.string.subs_3_comment_sent, Toast.LENGTH_SHORT).show()
                dismiss()
            }
        }
        imageView = findViewById(R.id.premium_dialog_image)
        titleTextView = findViewById(R.id.premium_dialog_title)
        subTitleTextView = findViewById(R.id.premium_dialog_subtitle)
        featuresWrapperLayout = findViewById(R.id.premium_dialog_features)
        menuWrapperLayout = findViewById(R.id.premium_dialog_menu_wrapper)
        descriptionTextView = findViewById(R.id.premium_dialog_description)
        tryPremiumTextView = findViewById(R.id.premium_dialog_try_premium)
    }

    private fun setDesign() {
        // A labelRes of 0 means the app has no label resource, so the non-localized label string
        // is used instead.
        titleTextView?.text = context.applicationInfo.labelRes.let { if (it == 0) context.applicationInfo.nonLocalizedLabel.toString() else context.getString(it) }
        // With no design, the background, tint, image, features and fonts are left as the layout
        // defines them, but the menu and description are still set.
        helper.design?.let { design ->
            design.backgroundDrawable?.let { backgroundView?.background = it }
            design.buttonColor?.let { sendButton?.backgroundTintList = ColorStateList.valueOf(it) }
            // This runs even when design.image is null, which clears any image that the layout
            // set.
            imageView?.setImageDrawable(design.image)
            featuresWrapperLayout?.let {
                addFeatures(it, design)
            }
            design.fonts.let {
                // Font resource ids above 0 count as configured, and 0 skips the change.
                if (it.bold > 0) {
                    val face = ResourcesCompat.getFont(activity, it.bold)
                    titleTextView?.typeface = face
                    googleTextView?.typeface = face
                    tryPremiumTextView?.typeface = face
                }
                if (it.medium > 0) {
                    val face = ResourcesCompat.getFont(activity, it.medium)
                    subTitleTextView?.typeface = face
                    descriptionTextView?.typeface = face
                }
            }
        }
        // An empty array builds no rows.
        premiumMenu?.let { if (premiumMenu?.isNotEmpty() == true) addMenu() }
        descriptionTextView?.text = activity.getString(R.string.subs_you_are_subscriber_of_app,
            context.applicationInfo.labelRes.let { if (it == 0) context.applicationInfo.nonLocalizedLabel.toString() else context.getString(it) })
    }

    private fun addFeatures(linearLayout: LinearLayout, design: SubscriptionDesignConfiguration) {
        design.getFeatures()?.forEach {
            // Inflating with a null parent drops the root's layout attributes, so margins are
            // supplied through params below.
            val view = layoutInflater.inflate(R.layout.subs_text_feature, null) as TextView
            view.apply {
                text = it
                setCompoundDrawablesWithIntrinsicBounds(design.checkIcon, null, null, null)
            }
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            val margin = MymUtils.dpToPx(activity, 10f).toInt()
            params.setMargins(margin, 0, margin, 0)
            linearLayout.addView(view, params)
        }
    }

    private fun addMenu() {
        val colors = activity.resources.getIntArray(R.array.subs_feature_menu_colors)
        // Menu items are split into two rows
        val partPremiumFeatures = ceil(premiumMenu!!.size / 2f).toInt()
        premiumMenu?.forEach { feature ->
            if (premiumMenu?.indexOf(feature)?.rem(partPremiumFeatures) == 0) {
                val linearLayout = LinearLayout(activity)
                val linearParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT)
                linearParams.setMargins(0, MymUtils.dpToPx(activity, 5f).toInt(), 0, MymUtils.dpToPx(activity, 5f).toInt())
                menuWrapperLayout?.addView(linearLayout, linearParams)
            }
            // Index 0 always creates a row first, so the wrapper's last child is always the row
            // being filled when the text is added.
            val feature_text = TextView(activity)
            // A weight of 1 on every item makes the items in a row share its width equally.
            feature_text.layoutParams = TableLayout.LayoutParams(
                    TableLayout.LayoutParams.WRAP_CONTENT,
                    TableLayout.LayoutParams.WRAP_CONTENT,
                    1f)
            feature_text.apply {
                gravity = Gravity.CENTER
                // Keeps the current font family and adds bold.
                setTypeface(typeface, Typeface.BOLD)
                // The colors repeat when there are more menu items than colors.
                setTextColor(colors[premiumMenu!!.indexOf(feature) % colors.size])
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                text = activity.getString(feature.menuNameRes)

                // The event is sent and the dialog dismissed before the item's runnable runs.
                setOnClickListener("premium_menu_click") {
                    menuClicked(feature)
                    dismiss()
                    feature.runnable?.run()
                }
            }
            (menuWrapperLayout?.children?.last() as ViewGroup).addView(feature_text)
        }
    }

    private fun menuClicked(menu: PremiumMenu) {
        // The entry name is the resource's own name, so a string named foo produces the event
        // clicked_premium_foo.
        context.resources.getResourceEntryName(menu.menuNameRes)?.let { FirebaseUtils.sendEvent(context, "clicked_premium_$it") }
    }

    private fun sendComment(): Boolean {
        val message = commentEditText?.text?.toString()
        // Only null or empty text is rejected, so whitespace-only text is still sent.
        return if (message.isNullOrEmpty().not()) {
            val database = FirebaseDatabase.getInstance()
            // Falls back to the current time when no device id is available
            val deviceID: String = Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID).let {
                if (it.isNullOrEmpty()) Calendar.getInstance().timeInMillis.toString() else it
            }
            // setValue replaces any earlier comment under the same device key, and its result is
            // not awaited before the local copy is saved and true is returned.
            database.reference.child("user-comments").child(deviceID).setValue(message)
            // Saving the comment locally prefills the field and selects the change label the next
            // time the dialog is built.
            SubscriptionPrefs(activity).commentMessage = message
            true
        } else {
            Toast.makeText(activity, activity.getString(R.string.subs_3_comment_can_not_empty), Toast.LENGTH_SHORT).show()
            false
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The keyboard covers the layout rather than resizing or panning it while the comment
        // field has focus.
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }
}
