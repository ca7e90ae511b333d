/*
 * Shows a top sheet of room actions for a live room as a grid of icon cells: room info, user
 * management for owners only, report, a background-music toggle and exit. newInstance packs the
 * room parameters into the fragment arguments, and getContentView inflates the layout, reads them
 * back, builds the item list and adds one cell per item. A click is routed by item type, and every
 * action except the music toggle dismisses the sheet. The music state lives in the LiveViewModel
 * scoped to the host activity, so a reopened sheet shows the current value. An EventBus event
 * named VoiceRoomCloseDialog also dismisses the sheet.
 */
package com.rallenia.obteto.live.ui.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.live.R
import com.rallenia.obteto.live.databinding.FragmentLiveMorePopContentBinding
import com.rallenia.obteto.live.databinding.ItemLiveMorePopBinding
import com.rallenia.obteto.live.ui.LiveReportActivity
import com.rallenia.obteto.live.ui.viewmodel.LiveViewModel
import com.rallenia.obteto.live.util.LiveTrackHelper
import com.rallenia.obteto.local.spaceprop.utils.TopSheetDialogFragment
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveMoreDialog : TopSheetDialogFragment() {

    /**
     * onItemClick switches on these type codes, not on grid positions; positions shift because the
     * user-management item is only added for owners.
     */
    companion object {
        const val TAG = "LiveMoreDialog"
        const val ITEM_TYPE_ROOM_INFO = 0
        const val ITEM_TYPE_USER_MANAGER = 1
        const val ITEM_TYPE_REPORT = 2
        const val ITEM_TYPE_BGM_SWITCH = 3
        const val ITEM_TYPE_CLOSE = 4

        /**
         * Each value is stored under the key that initData reads back; intoResponse gets no field
         * and is read from the arguments only when room info opens.
         */
        fun newInstance(
            isOwner: Boolean,
            roomId: String,
            roomType: Int,
            roomBizType: Int,
            groupId: String,
            intoResponse: String,
        ): LiveMoreDialog {
            return LiveMoreDialog().apply {
                arguments = bundleOf(
                    "isOwner" to isOwner,
                    "roomId" to roomId,
                    "roomType" to roomType,
                    "roomBizType" to roomBizType,
                    "groupId" to groupId,
                    "intoResponse" to intoResponse,
                )
            }
        }
    }

    /**
     * Cleared and refilled by buildItems; list order is grid order, and the index passed to
     * onBgmSwitchClick relies on that.
     */
    private val items = mutableListOf<MoreItem>()
    private var isOwner = false
    private var roomId = ""
    private var roomType = 0
    private var roomBizType = 0
    private var groupId = ""
    /**
     * Null until getContentView runs, which is why onBgmSwitchClick reaches the grid through safe
     * calls.
     */
    private var binding: FragmentLiveMorePopContentBinding? = null
    private val viewModel by activityViewModels<LiveViewModel>()

    /**
     * An owner gets five items with the music toggle at index 3; anyone else gets four with it at
     * index 2.
     */
    private fun buildItems() {
        items.clear()
        items.add(MoreItem(R.mipmap.icon_more_pop_room_info, "bonshow_roompage_popup_information".getStrRes(), ITEM_TYPE_ROOM_INFO))
        if (isOwner) {
            items.add(MoreItem(R.mipmap.icon_more_pop_user_manager, "bonshow_roomowner_button_usermanagement".getStrRes(), ITEM_TYPE_USER_MANAGER))
        }
        items.add(MoreItem(R.mipmap.icon_more_pop_report, "global_sheetbutton_general_bottom_report".getStrRes(), ITEM_TYPE_REPORT))
        // The constructor icon is always replaced in apply by the icon matching the current
        // viewModel.bgmSwitch value.
        items.add(
            MoreItem(R.mipmap.icon_more_bgm_close, "bonshow_roomsetting_button_bgm".getStrRes(), ITEM_TYPE_BGM_SWITCH).apply {
                icon = if (viewModel.bgmSwitch) {
                    R.mipmap.icon_more_bgm_open
                } else {
                    R.mipmap.icon_more_bgm_close
                }
            }
        )
        items.add(MoreItem(R.mipmap.icon_live_close, "bonshow_roompage_popup_exitroom".getStrRes(), ITEM_TYPE_CLOSE))
    }

    private fun initData() {
        // Bundle getters already return empty defaults for missing keys, so the elvis fallbacks
        // only take effect when arguments itself is null.
        roomId = arguments?.getString("roomId") ?: ""
        roomType = arguments?.getInt("roomType") ?: 0
        roomBizType = arguments?.getInt("roomBizType") ?: 0
        isOwner = arguments?.getBoolean("isOwner") ?: false
        groupId = arguments?.getString("groupId") ?: ""
    }

    private fun initViews(binding: FragmentLiveMorePopContentBinding) {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.color_292929)
            .statusBarDarkFont(true)
            .init()
        // initData must run before buildItems, because buildItems reads isOwner to decide on the
        // user-management item.
        initData()
        buildItems()
        // With four columns, an owner's five items wrap one cell onto a second row.
        val columnCount = 4
        binding.llPop.columnCount = columnCount
        items.forEachIndexed { index, item ->
            val itemBinding = ItemLiveMorePopBinding.inflate(
                LayoutInflater.from(context),
                binding.llPop,
                false
            )
            itemBinding.ivMoreIcon.setImageResource(item.icon)
            itemBinding.tvTitle.text = item.text
            itemBinding.root.setOnClickListener { onItemClick(item, index) }
            itemBinding.root.tag = item
            // Width 0 plus weight 1 on the column spec splits the row width equally across the
            // four columns.
            binding.llPop.addView(itemBinding.root, GridLayout.LayoutParams().apply {
                width = 0
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
                rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
            })
        }
    }

    /**
     * Flips the shared music flag and records the new state, then swaps only the clicked cell's
     * icon and finally calls setBgmSwitchToUnity with the new value.
     */
    private fun onBgmSwitchClick(index: Int) {
        viewModel.bgmSwitch = !viewModel.bgmSwitch
        LiveTrackHelper.clickWidgetVoiceRoomCard(if (viewModel.bgmSwitch) "bgm_open" else "bgm_close")
        binding?.run {
            llPop?.run {
                // Cells were added in the same order as items, so index finds the clicked cell;
                // getChildAt returns null for an out-of-range index, and the update is then
                // skipped.
                val childAt = getChildAt(index)
                childAt?.run {
                    val ivMoreIcon = childAt.findViewById<ImageView>(R.id.ivMoreIcon)
                    ivMoreIcon.setImageResource(if (viewModel.bgmSwitch) R.mipmap.icon_more_bgm_open else R.mipmap.icon_more_bgm_close)
                }
            }
        }
        viewModel.setBgmSwitchToUnity()
    }

    /**
     * Tracking runs after the dialog opens for room info and user management, but before the
     * activity starts for report.
     */
    private fun onItemClick(item: MoreItem, index: Int) {
        when (item.type) {
            ITEM_TYPE_ROOM_INFO -> {
                showRoomInfoDialog()
                LiveTrackHelper.clickWidgetVoiceRoomCard("room_info")
            }

            ITEM_TYPE_USER_MANAGER -> {
                showUserManageDialog()
                LiveTrackHelper.clickWidgetVoiceRoomCard("user_manage")
            }

            ITEM_TYPE_REPORT -> {
                LiveTrackHelper.clickWidgetVoiceRoomCard("report")
                val intent = Intent(context, LiveReportActivity::class.java).apply {
                    putExtra("roomId", roomId)
                    putExtra("roomType", roomType)
                    putExtra("roomBizType", roomBizType)
                    putExtra("isOwner", isOwner)
                    putExtra("groupId", groupId)
                    // replayCache is empty until the flow has emitted, and in that case owner and
                    // room name both fall back to empty strings.
                    putExtra("userId", viewModel.intoResponseFlow.replayCache.lastOrNull()?.roomInfo?.roomOwner.orEmpty())
                    putExtra("roomName", viewModel.intoResponseFlow.replayCache.lastOrNull()?.roomInfo?.name ?: "")
                }
                startActivity(intent)
            }

            ITEM_TYPE_BGM_SWITCH -> {
                onBgmSwitchClick(index)
            }

            ITEM_TYPE_CLOSE -> {
                viewModel.closeLive(false)
                LiveTrackHelper.clickWidgetVoiceRoomCard("quit")
            }
        }
        // The BGM toggle keeps the panel open so the icon change is visible
        if (item.type != ITEM_TYPE_BGM_SWITCH) dismissWithAni()
    }

    /**
     * Forwards the raw intoResponse string from this sheet's arguments and passes the host
     * activity's activity_live view to showDialog.
     */
    private fun showRoomInfoDialog() {
        LiveRoomInfoFragment.showDialog(
            bundleOf().apply {
                putString("intoResponse", arguments?.getString("intoResponse") ?: "")
                putBoolean("isOwner", isOwner)
            },
            requireActivity(),
            parentFragmentManager,
            requireActivity().findViewById(R.id.activity_live)
        )
    }

    private fun showUserManageDialog() {
        LiveUserManageFragment.showDialog(
            bundleOf().apply {
                putString("roomId", roomId)
                putInt("roomType", roomType)
                putString("groupId", groupId)
                putInt("roomBizType", roomBizType)
                putBoolean("isOwner", isOwner)
            }
        )
    }

    /**
     * Runs on the main thread because dismissing touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun baseEvent(event: XBaseEvent) {
        if (event.name == "VoiceRoomCloseDialog") {
            dismissWithAni()
        }
    }

    /**
     * Registration is checked first, since registering the same subscriber twice makes EventBus
     * throw; this can happen when the content view is created again.
     */
    override fun getContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentLiveMorePopContentBinding.inflate(inflater, container, false)
        initViews(binding!!)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        return binding!!.root
    }

    /**
     * Pairs with the registration in getContentView, so events stop reaching a destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
