package com.rallenia.obteto.extend

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.rallenia.obteto.common.YacBaseApplication
import com.rallenia.obteto.common.stringupdate.DynamicReplaceTextWrapper
import com.rallenia.obteto.common.utils.getString
import java.io.FileNotFoundException

/**
 * 获取字符串资源，若有动态替换文本则优先使用替换文本
 */
fun getString(resId: Int): String {
    val resourceName = YacBaseApplication.context.resources.getResourceEntryName(resId)
    // Replacement text, when present for the resource entry name, takes precedence over the
    // packaged string.
    if (!DynamicReplaceTextWrapper.instance.isReplaceText(resourceName)) {
        return try {
            YacBaseApplication.context.getString(resId)
        } catch (e: FileNotFoundException) {
            // Falls back to the entry name itself so callers still get a non-empty label.
            resourceName
        }
    }
    return DynamicReplaceTextWrapper.instance.getChReplaceText(
        YacBaseApplication.context,
        resourceName
    )
}

/**
 * 获取String.xml的Resources
 */
fun getString(resId: Int, vararg args: String): String = try {
    // Formats with the first configured locale, so digits and separators follow the user's
    // language.
    String.format(YacBaseApplication.context.resources.configuration.locales[0], getString(resId), *args)
} catch (e: Exception) {
    // If formatting the possibly replaced text fails, the packaged string resource is formatted
    // instead.
    YacBaseApplication.context.getString(resId, *args)
}

/**
 * 获取color.xml的Resources
 */
fun getColor(resId: Int): Int = YacBaseApplication.context.getColor(resId)

/**
 * 获取drawable.xml的Resources
 */
fun Int?.getDrawable(): Drawable? = this?.let {
    // 0 is treated as "no resource" and returns null rather than calling getDrawable with it.
    return if (it == 0) null else ContextCompat.getDrawable(YacBaseApplication.context, it)
}

fun getDrawable(resId: Int): Drawable? = resId.getDrawable()

/**
 * 获取当前String.xml的字符串
 */
val Int.strRes: String
    get() = getString(this)

/**
 * 获取当前String.xml的字符串
 */
val String.strRes: String
    get() = getString(YacBaseApplication.context, this)

/**
 * 获取当前color.xml的颜色值
 */
val Int.colorRes: Int
    get() = getColor(this)

/**
 * 通过名称获取Drawable
 */
val String.drawableRes: Drawable?
    get() {
        // getIdentifier returns 0 for an unknown name; ContextCompat.getDrawable is then called
        // with 0.
        return ContextCompat.getDrawable(
            YacBaseApplication.context, YacBaseApplication.context.resources.getIdentifier(
                this,
                "drawable",
                YacBaseApplication.context.packageName
            )
        )
    }

/**
 * The string for a resource id, with the dynamic replacement text when there is one.
 */
@JvmName("strResById")
fun getStrRes(resId: Int): String = getString(resId)

/**
 * The string for a resource entry name ("global_ok"); the name itself when no such string exists.
 */
@JvmName("strResByName")
fun getStrRes(name: String): String = getString(YacBaseApplication.context, name)

@JvmName("strResOf")
fun Int.getStrRes(): String = getStrRes(this)

@JvmName("strResOf")
fun String.getStrRes(): String = getStrRes(this)

/** The string for this resource id, as [getString] gives it. */
@JvmName("stringOf")
fun Int.getString(): String = getString(this)

/** The string for this resource id formatted with args, as [getString] gives it. */
@JvmName("stringOfFormatted")
fun Int.getString(vararg args: String): String = getString(this, *args)

/**
 * The color for a resource id.
 */
@JvmName("colorResById")
fun getColorRes(resId: Int): Int = getColor(resId)

@JvmName("colorResOf")
fun Int.getColorRes(): Int = getColor(this)
