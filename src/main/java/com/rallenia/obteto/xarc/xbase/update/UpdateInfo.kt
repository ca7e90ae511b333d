/*
 * Models an update response with a status, a list of package entries and a caller-typed echo_data.
 * @Keep preserves the field names that reflective JSON mapping relies on. parse builds
 * UpdateInfo<clazz> as a ParameterizedType, so echo_data is deserialized as the caller's class.
 */
package com.rallenia.obteto.xarc.xbase.update

import androidx.annotation.Keep
import com.rallenia.obteto.xarc.xbase.utils.GsonUtils
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

@Keep
open class UpdateInfo<T> {

    var code: Int? = null
    var status: String? = null
    var result: List<ResultInfo>? = null
    var echo_data: T? = null

    @Keep
    class ResultInfo(
        var package_id: Int? = null,
        var package_version: String? = null,
        var platform_id: Int? = null,
        var create_time: String? = null,
        var update_time: String? = null,
        var md5: String? = null,
        var download_url: String? = null,
        var note: String? = null,
        var status: Int? = null,
        var extra: String? = null,
    )

    companion object {

        private fun <T> fromJson(json: String?, clazz: Class<T>?): UpdateInfo<T>? {
            // clazz must be non-null, because the cast to the non-null Type throws on null.
            val type = type(UpdateInfo::class.java, clazz as Type)
            return GsonUtils.INSTANCE.fromJson(json!!, type)
        }

        /**
         * Builds a ParameterizedType with no owner type, since UpdateInfo is a top-level class.
         */
        private fun type(raw: Class<*>, vararg args: Type) = object : ParameterizedType {
            override fun getRawType() = raw
            override fun getActualTypeArguments() = args
            override fun getOwnerType(): Type? = null
        }

        fun <T> parse(json: String, clazz: Class<T>?): UpdateInfo<T>? {
            return fromJson(json, clazz)
        }
    }
}
