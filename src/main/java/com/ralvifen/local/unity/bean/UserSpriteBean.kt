/*
 * Describes one sprite sent to Unity: its id, position, rotation and moment, plus the frame slice
 * from start_index to end_index that plays at fps.
 */
package com.ralvifen.local.unity.bean

import androidx.annotation.Keep

import com.rallenia.obteto.local.unity.UnitySpriteMoment

@Keep
data class UserSpriteBean(
    val id:String?,  //角色id
    val pos: SubItem? = SubItem(0f,0f,0f),   //角色的位置，默认为（0,0,0）
    val rot: SubItem? = SubItem(-30f,0f,0f),   //角色的旋转角度，默认为（-30,0,0）
    val moment:UnitySpriteMoment?,   //角色的动作类型
    val start_index:Int?,    //切片序列的起始帧
    val end_index:Int?,    //切片序列的截至帧
    val fps:Int?,    //动画播放帧率
    val anim_label:Int?,   //动画的属性标签

)
