/*
 * A LayoutInflater.Factory2 that creates platform views itself so it can post-process them.
 * Unqualified tag names are tried under three platform package prefixes, while qualified names are
 * loaded directly. Each view's (Context, AttributeSet) constructor is found by reflection and
 * cached by class name. Every view created here has its text-resource replacement applied.
 * TextViews on API 33 and above also get phrase-based line breaking.
 */
package com.ralvifen.common.stringupdate

import android.content.Context
import android.content.res.Resources
import android.graphics.text.LineBreakConfig
import android.os.Build
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import java.lang.reflect.Constructor

/**
 * 字符串替换的Factory
 *
 * 主要用于将{@link android.widget.TextView#setLineBreakWordStyle}加入进来
 */

class TextRepairFactory : LayoutInflater.Factory2 {

    private val mTextRepairAttribute: TextRepairAttribute by lazy {
        TextRepairAttribute()
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // Returning null makes LayoutInflater fall back to its own creation path for this
        // overload, so only the four-argument variant does any work.
        return null
    }

    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        // Tags with no dot are tried against the package prefixes first; a null here means either
        // a qualified name or no match under any prefix.
        var view = createViewFormTag(name, context, attrs)
        if (view == null) {
            view = createView(name, context, attrs)
        }

        if (view != null) {
            try {
                // A resource id that cannot be resolved only skips replacement; the view is still
                // returned.
                mTextRepairAttribute.load(view, attrs)
            }catch (_: Resources.NotFoundException) {
                // 忽略这个错误
            }

            // setLineBreakWordStyle exists only from API 33 (TIRAMISU), hence the version check.
            if (view is TextView && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                view.setLineBreakWordStyle(LineBreakConfig.LINE_BREAK_WORD_STYLE_PHRASE)
            }
        }

        return view
    }

    private fun createView(name: String, context: Context, attrs: AttributeSet): View? {
        val constructor = findConstructor(context, name)
        return try {
            // When no constructor was found, the non-null assertion throws. That exception, like
            // any failure inside the constructor itself, is caught and turned into null.
            constructor!!.newInstance(context, attrs)
        } catch (e: Throwable) {
            null
        }
    }

    private fun createViewFormTag(name: String, context: Context, attrs: AttributeSet): View? {
        // For "TextView", android.widget.TextView matches on the first prefix. For "WebView", the
        // android.widget and android.view attempts fail before android.webkit.WebView succeeds.
        if (-1 != name.indexOf('.')) {
            return null
        } else {
            for (item in IDS) {
                val viewName = item + name
                val view = createView(viewName, context, attrs)
                if (view != null) {
                    return view
                }
            }
        }
        return null
    }

    /**
     * The cache is keyed by fully qualified class name and holds only successful lookups, so names
     * that fail to load are retried on every inflation.
     */
    private val mConstructorMap = ArrayMap<String, Constructor<out View>>()
    private val mConstructorSignature = arrayOf(
        Context::class.java, AttributeSet::class.java)
    private fun findConstructor(context: Context, name: String): Constructor<out View>? {
        var constructor: Constructor<out View>? = mConstructorMap[name]
        if (constructor == null) {
            try {
                val clazz = context.classLoader.loadClass(name).asSubclass(
                    View::class.java
                )
                constructor = clazz.getConstructor(*mConstructorSignature)
                // A class that cannot be loaded, is not a View, or lacks the two-argument
                // constructor leaves constructor null and is not cached.
                mConstructorMap[name] = constructor
            } catch (e: Throwable) {
            }
        }
        return constructor
    }

    companion object {
        private val IDS = arrayOf("android.widget.", "android.view.", "android.webkit.")
    }
}
