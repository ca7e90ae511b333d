/*
 * Shows a bottom sheet in which the user picks one of their groups to link, and reports the choice
 * on EventBus. onCreateDialog registers the fragment on EventBus and builds the sheet; setupDialog
 * inflates the layout, wires the list and buttons, then starts the network load that fills the
 * adapter. Tapping a group posts an AssociationActivityGroupEvent typed "activity". An incoming
 * "eventCreateActivityGroup" XBaseEvent is reposted typed "create". Either path dismisses the
 * sheet. Create it with newInstance and show it with showSafely, because only the one-argument
 * constructor stores the FragmentManager that showSafely needs.
 */
package com.ralvifen.local.unity.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.local.chat.bean.SelectGroupChatBean
import com.ralvifen.local.model.AssociationActivityGroupEvent
import com.rallenia.obteto.track.LocalTrack
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.DialogBottomGroupAssociationGroupBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.showShortToast
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.chat.adapter.SelectGroupChatAdapter
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import unnamed.BottomSheetDialog2
import zap.ZapTicket
import utils.AppStateObservable

class GroupAssociationGroupDialog : BottomSheetDialogFragment {
    private lateinit var binding: DialogBottomGroupAssociationGroupBinding
    /**
     * Passed to BottomSheetDialog2 as its third argument: the screen height less
     * DensityUtil.dp2px(80).
     */
    private val peekHeight: Int = DensityUtil.getScreenHeight() - DensityUtil.dp2px(80)
    private var emptyView: View? = null
    private var adapter: SelectGroupChatAdapter? = null
    /**
     * Kept apart from the adapter so click handlers can map a row position back to its group; it
     * stays null until a non-empty load succeeds.
     */
    private var groups: List<SelectGroupChatBean.Group>? = null
    private var bottomSheet: BottomSheetDialog2? = null

    private var fragmentManager: FragmentManager? = null

    constructor() : super()

    constructor(dialogFragmentManager: FragmentManager) : this() {
        fragmentManager = dialogFragmentManager
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // EventBus throws if the same subscriber registers twice, so the check lets onCreateDialog
        // run again without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        bottomSheet =
            BottomSheetDialog2(AppStateObservable.getTopActivity(), R.style.TransBottomSheetDialogStyle, peekHeight)
        return bottomSheet as BottomSheetDialog2
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreateDialog, so events stop reaching the fragment once
        // it is destroyed.
        EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        // Clears the window background so that only the inflated layout's own background is
        // visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * setupDialog is a restricted DialogFragment API, which is why the lint check is suppressed.
     */
    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        // Outside taps do nothing. The sheet closes only through the back icon, a picked group or
        // a create event.
        dialog.setCanceledOnTouchOutside(false)

        val contentView =
            DialogBottomGroupAssociationGroupBinding.inflate(LayoutInflater.from(context), null, false)
        dialog.setContentView(contentView.root)
        this.binding = contentView

        // design_bottom_sheet is the Material container that wraps the content. Its default fill
        // is cleared here.
        dialog.window?.findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundColor(Color.TRANSPARENT)

        // initView must run first, because the load callback writes into the adapter created
        // there.
        initView()
        loadGroups()
    }

    private fun initView() {
        binding.associationGroupList.layoutManager = LinearLayoutManager(context)

        adapter = SelectGroupChatAdapter()
        emptyView = LayoutInflater.from(context).inflate(R.layout.layout_my_group_empty, binding.associationGroupList, false)
        binding.associationGroupList.adapter = adapter

        binding.createGroupLayout.setOnSafeClickListener {
            // Starts the group-creation flow through the ChatService ticket, with "from" set to
            // "bon".
            ZapTicket("ChatService").withAction("open_activity_group_create")
                .withServiceParams(JSONObject().put("from", "bon"))
                .ship()
        }

        // Posts the picked group, closes the dialog and tracks the click
        adapter?.setOnItemClickListener { adapter, view, position ->
            groups?.get(position)?.let {
                // The event is built only when the group has both a name and an id; otherwise
                // nothing is posted.
                it.groupName?.let { name ->
                    val id = groups?.get(position)?.groupId
                    if (id != null) {
                        AssociationActivityGroupEvent(id, name, it.avatarColor, it.avatar, "activity")
                    } else {
                        null
                    }
                }?.let { event -> EventBus.getDefault().post(event) }
                // Runs whenever the tapped row has a group, even when no event was posted because
                // the name or id was missing.
                dismiss()
            }
            // Tracking runs for every click, even when no group exists at that position; group_id
            // is then null.
            LocalTrack.clickDialog {
                LocalTrack.Builder()
                    .setCard("link_group_popup_card")
                    .addParams("previous_page", "PageMapNearSceneHost")
                    .addParams("group_id", groups?.get(position)?.groupId)
                    .build()
            }

        }
        binding.backIcon.setOnClickListener {
            dismiss()
        }
    }

    private fun loadGroups() {
        NetworkManager.getGroupInfoListWithFlag(0L, 100, false, 1, true, object : BaseObserver<SelectGroupChatBean>() {
            override fun onSuccess(result: SelectGroupChatBean?) {
                val value = result ?: return
                // A null or empty hits list leaves groups and the list as they were.
                if ((value.hits?.size ?: 0) > 0) {
                    val hits = value.hits
                    if (hits != null) {
                        groups = hits
                        // Replaces the adapter's data with a mutable copy, so the adapter never
                        // shares the groups list itself.
                        adapter?.setNewInstance(groups?.toMutableList() ?: mutableListOf())
                        adapter?.notifyDataSetChanged()
                    }
                }
            }

            override fun onFailure(msg: String?) {
                // A null message produces a toast with empty text.
                context?.showShortToast(msg ?: "")
            }
        })
    }

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    fun onXBaseEvent(msg: XBaseEvent?) {
        if (msg != null) {
            // Events with any other name are ignored.
            when (msg.name) {
                "eventCreateActivityGroup" -> {
                    if (msg.body != null) {
                        // The body must be a JSONObject. Its JSON text is mapped straight onto
                        // AssociationActivityGroupEvent.
                        val event = GsonUtil.gson.fromJson(
                            (msg.body as JSONObject).toString(),
                            AssociationActivityGroupEvent::class.java
                        )
                        if (event != null) {
                            // "create" tells listeners that the group was made just now, unlike
                            // the "activity" type set for a picked group.
                            event.groupType = "create"
                            EventBus.getDefault().post(event)
                            dismiss()
                        }
                    }
                }
            }
        }

    }

    companion object {
        @Synchronized
        @JvmStatic
        fun newInstance(fragmentManager: FragmentManager): GroupAssociationGroupDialog {
            return GroupAssociationGroupDialog(fragmentManager)
        }
    }

    /**
     * Does nothing when no FragmentManager was given or its state is already saved. Committing a
     * show after state save would throw IllegalStateException.
     */
    fun showSafely() {
        fragmentManager?.let {
            if (!it.isStateSaved) {
                fragmentManager?.let {
                    super.show(it, "group_association_group_dialog")
                }
            }
        }
    }

}
