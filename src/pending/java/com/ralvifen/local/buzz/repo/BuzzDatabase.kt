/*
 * Abstract Room database base that declares no DAOs and has an empty companion object.
 */
package com.ralvifen.local.buzz.repo

import androidx.room.RoomDatabase

//缓存buzz view的帖子
abstract class BuzzDatabase : RoomDatabase() {

    companion object
}
