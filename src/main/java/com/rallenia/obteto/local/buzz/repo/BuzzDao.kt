/*
 * Declares the Room operations on the buzz table: a bulk insert, deletes of all rows or by type or
 * id, per-id updates of privacy and like and comment values, and a read of every row of one
 * buzzModelType.
 */
package com.rallenia.obteto.local.buzz.repo

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.rallenia.obteto.local.buzz.bean.BuzzModel

/**
 * Room DAO of the buzz table; its queries are those its generated BuzzDao_Impl runs.
 */
@Dao
interface BuzzDao{

    /**
     * A row that conflicts with a stored one replaces it instead of aborting the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(buzzModels: List<BuzzModel>)

    @Query("DELETE FROM buzz")
    fun clearAll()

    @Query("DELETE FROM buzz WHERE `buzzModelType` = :buzzModelType")
    fun clearByBuzzModelType(buzzModelType: String)

    /**
     * Updates and deletes match on buzz_id alone; an unknown id changes no rows.
     */
    @Query("UPDATE buzz SET `privacy_status` = :status WHERE `buzz_id` = :buzzId")
    fun updatePrivacy(buzzId: String, status: Int)

    @Query("DELETE FROM buzz WHERE `buzz_id` = :buzzId")
    fun deleteBuzz(buzzId: String)

    /**
     * Count and flag are written in one statement, so they change together.
     */
    @Query("UPDATE buzz SET `like_count` = :thumbUpCount,`like_flag` =:status WHERE `buzz_id` = :buzzId")
    fun updateThumbUp(buzzId: String, status: Int, thumbUpCount: Int)

    @Query("UPDATE buzz SET `comment_count` = :commentCount WHERE `buzz_id` = :buzzId")
    fun updateCommentCount(buzzId: String, commentCount: Int)

    @Query("SELECT * FROM buzz WHERE `buzzModelType` = :buzzModelType")
    fun selectAllByBuzzModelType(buzzModelType: String): List<BuzzModel>
}
