/*
 * Shows a bottom sheet with two tabbed pages, normal group and activity group, plus a confirm
 * button whose action depends on the selected page. initView reads the arguments, rebuilds the
 * page list, and wires the pager, the page callback and the button. setupPager then gives the
 * pages to the adapter and attaches the tabs after a delay. On the activity page, the remaining
 * creation count is fetched once and cached, and confirm opens CreateActivityGroupFragment inside
 * the sheet. On the normal page, confirm sends an "open_group_create" command and dismisses the
 * sheet.
 */
package com.ralvifen.local.chat.ui.fragment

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
import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.common.utils.sheet.SuperBottomSheetFragment
import com.ralvifen.local.chat.R
import com.ralvifen.local.model.GroupCreateCountResult
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.util.LinkedList
import unnamed.ApiCallback
import unnamed.AudioCommand
import unnamed.HttpClient
import unnamed.ToastUtils

class GroupCreateChooseFragment : SuperBottomSheetFragment() {
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager2: ViewPager2
    /**
     * Index of the selected page, set by the page callback; 1 is the activity page, which
     * fetchCount checks before touching the label or button.
     */
    protected var currentPage = 0
    private lateinit var adapter: GroupPagerAdapter
    /**
     * Cached count response; once set, fetchCount reuses it instead of asking the server again.
     */
    protected var countResult: GroupCreateCountResult? = null
    private var groupType = "normal"
    private var from = ""
    /**
     * Remaining creations checked by the confirm handler. It starts at 1 until a fetched count
     * replaces it, and zero or less blocks the activity flow with a toast.
     */
    private var count = 1
    /**
     * Default pages built lazily; initView clears this list and refills it with pages whose from
     * value is the incoming group type.
     */
    private val fragments: ArrayList<GroupChooseItemFragment> by lazy {
        arrayListOf(
            GroupChooseItemFragment.newInstance("normal", ""),
            GroupChooseItemFragment.newInstance("activity", "")
        )
    }
    /**
     * Tab titles by pager position, read by the TabLayoutMediator: index 0 is the friend group and
     * index 1 is the activity group.
     */
    private val groupTypeTitles: ArrayList<String> by lazy {
        arrayListOf(
            getString(R.string.message_grouping_creategroupselect_friendgroup_title),
            getString(R.string.message_grouping_creategroupselect_activitygroup_title)
        )
    }

    companion object

    /**
     * Both paths update count, but the label and button change only while the activity page is
     * selected. After the async response it also checks isAdded, because the sheet may have been
     * removed in the meantime. On failure, the confirm button is disabled.
     */
    fun fetchCount(rootView: View) {
        countResult?.let {
            count = it.count
            if (currentPage == 1) {
                updateConfirmButton(rootView, it.count)
            }
        } ?: run {
            HttpClient.getGroupCreateCount(object : ApiCallback<GroupCreateCountResult>() {
                override fun onSuccess(result: GroupCreateCountResult) {
                    setCountResult(result)
                    count = result.count
                    if (currentPage == 1 && isAdded) {
                        updateConfirmButton(rootView, result.count)
                    }
                }

                override fun onFailure(errorMessage: String) {
                    rootView.findViewById<View>(R.id.acb_confirm_btn).isEnabled = false
                }
            })
        }
    }


    override fun getCornerRadius(): Float {
        return requireContext().resources.getDimension(R.dimen.font_dp_16)
    }

    override fun getPeekHeight(): Int {
        // For example, with a 2400px display where 48dp converts to 144px, the sheet height is
        // 2256px.
        return (Resources.getSystem().displayMetrics.heightPixels - DensityUtil.dp2px(48F))
    }

    override fun getBackgroundColor() = Color.WHITE
    override fun getStatusBarColor() = Color.BLUE
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val rootView = inflater.inflate(
            R.layout.create_group_choose_viewpager,
            container,
            false
        )

        rootView.layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            peekHeight
        ).apply {
            height = peekHeight
        }
        // initView must run first, because it creates the tabLayout and adapter that setupPager
        // uses.
        initView(rootView)
        setupPager(rootView)
        return rootView
    }

    private fun attachTabs() {
        val tabLayoutMediator = TabLayoutMediator(tabLayout, viewPager2) { tab, position ->
            tab.text = groupTypeTitles[position]
        }
        tabLayoutMediator.attach()
        // Any group type other than "normal" opens on page 1; the size check keeps that index
        // within the page list.
        val defaultTyp = if (!TextUtils.equals(groupType, "normal")) 1 else 0
        if (fragments.size > defaultTyp)
            viewPager2.currentItem = defaultTyp
    }

    private fun setupPager(rootView: View) {
        // The 200ms delay lets replaceFragments below fill the adapter first, so the mediator
        // builds a tab for every page.
        tabLayout.postDelayed({
            attachTabs()
        }, 200L)
        adapter.replaceFragments(fragments)
    }

    private fun initView(rootView: View) {
        val bundle = arguments
        // An empty or missing "groupType" argument becomes "normal"; otherwise the stored string
        // is kept.
        groupType =
            if (TextUtils.isEmpty(bundle?.getString("groupType", "normal"))) "normal" else bundle?.getString(
                "groupType",
                "normal"
            ).toString()
        // onPageChanged compares this value with "bon" to hide the confirm button on the normal
        // page.
        from = bundle?.getString("from", "").toString()
        fragments.clear()
        fragments.add(GroupChooseItemFragment.newInstance("normal", groupType))
        fragments.add(GroupChooseItemFragment.newInstance("activity", groupType))
        tabLayout = rootView.findViewById(R.id.tablayout)
        viewPager2 = rootView.findViewById(R.id.viewPager2)
        viewPager2.isSaveEnabled = false
        adapter = GroupPagerAdapter(childFragmentManager)
        viewPager2.adapter = adapter
        // The index is recorded before onPageChanged runs, because fetchCount reads currentPage.
        viewPager2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPage = position
                onPageChanged(position, rootView)
            }
        })
        viewPager2.setCurrentItem(0)
        val confirmButton = rootView.findViewById<View>(R.id.acb_confirm_btn)
        confirmButton.setOnSafeClickListener {
            // With two pages, every page except the activity page takes this path.
            if (viewPager2.currentItem != 1 && fragments.size != 1) {
                val chatCommand = AudioCommand("ChatService")
                chatCommand.setAction("open_group_create")
                chatCommand.send()
                dismiss()
                return@setOnSafeClickListener
            }
            if (count <= 0) {
                // no group creations left
                ToastUtils.show(getString(R.string.message_grouping_creategroup_toast_insufficient))
                return@setOnSafeClickListener
            }
            val from = arguments?.getString("from", "")
            // The child receives the sheet's from argument, or an empty string if it is absent.
            val fragment = CreateActivityGroupFragment.newInstance(from ?: "")
            val childFragmentTransaction = childFragmentManager.l()
            childFragmentTransaction.v(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right)
            childFragmentTransaction.t(R.id.fragment_container, fragment)
            childFragmentTransaction.m()
            // Passes a DismissOnTrueObserver bound to this sheet, tied to the view lifecycle, so a
            // true value closes the whole sheet.
            fragment.finishEvent.i(viewLifecycleOwner, DismissOnTrueObserver(this))
        }
        // The label starts with a count of 0 until fetchCount supplies the real value.
        updateConfirmButton(rootView, 0)
    }

    /**
     * The count parameter shadows the field. For example, a count of 3 is formatted into the
     * subtitle and enables confirm, while -1 disables it.
     */
    private fun updateConfirmButton(rootView: View, count: Int) {
        val remaining_amount = rootView.findViewById<TextView>(R.id.remaining_amount)
        val text = String.format(
            getString(R.string.message_grouping_creategroup_bottom_button_subtitle),
            count
        )
        remaining_amount.text = text
        rootView.findViewById<View>(R.id.acb_confirm_btn).isEnabled = count >= 0
    }

    protected fun setCountResult(it: GroupCreateCountResult?) {
        countResult = it

    }

    /**
     * Page 1 shows the remaining label and starts fetchCount. Other pages hide the label and
     * re-enable confirm, and they hide the button entirely when from is "bon".
     */
    private fun onPageChanged(position: Int, rootView: View) {
        val confirmButton = rootView.findViewById<View>(R.id.acb_confirm_btn)
        confirmButton.visibility = View.VISIBLE
        if (position == 1) {
            fetchCount(rootView)
            rootView.findViewById<TextView>(R.id.remaining_amount).visibility = View.VISIBLE
        } else {
            rootView.findViewById<TextView>(R.id.remaining_amount).visibility = View.GONE
            confirmButton.isEnabled = true
            if (TextUtils.equals(from, "bon"))
                confirmButton.visibility = View.GONE
        }
    }

    /**
     * Keeps its own page list, separate from the outer fragments field. createFragment returns the
     * stored instances rather than new ones, and the pager follows the sheet's lifecycle.
     */
    private inner class GroupPagerAdapter(context: FragmentManager) :
        FragmentStateAdapter(context, lifecycle) {
        private val fragments = LinkedList<Fragment>()
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }

        /**
         * Copies the given list and notifies the pager; later changes to the caller's list are not
         * seen until this is called again.
         */
        fun replaceFragments(fragments: List<Fragment>) {
            this.fragments.clear()
            this.fragments.addAll(fragments)
            notifyDataSetChanged()
        }
    }


}
