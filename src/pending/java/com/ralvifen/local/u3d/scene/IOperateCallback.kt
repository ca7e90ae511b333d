/*
 * Callback contract with a single no-argument invoke() that returns nothing.
 */
package com.ralvifen.local.u3d.scene

interface IOperateCallback {
    fun invoke()
}
