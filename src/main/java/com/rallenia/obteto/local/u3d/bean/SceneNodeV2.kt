/*
 * Tracks one scene hosted in a tab fragment: lifecycle state, selection flag and last resume time.
 * State starts as created, and pause, resume and destory simply overwrite it without checking the
 * prior state.
 */
package com.rallenia.obteto.local.u3d.bean

import androidx.fragment.app.Fragment
import com.rallenia.obteto.R
import com.rallenia.obteto.local.u3d.UnityContainerV2
import java.lang.ref.WeakReference

class SceneNodeV2(val containerId: String, val sceneName:String) {

    var tabFragment: WeakReference<Fragment>? = null

    var state: Int = SceneNodeState.STATE_CREATEED

    var isSelected: Boolean = true

    // 上次显示的时间
    var lastResumeTime: Long = System.currentTimeMillis()

    /**
     * Null when the fragment was collected, has no view yet, or lacks the container.
     */
    fun getUnityContaner(): UnityContainerV2? {
        return tabFragment?.get()?.view?.findViewById<UnityContainerV2>(R.id.view_unity_container)
    }

    fun destory() {
        state = SceneNodeState.STATE_DESTORY
    }

    fun isResume(): Boolean {
        return state == SceneNodeState.STATE_RESUMED
    }

    fun isPause(): Boolean {
        return state == SceneNodeState.STATE_PAUSED
    }

    fun pause() {
        state = SceneNodeState.STATE_PAUSED
    }

    fun resume() {
        lastResumeTime = System.currentTimeMillis()
        state = SceneNodeState.STATE_RESUMED
    }
}
