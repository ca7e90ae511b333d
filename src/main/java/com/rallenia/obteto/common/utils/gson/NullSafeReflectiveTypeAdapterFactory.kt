package com.rallenia.obteto.common.utils.gson

import com.google.gson.FieldNamingStrategy
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.Excluder
import com.google.gson.internal.Streams
import com.google.gson.internal.bind.JsonAdapterAnnotationTypeAdapterFactory
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Gson's reflective factory, except that a JSON null for a field leaves the field as the
 * constructor set it (its Kotlin default) instead of writing null into it.
 */
class NullSafeReflectiveTypeAdapterFactory(
    constructorConstructor: ConstructorConstructor,
    fieldNamingPolicy: FieldNamingStrategy,
    excluder: Excluder,
    jsonAdapterFactory: JsonAdapterAnnotationTypeAdapterFactory
) : TypeAdapterFactory {

    private val delegate = ReflectiveTypeAdapterFactory(constructorConstructor, fieldNamingPolicy, excluder, jsonAdapterFactory)

    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val adapter = delegate.create(gson, type) ?: return null
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T) = adapter.write(out, value)

            override fun read(reader: JsonReader): T? {
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull()
                    return null
                }
                val tree = Streams.parse(reader)
                if (tree.isJsonObject) {
                    val obj = tree.asJsonObject
                    obj.entrySet().filter { it.value.isJsonNull }.map { it.key }.forEach { obj.remove(it) }
                }
                return adapter.fromJsonTree(tree)
            }
        }
    }
}
