/*
 * Flattens a JSONObject's top-level entries into an insertion-ordered map of strings.
 */
package utils

import java.util.LinkedHashMap
import org.json.JSONObject

class JsonUtils {
    companion object {

        /**
         * Each value is stored by toString, so nested objects or arrays become their JSON text and
         * numbers become their decimal form.
         */
        fun getMapFromJsonObject(jsonObject: JSONObject): MutableMap<String, String> {
            val keys: Iterator<*> = jsonObject.keys()
            val map: MutableMap<String, String> = LinkedHashMap<String, String>()
            while (keys.hasNext()) {
                val key = keys.next() as String
                val value: Any = jsonObject.get(key)
                map.put(key, value.toString())
            }
            return map
        }

        //将JSONObject解析成Map对象
        fun buildMapFromJsonObject(jsonObject: JSONObject): MutableMap<String, Any> {
            val keys: Iterator<*> = jsonObject.keys()
            val map: MutableMap<String, Any> = LinkedHashMap<String, Any>()
            while (keys.hasNext()) {
                val key = keys.next() as String
                val value: Any = jsonObject.get(key)
                map.put(key, value.toString())
            }
            return map
        }


        fun <T> getBeanByMap(
            c: Class<T>,
            map: Map<String, Any>
        ) {
        }


    }
}
