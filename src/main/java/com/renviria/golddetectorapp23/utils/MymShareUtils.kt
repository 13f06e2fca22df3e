/*
 * Starts ACTION_SEND chooser intents that share this app's store link, plain text, or a file with
 * a store link attached. Each public shareFile overload routes into one private shareFile taking a
 * target package, a Uri and a File, any of which may be null. It works out the MIME type from
 * whichever source is present and turns a File into a provider Uri before sending.
 */
package com.renviria.golddetectorapp23.utils

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File

object MymShareUtils {

    @JvmOverloads
    fun shareApp(context: Context,
        textParam: String?,
        appendStoreUrl: Boolean = true
    ) {
        var body = textParam
        // Any exception, including a missing share target, is swallowed, so a failed share gives
        // the user no feedback.
        try {
            if (appendStoreUrl) {
                // A null textParam leaves only the store link.
                body = (if (textParam != null) "$textParam " else "") + "http://play.google.com/store/apps/details?id=" + context.packageName
            }
            val share = Intent(Intent.ACTION_SEND)
            share.type = "text/plain"
            val packageManager = context.applicationContext.packageManager
            // The name of the app
            val applicationInfo: ApplicationInfo? =
                try {
                    packageManager.getApplicationInfo(context.packageName, 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    null
                }
            // The literal "(unknown)" becomes the subject when this app's own info can't be read.
            val applicationName = if (applicationInfo != null) packageManager.getApplicationLabel(
                applicationInfo
            ) else "(unknown)"
            share.putExtra(Intent.EXTRA_SUBJECT, applicationName.toString())
            share.putExtra(Intent.EXTRA_TEXT, body)
            context.startActivity(
                Intent.createChooser(share, context.getString(R.string.mym_share_app_chooser))
            )
        } catch (ignored: Exception) {
        }
    }

    fun shareFile(context: Context, uriShare: Uri?, sharePackName: String?) {
        // The argument order differs from the private overload, which takes the package name
        // first.
        shareFile(context, sharePackName, uriShare, null)
    }

    fun shareText(context: Context, subject: String?, text: String?, title: String?) {
        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        share.putExtra(Intent.EXTRA_SUBJECT, subject)
        share.putExtra(Intent.EXTRA_TEXT, text)
        // Unlike shareApp, this call isn't wrapped, so a failure to start the chooser throws to
        // the caller.
        context.startActivity(Intent.createChooser(share, title))
    }

    @JvmStatic
    fun shareFile(context: Context, uriShare: Uri?) {
        shareFile(context, null, uriShare, null)
    }

    @JvmStatic
    fun shareFile(context: Context, fileShare: File?) {
        shareFile(context, null, null, fileShare)
    }

    fun shareFile(context: Context, fileShare: File?, packageName: String?) {
        shareFile(context, packageName, null, fileShare)
    }

    private fun shareFile(
        context: Context, packageName: String?, uriShare: Uri?, fileShare: File?
    ) {
        var uriShare = uriShare
        val share = Intent(Intent.ACTION_SEND)
        var extension: String? = ""
        // A content Uri gets its extension from the resolver's MIME type and a File from its path;
        // a non-content Uri with no File leaves the extension empty rather than null, so sharing
        // continues.
        if (uriShare != null && uriShare.scheme == ContentResolver.SCHEME_CONTENT) {
            val mime = MimeTypeMap.getSingleton()
            extension = mime.getExtensionFromMimeType(context.contentResolver.getType(uriShare))
        } else if (fileShare != null) {
            extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(fileShare).toString())
        }
        // A null extension, e.g. from an unrecognised content type, ends the share silently.
        if (extension == null) return
        val mimeType =
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        share.type = mimeType
        if (packageName != null) {
            share.setPackage(packageName)
        }
        val packName = context.applicationContext.packageName
        // The read grant lets the receiving app open the Uri carried in EXTRA_STREAM.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // A supplied Uri wins over the File; the File is converted only when no Uri was passed.
        if (uriShare == null && fileShare != null) uriShare =
            MymFileUtils.getUriFromProvider(context, fileShare)
        share.putExtra(Intent.EXTRA_STREAM, uriShare)
        share.putExtra(
            Intent.EXTRA_TEXT,
            "https://play.google.com/store/apps/details?id=$packName"
        )
        context.startActivity(Intent.createChooser(share, ""))
    }
}
