/*
 * Opens the AboutLibraries license screen with two generic entries added at the top, one for fonts
 * under the SIL Open Font License and one under Apache 2.0. It builds the library metadata from
 * the context and reuses matching license objects from that metadata when present. It then lists
 * the generic entries ahead of every detected library.
 */
package com.renviria.golddetectorapp23.utils

import android.content.Context
import com.renviria.golddetectorapp23.utils.R
import com.mikepenz.aboutlibraries.Libs
import com.mikepenz.aboutlibraries.LibsBuilder
import com.mikepenz.aboutlibraries.entity.Library
import com.mikepenz.aboutlibraries.entity.License
import com.mikepenz.aboutlibraries.util.withContext
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toImmutableList

object MymLicenceUtils {

    const val TAG = "MymLicenceUtils"


    /**
     * Does nothing when context is null; otherwise uses the mym_licences string as the screen
     * title.
     */
    fun openLicenceActivity(context: Context?) {
        context?.let {
            val title = context.getString(R.string.mym_licences)
            openLicenceActivity(context, title)
        }
    }

    fun openLicenceActivity(context: Context?, activityTitle: String) {
        context?.let {
            var libs = ArrayList<Library>()
            val intactLibs = Libs.Builder().withContext(context).build()
            // Fallback license objects, replaced below when the detected metadata already holds a
            // license with a matching hash.
            var ofl = License(
                name = "SIL Open Font License 1.1",
                url = "https://opensource.org/licenses/OFL-1.1",
                hash = "ofl"
            )
            var apache2 = License(
                name = "Apache License 2.0",
                url = "https://www.apache.org/licenses/LICENSE-2.0",
                hash = "Apache-2.0"
            )

            // When several licenses match, the last one iterated wins; any of the three OFL hash
            // spellings replaces ofl.
            intactLibs.licenses.forEach {
                if (it.hash == "ofl" || it.hash == "OFL-1.0" || it.hash == "OFL") {
                    ofl = it
                }
                if (it.hash == "Apache-2.0"){
                    apache2 = it
                }
            }

            val genericLibrary1 = Library(
                "generic_ofl_font",
                "1.0.0",
                "Font Licenses OFL",
                "This is a generic font licensed under the SIL Open Font License (OFL).",
                null,
                persistentListOf(),
                null,
                null,
                persistentSetOf(ofl),
                persistentSetOf(),
            )
            libs.add(genericLibrary1)

            val genericLibrary2 = Library(
                "generic_apache_license",
                "1.0.0",
                "Font Licenses Apache 2.0",
                "This is a generic library licensed under the Apache License 2.0.",
                null,
                persistentListOf(),
                null,
                null,
                persistentSetOf(apache2),
                persistentSetOf(),
            )
            libs.add(genericLibrary2)

            intactLibs.libraries.forEach { library ->
                libs.add(library)
            }

            // Passes the detected license set unchanged, so the fallback licenses appear only
            // through the two generic entries.
            val updatedLibs = Libs(libs.toImmutableList(), intactLibs.licenses)

            // Starts the license activity from the given context with search, license text,
            // versions and edge-to-edge layout enabled.
            LibsBuilder()
                .withLibs(updatedLibs)
                .withSearchEnabled(true)
                .withLicenseShown(true)
                .withVersionShown(true)
                .withEdgeToEdge(true)
                .withActivityTitle(activityTitle)
                .start(context)
        }
    }
}
