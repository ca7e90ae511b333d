/*
 * A Room row for a piece of work, holding its owner id, type, JSON payload, status, execution
 * count and the class that runs it. WorkConverters handles the JSON and class columns, which Room
 * cannot store directly.
 */
package common.db.table

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import org.json.JSONObject

@Entity(tableName = "table_work")
@TypeConverters(WorkConverters::class)
class Work {

    @ColumnInfo(name = "type")
    var type: String = "TYPE_EXCLUSIVE"

    @ColumnInfo(name = "user_id")
    var userId: String = ""

    /**
     * JSONObject and Class are not column types Room can store: WorkConverters stores them.
     */
    @ColumnInfo(name = "data")
    var data: JSONObject? = null

    /**
     * With autoGenerate, a key of 0 on insert lets Room assign the next id.
     */
    @PrimaryKey(autoGenerate = true)
    @NonNull
    var key: Int = 0

    @ColumnInfo(name = "create_time")
    var createTime: Long = 0L

    @ColumnInfo(name = "status")
    var status: Int = 0

    @ColumnInfo(name = "exec_count")
    var execCount: Int = 0

    @ColumnInfo(name = "actuator")
    var actuator: Class<*>? = null

    /**
     * Prints only type and data; the key, status and other fields are left out.
     */
    override fun toString(): String {
        return "type: $type, data:$data"
    }

}
