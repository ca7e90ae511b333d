/*
 * Hooks into layout inflation so that views whose text or hint comes from a resource are created
 * here and passed through TextRepairAttribute.load. For any other tag the factory returns null,
 * and LayoutInflater creates the view itself. An unqualified tag is first tried under a fixed list
 * of framework packages, then under the name as given. Views are built from reflected (Context,
 * AttributeSet) constructors cached in a map shared by all instances.
 */
package com.rallenia.obteto.common.stringupdate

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
 * Custom Factory
 */
class TextRepairFactory : LayoutInflater.Factory2 {

    companion object {
        private val IDS = arrayOf(
            "android.widget.",
            "android.view.",
            "android.webkit."
        )
        /**
         * Keyed by fully qualified class name and shared across instances. Failed lookups are not
         * stored, so they are retried on every inflation.
         */
        private val mConstructorMap = ArrayMap<String, Constructor<out View>>()
        private val mConstructorSignature = arrayOf(Context::class.java, AttributeSet::class.java)

        private val mTextRepairAttribute by lazy {
            TextRepairAttribute()
        }
    }

    /**
     * Only the four-argument overload does any work; this one always declines.
     */
    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        return null
    }

    override fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet,
    ): View? {
        // A false checkLoad returns null, so the inflater's default creation handles the tag and
        // load is never applied to it. If both creation attempts fail, null is also returned and
        // the view is inflated normally without replacement.
        return if (mTextRepairAttribute.checkLoad(name, attrs)) {
            var view = createViewFormTag(name, context, attrs)
            if (view == null) {
                view = createView(name, context, attrs)
            }
            if (view != null) {
                try {
                    mTextRepairAttribute.load(view, attrs)
                } catch (e: Resources.NotFoundException) {
                    //do nothing
                }
                // On API 33 and above, TextViews created here also get phrase-based line breaking;
                // views built by the default path do not.
                if (view is TextView && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    view.lineBreakWordStyle = LineBreakConfig.LINE_BREAK_WORD_STYLE_PHRASE
                }
            }
            view
        } else {
            null
        }
    }

    private fun createView(name: String, context: Context, attrs: AttributeSet): View? {
        val constructor = findConstructor(context, name)
        return try {
            // A missing constructor makes the !! throw, and that throw, like any constructor
            // failure, is caught and turned into null.
            constructor!!.newInstance(context, attrs)
        } catch (e: Throwable) {
            null
        }
    }

    private fun createViewFormTag(
        name: String,
        context: Context,
        attrs: AttributeSet,
    ): View? {
        // A dotted name is treated as fully qualified and skipped here, so onCreateView loads it
        // as given through createView. An unqualified tag such as EditText is tried as
        // android.widget.EditText, then android.view.EditText, then android.webkit.EditText,
        // stopping at the first that builds.
        return if (-1 != name.indexOf('.')) {
            return null
        } else {
            var view: View? = null
            // try to load the class inside their respective packages
            for (prefix in IDS) {
                view = createView(prefix + name, context, attrs)
                if (view != null) {
                    break
                }
            }
            view
        }
    }

    private fun findConstructor(context: Context, name: String): Constructor<out View>? {
        var constructor = mConstructorMap[name]
        if (constructor == null) {
            try {
                val clazz =
                    context.classLoader.loadClass(name).asSubclass(View::class.java)
                // Requires a public constructor taking exactly (Context, AttributeSet). A class
                // without one leaves constructor null.
                constructor = clazz.getConstructor(*mConstructorSignature)
                mConstructorMap[name] = constructor
            } catch (e: Throwable) {
                // Do nothing
            }
        }
        return constructor
    }
}
