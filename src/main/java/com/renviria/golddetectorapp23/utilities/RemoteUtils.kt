/*
 * Defines remote configuration key names and a lazily built map of fallback values for them,
 * covering ad ids, feature flags, paywall and ad frequency, rating and notification settings. The
 * map is built on the first read of defaults and that same instance is returned on every later
 * read.
 */
package com.renviria.golddetectorapp23.utilities

class RemoteUtils {
    companion object {
        // keys (admost)
        const val ADMOST_APP_ID = "admost_app_id"
        const val APP_OPEN_ZONE_ID = "app_open_zone_id"
        const val INTERS_ZONE_ID = "inters_zone_id" // (inters)

        // flags
        const val APP_OPEN_START_ENABLED = "app_open_start_enabled"
        const val TUT_INTERS_ENABLED = "tut_inters_enabled"
        const val MAIN_INTERS_ENABLED = "main_inters_enabled"
        const val TUTORIAL_ENABLE = "tutorial_enable"
        const val TUT_INTERS_TIMEOUT_SN = "tut_inters_timeout_sn"

        const val FALSE_KEY = "false_key"

        const val TRUE_KEY = "true_key"

        /**
         * Stays null until defaults is first read, then holds the shared map.
         */
        private var defaultValues: HashMap<String, Any>? = null


        /**
         * The returned map is mutable, so a caller that changes it alters the defaults for every
         * later reader.
         */
        val defaults: HashMap<String, Any>?
            get() {
                if (defaultValues == null) {
                    defaultValues = HashMap()
                    defaultValues!![ADMOST_APP_ID] = "YOUR_ADMOST_APP_ID"
                    defaultValues!![APP_OPEN_ZONE_ID] = "YOUR_APP_OPEN_ZONE_ID"
                    defaultValues!![INTERS_ZONE_ID] = "YOUR_INTERS_ZONE_ID"
                    // Values mix String, Boolean and Int under one Any-typed map, so each reader
                    // must know the type stored for its key.
                    defaultValues!![APP_OPEN_START_ENABLED] = true
                    defaultValues!![TUT_INTERS_ENABLED] = true
                    defaultValues!![MAIN_INTERS_ENABLED] = true
                    defaultValues!![TUTORIAL_ENABLE] = false
                    defaultValues!![TUT_INTERS_TIMEOUT_SN] = 15

                    defaultValues!![FALSE_KEY] = false
                    defaultValues!![TRUE_KEY] = true



                    // These entries use literal keys instead of constants from this class, so
                    // readers must spell them identically.
                    defaultValues!!.put("paywall_on_resume_enabled", true)
                    defaultValues!!.put("paywall_on_resume_frequency", 1)
                    defaultValues!!.put("inters_after_paywall_enabled", true)
                    defaultValues!!.put("inters_after_paywall_frequency", 1)
                    defaultValues!!.put("our_apps_icon_enabled", true)
                    defaultValues!!.put("inters_frequency_key", 3)


                    // RATE STUFFS
                    defaultValues!!.put("rate_enable", true)
                    defaultValues!!.put("min_rate_limit_to_go_store", 4)


                    // NOTIF

                    defaultValues!!.put("published", false)
                    defaultValues!!.put("notif_enable", true)
                    defaultValues!!.put("notif_days", 1)
                    defaultValues!!.put("notif_title", "🧲 Metal Detected!")
                    defaultValues!!.put("notif_ticker", "🧲 Metal Detected!")
                    defaultValues!!.put("notif_content", "🎯 Hone in on it, find its place.")
                    defaultValues!!.put("launcher_notif_enable", true)
                    defaultValues!!.put("notif_permission", "onboarding")
                }
                return defaultValues
            }
    }
}
