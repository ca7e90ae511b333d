/*
 * Holds one profile task's keys, status code, reward icons and a mutable ext string that helpers
 * parse as JSON.
 */
package com.rallenia.obteto.local.profile.bean

class ProfileTask(
    val taskKey: String = "",
    val taskType: String = "",
    val titleI18NKey: String = "",
    val descI18NKey: List<String> = emptyList(),
    val status: Int = 0,
    val rewardThumbIcon: String = "",
    val rewardBackgroundIcon: String = "",
    var ext: String = ""
)
