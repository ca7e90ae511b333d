/*
 * A single shared instance that records when a praise prompt was last triggered and keeps a
 * per-user shown flag on disk. The flag key joins IS_SHOWN with the current userId, so each
 * account has its own flag. reset clears only the in-memory trigger state, not the stored flag.
 */
package com.rallenia.obteto.local.helper

import android.os.Handler
import android.os.Looper

import com.rallenia.obteto.xarc.xstorage.xStorageManager
import com.rallenia.obteto.xarc.xstorage.YacStorageType

import utils.UserInfoServiceManager

class GuidePraiseHelper {
    private var touchOffTime = 0L
    private var isHP = false
    private var validTime = 5 * 60 * 1000; // 5min;
    private var handler = Handler(Looper.getMainLooper())


    fun updateTouchOffTime() {
        touchOffTime = System.currentTimeMillis()
    }



    /**
     * A missing value and a null read both give false.
     */
    private fun getShowGuidePraiseState(): Boolean = xStorageManager.getValue("${IS_SHOWN}_${UserInfoServiceManager.userId}", YacStorageType.DISK, GUIDE_PRAISE, false, Boolean::class.java) ?: false

    private fun saveShowGuidePraiseState(state: Boolean) = xStorageManager.setValue(state,
            "${IS_SHOWN}_${UserInfoServiceManager.userId}", YacStorageType.DISK, GUIDE_PRAISE)


    fun reset() {
        touchOffTime = 0L
        isHP = false
    }

    companion object {
        private const val GUIDE_PRAISE = "guide_praise"
        private const val IS_SHOWN = "is_shown"
        val instance: GuidePraiseHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GuidePraiseHelper() }
    }
}
