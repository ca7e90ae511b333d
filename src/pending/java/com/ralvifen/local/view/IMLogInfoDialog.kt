/*
 * Full-screen dialog that lists the log entries kept by LogUtils and follows new ones live. When
 * the view is created, the adapter is seeded with LogUtils.logList. A listener installed on
 * LogUtils then appends each new entry on the UI thread and scrolls down only if the user was
 * already at the bottom. The listener is removed in onDestroyView, and the clear button empties
 * both the LogUtils cache and the adapter.
 */
package com.ralvifen.local.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.common.utils.runOnUiThread
import com.elvaren.momarsd.clientlike.utils.LogInfo
import com.elvaren.momarsd.clientlike.utils.LogUtils
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.DialogImLogInfoBinding
import com.rallenia.obteto.databinding.ItemLogInfoBinding

class IMLogInfoDialog(context: Context): DialogFragment() {
    private lateinit var binding: DialogImLogInfoBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.apply {
            window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            window?.setGravity(Gravity.CENTER)
        }
        binding = DialogImLogInfoBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener captures this fragment's binding, so it is dropped here to stop entries
        // from arriving after the view is gone.
        LogUtils.logInfoListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnClear.setOnClickListener(::onClearClick)
        binding.btnClose.setOnClickListener(::onCloseClick)
        binding.rvLogInfo.apply {
            // The adapter starts with its own copy of every entry logged so far; later entries
            // reach it only through the listener below.
            adapter = LogInfoAdapter().apply {
                addLogInfoList(LogUtils.logList)
                binding.rvLogInfo.scrollToPosition(itemCount - 1)
                notifyDataSetChanged()
            }
        }

        LogUtils.logInfoListener = {
            runOnUiThread {
                val adapter = (binding.rvLogInfo.adapter as LogInfoAdapter).apply {
                    addLogInfo(it)
                }
                val manager = binding.rvLogInfo.layoutManager as LinearLayoutManager
                // Only follow new entries when the list is already scrolled to the bottom
                if (manager.findLastVisibleItemPosition() == adapter.itemCount - 2) {
                    binding.rvLogInfo.run {
                        // Posting defers the scroll until after the current UI-thread task that
                        // notified the insert.
                        post {
                            smoothScrollToPosition(adapter.itemCount - 1)
                        }
                    }
                }
            }
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onClearClick(view: View) {
        // The LogUtils cache and the adapter's own list are both emptied, because the adapter
        // holds a separate copy and clearing one would not clear the other.
        LogUtils.clearLogInfoCache()
        (binding.rvLogInfo.adapter as LogInfoAdapter).apply {
            clearLogInfos()
        }
    }

    private inner class LogInfoAdapter: RecyclerView.Adapter<LogInfoAdapter.LogInfoViewHolder>() {
        private val items = mutableListOf<LogInfo>()

        inner class LogInfoViewHolder(
            val binding: ItemLogInfoBinding
        ): RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogInfoViewHolder {
            val binding = ItemLogInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return LogInfoViewHolder(binding)
        }

        override fun onBindViewHolder(holder: LogInfoViewHolder, position: Int) {
            val item = items[position]
            holder.binding.tvLogInfo.text = item.toString()
            // Log.ERROR and higher levels show in red; the else branch resets recycled rows that
            // were red before.
            if (item.level >= Log.ERROR) {
                holder.binding.tvLogInfo.setTextColor(resources.getColor(R.color.red))
            }
            else {
                holder.binding.tvLogInfo.setTextColor(resources.getColor(R.color.black))
            }
        }

        override fun getItemCount() = items.size

        fun addLogInfo(logInfo: LogInfo) {
            items.add(logInfo)
            notifyItemInserted(items.size - 1)
        }

        @SuppressLint("NotifyDataSetChanged")
        fun addLogInfoList(logInfoList: List<LogInfo>) {
            items.addAll(logInfoList)
            // The inserted range starts at the old size: 5 rows plus 3 new gives size 8, start 8 -
            // 3 = 5, count 3.
            notifyItemRangeInserted(items.size - logInfoList.size, logInfoList.size)
        }

        @SuppressLint("NotifyDataSetChanged")
        fun clearLogInfos() {
            items.clear()
            notifyDataSetChanged()
        }
    }
}
