/*
 * Converts maps to Bundles, JSON objects, OkHttp request bodies and reflectively filled objects,
 * and back from objects to maps. The reflection paths differ: toDataClass writes fields found by
 * findField up the class chain, toMap reads only T's declared fields, and toObject sets mutable
 * Kotlin properties. Unsupported value types throw IllegalArgumentException instead of being
 * dropped.
 */
package com.rallenia.obteto.extend

import android.os.Bundle
import android.os.Parcelable
import com.md.gson.json.GsonUtils
import java.io.Serializable
import java.lang.reflect.Field
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * 清空或更新某键值对
 * containsKey → remove
 * !containsKey → put
 */
fun <T, R> MutableMap<T, R>.putOrRemove(k: T, v: R) {
    // A present key is removed even when v differs from the stored value, e.g.
    // {a=1}.putOrRemove(a, 2) leaves an empty map.
    if (containsKey(k)) remove(k) else put(k, v)
}

/**
 * Map<String, Any?>转Bundle
 * 将map转化成新的Bundle
 */
fun Map<String, Any?>.toBundle(): Bundle {
    val bundle = Bundle(this.size)
    for ((key, value) in this) {
        //kotlin 通过is来判断对应的类型
        when (value) {
            // A null value keeps its key as a null String; branch order matters below, since
            // Bundle is tested before Parcelable (a Bundle is Parcelable) and a String lands in
            // the CharSequence branch.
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
                // value is an Array here, so its class always has a component type; the declared
                // element type, not each element, picks the branch.
                val valueType = value.javaClass.componentType!!
                when {
                    Parcelable::class.java.isAssignableFrom(valueType) -> {
                        @Suppress("UNCHECKED_CAST")
                        bundle.putParcelableArray(key, value as Array<Parcelable>)
                    }
                    // Tested before CharSequence so Array<String> is stored as a string array;
                    // e.g. Array<Int> falls through to Serializable and Array<Any> to the throw.
                    String::class.java.isAssignableFrom(valueType) -> {
                        @Suppress("UNCHECKED_CAST")
                        bundle.putStringArray(key, value as Array<String>)
                    }
                    CharSequence::class.java.isAssignableFrom(valueType) -> {
                        @Suppress("UNCHECKED_CAST")
                        bundle.putCharSequenceArray(key, value as Array<CharSequence>)
                    }
                    Serializable::class.java.isAssignableFrom(valueType) -> {
                        bundle.putSerializable(key, value)
                    }
                    else -> {
                        val valueType = valueType.canonicalName
                        throw IllegalArgumentException("Illegal value array type $valueType for key \"$key\"")
                    }
                }
            }
            is Serializable -> bundle.putSerializable(key, value)
            else -> {
                val valueType = value.javaClass.canonicalName
                throw IllegalArgumentException("Illegal value type $valueType for key \"$key\"")
            }
        }
    }
    return bundle
}

/**
 * 沿继承链向上查找声明的字段
 */
fun <T> findField(clazz: Class<T>, fieldName: String): Field? {
    // Walks from clazz up each superclass, so a subclass field hides a same-named one higher up;
    // null once the chain ends.
    var cls: Class<*>? = clazz
    while (cls != null) {
        try {
            return cls.getDeclaredField(fieldName)
        } catch (e: NoSuchFieldException) {
            cls = cls.superclass
        }
    }
    return null
}

/**
 * 将map转化成新的数据类
 */
inline fun <reified T> Map<String, Any?>.toDataClass(): T {
    // T needs a no-argument constructor, which may be private because access is forced; map keys
    // with no matching field are skipped.
    val objectOk = T::class.java.getDeclaredConstructor()
    objectOk.isAccessible = true
    val obj = objectOk.newInstance()
    for ((key, value) in this) {
        val field = findField(T::class.java, key)
        if (field != null) {
            field.isAccessible = true
            // Every value is written as is, so its type must match the field's type.
            field.set(obj, value)
        }
    }
    return obj
}

/**
 * 将map转化成Json
 * Usage:
 * map.toJSONObject()
 */
fun Map<String, Any?>.toJSONObject(): JSONObject {
    val json = JSONObject()
    for ((key, value) in this) {
        when (value) {
            // JSONObject.NULL keeps the key in the output, whereas putting a plain null would make
            // org.json remove it.
            null -> json.put(key, JSONObject.NULL)
            is Boolean -> json.put(key, value)
            is Number -> json.put(key, value)
            is String -> json.put(key, value)
            is JSONObject -> json.put(key, value)
            is Map<*, *> -> json.put(key, JSONObject(value))
            else -> throw IllegalArgumentException("Unsupported type: ${value::class.java}")
        }
    }
    return json
}

/**
 * Object转化成Map
 */
inline fun <reified T> T.toMap(): MutableMap<String, Any> {
    val map = mutableMapOf<String, Any>()
    (T::class.java).declaredFields.forEach { field ->
        field.isAccessible = true
        // Fields come from T's declared fields only, so superclass fields are left out, static
        // fields are included, and fields holding null are skipped.
        field.get(this)?.let {
            map[field.name] = it
        }
    }
    return map
}

/**
 * map转化成对象
 */

fun <T : Any> Map<String, Any?>.toObject(clazz: KClass<T>): T {
    // The constructor is called with no arguments, so the first constructor must take none.
    val constructor = clazz.constructors.first()
    val callMap = clazz.members.associateBy { it.name }
    return constructor.call().apply {
        for ((k, v) in this@toObject) {
            val param = callMap[k] as? KMutableProperty<*>
            // A null value is set only on properties whose type is nullable; otherwise the entry
            // is skipped and the property keeps its constructed value.
            if (param != null && (param.returnType.isMarkedNullable || v != null)) {
                param.setter.call(this, v)
            }
        }
    }
}

/**
 * map转化成RequestBody
 * 方便请求参数
 */
fun Map<String, Any?>.toPostBody(): RequestBody {
    // The map is serialized by the Gson from GsonUtils and sent as an application/json body.
    val json = GsonUtils.getGson().toJson(this)
    return json.toRequestBody("application/json".toMediaTypeOrNull())
}
