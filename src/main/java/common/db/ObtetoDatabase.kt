package common.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import common.db.dao.GeoCacheDao
import common.db.dao.WorkDao
import common.db.table.GeoCacheEntity
import common.db.table.Work

/**
 * The app's main Room database: pending works and the geocoder cache. The renamed successor of
 * TruelyDatabase, with the geocoder cache table added.
 */
@androidx.room.Database(
    version = 1,
    entities = [Work::class, GeoCacheEntity::class],
    exportSchema = false
)
abstract class ObtetoDatabase : RoomDatabase() {

    companion object {
        @JvmStatic
        fun init(context: Context) {
            Room.databaseBuilder(
                context.applicationContext,
                ObtetoDatabase::class.java,
                "obteto_main.db"
            ).fallbackToDestructiveMigration()
                // ObtetoWorkManager.init reads the pending works on the main thread at start.
                .allowMainThreadQueries()
                .build().also {
                    db = it
                }
        }

        /**
         * Set only by init; reading it before init throws UninitializedPropertyAccessException.
         */
        @Volatile
        lateinit var db: ObtetoDatabase
    }

    abstract fun workDao(): WorkDao

    abstract fun geoCacheDao(): GeoCacheDao
}
