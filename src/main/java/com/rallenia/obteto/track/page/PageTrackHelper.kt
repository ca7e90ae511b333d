package com.rallenia.obteto.track.page

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.rallenia.obteto.track.annotations.TrackNodeConfig
import com.rallenia.obteto.track.bean.NodeConfig

/**
 * Registry of the page-track nodes that are alive, keyed by trackKey (by convention the owner's
 * toString()). Activities and fragments annotated with [TrackNodeConfig] get their node
 * automatically (see [PageTrackCallback]); others add one with [addTrackNode].
 */
object PageTrackHelper {

    private val nodes = LinkedHashMap<String, TrackNode>()
    private val fragmentCallbacks = HashMap<String, FragmentManager.FragmentLifecycleCallbacks>()

    /** Keeps [node] under its trackKey and lets it follow [owner]'s lifecycle. */
    @JvmStatic
    fun addTrackNode(owner: LifecycleOwner, node: TrackNode) {
        synchronized(nodes) {
            nodes.remove(node.trackKey)?.destory()
            nodes[node.trackKey] = node
        }
        owner.lifecycle.addObserver(node)
    }

    @JvmStatic
    fun findTrackNode(trackKey: String?): TrackNode? = synchronized(nodes) { nodes[trackKey] }

    @JvmStatic
    fun findTrackNode(owner: LifecycleOwner?): TrackNode? = owner?.let { findTrackNode(it.toString()) }

    @JvmStatic
    fun removeTrackNode(trackKey: String?) {
        synchronized(nodes) { nodes.remove(trackKey) }?.destory()
    }

    /** The most recently added node that is focused and whose container is resumed. */
    @JvmStatic
    fun findResumeTrackNode(): TrackNode? =
        synchronized(nodes) { nodes.values.toList() }.lastOrNull { it.checkNodeResume }

    /** Like [findResumeTrackNode], limited to nodes whose page sends exposure events. */
    @JvmStatic
    fun findExposeTrackNode(): TrackNode? =
        synchronized(nodes) { nodes.values.toList() }.lastOrNull { it.nodeConfig.isExpose && it.checkNodeResume }

    /** Adds the activity's own node and watches its fragments for annotated ones. */
    @JvmStatic
    fun addPageTrack(activity: FragmentActivity) {
        addAnnotatedNode(activity)
        val callback = object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                addAnnotatedNode(f)
            }
        }
        fragmentCallbacks[activity.toString()] = callback
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(callback, true)
    }

    @JvmStatic
    fun removePageTrack(activity: FragmentActivity) {
        fragmentCallbacks.remove(activity.toString())?.let {
            activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(it)
        }
        removeTrackNode(activity.toString())
    }

    private fun addAnnotatedNode(owner: LifecycleOwner) {
        val config = owner.javaClass.getAnnotation(TrackNodeConfig::class.java) ?: return
        val nodeConfig = NodeConfig(
            pageName = config.pageName,
            isExpose = config.isExpose,
            exposeParams = config.exposeParams.toList(),
            pageTimeParams = config.pageTimeParams.toList(),
            exposeOnline = config.exposeOnline
        )
        addTrackNode(owner, TrackNode(owner.toString(), nodeConfig))
    }
}
