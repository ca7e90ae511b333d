/*
 * Cloneable item contract with a placeholder flag; clone defers to Object.clone.
 */
package com.rallenia.obteto.common.bean

interface IFloatItem : Cloneable {
    public override fun clone(): Any {
        return super.clone()
    }

    fun isPlaceHolder(): Boolean
    fun setPlaceHolder(placeHolder: Boolean)
}
