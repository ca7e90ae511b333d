/*
 * Shows a bottom sheet with two tabbed ViewPager2 pages for choosing a group kind: page 0 for
 * "normal" and page 1 for "activity". initView must run before setupViewPager, because it reads
 * the arguments, builds the page list, creates the adapter and wires the confirm button.
 * setupViewPager then gives the pages to the adapter and, after a short delay, attaches the tab
 * titles and selects the starting page. Selecting page 1 loads the remaining create count from
 * NetworkManager once and caches it. On page 1 the confirm button opens
 * CreateActivityGroupFragment inside the sheet, and on page 0 it ships a ZapTicket and closes the
 * sheet.
 */
package com.rallenia.obteto.local.chat.ui.fragment

import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.sheet.SuperBottomSheetFragment
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.model.GroupCreateCountResult
import com.rallenia.obteto.news.util.ToastUtils
import java.util.LinkedList
import zap.ZapTicket

class GroupCreateChooseFragment : SuperBottomSheetFragment() {
    override fun getBackgroundColor(): Int {
        return Color.WHITE
    }

    override fun getCornerRadius(): Float {
        return requireContext().resources.getDimension(R.dimen.font_dp_16)
    }

    override fun getStatusBarColor(): Int {
        return Color.BLUE
    }

    override fun getPeekHeight(): Int {
        // Example: on a 2400 px tall display where DensityUtil.dp2px(48f) returns 144, the peek
        // height is 2256 px.
        return Resources.getSystem().displayMetrics.heightPixels - DensityUtil.dp2px(48f)
    }

    lateinit var tabLayout: TabLayout
    lateinit var viewPager2: ViewPager2

    /**
     * These placeholders pass "" as the second argument. initView replaces them with pages that
     * carry the real groupType.
     */
    private val fragments by lazy {
        arrayListOf(
            GroupChooseItemFragment.newInstance("normal", ""),
            GroupChooseItemFragment.newInstance("activity", "")
        )
    }
    val titles by lazy {
        // One title per page, in page order: normal, then activity.
        arrayListOf(
            this.getString(R.string.message_grouping_creategroupselect_friendgroup_title),
            this.getString(R.string.message_grouping_creategroupselect_activitygroup_title)
        )
    }
    lateinit var adapter: ViewPagerFragmentStateAdapter
    /**
     * The value starts at 1, so the activity branch of the confirm click can go ahead before any
     * count has loaded.
     */
    var remainingCount = 1
    var groupType = "normal" // normal,activity
    var from = ""
    /**
     * Mirrors the last selected page. The count callback checks it, so a late response does not
     * change the button while page 0 is showing.
     */
    var currentPage = 0
    /**
     * Null means no count has been fetched yet. After the first successful load, loadCountResult
     * reuses this value instead of calling the network again.
     */
    private var countResult: GroupCreateCountResult? = null

    fun initView(view: View) {
        val type = arguments?.getString("groupType", "normal")
        // A null or empty groupType falls back to "normal". Any other string is kept, and
        // setupViewPager opens page 1 for every value other than "normal".
        groupType = if (TextUtils.isEmpty(type)) {
            "normal"
        } else {
            type.toString()
        }
        from = arguments?.getString("from", "").toString()
        // The first access builds the lazy list, which is cleared here at once, so only these two
        // pages with the real groupType are used.
        fragments.clear()
        fragments.add(GroupChooseItemFragment.newInstance("normal", groupType))
        fragments.add(GroupChooseItemFragment.newInstance("activity", groupType))

        tabLayout = view.findViewById(R.id.tablayout)
        viewPager2 = view.findViewById(R.id.viewPager2)
        // With saving disabled, ViewPager2 does not restore its own state, so after recreation the
        // pages come from the rebuilt list.
        viewPager2.isSaveEnabled = false
        adapter = ViewPagerFragmentStateAdapter(childFragmentManager)
        viewPager2.adapter = adapter
        // The callback also fires for the programmatic page change in setupViewPager, so the
        // starting page gets the same button and count handling.
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPage = position
                updateForPage(position, view)
            }
        })
        viewPager2.currentItem = 0
        val quickCreateGroup = view.findViewById<View>(R.id.acb_confirm_btn)
        quickCreateGroup.setOnSafeClickListener {
            if (viewPager2.currentItem == 1 || fragments.size == 1) { // 点击了活动
                // A count of 0 or below blocks creation and shows the insufficient toast instead.
                if (remainingCount > 0) {
                    val from = arguments?.getString("from", "") ?: ""
                    val instance =
                        CreateActivityGroupFragment.newInstance(from)
                    // The activity form replaces the sheet's content with slide animations, so the
                    // user stays inside this sheet.
                    childFragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right)
                        .replace(R.id.fragment_container, instance)
                        .commitNowAllowingStateLoss()
                    // The observer is tied to this sheet's view lifecycle. Only a true value
                    // closes the sheet, and false leaves the form open.
                    instance.getCreateSuccess().observe(viewLifecycleOwner) { success ->
                        if (success) {
                            dismiss()
                        }
                    }
                } else {
                    ToastUtils.show(getString(R.string.message_grouping_creategroup_toast_insufficient))
                }
            } else { // 正常
                // The normal branch has no count check: it ships the ticket and closes the sheet
                // right away.
                ZapTicket("ChatService")
                    .withAction("open_group_create")
                    .ship()
                dismiss()
            }
        }
        // With count 0 the check count >= 0 passes, so the button starts enabled.
        setConfirmEnabled(view, 0)
    }

    fun setupViewPager(view: View) {
        // Tab titles and the starting page are set 200 ms later, after the adapter has been given
        // its list at the end of this method. Example: groupType "activity" gives index 1, and the
        // size guard prevents selecting a page that does not exist.
        tabLayout.postDelayed({
            TabLayoutMediator(
                tabLayout,
                viewPager2
            ) { tab, position ->
                tab.text = titles[position]
            }.attach()

            val index = if (groupType != "normal") {
                1
            } else {
                0
            }
            if (fragments.size > index) {
                viewPager2.currentItem = index
            }
        }, 200)
        // The list version clears the adapter's list, copies the pages in and calls
        // notifyDataSetChanged.
        adapter.initFragment(fragments)
    }

    fun setConfirmEnabled(rootView: View, count: Int) {
        rootView.findViewById<View>(R.id.acb_confirm_btn).let {
            // Example: a count of 3 or 0 enables the button, and -1 disables it.
            it.isEnabled = count >= 0
        }
    }

    fun setCountResult(result: GroupCreateCountResult?) {
        this.countResult = result
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val contentView = inflater.inflate(R.layout.create_group_choose_viewpager, container, false)
        val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, getPeekHeight())
        params.height = getPeekHeight()
        contentView.layoutParams = params
        initView(contentView)
        setupViewPager(contentView)
        return contentView
    }

    companion object {
        fun newInstance(
            groupType: String = "normal",
            from: String? = ""
        ): GroupCreateChooseFragment {
            val fragment = GroupCreateChooseFragment()
            val args = Bundle()
            args.putString("groupType", groupType)
            args.putString("from", from)
            fragment.arguments = args
            return fragment
        }
    }

    private fun updateForPage(currentPage: Int, rootView: View) {
        val confirmBtn = rootView.findViewById<View>(R.id.acb_confirm_btn)
        confirmBtn.visibility = View.VISIBLE
        // Page 1 shows the remaining amount and loads the count. Any other page hides it and
        // re-enables the button, but hides the button entirely when from is "bon".
        if (currentPage == 1) {
            loadCountResult(rootView)
            rootView.findViewById<TextView>(R.id.remaining_amount).visibility = View.VISIBLE
        } else {
            rootView.findViewById<TextView>(R.id.remaining_amount).visibility = View.GONE
            confirmBtn.isEnabled = true
            if (TextUtils.equals(from, "bon")) {
                confirmBtn.visibility = View.GONE
            }
        }
    }

    /**
     * The adapter keeps its own LinkedList of pages, separate from the outer list, and is bound to
     * the outer fragment's lifecycle. createFragment returns the stored instance for each position
     * instead of building a new one.
     */
    inner class ViewPagerFragmentStateAdapter(
        context: FragmentManager,
    ) : FragmentStateAdapter(context, lifecycle) {
        private val fragments = LinkedList<Fragment>()
        fun initFragment(vararg f: Fragment) {
            fragments.addAll(f.asList())
        }

        fun initFragment(list: List<Fragment>) {
            fragments.clear()
            fragments.addAll(list)
            notifyDataSetChanged()
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }
    }

    private fun loadCountResult(rootView: View) {
        // On success the result is cached, remainingCount is updated, and the button changes only
        // if page 1 is still selected. On failure the button is disabled whatever page is showing,
        // and countResult stays null, so the next visit to page 1 retries.
        if (countResult == null) {
            NetworkManager.getGroupCreateCount(object :
                BaseObserver<GroupCreateCountResult>() {
                override fun onSuccess(result: GroupCreateCountResult) {
                    setCountResult(result)
                    remainingCount = result.count
                    if (currentPage == 1) {
                        setConfirmEnabled(rootView, result.count)
                    }
                }

                override fun onFailure(errorMessage: String) {
                    rootView.findViewById<View>(R.id.acb_confirm_btn).isEnabled = false
                }
            })
        } else {
            // On the cached path, the stored count is applied without a network call.
            remainingCount = countResult?.count ?: 0
            if (currentPage == 1) {
                setConfirmEnabled(rootView, remainingCount)
            }
        }
    }
}
