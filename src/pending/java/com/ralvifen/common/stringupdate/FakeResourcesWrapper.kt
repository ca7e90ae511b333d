/*
 * Wraps an existing Resources object so that text lookups can return replacement strings while
 * every other query is handed to the wrapped instance. getText asks the DynamicReplaceTextWrapper
 * singleton, keyed by the resource entry name, whether a replacement exists before falling back to
 * mResources. getString and getText(id, def) both go through getText, so they see the same
 * replacements. The formatted getString builds on the same text and falls back twice on failure.
 * Quantity strings, arrays and non-text lookups always go straight to mResources.
 */
package com.ralvifen.common.stringupdate

import android.annotation.SuppressLint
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

/**
 * 假的Resources包装器
 *
 * 通过这个类，能够实现对{@link #getText}方法的后续添加逻辑，实现对文本的修改，而不影响到原有的获取Resource的接口
 * 的实现。
 */
class FakeResourcesWrapper(
    private val mResources: Resources,
    assets: AssetManager?, metrics: DisplayMetrics, config: Configuration
) : Resources(assets, metrics, config) {

    // -------------------------------------------------------------------------
    //
    // 以下为来自原来的Resources的类
    //
    // -------------------------------------------------------------------------
    @Throws(NotFoundException::class)
    override fun getAnimation(id: Int): XmlResourceParser {
        // Each override in this group passes the call unchanged to mResources, so lookups resolve
        // against the wrapped instance rather than against the assets, metrics and configuration
        // handed to the superclass constructor.
        return mResources.getAnimation(id)
    }

    @Throws(NotFoundException::class)
    override fun getBoolean(id: Int): Boolean {
        return mResources.getBoolean(id)
    }

    /**
     * The theme argument is passed through as is, so themed colours resolve exactly as the wrapped
     * Resources would resolve them.
     */
    override fun getColor(id: Int, theme: Theme?): Int {
        return mResources.getColor(id, theme)
    }

    override fun getColorStateList(id: Int, theme: Theme?): ColorStateList {
        return mResources.getColorStateList(id, theme)
    }

    /**
     * The wrapped configuration is reported here, while the formatted getString below reads its
     * locale from the superclass configuration instead.
     */
    override fun getConfiguration(): Configuration {
        return mResources.configuration
    }

    override fun getDimension(id: Int): Float {
        return mResources.getDimension(id)
    }

    override fun getDimensionPixelOffset(id: Int): Int {
        return mResources.getDimensionPixelOffset(id)
    }

    override fun getDimensionPixelSize(id: Int): Int {
        return mResources.getDimensionPixelSize(id)
    }

    override fun getDisplayMetrics(): DisplayMetrics {
        return mResources.displayMetrics
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Throws(NotFoundException::class)
    override fun getDrawable(id: Int, theme: Theme?): Drawable {
        return mResources.getDrawable(id, theme)
    }

    override fun getDrawableForDensity(id: Int, density: Int, theme: Theme?): Drawable? {
        return mResources.getDrawableForDensity(id, density, theme)
    }

    override fun getFont(id: Int): Typeface {
        // Unlike its neighbours, font lookup goes through the superclass, which resolves against
        // the AssetManager passed to the constructor rather than through mResources.
        return super.getFont(id)
    }

    override fun getFraction(id: Int, base: Int, pbase: Int): Float {
        return mResources.getFraction(id, base, pbase)
    }

    @SuppressLint("DiscouragedApi")
    override fun getIdentifier(name: String?, defType: String?, defPackage: String?): Int {
        return mResources.getIdentifier(name, defType, defPackage)
    }

    @Throws(NotFoundException::class)
    override fun getIntArray(id: Int): IntArray {
        return mResources.getIntArray(id)
    }

    override fun getInteger(id: Int): Int {
        return mResources.getInteger(id)
    }

    override fun getLayout(id: Int): XmlResourceParser {
        return mResources.getLayout(id)
    }

    @Deprecated("Deprecated in Java")
    @Throws(NotFoundException::class)
    override fun getMovie(id: Int): Movie? {
        return mResources.getMovie(id)
    }

    /**
     * Quantity strings come straight from mResources and never see replacement text.
     */
    override fun getQuantityString(id: Int, quantity: Int): String {
        return mResources.getQuantityString(id, quantity)
    }

    override fun getQuantityText(id: Int, quantity: Int): CharSequence {
        return mResources.getQuantityText(id, quantity)
    }

    @Throws(NotFoundException::class)
    override fun getResourceEntryName(resid: Int): String {
        return mResources.getResourceEntryName(resid)
    }

    @Throws(NotFoundException::class)
    override fun getResourceName(resid: Int): String {
        return mResources.getResourceName(resid)
    }

    @Throws(NotFoundException::class)
    override fun getResourcePackageName(resid: Int): String {
        return mResources.getResourcePackageName(resid)
    }

    @Throws(NotFoundException::class)
    override fun getResourceTypeName(resid: Int): String {
        return mResources.getResourceTypeName(resid)
    }

    override fun getString(id: Int): String {
        // Routing through getText means a replaced entry yields the replacement's toString, and
        // any styling is dropped.
        return getText(id).toString()
    }

    @Throws(NotFoundException::class)
    override fun getStringArray(id: Int): Array<String> {
        // String arrays are read from mResources directly, so individual entries are never
        // replaced.
        return mResources.getStringArray(id)
    }

    /**
     * Replacement text, when active, wins over the packaged resource; otherwise the packaged text,
     * styled text included, is returned, and a missing resource comes back as an empty string
     * rather than an exception.
     */
    override fun getText(id: Int): CharSequence {

        // Replacement is tried only when the singleton reports that replacement is active and also
        // holds a replacement for this exact entry name. In every other case the packaged text is
        // used.
        val dynamicReplaceTextWrapper = DynamicReplaceTextWrapper.getInstance()
        if (dynamicReplaceTextWrapper.needReplaceText()) {
            // The entry name, for example "app_name" for R.string.app_name, is the lookup key, so
            // replacements match by name rather than by numeric id.
            val entryName = getResourceEntryName(id)

            if (dynamicReplaceTextWrapper.isReplaceText(entryName)) {
                return dynamicReplaceTextWrapper.getChReplaceText(entryName)
            }
        }

        // A NotFoundException from the wrapped lookup is turned into an empty string.
        return try {
            mResources.getText(id)
        } catch (e: NotFoundException) {
            ""
        }
    }

    @Throws(NotFoundException::class)
    override fun getTextArray(id: Int): Array<CharSequence> {
        return mResources.getTextArray(id)
    }

    override fun getValue(id: Int, outValue: TypedValue, resolveRefs: Boolean) {
        mResources.getValue(id, outValue, resolveRefs)
    }

    override fun getValueForDensity(id: Int, density: Int, outValue: TypedValue, resolveRefs: Boolean) {
        mResources.getValueForDensity(id, density, outValue, resolveRefs)
    }

    override fun getXml(id: Int): XmlResourceParser {
        return mResources.getXml(id)
    }

    // -------------------------------------------------------------------------
    //
    // 以下为增添的方法
    //
    // -------------------------------------------------------------------------
    @Deprecated(message = "Deprecated in Java")
    @Throws(NotFoundException::class)
    override fun getColor(id: Int): Int {
        // The deprecated overloads without a theme also delegate directly and skip any replacement
        // logic.
        return mResources.getColor(id)
    }

    @Deprecated(message = "Deprecated in Java")
    @Throws(NotFoundException::class)
    @SuppressLint("UseCompatLoadingForColorStateLists")
    override fun getColorStateList(id: Int): ColorStateList {
        return mResources.getColorStateList(id)
    }

    @Deprecated(message = "Deprecated in Java")
    @Throws(NotFoundException::class)
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun getDrawable(id: Int): Drawable {
        return mResources.getDrawable(id)
    }

    @Deprecated(message = "Deprecated in Java")
    override fun getDrawableForDensity(id: Int, density: Int): Drawable? {
        return mResources.getDrawableForDensity(id, density)
    }

    override fun getQuantityString(id: Int, quantity: Int, vararg formatArgs: Any?): String {
        // Formatted quantity strings are delegated as well, so replacements never reach plural
        // text.
        return mResources.getQuantityString(id, quantity, *formatArgs)
    }

    override fun getString(id: Int, vararg formatArgs: Any?): String {
        // Formatting is applied to the text from getText, so replacement text is formatted with
        // the caller's arguments in the same way packaged text would be.
        var rawString: String
        return try {
            rawString = getText(id).toString()
            // The first locale of the superclass configuration controls locale-sensitive
            // formatting, such as the decimal separator for %.2f.
            String.format(super.getConfiguration().locales[0], rawString, *formatArgs)
        } catch (e: Exception) {
            // If formatting throws, for example because the replacement's placeholders do not
            // match the arguments, the packaged string is formatted by mResources instead. If that
            // also throws, the unformatted packaged string is returned, and neither fallback
            // consults the replacement.
            try {
                mResources.getString(id, *formatArgs)
            } catch (error: Exception) {
                mResources.getString(id)
            }
        }
    }

    @SuppressLint("DiscouragedApi")
    override fun getValue(name: String?, outValue: TypedValue, resolveRefs: Boolean) {
        mResources.getValue(name, outValue, resolveRefs)
    }

    override fun getText(id: Int, def: CharSequence?): CharSequence? {
        // Id 0 is treated as "no resource", so getText(0, "x") returns "x" without any lookup.
        val str = if (id != 0) {
            getText(id)
        } else {
            null
        }
        // The default applies when the looked-up text is null.
        return str ?: def
    }
}
