/*
 * Room database for the action_type table, built lazily as one shared instance stored under the
 * name r_push_action.
 */
package com.rallenia.obteto.push.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [ActionTypeBean::class], version = 1, exportSchema = true)
abstract class NewPushDatabase : RoomDatabase() {
    companion object {
        @Volatile
        private var INSTANCE: NewPushDatabase? = null
        @JvmStatic
        fun getDatabase(context: Context): NewPushDatabase {
            return INSTANCE ?: synchronized(this) {
                // It is built from the application context, so the long-lived instance does not
                // hold on to an Activity context passed by the caller.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    NewPushDatabase::class.java,
                    "r_push_action"
                ).build()
                INSTANCE = instance
                instance
            }
        }
    }
}
