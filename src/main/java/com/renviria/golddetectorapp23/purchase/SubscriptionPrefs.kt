/*
 * Keeps one comment string in a private SharedPreferences file; a missing key reads as empty,
 * apply saves writes asynchronously, and isCommentBlank treats null, empty or whitespace-only as
 * blank.
 */
package com.renviria.golddetectorapp23.purchase

import android.content.Context

class SubscriptionPrefs(context: Context) {
    private val PREF_NAME = "subscription_module"
    private val COMMENT_MESSAGE = "comment_message"

    private val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    var commentMessage: String?
        get() = prefs.getString(COMMENT_MESSAGE, "")
        set(value) = prefs.edit().putString(COMMENT_MESSAGE, value).apply()

    fun isCommentBlank(): Boolean {
        val existingComment =  commentMessage
        return existingComment.isNullOrEmpty() || existingComment.isNullOrBlank()
    }

}
