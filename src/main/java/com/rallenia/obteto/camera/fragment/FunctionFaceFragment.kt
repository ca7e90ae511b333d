/*
 * Beauty-panel fragment that builds its view once and hands the same view back on later
 * onCreateView calls, wires the panel's buttons to a host-supplied OnFunctionFaceListener and to
 * click statistics, and refreshes its list the first time it is shown after attaching. The host
 * must call setFunctionFaceListener for close and contrast to reach it. onDetach clears both the
 * listener and the refresh flag, so after a reattach the host has to set the listener again and
 * the next show refreshes the list again.
 */
package com.rallenia.obteto.camera.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.camera.R
import com.rallenia.obteto.camera.databinding.LayoutCameraFaceBinding
import com.rallenia.obteto.camera.databinding.LayoutCameraImageFunctionItemBinding
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.utils.RecyclerViewUtils
import com.rallenia.obteto.common.view.NumberSeekBar
import com.rallenia.obteto.statistic.StatisticUtils
import org.json.JSONObject

/**
 * 美颜功能面板
 */
@Deprecated("Deprecated")
class FunctionFaceFragment : BaseFragment() {

    /**
     * Cached root view, kept across onCreateView calls so the panel is inflated only once per
     * fragment instance.
     */
    private var contentView: View? = null
    private lateinit var binding: LayoutCameraFaceBinding
    private var onFunctionFaceListener: OnFunctionFaceListener? = null
    private var recyclerView: RecyclerView? = null
    private lateinit var beautyItemAdapter: BeautyItemAdapter
    /**
     * 标记美颜默认参数是否已经初始化
     */
    private var initBeautyParams = false

    /**
     * Calls notifyDataSetChanged at most once until onDetach clears the flag, so repeated
     * show/hide does not rebind the list every time.
     */
    private fun initBeautyParams() {
        //美颜的默认参数初始化标记
        if (!initBeautyParams) {
            beautyItemAdapter.notifyDataSetChanged()
            initBeautyParams = true
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initListener(view: View) {
        //恢复默认
        view.findViewById<View>(R.id.tv_camera_reset).setOnClickListener {
            // Reset only reports a click event with page PageBeautifyPanel and card reset_card; it
            // does not call the listener.
            val jsonObject = JSONObject()
            jsonObject.put("page", "PageBeautifyPanel")
            jsonObject.put("card", "reset_card")
            StatisticUtils.onEventStatistic("clickWidget", jsonObject)
        }

        //关闭
        view.findViewById<View>(R.id.iv_camera_close).setOnClickListener {
            // The listener is told first, then the click is logged; with no listener set, only the
            // log is sent.
            onFunctionFaceListener?.close(this@FunctionFaceFragment)
            val jsonObject = JSONObject()
            jsonObject.put("page", "PageBeautifyPanel")
            jsonObject.put("card", "close_card")
            StatisticUtils.onEventStatistic("clickWidget", jsonObject)
        }

        // Press-and-hold comparison: ACTION_DOWN asks the host to show the original and logs one
        // compared_card event, and ACTION_UP switches back.
        view.findViewById<View>(R.id.iv_common_face_contrast).setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                onFunctionFaceListener?.contrast(true)
                val jsonObject = JSONObject()
                jsonObject.put("page", "PageBeautifyPanel")
                jsonObject.put("card", "compared_card")
                StatisticUtils.onEventStatistic("clickWidget", jsonObject)
            } else if (event.action == MotionEvent.ACTION_UP) {
                onFunctionFaceListener?.contrast(false)
            }
            // Returning true consumes every event, which keeps the gesture on this view so the
            // matching ACTION_UP is delivered here.
            true
        }

        view.findViewById<NumberSeekBar>(R.id.seekbar_common_face)
            .setOnNumberSeekBarChangeListener(object :
                NumberSeekBar.OnNumberSeekBarChangeListener {
                override fun onProgressChanged(progress: Float, fromUser: Boolean) {
                }

                override fun onStopTrackingTouch() {
                    super.onStopTrackingTouch()
                }
            })

    }


    @SuppressLint("ClickableViewAccessibility")
    private fun initView(view: View) {
        //美颜
        recyclerView = view.findViewById<RecyclerView>(R.id.rcv_camera_face)
        recyclerView?.setHasFixedSize(true)
        recyclerView?.itemAnimator = null
        beautyItemAdapter = BeautyItemAdapter()
        recyclerView?.adapter = beautyItemAdapter
        recyclerView?.let { RecyclerViewUtils.addItemDecoration(it) }

        // Swallows all touches on the effect container so they do not pass through to views under
        // the panel.
        view.findViewById<View>(R.id.effect_container).setOnTouchListener { _, _ -> true }

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A view built earlier may still be attached to the old container; it is removed first
        // because a view can have only one parent and adding it again would throw.
        if (contentView != null) {
            if (contentView!!.parent != null) {
                var parent = contentView!!.parent as ViewGroup
                parent.removeView(contentView!!)
            }
            return contentView!!
        }

        binding = LayoutCameraFaceBinding.inflate(inflater, container, false)
        contentView = binding.root

        contentView?.let {
            initView(it)
            initListener(it)
        }
        return contentView
    }

    override fun onDetach() {
        super.onDetach()
        onFunctionFaceListener = null
        // Cleared together with the listener so that, after a reattach, the next show refreshes
        // the list again.
        initBeautyParams = false
    }

    /**
     * Called on show/hide transactions; only showing triggers the one-time refresh.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            initBeautyParams()
        }
    }

    fun setFunctionFaceListener(listener: OnFunctionFaceListener) {
        this.onFunctionFaceListener = listener
    }

    interface OnFunctionFaceListener {

        fun getDefaultBeautyParams(): SparseArray<Float>?

        fun contrast(original: Boolean)

        fun close(currentFragment: Fragment)
    }

    inner class BeautyItemAdapter : RecyclerView.Adapter<BeautyItemAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_camera_image_function_item,
                    parent,
                    false)
            return ViewHolder(itemView)
        }

        override fun getItemCount(): Int {
            return 0
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val binding = LayoutCameraImageFunctionItemBinding.bind(itemView)
        }
    }
}
