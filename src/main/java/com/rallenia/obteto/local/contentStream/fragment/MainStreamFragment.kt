/*
 * Shows two feed pages (tab_type 0 and 1) in a ViewPager2, with two text buttons acting as tab
 * headers. Every tab switch goes through onSelectPageTab: the animated call only moves the pager,
 * and the pager's page callback calls it again without animation to recolor the headers. The
 * selected index is kept in StreamViewModel.lastCurrentIndex, which is used to restore the tab
 * when the view is built again. Outside requests arrive through onTabChanged, which passes a
 * content id to page 0, and a tap on the tab that is already shown asks that page to refresh.
 */
package com.rallenia.obteto.local.contentStream.fragment

import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.FragmentTabStreamBinding
import com.rallenia.obteto.extend.getColor
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.local.MainNewActivity
import com.rallenia.obteto.local.contentStream.StreamViewModel
import com.rallenia.obteto.local.helper.RedBadgeHelper
import com.rallenia.obteto.local.main.ITabAction
import com.rallenia.obteto.local.publish.view.PostPublishStatusView
import com.rallenia.obteto.local.storyConsume.fragment.BaseBindFragment

import org.json.JSONObject

class MainStreamFragment : BaseBindFragment<FragmentTabStreamBinding>(),
  View.OnClickListener, ITabAction {

  val viewModel: StreamViewModel by activityViewModels()

  class StreamTabAdapter(bindFragment: Fragment) : FragmentStateAdapter(
    bindFragment.childFragmentManager, bindFragment.lifecycle
  ) {

    // Holds only the pages this adapter created. After recreation it starts empty, so getFragment
    // falls back to the child fragment manager.
    private val fragments = SparseArray<Fragment>()

    private val childManager = bindFragment.childFragmentManager

    private val CONST_TAB_COUNT = 2  //只有2个tab，故直接置为2

    var contentId: String? = null

    override fun getItemCount(): Int {
      return CONST_TAB_COUNT
    }

    override fun createFragment(position: Int): Fragment {
      // Reuses a cached page. Only page 0 gets contentId, and it reads it at creation time, so an
      // existing page 0 must be updated through updateContentId.
      val childFragment = fragments.get(position) ?: if (position == 0) {
        MainStreamChildFragment().apply {
          arguments = Bundle().apply {
            putInt("tab_type", 0)
            putString("content_id", contentId)
          }
          fragments.put(position, this)
        }
      } else {
        MainStreamChildFragment().apply {
          arguments = Bundle().apply {
            putInt("tab_type", 1)
          }
          fragments.put(position, this)
        }
      }

      return childFragment
    }

    // The fallback compares the tab_type argument with position, which works because tab_type
    // equals position for both pages. Returns null if neither path has the page yet.
    fun getFragment(position: Int): Fragment? = fragments[position]
      ?: childManager.fragments.firstOrNull { it.arguments?.getInt("tab_type", -1) == position }

  }

  private var enterContentId: String? = null

  private fun checkTabFont() {
    val btnFollow = viewBind.btnFollow
    viewBind.btnRecommend.apply {
      post {
        btnFollow.let {
          // Posted so lineCount is measured after layout. If either label wraps, both drop to 20sp
          // together so the headers keep the same size.
          if (lineCount > 1 || it.lineCount > 1) {
            textSize = 20f
            it.textSize = 20f
          }
        }
      }
    }
  }

  private fun initLayoutView() {
    //初始化发布中等状态布局
    PostPublishStatusView(requireContext(),viewBind.root,getDpToPx(36))

    viewBind.btnRecommend.setOnClickListener(this)
    viewBind.btnFollow.setOnClickListener(this)

    //关注红点监听
    RedBadgeHelper.observerFeedFollow(this){
      if (it.toInt() > 0) {
        viewBind.tvFollowRedPoint.visibility = View.VISIBLE
      } else {
        viewBind.tvFollowRedPoint.visibility = View.GONE
      }
    }

    StreamTabAdapter(this).let {
      // -1 is ViewPager2's default limit, so RecyclerView caching decides how many pages stay
      // alive.
      viewBind.vpStreamTab.offscreenPageLimit = -1
      viewBind.vpStreamTab.adapter = it
      viewBind.vpStreamTab.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
          StreamViewModel.lastCurrentIndex = position
          onSelectPageTab(position, false)
        }
      })
      // Read here, before any page callback can overwrite it, so the restored tab is the one saved
      // earlier.
      val lastIndex = StreamViewModel.lastCurrentIndex
      // Posted so the pager is laid out with its adapter before being moved. The animated path
      // recolors the headers through the page callback.
      viewBind.vpStreamTab.post {
        onSelectPageTab(lastIndex, true)
      }
    }
  }

  /**
   * 尝试引导指导贡献内容
   */
  private fun tryShowGuidePostLayer() {
    (activity as? MainNewActivity)?.apply {
      tryShowGuidePostLayer()
    }
  }

  override fun onClick(v: View?) {
    val toIndex = when (v) {
      viewBind.btnRecommend -> {
        0
      }

      viewBind.btnFollow -> {
        1
      }

      else -> return
    }

    // Read before switching so a tap on the shown tab can be told apart from a tab switch.
    val currIndex = viewBind.vpStreamTab.currentItem
    onSelectPageTab(toIndex, true)
    //点击当前tab，请求上下拉刷新
    if (currIndex == toIndex) {
      (viewBind.vpStreamTab.adapter as? StreamTabAdapter)?.getFragment(toIndex)?.let { item ->
        (item as? MainStreamChildFragment)?.refreshData()
      }
    }
  }

  override fun onResume() {
    super.onResume()

    // 内容补充指引
    tryShowGuidePostLayer()
  }

  /**
   * With isAnim the pager only moves, and onPageSelected then calls back here with false to store
   * the index and recolor both headers.
   */
  fun onSelectPageTab(tabIndex: Int, isAnim: Boolean = true) {
    if (isAnim) {
      viewBind.vpStreamTab.setCurrentItem(tabIndex, true)
    } else {
      StreamViewModel.lastCurrentIndex = tabIndex
      viewBind.btnRecommend.setTextColor(getColor(if (tabIndex == 0) R.color.black else R.color.color_808080_55))
      viewBind.btnFollow.setTextColor(getColor(if (tabIndex == 1) R.color.black else R.color.color_808080_55))
      checkTabFont()
    }
  }

  override fun onTabChanged(params: JSONObject) {
    // -1 means the caller asked for no tab change.
    val changeTabIndex = params.optInt("changeTabIndex", -1)
    // optString returns an empty string for a missing key, so the emptiness check below skips it.
    val contentId = params.optString("content_id")
    this.enterContentId = contentId
    //更新FIRST TAB推荐item id
    (viewBind.vpStreamTab.adapter as? StreamTabAdapter)?.getFragment(0)?.let { item ->
      (item as? MainStreamChildFragment)?.updateContentId(contentId)
    }
    (viewBind.vpStreamTab.adapter as? StreamTabAdapter)?.contentId = contentId
    // For example, {"changeTabIndex":1,"content_id":"x"} first moves to page 1, then back to 0, so
    // a non-empty content id wins.
    if (changeTabIndex >= 0) {
      onSelectPageTab(changeTabIndex, true)
    }
    if (!contentId.isNullOrEmpty()) {
      onSelectPageTab(0, true)
    }
  }

  override fun onTabTapTap() {
    // Repeats a click on the remembered tab's header. When that matches the current page, onClick
    // treats it as a re-tap and refreshes the page.
    if (StreamViewModel.lastCurrentIndex == 0) {
      viewBind.btnRecommend.callOnClick()
    } else {
      viewBind.btnFollow.callOnClick()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initLayoutView()
  }
}
