/*
 * Room access to action_type rows: lookup and deletes by key, whole-row insert, delete and update,
 * field updates and a full clear.
 */
package com.rallenia.obteto.push.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface PushDao {

    @Query("select * from action_type where `action` = :action limit 1")
    fun query(action: String): ActionTypeBean?


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: ActionTypeBean)

    @Query("delete from action_type where `action` = :item")
    fun delete(item: String)


    @Delete
    fun delete(item: ActionTypeBean)

    @Update
    fun update(item: ActionTypeBean)

    /**
     * These overloads differ only by type: a Long updateTime selects this query, an Int count
     * selects the next.
     */
    @Query("update action_type set updateTime = :updateTime where `action` = :action")
    fun update(updateTime: Long, action: String)

    @Query("update action_type set count = :count where `action` = :action")
    fun update(count: Int, action: String)

    @Query("DELETE FROM action_type")
    fun deleteAll()
}
