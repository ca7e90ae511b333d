/*
 * Forwards activity lifecycle events to a class that is looked up by name at runtime. Each method
 * passes the class name, the method name, the parameter types and the arguments to
 * ReflectUtil.invokeKtObjMethod. Every call sits in a try/catch that discards any Exception, so if
 * the target is absent or the call fails, nothing happens and the caller is not told. The class
 * and method names are plain strings that the compiler does not check, so renaming the target,
 * including onDestoryActivity, silently stops delivery.
 */
package com.rallenia.obteto.common.u3d

import android.content.Intent
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.utils.ReflectUtil

object UnityOperate {

    fun onCreateActivity(activity: BaseActivity) {
        try {
            ReflectUtil.invokeKtObjMethod("com.rallenia.obteto.local.u3d.scene.SceneOperateV2","onCreateActivity",
                arrayOf<Class<*>>(BaseActivity::class.java),activity)
        }catch (e:Exception){
        }
    }

    fun onDestoryActivity(activity: BaseActivity) {
        try {
            ReflectUtil.invokeKtObjMethod("com.rallenia.obteto.local.u3d.scene.SceneOperateV2","onDestoryActivity",
                arrayOf<Class<*>>(BaseActivity::class.java),activity)
        }catch (e:Exception){
        }
    }

    fun onFinishActivity(activity: BaseActivity) {
        try {
            ReflectUtil.invokeKtObjMethod("com.rallenia.obteto.local.u3d.scene.SceneOperateV2","onFinishActivity",
                arrayOf<Class<*>>(BaseActivity::class.java),activity)
        }catch (e:Exception){
        }
    }

    fun onPauseActivity(activity: BaseActivity) {
        try {
            ReflectUtil.invokeKtObjMethod("com.rallenia.obteto.local.u3d.scene.SceneOperateV2","onPauseActivity",
                arrayOf<Class<*>>(BaseActivity::class.java),activity)
        }catch (e:Exception){
        }
    }

    fun onPreStartActivity(activity: BaseActivity, intent: Intent?) {
        // A null intent returns before any reflective call, so the target never sees a null
        // Intent.
        if (intent == null) {
            return
        }
        try {
            // The type array lists BaseActivity then Intent, in the same order as the two
            // arguments that follow.
            ReflectUtil.invokeKtObjMethod("com.rallenia.obteto.local.u3d.scene.SceneOperateV2","onPreStartActivity",
                arrayOf<Class<*>>(BaseActivity::class.java, Intent::class.java),activity, intent)
        }catch (e:Exception){
        }
    }

    fun onResumeActivity(activity: BaseActivity) {
        try {
            ReflectUtil.invokeKtObjMethod("com.rallenia.obteto.local.u3d.scene.SceneOperateV2","onResumeActivity",
                arrayOf<Class<*>>(BaseActivity::class.java),activity)
        }catch (e:Exception){
        }
    }
}
