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
        private var instanceName: String? = null

        @JvmStatic
        fun getDatabase(context: Context): BuzzDatabase {
            // The cached instance is checked and built under the lock, so racing callers share one database.
            val name = "${UserInfoServiceManager.getUserId()}.db"
            return synchronized(this) {
                // The file is named per user id; when the user id changes, the previous database
                // is closed and one for the current user is built.
                INSTANCE?.takeIf { instanceName == name } ?: run {
                    INSTANCE?.close()
                    val instance = Room.databaseBuilder(
                        context.applicationContext,
                        BuzzDatabase::class.java,
                        name
                    )
                        .build()
                    INSTANCE = instance
                    instanceName = name
                    instance
                }
            }
        }
    }
}
