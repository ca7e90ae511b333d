/*
 * Builds Fragments with argument Bundles and starts Activities from any Context. The vararg
 * makeFragmentWithBundle matches each value's runtime type to a Bundle put call. It hands object
 * arrays to parseTypeArray and leftover types to parseOtherValue, which throw
 * IllegalArgumentException for types they do not handle. The two start helpers build an Intent,
 * let the caller configure it, then add FLAG_ACTIVITY_NEW_TASK when the context is not an
 * Activity.
 */
package com.ralvifen.common.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import androidx.fragment.app.Fragment
import java.io.Serializable

fun parseOtherValue(value: Any, key: String, bundle: Bundle) {
    when (value) {
        is IBinder -> bundle.putBinder(key, value)
        is Size -> bundle.putSize(key, value)
        is SizeF -> bundle.putSizeF(key, value)
        else -> {
            throw IllegalArgumentException("Illegal value type ${value.javaClass.canonicalName} for key \"$key\"")
        }
    }
}

fun parseTypeArray(value: Any, key: String, bundle: Bundle) {
    // A non-array value has no component type and is dropped without error. String must be tested
    // before CharSequence, because String also implements CharSequence and would otherwise be
    // stored as a CharSequence array.
    val type = value.javaClass.componentType ?: return
    when {
        Parcelable::class.java.isAssignableFrom(type) -> {
            bundle.putParcelableArray(key, value as Array<out Parcelable>)
        }
        String::class.java.isAssignableFrom(type) -> {
            bundle.putStringArray(key, value as Array<out String>)
        }
        CharSequence::class.java.isAssignableFrom(type) -> {
            bundle.putCharSequenceArray(key, value as Array<out CharSequence>)
        }
        Serializable::class.java.isAssignableFrom(type) -> {
            // Any other Serializable element type stores the whole array as one Serializable
            // value.
            bundle.putSerializable(key, value as Serializable?)
        }
        else -> {
            throw IllegalArgumentException("Illegal value array type ${type.canonicalName} for key \"$key\"")
        }
    }
}

@Suppress("NOTHING_TO_INLINE")
inline fun <reified T : Fragment> makeFragmentWithBundle(bundle: Bundle? = null): T {
    // newInstance needs a public no-argument constructor; when no bundle is given, the fragment's
    // arguments stay unset.
    val instance = T::class.java.newInstance()
    if (null == bundle) return instance
    instance.arguments = bundle
    return instance
}

@Suppress("NOTHING_TO_INLINE")
inline fun <reified T : Fragment> makeFragmentWithBundle(vararg pairs: Pair<String, Any?>): T {
    val instance = T::class.java.newInstance()
    val bundle = Bundle(pairs.size)
    for ((key, value) in pairs) {
        // Branch order matters here. Bundle precedes Parcelable and the array cases precede
        // Serializable, because a Bundle is Parcelable and arrays are Serializable, so a later,
        // more specific put would never be reached.
        when (value) {
            // A null value is stored as a null String so that the key still exists in the Bundle.
            null -> bundle.putString(key, null)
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
            is Array<*> -> {
                parseTypeArray(value, key, bundle)
            }
            is Serializable -> bundle.putSerializable(key, value)
            else -> parseOtherValue(value, key, bundle)
        }
    }
    instance.arguments = bundle
    return instance
}

fun <T : Activity> Context?.startActivityWithBundle(clazz: Class<T>, block: Intent.() -> Unit = {}) {
    if (null == this) return
    val intent = Intent(this, clazz)
    intent.block()
    // Starting an Activity from a non-Activity context, such as an application or service,
    // requires FLAG_ACTIVITY_NEW_TASK. The flag is added after block, so flags the caller sets are
    // kept.
    if (this !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    startActivity(intent)
}

fun <T : Activity> startActivitySafeTask(
    context: Context?,
    clazz: Class<T>,
    block: Intent.() -> Unit = {}
) {
    if (null == context) return
    // Follows the same flow as startActivityWithBundle, but takes the context as a parameter;
    // block runs before the flag check.
    val intent = Intent(context, clazz).apply(block).let {
        if (context is Activity) return@let it
        return@let it.apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }
    context.startActivity(intent)
}
