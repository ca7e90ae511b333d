/*
 * Makes implementations cloneable through a public shallow Object.clone and adds a placeholder
 * flag.
 */
package com.ralvifen.common.bean

interface IFloatItem : Cloneable {
    public override fun clone(): Any = super.clone()
    var isPlaceHolder: Boolean
}
