/*
 * Maps filter skin ids to numbered skin types and colors the top album label by skin and selection
 * state. Colors are read from the view's context resources, and drawables are resolved by name in
 * the same context. The chosen color depends on currentSkinType, which starts at 0, so the default
 * branches apply until it is set.
 */
package com.rallenia.obteto.gallery.picker.util

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.rallenia.obteto.gallery.R

/**
 * 封装皮肤换肤功能
 */
class GallerySkinManager(private val ratio: String, private val view: View) {

    companion object {
        const val Ratio_2560_1440 = "2560_1440"
        const val Ratio_2960_1440 = "2960_1440"
        const val Ratio_3200_1440 = "3200_1440"

        /**
         * Skin types run consecutively from 1 to 5, and SKIN_LAST equals the highest.
         */
        const val SKIN_TYPE_DEFAULT = 1
        const val SKIN_TYPE_TEMP = 2
        const val SKIN_TYPE_PAPER = 3
        const val SKIN_TYPE_DAY = 4
        const val SKIN_TYPE_CONNOISSEURS = 5


        private const val SKIN_LAST = SKIN_TYPE_CONNOISSEURS


        /**
         * Ids are matched exactly and case-sensitively; null or an unlisted id such as "S01"
         * yields SKIN_TYPE_DEFAULT. JvmStatic exposes this to Java as a static method.
         */
        @JvmStatic
        fun getSkinTypeByFilterSkinId(skinId: String?): Int {
            when (skinId) {
                "S03" -> {
                    return SKIN_TYPE_TEMP
                }
                "S05" -> {
                    return SKIN_TYPE_DAY
                }
                "S07" -> {
                    return SKIN_TYPE_CONNOISSEURS
                }
                "S09" -> {
                    return SKIN_TYPE_PAPER
                }
                else -> {
                    return SKIN_TYPE_DEFAULT
                }
            }

        }

        fun setDefaultPullImage(state: FolderState, imageView: ImageView?) {

        }

    }

    enum class FolderState {
        //选择分类上面分类列表是收起
        UNSELECTED,
        //选择分类上面分类列表是展开
        SELECTED,
        //进入分类列表
        OPENED
    }


    //当前皮肤
    private var currentSkinType: Int = 0

    /**
     * Returns 0 if no drawable with that name exists in the view's package.
     */
    private fun getDrawableResId(name: String): Int {
        return view.context.resources.getIdentifier(name, "drawable", view.context.packageName)
    }

    fun changeSkin(skinType: Int) {

    }

    fun setFolderPullImage(state: FolderState, imageView: ImageView?) {

    }

    @SuppressLint("ResourceAsColor")
    fun setTopTextColor(isSelected: Boolean, textView: TextView?) {
        var color: Int
        val resources: Resources = view.context.resources
        // A null textView leaves everything unchanged.
        if (textView != null) {
            color = if (isSelected) {
                //选中相册的颜色
                when (currentSkinType) {
                    SKIN_TYPE_DAY -> resources.getColor(R.color.color_45374E)
                    SKIN_TYPE_CONNOISSEURS -> Color.BLACK
                    else -> Color.WHITE
                }
            } else {
                //非在不相册的颜色
                when (currentSkinType) {
                    SKIN_TYPE_DAY -> resources.getColor(R.color.color_6D6B6B)
                    // Every other type, including the starting 0, gets color_636363.
                    SKIN_TYPE_CONNOISSEURS -> resources.getColor(R.color.color_212322)
                    else -> resources.getColor(R.color.color_636363)
                }
            }
            textView.setTextColor(color)
        }
    }

}
