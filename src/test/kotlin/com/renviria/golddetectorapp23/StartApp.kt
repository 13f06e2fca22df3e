package com.renviria.golddetectorapp23

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import kotlin.system.exitProcess

/**
 * Starts the app the way its host does (not a test; see README "Start"): under Robolectric,
 * MyApplication from the manifest and then the manifest's launcher activity. The main looper is
 * advanced until the screen starts another activity (or nothing happens for 60 s of app time); each
 * activity reached is printed with its visible texts and drawn to target/start/N-Name.png (native
 * graphics only).
 */
object StartApp {
    @JvmStatic
    fun main(args: Array<String>) {
        // native graphics exist for Linux x86-64, macOS and Windows; elsewhere the legacy ones, which draw nothing
        if (System.getProperty(GRAPHICS) == null) System.setProperty(GRAPHICS, if (System.getProperty("os.name") == "Linux"
            && System.getProperty("os.arch") !in setOf("amd64", "x86_64")) "LEGACY" else "NATIVE")
        val result = JUnitCore.runClasses(Host::class.java)
        result.failures.forEach { println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }

    private const val GRAPHICS = "robolectric.graphicsMode"

    @RunWith(RobolectricTestRunner::class)
    class Host {
        @Test
        fun run() {
            val app = RuntimeEnvironment.getApplication()
            // the host installs the manifest's content providers; Robolectric leaves that to its caller
            app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
                Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java))
            }
            File("target/start").deleteRecursively()
            var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            var screen = 0
            while (intent?.component != null) {
                val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
                val controller = Robolectric.buildActivity(type, intent).setup()
                var next: Intent? = null
                for (step in 1..600) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                    next = shadowOf(app).nextStartedActivity
                    if (next != null) break
                }
                show(++screen, controller.get())
                if (controller.get().isFinishing) controller.pause().stop().destroy() else controller.pause().stop()
                intent = next
            }
            // an intent for the system (e.g. the permission request) ends the run: the host cannot answer it
            intent?.let { println("[${++screen}] outside the app: ${it.action}") }
        }

        private fun show(screen: Int, activity: Activity) {
            val windows = listOf(activity.window.decorView) +
                ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
            println("[$screen] ${activity.javaClass.simpleName}")
            windows.forEach { println("    " + texts(it).joinToString(" | ")) }
            val root = windows.first()
            if (root.width == 0 || root.height == 0 || System.getProperty(GRAPHICS) == "LEGACY") return
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            windows.forEach {
                canvas.save()
                canvas.translate((root.width - it.width) / 2f, (root.height - it.height) / 2f)
                it.draw(canvas)
                canvas.restore()
            }
            val file = File("target/start/$screen-${activity.javaClass.simpleName}.png")
            file.parentFile.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("    ${file.path}")
        }

        private fun texts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is TextView -> listOfNotNull(view.text?.toString()?.replace('\n', ' ')?.takeIf { it.isNotBlank() })
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
