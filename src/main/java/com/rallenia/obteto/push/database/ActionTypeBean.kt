/*
 * Room row keyed by an action string, holding a count and two timestamps.
 */
package com.rallenia.obteto.push.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "action_type")
class ActionTypeBean {
    @PrimaryKey
    var action: String = ""
    var count: Int = 0
    var createTime: Long = 0
    var updateTime: Long = 0
}
