/*
 * Shows a live room's list of join applications, lets the host accept or refuse each one, and lets
 * the host toggle automatic acceptance. Room details come from the arguments bundle. Requests go
 * through the activity-scoped LiveViewModel, and the list changes only when that view model's
 * shared flows emit responses. initView sets up the adapter, the switch and four collectors, then
 * requests the first page. The companion wraps the fragment in a bottom-sheet dialog whose height
 * is 72% of the screen and shows it on the top activity.
 */
package com.rallenia.obteto.live.ui.fragment

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.obteto.liveroom.proto.api.party.ApiRoomJoinApplyList
import com.obteto.liveroom.proto.api.party.ApiRoomMultiJoin
import com.obteto.liveroom.proto.api.party.ApiRoomMultiRefuse
import com.md.im.MDLog
import com.rallenia.obteto.common.utils.runOnUiThread
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.live.databinding.FragmentApplyListBinding
import com.rallenia.obteto.live.entity.ApplyItem
import com.rallenia.obteto.live.entity.SimpleRoomInfo
import com.rallenia.obteto.live.ui.adapter.ApplyListAdapter
import com.rallenia.obteto.live.ui.viewmodel.LiveViewModel
import com.rallenia.obteto.live.util.LiveTrackHelper
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.spaceprop.utils.CustomBottomSheetDialog3
import com.rallenia.obteto.local.storyConsume.fragment.BaseBindFragment
import com.rallenia.obteto.local.widget.switchbutton.MaterialSwitchButton
import com.rallenia.obteto.local.widget.switchbutton.SwitchChangeListener
import com.rallenia.obteto.news.util.ToastUtils
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import utils.AppStateObservable

class LiveApplyListFragment : BaseBindFragment<FragmentApplyListBinding>() {

    private val viewModel: LiveViewModel by activityViewModels()
    /**
     * The getter reads the "roomId" argument on every access and gives an empty string when it is
     * missing, so assigning this property has no visible effect.
     */
    var roomId: String = ""
        get() = arguments?.getString("roomId") ?: ""

    /**
     * Built on first access from the same arguments; a missing roomType or roomBizType becomes 0,
     * and the last constructor value is always an empty string.
     */
    private val roomInfo: SimpleRoomInfo  by lazy {
        val roomId = arguments?.getString("roomId") ?: ""
        val roomType = arguments?.getInt("roomType") ?: 0
        val roomBizType = arguments?.getInt("roomBizType") ?: 0
        SimpleRoomInfo(roomId, roomType, roomBizType, "")
    }

    var datas: MutableList<ApplyItem> = mutableListOf()
    /**
     * A true flag means accept and false means refuse; the click is tracked and then sent to the
     * view model, and the row itself changes only when the matching response flow emits.
     */
    var adapter = ApplyListAdapter { item, _, b ->
        var type = if (b) "agree" else "refuse"
        val uid = item.roomApply.user.uid
        LiveTrackHelper.clickApplyDialog(type, uid)

        if (b) {
            viewModel.acceptJoinLive(roomInfo, uid)
        } else {
            viewModel.refuseJoinLive(roomInfo, uid)
        }
    }.apply {
        // The adapter is given the datas instance, which is why the list collector can append to
        // datas and then call notifyDataSetChanged to show the new rows.
        setNewInstance(datas)
    }

    // 下一页的索引
    var np: Long = 0
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        viewBind.tvApplyListTitle.text = getStrRes("bonshow_roompage_title_stagemanagement")
         viewBind.tvSetTitle.text = getStrRes("bonshow_stagemanagement_title_auto")
        viewBind.list.run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = this@LiveApplyListFragment.adapter
        }

        // Missing from the bundle means off; the switch and description are set before the
        // listener is attached.
        val autoAgree = arguments?.getBoolean("autoApplyAgree") ?: false
        viewBind.swSettingtoggle.toggleSwitch(autoAgree)
        updateDesc(autoAgree)

        viewBind.swSettingtoggle.setToggleListener(object : SwitchChangeListener{
            override fun onSwitchToggleChange(
                isOpen: Boolean,
                mSwitchView: MaterialSwitchButton
            ) {
                LiveTrackHelper.clickApplyDialog(
                    if (isOpen) {
                        "open_self_mic"
                    } else {
                        "close_self_mic"
                    }
                    ,"")

                // The description is not changed here; it follows the server's reply through
                // autoApplySwitchResponse.
                viewModel.requestApplySwitch(roomInfo, isOpen)
            }

        })

        // The first value of the pair is the switch state; the Int is not read in this file.
        val autoApplyFlow: SharedFlow<Pair<Boolean, Int>> = viewModel.autoApplySwitchResponse.asSharedFlow()
        lifecycleScope.launch {
            autoApplyFlow.collectLatest {
                if(it.first){
                    // Turning auto-accept on empties the adapter, but datas itself is not cleared
                    // here.
                    adapter.setNewInstance(null)
                }
                updateDesc(it.first)

            }
        }

        val applyListFlow: SharedFlow<ApiRoomJoinApplyList.Response> = viewModel.appListListResponse.asSharedFlow()
        lifecycleScope.launch {
            applyListFlow.collectLatest {
                // Each application becomes an ApplyItem carrying its own status. Items are
                // appended rather than replacing the list, so a second response adds more rows.
                it.applyListList.map { apply ->
                    ApplyItem(apply.applyStatus, apply)
                }.let { items ->
                    datas.addAll(items)
                    adapter.notifyDataSetChanged()
                }
            }
        }

        val acceptFlow: SharedFlow<Pair<String, ApiRoomMultiJoin.Response>> = viewModel.acceptApplyLiveResponse.asSharedFlow()
        lifecycleScope.launch {
            acceptFlow.collectLatest {
                // Only the first item whose uid matches the uid in the response is updated, and
                // its index is looked up again for the row refresh.
                datas.firstOrNull { item -> item.roomApply.user.uid == it.first }?.apply {
                    applyStatus = 2
                }
               val index = datas.indexOfFirst { item -> item.roomApply.user.uid == it.first }
                adapter.notifyItemChanged(index)
                // Only the accept path shows a toast.
                ToastUtils.show(getStrRes("global_world_chatroom_success"))
            }
        }

        val refuseFlow: SharedFlow<Pair<String, ApiRoomMultiRefuse.Response>> = viewModel.refuseApplyLiveResponse.asSharedFlow()
        lifecycleScope.launch {
            refuseFlow.collectLatest {
                // Mirrors the accept collector but sets status 3 and shows no toast.
                datas.firstOrNull { item -> item.roomApply.user.uid == it.first}?.apply {
                    applyStatus = 3
                }

             val index = datas.indexOfFirst { item -> item.roomApply.user.uid == it.first }
                adapter.notifyItemChanged(index)
            }
        }

        // np is never changed in this file, so this call always asks for the page at index 0.
        viewModel.requestApplyList(roomId, np)

    } // end-of-initView

    /**
     * Picks the explanation text for the on or off state of auto-accept.
     */
    private fun updateDesc(todo: Boolean){
        if(todo){
            viewBind.tvSetDesc.text= getStrRes("bonshow_stagemanagement_explaination_openauto")
        }else{
            viewBind.tvSetDesc.text= getStrRes("bonshow_stagemanagement_explaination_closeauto")
        }
    }

    //region override function
    override fun onDestroy() {
        super.onDestroy()
    }
//endregion

    companion object {
        const val TAG = "LiveApplyListFragment"
        /**
         * The fraction of screen height that showDialog uses for the sheet.
         */
        const val percent = 0.72f

        fun newInstance(bundle: Bundle): LiveApplyListFragment {
            return LiveApplyListFragment().apply {
                arguments = bundle
            }
        }

        /**
         * Runs on the UI thread. For example, a 2000-pixel-high screen gives a height of 1440,
         * which is passed as both size arguments.
         */
        fun showDialog(bundle: Bundle) = runOnUiThread {
            val height: Int = (MainApp.getInstance().resources.displayMetrics.heightPixels * percent).toInt()
            val dialog: CustomBottomSheetDialog3 = CustomBottomSheetDialog3.newInstance(newInstance(bundle), height, height)

            dialog.onDismissDialog = {
                MDLog.d(TAG, "floating filter pop onDismissDialog")
            }
            dialog.onOkCallback = {

            }

            // Assumes the top activity is a FragmentActivity, because the cast throws otherwise.
            val activity = AppStateObservable.topActivity as FragmentActivity
            dialog.show(activity.supportFragmentManager, LiveApplyListFragment.TAG)

        }

    }
} // end-of-class
