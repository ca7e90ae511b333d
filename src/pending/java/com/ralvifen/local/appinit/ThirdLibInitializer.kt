/*
 * Declares a startup task named "task_name_third_lib" that lists "task_name_second_lib" as its one
 * dependency, needs no private agreement and asks for main idle.
 */
package com.ralvifen.local.appinit

import android.content.Context

import androidx.annotation.Keep

import com.ralvifen.startup.SyncAutoInit

@Keep
class ThirdLibInitializer : SyncAutoInit() {

    override val needPrivateAgree: Boolean
        get() = false

    /**
     * A new list is built on every call.
     */
    override fun dependTaskNames(): MutableList<String> {
        return arrayListOf("task_name_second_lib")
    }

    override val taskName: String
        get() = "task_name_third_lib"

    override val needMainIdle: Boolean
        get() = true

    override fun init(context: Context, params: Map<String, *>) {

    }
}
