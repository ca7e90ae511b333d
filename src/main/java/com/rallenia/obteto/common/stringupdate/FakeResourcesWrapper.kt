/*
 * Changes how a Resources object looks up text and passes every other lookup straight to the
 * wrapped mResources. getString and getText first ask DynamicReplaceTextWrapper for a replacement,
 * keyed by the resource entry name. If there is none, getStringKey returns either the real text
 * or, when the show_string_key preference was true at construction, the entry name itself, except
 * for names in filter. Formatted getString builds on the same getText result and falls back to the
 * wrapped resources if formatting fails. Plural, array and non-text lookups skip replacement
 * entirely.
 */
package com.rallenia.obteto.common.stringupdate

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.AssetManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.graphics.Movie
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.util.TypedValue

import com.rallenia.obteto.common.utils.SpUtil

class FakeResourcesWrapper(
    private val context: Context,
    private val mResources: Resources,
    assets: AssetManager?,
    metrics: DisplayMetrics?,
    config: Configuration?
) : Resources(assets, metrics, config) {

    /**
     * Entry names that getStringKey never swaps for their key, so these resources keep returning
     * their real values while key display is on. Membership is an exact string match, and a
     * repeated entry has no extra effect.
     */
    private val filter = listOf(
        "google_app_id",
        "config_inputEventCompatProcessorOverrideClassName",
        "firebase_database_url",
        "gcm_defaultSenderId",
        "google_api_key",
        "project_id",
        "storage_bucket",
        "google_storage_bucket",
        "google_app_id",
        "google_crash_reporting",
        "default_web_client_id",
        "config_mainBuiltInDisplayCutout",
        "google_crash_reporting_api_key"
    )

    /**
     * Read once at construction, so a change to the show_string_key preference only takes effect
     * in a wrapper created afterwards.
     */
    private val showStringKey =
        SpUtil.init(context).getBoolean("show_string_key", false)

    override fun getColor(id: Int, theme: Theme?): Int {
        return mResources.getColor(id, theme)
    }

    override fun getColorStateList(id: Int, theme: Theme?): ColorStateList {
        return mResources.getColorStateList(id, theme)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun getDrawable(id: Int, theme: Theme?): Drawable? {
        return mResources.getDrawable(id, theme)
    }

    override fun getDrawableForDensity(id: Int, density: Int, theme: Theme?): Drawable? {
        return mResources.getDrawableForDensity(id, density, theme)
    }

    /**
     * Plural strings skip getText, so they are never replaced or shown as keys.
     */
    override fun getQuantityString(id: Int, quantity: Int): String {
        return mResources.getQuantityString(id, quantity)
    }

    /**
     * Routes through getText, so plain string lookups get the same replacement and key display.
     */
    override fun getString(id: Int): String {
        return getText(id).toString()
    }

    /**
     * Resolves text in priority order: first a dynamic replacement for the entry name when
     * replacement is enabled, then getStringKey. A NotFoundException from any step, including
     * getResourceEntryName for an unknown id, is swallowed, and the empty string is returned
     * instead.
     */
    override fun getText(id: Int): CharSequence {
        var p: CharSequence = ""
        try {
            val replaceInstance = DynamicReplaceTextWrapper.getInstance()
            if (replaceInstance.needReplaceText()) {
                // Replacement is keyed by entry name, not by id: an id whose entry is app_title is
                // looked up as "app_title".
                val resourceKey = getResourceEntryName(id)
                if (replaceInstance.isReplaceText(resourceKey)) {
                    return replaceInstance.getChReplaceText(context, resourceKey)
                }
            }
            val string = getStringKey(id)
            if (string !is CharSequence) {
                throw NotFoundException("String resource ID #0x${Integer.toHexString(id)}")
            }
            p = string
        } catch (e: NotFoundException) {
        }
        return p
    }

    override fun getValue(id: Int, outValue: TypedValue?, resolveRefs: Boolean) {
        mResources.getValue(id, outValue, resolveRefs)
    }

    @Deprecated("Deprecated in Java")
    override fun getColor(id: Int): Int {
        return mResources.getColor(id)
    }

    @Deprecated("Deprecated in Java")
    @SuppressLint("UseCompatLoadingForColorStateLists")
    override fun getColorStateList(id: Int): ColorStateList {
        return mResources.getColorStateList(id)
    }

    @Deprecated("Deprecated in Java")
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun getDrawable(id: Int): Drawable? {
        return mResources.getDrawable(id)
    }

    @Deprecated("Deprecated in Java")
    override fun getDrawableForDensity(id: Int, density: Int): Drawable? {
        return mResources.getDrawableForDensity(id, density)
    }

    override fun getQuantityString(id: Int, quantity: Int, vararg formatArgs: Any): String {
        return mResources.getQuantityString(id, quantity, *formatArgs)
    }

    /**
     * Formats the possibly replaced text with the first locale of the base class's configuration,
     * the one passed to the constructor, rather than with mResources.configuration, which
     * getConfiguration returns.
     */
    override fun getString(id: Int, vararg formatArgs: Any): String {
        return try {
            val originString = getText(id).toString()
            String.format(super.getConfiguration().locales[0], originString, *formatArgs)
        } catch (e: Exception) {
            // Any failure, such as format arguments that don't match the replaced text, falls back
            // to the wrapped resources, which skips replacement and key display. If formatting
            // fails there too, the unformatted string is returned.
            try {
                mResources.getString(id, *formatArgs)
            } catch (e: Exception) {
                mResources.getString(id)
            }
        }
    }

    @SuppressLint("DiscouragedApi")
    override fun getValue(name: String?, outValue: TypedValue?, resolveRefs: Boolean) {
        mResources.getValue(name, outValue, resolveRefs)
    }

    /**
     * An id of 0 yields def directly. Any other id goes through getText, which yields an empty
     * string rather than null for a missing resource.
     */
    override fun getText(id: Int, def: CharSequence?): CharSequence? {
        return if (id != 0) getText(id) ?: def else def
    }

    /**
     * In key-display mode this returns the entry name instead of the value: an entry named
     * welcome_title shows as "welcome_title", while google_api_key still returns its real text
     * because it is in filter.
     */
    private fun getStringKey(id: Int): CharSequence {
        return if (showStringKey) {
            val text = getResourceEntryName(id)
            if (text in filter) {
                mResources.getText(id)
            } else {
                return text
            }
        } else {
            mResources.getText(id)
        }
    }

    override fun getAnimation(id: Int): XmlResourceParser = mResources.getAnimation(id)

    override fun getBoolean(id: Int): Boolean = mResources.getBoolean(id)

    /**
     * Reports the wrapped configuration, while formatted getString reads the base class's
     * configuration directly.
     */
    override fun getConfiguration(): Configuration? = mResources.configuration

    override fun getDimension(id: Int): Float = mResources.getDimension(id)

    override fun getDimensionPixelOffset(id: Int): Int = mResources.getDimensionPixelOffset(id)

    override fun getDimensionPixelSize(id: Int): Int = mResources.getDimensionPixelSize(id)

    override fun getDisplayMetrics(): DisplayMetrics? = mResources.displayMetrics

    /**
     * Unlike the methods around it, this resolves through the base Resources built from the
     * constructor's assets, metrics and config instead of through mResources.
     */
    override fun getFont(id: Int): Typeface = super.getFont(id)

    override fun getFraction(id: Int, base: Int, pbase: Int): Float =
        mResources.getFraction(id, base, pbase)

    @SuppressLint("DiscouragedApi")
    override fun getIdentifier(name: String?, defType: String?, defPackage: String?): Int =
        mResources.getIdentifier(name, defType, defPackage)

    override fun getIntArray(id: Int): IntArray = mResources.getIntArray(id)

    override fun getInteger(id: Int): Int = mResources.getInteger(id)

    override fun getLayout(id: Int): XmlResourceParser = mResources.getLayout(id)

    @Deprecated("Deprecated in Java")
    override fun getMovie(id: Int): Movie? = mResources.getMovie(id)

    override fun getQuantityText(id: Int, quantity: Int): CharSequence =
        mResources.getQuantityText(id, quantity)

    override fun getResourceEntryName(resid: Int): String = mResources.getResourceEntryName(resid)

    override fun getResourceName(resid: Int): String? = mResources.getResourceName(resid)

    override fun getResourcePackageName(resid: Int): String? =
        mResources.getResourcePackageName(resid)

    override fun getResourceTypeName(resid: Int): String? = mResources.getResourceTypeName(resid)

    /**
     * Arrays come straight from mResources, without replacement or key display.
     */
    override fun getStringArray(id: Int): Array<String> = mResources.getStringArray(id)

    override fun getTextArray(id: Int): Array<CharSequence> = mResources.getTextArray(id)

    override fun getValueForDensity(
        id: Int, density: Int, outValue: TypedValue?, resolveRefs: Boolean
    ) {
        mResources.getValueForDensity(id, density, outValue, resolveRefs)
    }

    override fun getXml(id: Int): XmlResourceParser = mResources.getXml(id)
}
