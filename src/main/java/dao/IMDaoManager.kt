package dao

import android.content.Context

/**
 * State of the IM data layer for the signed-in user: initialized while the user's IM database is
 * open; logout clears it after closing the database.
 */
class IMDaoManager private constructor(val context: Context) {
    @Volatile
    var initialized: Boolean = false

    companion object {
        @Volatile
        private var instance: IMDaoManager? = null

        @JvmStatic
        fun getInstance(context: Context): IMDaoManager {
            return instance ?: synchronized(this) {
                instance ?: IMDaoManager(context.applicationContext ?: context).also { instance = it }
            }
        }
    }
}
