package com.rallenia.obteto.local.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.provider.ContactsContract
import androidx.core.content.ContextCompat
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.MainApp

/**
 * The phone's address book: reading it (with the contacts permission), uploading it for friend
 * matching, and masking a number for display.
 */
object AddressListUtils {

    data class ContactInfo(val name: String, val mobile: String)

    /** Contacts with a phone number; empty without the READ_CONTACTS permission. */
    fun getAddressList(context: Context): List<ContactInfo> {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return emptyList()
        }
        val list = ArrayList<ContactInfo>()
        context.contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER),
            null, null, null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val name = cursor.getString(0) ?: ""
                val number = (cursor.getString(1) ?: "").replace(" ", "").replace("-", "")
                if (number.isNotEmpty()) list.add(ContactInfo(name, number))
            }
        }
        return list.distinctBy { it.mobile }
    }

    /** Uploads the address book; [observer] (may be null) gets the server's answer. */
    fun uploadContact(observer: BaseObserver<Any>?) {
        val contacts = getAddressList(MainApp.instance).map { mapOf("name" to it.name, "mobile" to it.mobile) }
        if (contacts.isEmpty()) return
        NetworkManager.upsertUserContact(hashMapOf<String, Any>("contacts" to contacts), observer ?: object : BaseObserver<Any>() {})
    }

    /** Keeps the first 3 and last 2 digits, e.g. 13812345678 -> 138******78. */
    fun getDesensitizeNum(number: String?): String {
        if (number.isNullOrEmpty() || number.length <= 5) return number ?: ""
        return number.substring(0, 3) + "*".repeat(number.length - 5) + number.substring(number.length - 2)
    }
}
