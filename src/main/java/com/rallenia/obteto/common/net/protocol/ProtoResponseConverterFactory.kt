/*
 * Converts Retrofit responses declared as ProtoResponse<T>, where T is a protobuf message class,
 * by parsing the body as an ApiResultResponse.Result envelope and unpacking its Any payload into
 * T. For other return types the factory returns null, so Retrofit moves on to later factories.
 */
package com.rallenia.obteto.common.net.protocol

import android.text.TextUtils
import com.obteto.base.proto.ApiResultResponse
import com.google.protobuf.Message
import com.google.protobuf.MessageLite
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Proto Converter Factory.
 */
class ProtoResponseConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // Only a parameterized ProtoResponse qualifies; a raw ProtoResponse or any other type
        // falls through.
        if (type !is ParameterizedType) return null
        if (type.rawType != ProtoResponse::class.java) return null

        val actualType = type.actualTypeArguments[0]
        // The argument must be a concrete class implementing MessageLite; a wildcard, type
        // variable or nested generic type gets null.
        if (actualType is Class<*> && MessageLite::class.java.isAssignableFrom(actualType)) {
            @Suppress("UNCHECKED_CAST")
            val protoClass = actualType as Class<MessageLite>
            return ProtoResponseConverter(protoClass)
        }

        return null
    }

    class ProtoResponseConverter<T : MessageLite>(
        private val protoClass: Class<T>
    ) : Converter<ResponseBody, ProtoResponse<T>> {

        override fun convert(value: ResponseBody): ProtoResponse<T> {
            try {
                // The whole body is read into memory, and a malformed envelope throws here.
                val result = ApiResultResponse.Result.parseFrom(value.bytes())

                return ProtoResponse<T>().apply {
                    // Parse any type
                    if (result.data != null && !TextUtils.isEmpty(result.data.typeUrl)) {
                        // unpack fails if the Any's type URL does not match protoClass; an empty
                        // type URL leaves data null.
                        @Suppress("UNCHECKED_CAST")
                        this.data = result.data.unpack(protoClass as Class<Message>) as T
                    }
                    this.code = result.code
                    this.message = result.msg
                    this.reason = result.reason
                }
            } catch (e: Exception) {
                // Any exception, including an unpack type mismatch, is rethrown with the original
                // as its cause.
                throw RuntimeException("Failed to parse proto response", e)
            }
        }
    }
}
