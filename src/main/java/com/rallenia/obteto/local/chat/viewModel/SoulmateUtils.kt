/*
 * Limits a popup to once per calendar day by storing today's date under DNA_POP_SHOW_LIMIT_KEY in
 * MMKV and comparing against it on the next check.
 */
package com.rallenia.obteto.local.chat.viewModel

import android.annotation.SuppressLint

import com.rallenia.obteto.common.utils.MMKVHelper

import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * 灵魂伴侣工具类
 */
object SoulmateUtils {
    const val DNA_POP_SHOW_LIMIT_KEY = "soulmate_dna_pop_show_limit_key"

    @SuppressLint("SimpleDateFormat")
    fun isCanShowNDAUpdate(): Boolean {
        // The string has day granularity, so any later time on the same date matches the saved
        // value and returns false.
        val dataStr = SimpleDateFormat("yyyy/MM/dd").format(Calendar.getInstance().time)
        val limit = MMKVHelper.getValue<String>(DNA_POP_SHOW_LIMIT_KEY, "")
        return dataStr != limit
    }

    fun saveHasUpdateDNAPop() {
        val dataStr = SimpleDateFormat("yyyy/MM/dd").format(Calendar.getInstance().time)
        MMKVHelper.putValue(DNA_POP_SHOW_LIMIT_KEY, dataStr)
    }
}
