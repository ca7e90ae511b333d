/*
 * Builds and caches three Gson instances that share the same Date, String, Boolean, JSONObject and
 * JSONArray adapters and have HTML escaping turned off. They differ in whether nulls are written,
 * whether primitive Long and Int get adapters, and whether only @Expose fields are handled. Right
 * after creation, each instance goes through bindNullSafeTypeAdapterFactory, which rewrites its
 * internal factory list by reflection. The other helpers check strings for JSON shape and run
 * caller code against a cached instance.
 */
package com.rallenia.obteto.common.utils

import android.annotation.SuppressLint
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.Excluder
import com.google.gson.internal.bind.JsonAdapterAnnotationTypeAdapterFactory
import com.rallenia.obteto.common.utils.gson.NullSafeReflectiveTypeAdapterFactory
import org.json.JSONArray
import org.json.JSONObject
import java.lang.reflect.Field
import java.util.Collections
import java.util.Date

object GsonUtil {

    /**
     * Backing fields for gson, gson2 and gson3; each is filled on the first read of its getter and
     * reused after that.
     */
    private lateinit var instance: Gson

    private lateinit var instance2: Gson

    private lateinit var instance3: Gson


    /**
     * Reads Gson's private factories, constructorConstructor and jsonAdapterFactory fields, swaps
     * the final factory for a NullSafeReflectiveTypeAdapterFactory built from them, and writes the
     * list back wrapped as unmodifiable. If any reflective step throws, the exception is ignored
     * and the Gson keeps the factories it was created with.
     */
    @SuppressLint("PrivateApi")
    fun bindNullSafeTypeAdapterFactory(gson: Gson) {
        try {
            val factoriesField: Field = gson.javaClass.getDeclaredField("factories")
            factoriesField.isAccessible = true
            // The list is copied into an ArrayList because Gson stores it unmodifiable; the edits
            // happen on the copy, and the field is replaced at the end.
            val factories: MutableList<TypeAdapterFactory> = ArrayList(factoriesField.get(gson) as List<TypeAdapterFactory>)

            val constructorConstructorField: Field = Gson::class.java.getDeclaredField("constructorConstructor")
            constructorConstructorField.isAccessible = true
            val constructorConstructor: ConstructorConstructor = constructorConstructorField.get(gson) as ConstructorConstructor

            val jsonAdapterFactoryField: Field = Gson::class.java.getDeclaredField("jsonAdapterFactory")
            jsonAdapterFactoryField.isAccessible = true
            val jsonAdapterFactory: JsonAdapterAnnotationTypeAdapterFactory = jsonAdapterFactoryField.get(gson) as JsonAdapterAnnotationTypeAdapterFactory

            // Replace the trailing reflective factory with the null-safe one
            factories.removeAt(factories.size - 1)
            // The excluder taken from this Gson carries builder settings such as
            // excludeFieldsWithoutExposeAnnotation into the new factory.
            factories.add(NullSafeReflectiveTypeAdapterFactory(constructorConstructor, FieldNamingPolicy.IDENTITY, gson.excluder() ?: Excluder.DEFAULT, jsonAdapterFactory))

            val factoriesField2: Field = Gson::class.java.getDeclaredField("factories")
            factoriesField2.isAccessible = true
            factoriesField2.set(gson, Collections.unmodifiableList(factories))
        } catch (e: Exception) {

        }
    }

    /**
     * Returns a JSONObject if the text parses as one, else a JSONArray, else the string unchanged.
     * For example, "[1,2]" fails as an object and comes back as a two-element JSONArray, while
     * "abc" comes back as "abc".
     */
    fun asJSON(str: String): Any {
        return try {
            JSONObject(str)
        } catch (e: Exception) {
            try {
                JSONArray(str)
            } catch (e1: Exception) {
                str
            }
        }
    }

    /**
     * Default instance, and the only one with adapters for primitive Long and Int; null fields are
     * left out of its output.
     */
    val gson: Gson
        get() {
            if (!this::instance.isInitialized) {
                val gsonBuilder = GsonBuilder()
                gsonBuilder.registerTypeAdapter(Date::class.java, DateAdapter())
                gsonBuilder.registerTypeAdapter(String::class.java, StringAdapter())
                gsonBuilder.registerTypeAdapter(Boolean::class.javaPrimitiveType, BooleanAdapter())
                gsonBuilder.registerTypeAdapter(Long::class.javaPrimitiveType, LongAdapter())
                gsonBuilder.registerTypeAdapter(Int::class.javaPrimitiveType, IntAdapter())
                gsonBuilder.registerTypeAdapter(JSONObject::class.java, JSONObjectAdapter())
                gsonBuilder.registerTypeAdapter(JSONArray::class.java, JSONArrayAdapter())
                gsonBuilder.disableHtmlEscaping()
                instance = gsonBuilder.create()
                bindNullSafeTypeAdapterFactory(instance)
            }
            return instance
        }

    /**
     * Like gson but without the Long and Int adapters and with serializeNulls, so null fields are
     * written as JSON null.
     */
    val gson2: Gson
        get() {
            if (!this::instance2.isInitialized) {
                val gsonBuilder = GsonBuilder()
                gsonBuilder.registerTypeAdapter(Date::class.java, DateAdapter())
                gsonBuilder.registerTypeAdapter(String::class.java, StringAdapter())
                gsonBuilder.registerTypeAdapter(Boolean::class.javaPrimitiveType, BooleanAdapter())
                gsonBuilder.registerTypeAdapter(JSONObject::class.java, JSONObjectAdapter())
                gsonBuilder.registerTypeAdapter(JSONArray::class.java, JSONArrayAdapter())
                gsonBuilder.disableHtmlEscaping()
                gsonBuilder.serializeNulls()
                instance2 = gsonBuilder.create()
                bindNullSafeTypeAdapterFactory(instance2)
            }
            return instance2
        }

    val gson3: Gson
        get() {
            if (!this::instance3.isInitialized) {
                val gsonBuilder = GsonBuilder()
                gsonBuilder.registerTypeAdapter(Date::class.java, DateAdapter())
                gsonBuilder.registerTypeAdapter(String::class.java, StringAdapter())
                gsonBuilder.registerTypeAdapter(Boolean::class.javaPrimitiveType, BooleanAdapter())
                gsonBuilder.registerTypeAdapter(JSONObject::class.java, JSONObjectAdapter())
                gsonBuilder.registerTypeAdapter(JSONArray::class.java, JSONArrayAdapter())
                gsonBuilder.disableHtmlEscaping()
                gsonBuilder.excludeFieldsWithoutExposeAnnotation()
                instance3 = gsonBuilder.create()
                bindNullSafeTypeAdapterFactory(instance3)
            }
            return instance3
        }

    /**
     * Returns true when the trimmed text is wrapped in braces or brackets; with isStrict, the text
     * must also parse. For example, "{x}" gives true by default and false when strict, and null or
     * "abc" always gives false.
     */
    fun isJsonString(str: String?, isStrict: Boolean = false): Boolean {
        str?.trim()?.let {
            if (it.startsWith("{") && it.endsWith("}")) {
                return if (isStrict) {
                    try {
                        JSONObject(it)
                        true
                    } catch (e: Exception) {
                        false
                    }
                } else {
                    true
                }
            } else if (it.startsWith("[") && it.endsWith("]")) {
                return if (isStrict) {
                    try {
                        JSONArray(it)
                        true
                    } catch (e: Exception) {
                        false
                    }
                } else {
                    true
                }
            }
        }
        return false
    }

    /**
     * Any Exception thrown by the block is printed and swallowed, so the caller carries on.
     */
    fun safeGson(function: (Gson) -> Unit) {
        val gson = this.gson
        try {
            function.invoke(gson)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same as safeGson but with gson2, so nulls are written in any JSON the block produces.
     */
    fun safeGson2(function: (Gson) -> Unit) {
        val gson = this.gson2
        try {
            function.invoke(gson)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
