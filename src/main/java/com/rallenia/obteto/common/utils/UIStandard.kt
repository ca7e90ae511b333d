/*
 * Builds fragments with their arguments set from a Bundle or from key/value pairs, and starts
 * activities from any Context. The pair-based builder sends each value by its runtime type to the
 * matching Bundle setter. Arrays go to parseTypeArray and any remaining types go to
 * parseOtherValue, and both throw IllegalArgumentException for types they do not support. Both
 * activity starters follow one flow: build the Intent, run the caller's block, add the new-task
 * flag when the context is not an Activity, then start the activity.
 */
package com.rallenia.obteto.common.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import androidx.fragment.app.Fragment
import java.io.Serializable

/**
 * Creates T through its no-argument constructor; a null bundle leaves the fragment's arguments
 * unset.
 */
inline fun <reified T : Fragment> makeFragmentWithBundle(bundle: Bundle? = null): T = T::class.java.newInstance().apply {
    if (bundle == null) return@apply
    arguments = bundle
}

inline fun <reified T : Fragment> makeFragmentWithBundle(vararg pairs: Pair< String, Any?>): T = T::class.java.newInstance().apply {
    val bundle = Bundle(pairs.size)

    for ((key, value) in pairs) {
        // Order matters: Bundle is checked before Parcelable so nested bundles go through
        // putBundle, and Array is checked before Serializable because arrays are Serializable and
        // need per-component handling.
        when (value) {
            is Boolean -> bundle.putBoolean(key, value)
            is Byte -> bundle.putByte(key, value)
            is Char -> bundle.putChar(key, value)
            is Double -> bundle.putDouble(key, value)
            is Float -> bundle.putFloat(key, value)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Short -> bundle.putShort(key, value)
            is Bundle -> bundle.putBundle(key, value)
            is CharSequence -> bundle.putCharSequence(key, value)
            is Parcelable -> bundle.putParcelable(key, value)
            is BooleanArray -> bundle.putBooleanArray(key, value)
            is ByteArray -> bundle.putByteArray(key, value)
            is CharArray -> bundle.putCharArray(key, value)
            is DoubleArray -> bundle.putDoubleArray(key, value)
            is FloatArray -> bundle.putFloatArray(key, value)
            is IntArray -> bundle.putIntArray(key, value)
            is LongArray -> bundle.putLongArray(key, value)
            is ShortArray -> bundle.putShortArray(key, value)

            null -> bundle.putString(key, null) // Any nullable type will suffice
            is Array<*> -> parseTypeArray(value, key, bundle)
            is Serializable -> bundle.putSerializable(key, value)
            else -> parseOtherValue(value, key, bundle)
        }
    }

    arguments = bundle
}

fun parseOtherValue(value: Any, key: String, bundle: Bundle) = when (value) {
    is IBinder -> bundle.putBinder(key, value)
    is Size -> bundle.putSize(key, value)
    is SizeF -> bundle.putSizeF(key, value)
    else -> throw IllegalArgumentException("Illegal value type ${value.javaClass.canonicalName} for key \"$key\"")
}

@Suppress("UNCHECKED_CAST")
fun parseTypeArray(value: Any, key: String, bundle: Bundle) {
    val component = value.javaClass.componentType ?: return

    // String is tested before CharSequence so a String array keeps putStringArray; an Array<Int>,
    // whose Integer elements are Serializable, is stored whole through putSerializable.
    when {
        Parcelable::class.java.isAssignableFrom(component) ->
            bundle.putParcelableArray(key, value as Array<Parcelable>)

        String::class.java.isAssignableFrom(component) ->
            bundle.putStringArray(key, value as Array<String>)

        CharSequence::class.java.isAssignableFrom(component) ->
            bundle.putCharSequenceArray(key, value as Array<CharSequence>)

        Serializable::class.java.isAssignableFrom(component) ->
            bundle.putSerializable(key, value as Serializable)

        else -> throw IllegalArgumentException("Illegal value array type ${component.canonicalName} for key \"$key\"")
    }
}


/** Start activity */

fun <T : Activity> Context?.startActivitySafeTask(clazz: Class<T>, block: Intent.() -> Unit = {}) {
    // A null receiver makes the call do nothing.
    if (this !is Context) return
    val intent = Intent(this, clazz)
    intent.block()

    // Contexts without an activity task need FLAG_ACTIVITY_NEW_TASK, and the flag is added after
    // the block runs, so the block cannot leave it off.
    if (this !is Activity) { // Called by Application context or Service context
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
    }

    this.startActivity(intent)
}

/**
 * Runs the same steps as startActivitySafeTask.
 */
fun <T : Activity> Context?.startActivityWithBundle(clazz: Class<T>, block: Intent.() -> Unit= {}) {
    if (this !is Context) return
    val intent = Intent(this, clazz)
    intent.block()

    if (this !is Activity) { // Called by Application context or Service context
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
    }

    this.startActivity(intent)
}
