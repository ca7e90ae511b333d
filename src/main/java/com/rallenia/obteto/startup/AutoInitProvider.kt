package com.rallenia.obteto.startup

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

/**
 * Declared in the manifest with the initializers as meta-data (value "androidx.startup"), which
 * AutoInitManager.initialize reads in MainApp.attachBaseContext. The provider is created in the
 * main process only, after attachBaseContext and before MainApp.onCreate, and runs the
 * initializers there; other processes run them from MainApp.onCreate.
 */
class AutoInitProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        val context = context ?: return false
        // The initializers take the Application (SecondLibInitializer casts to it).
        AutoInitManager.init(context.applicationContext, mapOf())
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        throw IllegalStateException("Not allowed.")
    }

    override fun getType(uri: Uri): String? {
        throw IllegalStateException("Not allowed.")
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw IllegalStateException("Not allowed.")
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        throw IllegalStateException("Not allowed.")
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        throw IllegalStateException("Not allowed.")
    }
}
