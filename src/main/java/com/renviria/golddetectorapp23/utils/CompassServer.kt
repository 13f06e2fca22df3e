/*
 * Builds a URL string at runtime by joining short fixed pieces, returned by private helpers, in
 * the order getUrl sets. Some pieces are reversed or repeated. No state is kept, so every call
 * returns the same text.
 */
package com.renviria.golddetectorapp23.utils

object CompassServer {
    private val firstChar = "h"

    /**
     * Repeats c the given number of times. A number of zero or less gives an empty string, and
     * reassigning c inside the loop has no effect.
     */
    private fun getChars(
        number: Int,
        c: Char,
    ): String {
        var c = c
        val sb = StringBuilder()
        var i = 0
        while (i < number) {
            val ch = c
            sb.append(ch)
            ++i
            c = ch
        }

        return sb.toString()
    }

    private fun getProblem(): String {
        val s = "pro"
        return s
    }

    private fun getResult(index: Int): String {
        val result = ".-"
        val resultLength = result.length
        // Returns the text from index up to, but not including, its last character. An index above
        // length minus one throws. getUrl only passes 0.
        return result.substring(index, resultLength - 1)
    }

    private fun getFirstSeperators(): String {
        val seperator = "://"
        return seperator
    }

    private fun getLastChars(): String {
        return "${'m'}${'o'}${'c'}".reversed()
    }

    private fun getResult2(): String {
        return "-"
    }

    private fun getPlayStation(): String {
        return "sp".reversed()
    }

    /**
     * The flag only picks which order the same two letters come in.
     */
    private fun getAddress(normal: Boolean): String {
        val builder = StringBuilder()
        return if (normal) {
            builder.append('i', 'p').toString()
        } else {
            builder.append('p', 'i').toString()
        }
    }

    // Assembles the service URL from the pieces above
    fun getUrl(): String {
        // The result depends on both the order of the pieces and each helper's output, so changing
        // either changes the URL for every caller.
        return firstChar +
            getChars(2, 't') +
            getPlayStation() +
            getFirstSeperators() +
            getProblem() +
            getResult(0) +
            getAddress(true) +
            getResult2() + ('a') +
            getAddress(false) +
            getResult(0) +
            getLastChars()
    }
}
