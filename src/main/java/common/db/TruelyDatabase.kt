/*
 * Declares the single Room database holding the Work table and keeps one shared handle to it in
 * db, which init must set before any read.
 */
package common.db

import android.content.Context
import androidx.room.RoomDatabase
import common.db.table.Work
import androidx.room.Room
import common.db.dao.WorkDao

@androidx.room.Database(
    version = 1,
    entities = [Work::class],
    exportSchema = false
)
abstract class TruelyDatabase : RoomDatabase() {

    companion object {
        @JvmStatic
        fun init(context: Context) {
            // Changing the schema version without a migration drops and rebuilds the tables, which
            // erases all stored works.
            Room.databaseBuilder(
                context.applicationContext,
                TruelyDatabase::class.java,
                "truely_main.db"
            ).fallbackToDestructiveMigration()
                .build().also {
                    db = it
                }
        }

        @Volatile
        lateinit var db: TruelyDatabase
    }

    abstract fun workDao(): WorkDao
}
