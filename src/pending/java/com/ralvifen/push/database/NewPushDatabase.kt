/*
 * Room database base class that declares no entities or DAOs itself.
 */
package com.ralvifen.push.database

import androidx.room.RoomDatabase

abstract class NewPushDatabase : RoomDatabase() {
    companion object {
    }

}
