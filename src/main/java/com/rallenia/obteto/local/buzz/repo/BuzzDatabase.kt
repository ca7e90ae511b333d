package com.rallenia.obteto.local.buzz.repo

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.rallenia.obteto.local.buzz.bean.BuzzModel
import utils.UserInfoServiceManager

/**
 * room database
 */
@Database(
    entities = [BuzzModel::class],
    version = 1,
    exportSchema = true
)
abstract class BuzzDatabase : RoomDatabase() {
    abstract fun buzzDao(): BuzzDao

    companion object {
        @Volatile
        private var INSTANCE: BuzzDatabase? = null

        @JvmStatic
        fun getDatabase(context: Context): BuzzDatabase {
            // Double-checked locking: the volatile read skips the lock once built; inside the lock
            // INSTANCE is not re-read, so two racing first callers can each build a database.
            return INSTANCE ?: synchronized(this) {
                // The file is named per user id, but the instance is cached for the process, so a
                // later user id change still returns the first user's database.
                val name = "${UserInfoServiceManager.getUserId()}.db"
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    BuzzDatabase::class.java,
                    name
                )
                    .build()
                INSTANCE = instance
                instance
            }
        }
    }
}
