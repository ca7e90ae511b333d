/*
 * Room data access for stored work records, read one at a time by key or all together by owning
 * user id.
 */
package common.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import common.db.table.Work

@Dao
interface WorkDao {
    /**
     * REPLACE overwrites any row with the same key; the returned Long is the row id of the written
     * row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveWork(work: Work): Long

    @Query("select * from table_work where `key`=:primaryKey")
    fun getWork(primaryKey: String): Work?

    @Query("select * from table_work where `user_id`=:userId")
    fun getWorks(userId: String): MutableList<Work>

    /**
     * Delete and Update match rows by primary key, so the Work passed in must carry the key that
     * was read from the table.
     */
    @Delete
    fun deleteWork(work: Work)

    @Update
    fun update(data: Work)
}
