package com.rallenia.obteto.local.chat.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.md.imlib.model.Conversation
import com.rallenia.obteto.local.chat.databinding.FragmentSafeHelperBinding
import com.rallenia.obteto.local.chat.imhepler.IMUnityCenter
import com.rallenia.obteto.local.widget.recyclerview.SmartRefreshLayout

/**
 * The message list of the safe helper conversation in SafeHelperActivity. targetId (and the
 * conversationType name, private when absent) come in the activity's intent extras.
 */
class SafeHelperFragment : BaseSimpleMessageFragment() {

    private lateinit var viewBind: FragmentSafeHelperBinding

    override lateinit var refreshLayout: SmartRefreshLayout

    override lateinit var mListView: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBind = FragmentSafeHelperBinding.inflate(inflater, container, false)
        mListView = viewBind.rcMessageList
        refreshLayout = viewBind.rcRefresh
        return viewBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = activity?.intent?.extras
        val targetId = bundle?.getString("targetId") ?: ""
        val conversationType = IMUnityCenter.getInstance().parseConversationType(bundle?.getString("conversationType"))
            ?: Conversation.ConversationType.PRIVATE
        bindConversation(targetId, conversationType, bundle)
    }
}
