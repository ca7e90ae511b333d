/*
 * Each method calls ReflectUtil.invokeKtObjMethod with a fixed class name, the matching method
 * name, a parameter-type array and the arguments. The call then reaches a same-named handler on
 * that object without this module referencing it at compile time. Every call is wrapped in a try
 * block that catches Exception, so a failed call leaves the caller's lifecycle step unaffected.
 */
package com.ralvifen.common.u3d

import android.content.Intent
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.utils.ReflectUtil

/**
 * 与unity 操作相关的实现封装类，通过反射将 activity 生命周期转发给 SceneOperateV2，反射失败时忽略
 */
object UnityOperate {

    fun onPreStartActivity(activity: BaseActivity, intent: Intent?) {
        // A null intent is not forwarded, so the target never receives a null Intent argument.
        if (intent == null) return
        try {
            // The type array must list the target's declared parameter types in order, here
            // BaseActivity then Intent, for the lookup to match.
            ReflectUtil.invokeKtObjMethod(
                "com.ralvifen.local.u3d.scene.SceneOperateV2",
                "onPreStartActivity", arrayOf(BaseActivity::class.java, Intent::class.java),
                activity, intent
            )
        } catch (e: Exception) {
        }
    }

    fun onDestoryActivity(activity: BaseActivity) {
        try {
            // The other lifecycle methods pass a single-element type array, so the target handler
            // must take exactly one BaseActivity parameter.
            ReflectUtil.invokeKtObjMethod(
                "com.ralvifen.local.u3d.scene.SceneOperateV2",
                "onDestoryActivity", arrayOf(BaseActivity::class.java), activity
            )
        } catch (e: Exception) {
        }
    }

    fun onFinishActivity(activity: BaseActivity) {
        try {
            ReflectUtil.invokeKtObjMethod(
                "com.ralvifen.local.u3d.scene.SceneOperateV2",
                "onFinishActivity", arrayOf(BaseActivity::class.java), activity
            )
        } catch (e: Exception) {
        }
    }

    fun onCreateActivity(activity: BaseActivity) {
        try {
            ReflectUtil.invokeKtObjMethod(
                "com.ralvifen.local.u3d.scene.SceneOperateV2",
                "onCreateActivity", arrayOf(BaseActivity::class.java), activity
            )
        } catch (e: Exception) {
        }
    }

    fun onPauseActivity(activity: BaseActivity) {
        try {
            ReflectUtil.invokeKtObjMethod(
                "com.ralvifen.local.u3d.scene.SceneOperateV2",
                "onPauseActivity", arrayOf(BaseActivity::class.java), activity
            )
        } catch (e: Exception) {
        }
    }

    fun onResumeActivity(activity: BaseActivity) {
        try {
            ReflectUtil.invokeKtObjMethod(
                "com.ralvifen.local.u3d.scene.SceneOperateV2",
                "onResumeActivity", arrayOf(BaseActivity::class.java), activity
            )
        } catch (e: Exception) {
        }
    }
}
