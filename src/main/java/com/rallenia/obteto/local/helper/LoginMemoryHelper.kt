/*
 * Remembers the last login account as a JSON string in SharedPreferences and mirrors its fields in
 * an in-memory map. writeRecord updates both stores, while writeRecordToMemory updates only the
 * map. The account getter fills the map from storage when the map is empty, then turns the map
 * into a LoginRecord.
 */
package com.rallenia.obteto.local.helper

import androidx.collection.ArrayMap

import com.rallenia.obteto.common.utils.SpUtil

import org.json.JSONObject

object LoginMemoryHelper {
    private val SP_LAST_ACCOUNT = "sp_last_account"
    private val memoryAccount = ArrayMap<String, String>()

    const val TYPE_CODE = "code"
    const val TYPE_PASSCODE = "passcode"


    private fun getAccountFromMemory(): LoginRecord {
        with(memoryAccount) {
            val area = getOrDefault("area", "")
            // An empty area means an email login: an empty account gives NoRecord, and any other
            // account gives EmailRecord. Any non-empty area gives NumberRecord, for example area
            // "1" with account "555".
            if (area.isNullOrEmpty()) {
                val account = getOrDefault("account", "")
                if (account.isNullOrEmpty()) {
                    return LoginRecord.NoRecord("")
                }
                return LoginRecord.EmailRecord(email = account, type = getOrDefault("type", ""))
            }
            return LoginRecord.NumberRecord(getOrDefault("account", ""), area, getOrDefault("type", ""))
        }
    }


    private fun readRecord(): String? {
        val fullRecord = SpUtil.with().getString(SP_LAST_ACCOUNT, "")
        // An empty stored string counts as no record.
        return if (fullRecord.isEmpty()) null else fullRecord
    }

    fun writeRecord(type: String, account: String, area: String = "", country: String = "") {
        with(SpUtil.with()) {
            put(SP_LAST_ACCOUNT, JSONObject().apply {
                put("type", type)
                put("account", account)
                put("area", area)
                put("country", country)
            }.toString())
            writeRecordToMemory(type, account, area, country)
        }
    }

    fun writeRecordToMemory(type: String, account: String, area: String = "", country: String = "") {
        memoryAccount.apply {
            put("type", type)
            put("account", account)
            put("area", area)
            put("country", country)
        }

    }

    val account: LoginRecord
        get() {
            if (memoryAccount.isEmpty()) {
                readRecord()?.let {
                    val jsonObject = JSONObject(it)
                    // Storage is read only while the map is empty, so once the map is filled it is
                    // not read again for the life of the process.
                    writeRecordToMemory(jsonObject.optString("type"), jsonObject.optString("account"), jsonObject.optString("area"))
                }
            }
            return getAccountFromMemory()
        }
}
