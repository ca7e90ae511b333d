/*
 * Registers a startup task named task_name_third_lib that runs after task_name_second_lib. It
 * reports needPrivateAgree false and needMainIdle true. Its init does nothing.
 */
package com.rallenia.obteto.local.appinit

import android.content.Context

import androidx.annotation.Keep

import com.rallenia.obteto.startup.SyncAutoInit

@Keep
class ThirdLibInitializer : SyncAutoInit() {
    override val needPrivateAgree: Boolean
        get() = false

    override val taskName: String
        get() = "task_name_third_lib"

    override val needMainIdle: Boolean
        get() = true

    override fun dependTaskNames(): List<String> {
        return arrayListOf("task_name_second_lib")
    }

    /**
     * The body is empty, so running this task does no work of its own.
     */
    override fun init(context: Context, params: Map<String, Any>) {

    }
}
