/*
 * Callback contract whose single method receives a boolean result.
 */
package com.renviria.golddetectorapp23.admost

interface AdMostConsentListener {
    
    fun closed(result: Boolean)
}
