package com.rallenia.obteto.common.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle

/**
 * App facts read from the package manager.
 */
object AppUtils {

    /** The application's label, or "" when the package manager cannot give it. */
    @JvmStatic
    fun getAppName(context: Context): String =
        com.rallenia.obteto.xarc.xbase.utils.AppUtils.INSTANCE.getAppName(context, "")

    /**
     * Written from its callers (SimpleHttpClient, the editor's publish tasks): whether the kit runs in its own demo
     * application rather than in the app, whose application is MainApp.
     */
    @JvmStatic
    fun isDemoApplication(context: Context?): Boolean =
        context != null && context.applicationContext !is com.rallenia.obteto.local.MainApp

    /**
     * Written from its caller (PublishPictureFragment.parseArguments, which nothing calls): the page's JSON
     * parameter, under "params" as the tree writes a page's JSON into its arguments (GroupConversationManager's
     * bundle.putString("params", params.toString()), read back by the history pages) and as it is written, not
     * URL-encoded; null without one. No caller of the editor writes one.
     */
    @JvmStatic
    fun decodeStringParameter(arguments: Bundle?): String? = arguments?.getString("params")

    /** Written from its caller (PublishPictureFragment): the bitmap behind a content or file uri, null if it cannot be read. */
    @JvmStatic
    fun getBitmapFromUri(context: Context, uri: String): Bitmap? = try {
        context.contentResolver.openInputStream(Uri.parse(uri))?.use { BitmapFactory.decodeStream(it) }
    } catch (e: Exception) {
        null
    }
}
