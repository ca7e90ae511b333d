package com.rallenia.obteto.local

import android.app.Application
import android.content.Intent
import android.content.pm.ShortcutManager
import androidx.test.core.app.ApplicationProvider
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.local.activity.SubpageActivity
import com.rallenia.obteto.local.fragment.ResourceCleanFragment
import com.rallenia.obteto.local.shortcut.ShortcutHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Shortcuts: the launcher's clean shortcut, tapped with the app open, reaches its route's handler. */
@RunWith(RobolectricTestRunner::class)
class HandleShortcutActivityTest {

    @Test
    fun cleanShortcutWithTheAppOpenOpensTheCleanPage() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        TestApp.signIn("10001", "session-10001")
        TestApp.launchHome()
        // The start-up's shortcut initializer sets the launcher's dynamic shortcut; a tap sends its intent.
        ShortcutHelper.setupShortcuts(app)
        val shortcut = app.getSystemService(ShortcutManager::class.java).dynamicShortcuts.single()
        while (shadowOf(app).nextStartedActivity != null) Unit

        // With the home page open, OutsideLinkHelper dispatches at once: ShortCutDispatcher opens the route, and
        // clean_accelerate's handler (OpenResourceCleanHandler) the resource clean page.
        Robolectric.buildActivity(HandleShortcutActivity::class.java, shortcut.intent).setup()
        val page = TestApp.await { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == SubpageActivity::class.java.name } }
        assertEquals(ResourceCleanFragment::class.java.name, page?.getStringExtra(SubpageActivity.ARG_FRAGMENT_NAME))
    }

    @Test
    fun cleanShortcutTappedWhileTheShortcutPageIsOpenOpensTheCleanPage() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        TestApp.signIn("10001", "session-10001")
        TestApp.launchHome()
        ShortcutHelper.setupShortcuts(app)
        val shortcut = app.getSystemService(ShortcutManager::class.java).dynamicShortcuts.single()
        // A shortcut with no route (the tool kit's) leaves this page open; then the clean shortcut is tapped.
        val page = Robolectric.buildActivity(HandleShortcutActivity::class.java, Intent(app, HandleShortcutActivity::class.java)).setup()
        while (shadowOf(app).nextStartedActivity != null) Unit

        page.newIntent(shortcut.intent)
        val clean = TestApp.await { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == SubpageActivity::class.java.name } }
        assertEquals(ResourceCleanFragment::class.java.name, clean?.getStringExtra(SubpageActivity.ARG_FRAGMENT_NAME))
    }
}
