package common.db.table

import androidx.room.TypeConverter
import org.json.JSONObject

/**
 * How a [Work]'s data and actuator are stored: the JSON text, and the class name.
 */
class WorkConverters {

    @TypeConverter
    fun fromJson(data: JSONObject?): String? = data?.toString()

    @TypeConverter
    fun toJson(text: String?): JSONObject? = text?.let { JSONObject(it) }

    @TypeConverter
    fun fromClass(actuator: Class<*>?): String? = actuator?.name

    @TypeConverter
    fun toClass(name: String?): Class<*>? = name?.let { Class.forName(it) }
}
