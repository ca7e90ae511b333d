package com.rallenia.obteto.editor.image

import android.graphics.drawable.Drawable

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.rallenia.obteto.editor.R
import com.rallenia.obteto.local.MainApp

/**
 * 颜色子弹组件实体类
 *
 */
internal data class ColorSelectItem(
    @ColorInt val color: Int = ContextCompat.getColor(
        MainApp.getInstance(),
        R.color.white
    ),
    @ColorRes val selectedBorderColor: Int = R.color.content_1_p100,//选中时 边框颜色
    @ColorRes val unSelectBorderColor: Int = R.color.white,//未选中时 边框颜色
    @DimenRes val borderWidth: Int = R.dimen.dp_size_1_5,//边框 线粗
    @ColorInt val textColor: Int = ContextCompat.getColor(
        MainApp.getInstance(),
        R.color.color_0b0b0b_40
    ),// 收藏按钮 文字颜色
    @DrawableRes val selectedDrawable: Int = R.drawable.gallery_image_alien_select,// 选中时 渐变icon
    @DrawableRes val unSelectDrawable: Int = R.drawable.gallery_image_alien_normal, // 未选中时 渐变icon

    var isSelect: Boolean = false,//是否选中
    var isColorButtons: Boolean = true,//是否颜色按钮，否则即为收藏按钮
    var drawableBg: Drawable? = null,// 收藏按钮背景
    )
