/*
 * Base for fragments that show a comment or like list in a vertical RecyclerView with a
 * SmartRefreshLayout, leaving the actual loading to subclasses through requestStatusStream.
 * initData triggers the first load as a refresh, and the activity-scoped view model lets fragments
 * in the same activity share one CommentLiveBean.
 */
package com.rallenia.obteto.local.post.fragment

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.local.post.adapter.CommentLikeItemAdapter
import com.rallenia.obteto.local.post.bean.CommentLiveBean
import com.rallenia.obteto.local.post.viewmodel.CommentLikeViewModel
import com.rallenia.obteto.local.storyConsume.fragment.BaseBindFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout

abstract class BaseCommentLikeFragment<T : MultiItemEntity, VB : ViewBinding> : BaseBindFragment<VB>() {

	// 数据列表
	var adapter : CommentLikeItemAdapter<T>? = null

	// 列表控件
	lateinit var rvContent : RecyclerView

	// 刷新控件
	lateinit var refreshLayout : SmartRefreshLayout

	// 布局
	val layoutManager: LinearLayoutManager by lazy {
		// Built on first access, so it uses the fragment's context at that moment; the same
		// instance is returned afterwards.
		val layoutManager = LinearLayoutManager(context)
		layoutManager.orientation = RecyclerView.VERTICAL
		layoutManager.isSmoothScrollbarEnabled = true
		layoutManager
	}

	// 开始data
	override fun initData(savedInstanceState: Bundle?) {
		super.initData(savedInstanceState)
		// Runs after super.initData, so the base class setup is done before the first load.
		requestStatusStream(true)
	}

	var lastId = ""

	val viewModel: CommentLikeViewModel by activityViewModels()

	/**
	 * initData passes true for the initial load.
	 */
	abstract fun requestStatusStream(isRefresh: Boolean)

	val mCommemtLiveBean: CommentLiveBean?
		get() = viewModel.commentLiveBean

	// 主页
	fun openHomePage(userId: String) {
		val map: MutableMap<String, Any> = LinkedHashMap()
		map["userid"] = userId
		map["previousPage"] = ""
		// If the fragment is detached and context is null, nothing is pushed.
		context?.let { NavigatorManager.push(it, "profile_page", map) }
	}

}
