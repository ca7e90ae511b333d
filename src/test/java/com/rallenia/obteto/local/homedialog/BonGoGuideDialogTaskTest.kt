package com.rallenia.obteto.local.homedialog

import android.view.View
import com.rallenia.obteto.R
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.local.widget.SimpleBottomSheetDialogFragment
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.rallenia.obteto.local.unity.activity.UnityCommonContainerActivity
import utils.AppStateObservable

/** The home page's BonBon Go guide: shown once over the home page, its button opens the ludo scene. */
@RunWith(RobolectricTestRunner::class)
@OptIn(DelicateCoroutinesApi::class)
class BonGoGuideDialogTaskTest {

    private fun run(task: DialogTask): () -> Boolean? {
        var result: Boolean? = null
        GlobalScope.launch(Dispatchers.Main) { result = task.execute() }
        return { result }
    }

    @Test
    fun theGuideShowsOnceOnTheHomePageAndItsButtonOpensTheLudoScene() {
        TestApp.online()
        TestApp.signIn("30001", "home-dialog-session")
        val home = TestApp.launchHome()
        AppStateObservable.topActivity = home
        val first = run(BonGoGuideDialogTask())
        TestApp.awaitUntil("the guide sheet") { home.supportFragmentManager.findFragmentByTag("bongo_guide_dialog")?.view != null }
        val sheet = home.supportFragmentManager.findFragmentByTag("bongo_guide_dialog") as SimpleBottomSheetDialogFragment
        // The task waits for the user: nothing is answered while the sheet is up.
        assertNull(first())
        sheet.requireView().findViewById<View>(R.id.mbutton).performClick()
        TestApp.awaitUntil("the guide closed") { first() != null }
        assertEquals(false, first())
        // The button opened the ludo scene's page.
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(UnityCommonContainerActivity::class.java.name, opened.component?.className)
        assertEquals("LudoGameScene", opened.getStringExtra("scene_name_key"))

        // Shown once: the next run shows nothing.
        val second = run(BonGoGuideDialogTask())
        TestApp.awaitUntil("the second run") { second() != null }
        assertNull(home.supportFragmentManager.findFragmentByTag("bongo_guide_dialog"))
    }
}
