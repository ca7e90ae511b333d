/*
 * Client states share default entry and exit hooks, which log the implementing class name on each
 * transition.
 */
package com.elvaren.momarsd.clientlike.state

import com.elvaren.momarsd.clientlike.client.IIMClient
import com.elvaren.momarsd.clientlike.utils.LogUtils

private const val TAG = "IMState"
internal interface IMState : IIMClient{
    /**
     * The optional data is accepted but unused by this default body.
     */
    fun enterState(data: Map<String, Any?>? = null) {
        LogUtils.d(TAG, "enterState:${javaClass.name}")
    }

    fun exitState() {
        LogUtils.d(TAG, "exitState:${javaClass.name}")
    }
}
