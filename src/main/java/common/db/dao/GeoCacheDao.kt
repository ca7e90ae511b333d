/*
 * Room data access for a table of addresses cached under string keys, where inserts overwrite and
 * a lastUpdated timestamp decides which rows survive trimming.
 */
package common.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import common.db.table.GeoCacheEntity

@Dao
interface GeoCacheDao {
    @Query("SELECT * FROM geo_cache WHERE `key` = :key")
    fun getAddress(key: String): GeoCacheEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAddress(entity: GeoCacheEntity)

    /**
     * Keeps the 100 rows with the newest lastUpdated and deletes all others; refreshing a row
     * through updateLastUpdated moves it toward the kept end.
     */
    @Query("DELETE FROM geo_cache WHERE `key` NOT IN (SELECT `key` FROM geo_cache ORDER BY lastUpdated DESC LIMIT 100)")
    fun cleanOldEntries()
    @Query("SELECT COUNT(1) FROM geo_cache")
    fun getCount(): Int

    @Query("UPDATE geo_cache SET lastUpdated = :timestamp WHERE `key` = :key")
    fun updateLastUpdated(key: String, timestamp: Long)
}
