package com.rallenia.obteto.local.utils

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import utils.InputStatusTimeDelayUtil
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The delayed actions run on a Timer thread of their key; once the action has fired, that thread ends instead of
 * idling for the life of the process (a new key, or the same key later, starts another).
 */
class TimeDelayActionUtilTest {

    @Test
    fun theKeysTimerThreadEndsOnceItsActionFired() {
        val fired = CountDownLatch(1)
        var timerThread: Thread? = null
        TimeDelayActionUtil.doDelayAction("delay-key", 10L, object : TimeDelayActionUtil.TimerDelayCallback {
            override fun actionDelayCallback(actionCount: Int) {
                timerThread = Thread.currentThread()
                fired.countDown()
            }
        })
        assertTrue("the action fired", fired.await(5, TimeUnit.SECONDS))
        timerThread!!.join(5000)
        assertFalse("the key's Timer thread still runs after its action fired", timerThread!!.isAlive)
    }

    @Test
    fun theTypingTimerThreadEndsOnceItsResetFired() {
        val fired = CountDownLatch(1)
        var timerThread: Thread? = null
        InputStatusTimeDelayUtil.doDelayAction("20001", false, null, "row") {
            timerThread = Thread.currentThread()
            fired.countDown()
        }
        assertTrue("the reset fired", fired.await(5, TimeUnit.SECONDS))
        timerThread!!.join(5000)
        assertFalse("the target's Timer thread still runs after its reset fired", timerThread!!.isAlive)
    }
}
