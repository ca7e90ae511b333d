/*
 * Holds one adjustable editor parameter: a name, an icon, a value range, a default, an opaque
 * flag, and the mutable currentValue and isSelected. normalize maps currentValue to and from a
 * 0-100 scale using min and max. clone, equals and hashCode cover every constructor field plus
 * currentValue, but leave isSelected out.
 */
package com.rallenia.obteto.editor.lightEditor.revise

import androidx.annotation.DrawableRes

class ReviseItem(
    val name: String,
    @DrawableRes val icon: Int = 0,
    val min: Int = 0,
    val max: Int = 0,
    val defaultValue: Int = 0,
    val flag: Any = -1
) : Cloneable {

    /** 面板中是否被选中 */
    var isSelected = false

    /**
     * 当前值
     * 默认范围值为0-100，如果不是则需要使用[normalize]进行转换
     */
    var currentValue: Int = defaultValue

    /**
     * 读取时将当前值变成范围为0-100，设置时按0-100换算回当前值
     */
    var normalize: Int
        get() = (((currentValue - min) / ((max - min) / 100f)).toInt())
        set(value) {
            // Reverses the getter, truncated to Int. With min -50 and max 50, setting 75 gives -50
            // + 75 * 1.0 = 25, and reading it back gives (25 + 50) / 1.0 = 75.
            currentValue = (min + value * ((max - min) / 100f)).toInt()
        }

    public override fun clone(): ReviseItem {
        val reviseItem = ReviseItem(this.name, this.icon, this.min, this.max, this.defaultValue, this.flag)
        // isSelected is not copied, so a clone starts unselected.
        reviseItem.currentValue = currentValue
        return reviseItem
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != ReviseItem::class.java) return false
        other as ReviseItem

        if (name != other.name) return false
        if (icon != other.icon) return false
        if (min != other.min) return false
        if (max != other.max) return false
        if (defaultValue != other.defaultValue) return false
        if (flag != other.flag) return false
        if (currentValue != other.currentValue) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + icon
        result = 31 * result + min
        result = 31 * result + max
        result = 31 * result + defaultValue
        result = 31 * result + flag.hashCode()
        result = 31 * result + currentValue
        return result
    }

    /**
     * 重置
     */
    fun reset() {
        currentValue = defaultValue
    }

    override fun toString(): String {
        return "name:${name} value:${currentValue} isSelected:${isSelected}"
    }

}
