/*
 * Shared constants: a log tag, an ID length and fixed test app and zone IDs.
 */
package com.renviria.golddetectorapp23.admost

object AdMostConstants {
    const val ADMOST_TAG: String = "MYM_Admost"
    /**
     * Matches the length of each test ID below, 32 hex digits plus 4 hyphens giving 36 characters.
     */
    const val ID_SIZE: Int = 36

    // TEST SPACES
    const val TEST_APP_ID: String = "00000000-0000-0000-0000-000000000001"
    const val TEST_NATIVE_ZONE: String = "00000000-0000-0000-0000-000000000002"
    const val TEST_BANNER_ZONE: String = "00000000-0000-0000-0000-000000000003"
    const val TEST_FULLSCREEN_ZONE: String = "00000000-0000-0000-0000-000000000004"
    const val TEST_VIDEO_ZONE: String = "00000000-0000-0000-0000-000000000005"
    const val TEST_OFFERWALL: String = "00000000-0000-0000-0000-000000000006"
}
