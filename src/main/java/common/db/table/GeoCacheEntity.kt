/*
 * A row of the geo_cache table: an address cached under a string key, stamped at creation.
 */
package common.db.table

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "geo_cache")
class GeoCacheEntity(
    @PrimaryKey val key: String="",
    val address: String?,
    val lastUpdated: Long = System.currentTimeMillis()
)
