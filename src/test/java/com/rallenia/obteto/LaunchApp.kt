package com.rallenia.obteto

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.rallenia.obteto.startup.AutoInit
import com.rallenia.obteto.startup.AutoInitManager
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The start command (README): Robolectric creates the Application that the manifest names and launches the
 * MAIN/LAUNCHER activity as Android would, then prints the view tree that it shows.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchApp {
    @Test
    fun launch() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        println("Application started: ${app.javaClass.name}")
        // The backend stand-in (stubs/backend) runs beside the app, which reaches it through its own host rule.
        println("Backend stand-in: " + Backend.start().baseUrl())
        // Android creates the manifest's content providers at start; Robolectric creates them on first use.
        AppStart.createProviders(app)
        // The main thread goes idle, as after a real start; initializers that wait for it (some then on a pool)
        // run now.
        android.os.Handler(android.os.Looper.getMainLooper()).post {}
        ShadowLooper.idleMainLooper()
        Thread.sleep(500)
        printInitializers()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(intent, 0).firstOrNull()
        if (launcher == null) {
            println("No launcher activity is declared yet.")
            return
        }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launcher.activityInfo.name) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        ShadowLooper.idleMainLooper()
        println("Launched: ${activity.javaClass.name}")
        printTree(activity.window.decorView, "")
        // A sheet that the launcher shows once its first request has answered.
        val fragments = (activity as? FragmentActivity)?.supportFragmentManager ?: return
        for (i in 0 until 100) {
            if (fragments.fragments.any { it is DialogFragment }) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        fragments.fragments.filterIsInstance<DialogFragment>().forEach {
            println("Dialog ${it.tag}:")
            it.dialog?.window?.decorView?.let { view -> printTree(view, "") }
        }
    }

    /** The start-up initializers that AutoInitManager registered from the manifest, and whether each has run. */
    private fun printInitializers() {
        val field = AutoInitManager::class.java.getDeclaredField("autoInitList\$delegate").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val list = (field.get(AutoInitManager) as Lazy<List<AutoInit>>).value
        list.forEach { println("Initializer ${it.javaClass.simpleName}: " + if (it.isInited) "ran" else "waits") }
    }

    private fun printTree(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }
        println(indent + view.javaClass.name + (id?.let { " #$it" } ?: "") + (text?.let { " \"$it\"" } ?: ""))
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) printTree(view.getChildAt(i), "$indent  ")
        }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(LaunchApp::class.java)
            result.failures.forEach { println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
