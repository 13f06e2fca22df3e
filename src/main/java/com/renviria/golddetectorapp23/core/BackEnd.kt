/*
 * Builds a backend base URL string on each call by joining short literal pieces with four string
 * resources read from the given context.
 */
package com.renviria.golddetectorapp23.core

import android.content.Context
import com.renviria.golddetectorapp23.base.R

object BackEnd {
    private const val CHAR = '.'
    const val UU = "nt"

    private fun getLast(): CharSequence {
        return StringBuilder().append("m").append("o").append("c").reverse()
            .toString()
    }

    private fun get2(str: String): String {
        // Returns the input repeated twice; for example, get2("/") gives "//".
        return StringBuilder(str).run { "$this$this" }
    }

    private fun getString(context: Context): String {
        val string2 = context.getString(R.string.backend_1)
        val string3 = context.getString(R.string.backend_2)
        val string4 = context.getString(R.string.backend_3)
        return "$string2$string3$string4"
    }

    private fun getsAd(): String {
        return ":"
    }

    // Assembles the backend base URL from pieces kept in string resources
    @JvmStatic
    fun url(context: Context): String {
        val string2 = context.getString(R.string.hiddenStringTwo)
        // Every call reads the resources again rather than caching them, and the result always
        // ends with a slash.
        return "h" + get2("t") + string2 + getsAd() + get2("/") + "www.${getString(context)}.${getLast()}/"
    }
}
