package com.rallenia.obteto.local.buzz.repo

import androidx.room.Dao

/**
 * Room DAO with no queries yet; the database exposes no accessor for it.
 */
@Dao
interface BuzzDao{

}
