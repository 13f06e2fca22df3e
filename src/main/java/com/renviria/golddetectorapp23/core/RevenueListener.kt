package com.renviria.golddetectorapp23.core

/**
 * Receives the revenue of each ad impression.
 */
interface RevenueListener {
    fun revenue(adsRevenue: Double?)
}
