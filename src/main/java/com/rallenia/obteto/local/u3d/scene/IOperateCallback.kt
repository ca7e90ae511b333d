/*
 * Declares one no-argument callback that a caller implements to run an action.
 */
package com.rallenia.obteto.local.u3d.scene

interface IOperateCallback {
    fun invoke();
}
