/*
 * Shows one conversation's messages in a RecyclerView and acts as a thin bridge between the view,
 * the pull-to-refresh layout and a MessageViewModel. onViewCreated creates the view model and
 * wires the list and refresh layout. bindConversation must come after it, because it subscribes
 * the three LiveData observers and only then binds the conversation. Refresh and load-more
 * gestures go to the view model, which answers through PageEvent values that finish the refresh or
 * scroll the list. List and single-item updates are deferred while the RecyclerView is computing
 * layout. Long-pressing a message opens a copy/delete popup.
 */
package com.rallenia.obteto.local.chat.ui.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.zhouwei.library.CustomPopWindow
import com.md.im.MDLog
import com.md.imlib.model.Conversation
import com.md.imlib.model.Message
import com.md.imlib.model.UserInfo
import com.md.message.TextMessage
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.chat.ChatServiceManager
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.config.ConversationClickListener
import com.rallenia.obteto.local.chat.config.RongConfigCenter
import com.rallenia.obteto.local.chat.entity.SafeHelpMessage
import com.rallenia.obteto.local.chat.entity.UiMessage
import com.rallenia.obteto.local.chat.event.Event
import com.rallenia.obteto.local.chat.event.uievent.PageEvent
import com.rallenia.obteto.local.chat.event.uievent.ScrollEvent
import com.rallenia.obteto.local.chat.event.uievent.ScrollMentionEvent
import com.rallenia.obteto.local.chat.event.uievent.ScrollToEndEvent
import com.rallenia.obteto.local.chat.event.uievent.SmoothScrollEvent
import com.rallenia.obteto.local.chat.event.uievent.ToastEvent
import com.rallenia.obteto.local.chat.message.viewmodel.MessageViewModel
import com.rallenia.obteto.local.chat.ui.ConversationFullScreenLottieHandler
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener
import com.rallenia.obteto.local.chat.ui.adapter.MessageListAdapter
import com.rallenia.obteto.local.widget.recyclerview.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.rallenia.obteto.local.floating.view.ChatRefreshHeader
import com.rallenia.obteto.news.util.ToastUtils

abstract class BaseSimpleMessageFragment: BaseFragment(),
    OnRefreshListener, OnLoadMoreListener,
    IViewProviderListener<UiMessage>, ConversationClickListener {

    lateinit var mLinearLayoutManager: LinearLayoutManager
    /**
     * The fragment passes itself as the adapter's listener, so view clicks and long clicks come
     * back through onViewClick and onViewLongClick and go on to the view model.
     */
    var mAdapter = MessageListAdapter(this)
    /**
     * True until the first list update applied outside a layout pass; that update alone scrolls to
     * the last item.
     */
    var firstLoadData:Boolean = true

    /**
     * Null until onViewCreated runs, so every call through it before then does nothing.
     */
    var mMessageViewModel: MessageViewModel? = null

    /**
     * Supplied by subclasses and read in onViewCreated, so it must be usable by then.
     */
    abstract val mListView: RecyclerView
    abstract val refreshLayout: SmartRefreshLayout?

    val fullScreenLottieHandler:ConversationFullScreenLottieHandler by lazy {
        // Built lazily on first access, normally from bindConversation, over the activity's decor
        // view. It is then registered as an observer of this fragment's lifecycle, once per
        // fragment instance.
        val viewGroup = activity?.window?.decorView as ViewGroup
        ConversationFullScreenLottieHandler(viewGroup,this).apply {
            this@BaseSimpleMessageFragment.lifecycle.addObserver(this)
        }
    }


    /**
     * Completes the round trip begun by onRefresh and onLoadMore: the view model posts a
     * RefreshEvent and this observer ends the matching animation.
     */
    private val mPageObserver = object : Observer<PageEvent?> {
        override fun onChanged(t: PageEvent?) {
            t?.let {
                when (it) {
                    is Event.RefreshEvent -> {
                        if (it.state == RefreshState.RefreshFinish) {
                            refreshLayout?.finishRefresh()
                        } else if (it.state == RefreshState.LoadFinish) {
                            refreshLayout?.finishLoadMore()
                        }
                    }
                    is ToastEvent -> {
                        ToastUtils.show(it.message)
                    }
                    is ScrollToEndEvent -> {
                        // Jumps to the last adapter position, for example position 29 when there
                        // are 30 items.
                        mListView.scrollToPosition(mAdapter.itemCount - 1)
                    }
                    is ScrollMentionEvent -> { mMessageViewModel?.onScrolled(mListView, 0,0) }

                    is ScrollEvent -> { mListView.scrollToPosition(mAdapter.getHeaderCount() + it.position) }

                    is SmoothScrollEvent -> { mListView.scrollToPosition(mAdapter.getHeaderCount() + it.position) }

                    else -> { }
                }
            }
        }
    }

    /**
     * Both observers are registered with observeForever, so they stay active until onDestroyView
     * removes them.
     */
    private val mListObserver = Observer<List<UiMessage>> { uiMessages -> refreshList(uiMessages) }
    private val mSingleObserver = Observer<Pair<UiMessage, Boolean>> { uiMessagePair -> refreshMessageItem(uiMessagePair.first, uiMessagePair.second) }

    /**
     * Does nothing when the type is null or targetId is empty. Otherwise it subscribes the
     * observers before binding, so the first data the view model publishes is not missed.
     */
    open fun bindConversation(targetId: String, conversationType: Conversation.ConversationType?, bundle: Bundle?) {
        if (conversationType != null && !TextUtils.isEmpty(targetId)) {
            subscribeUi()
            mMessageViewModel?.let { messagemodel->
                messagemodel.bindConversation(conversationType, targetId, bundle,fullScreenLottieHandler)
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // Reports the back press as unhandled when there is no view model.
        return mMessageViewModel?.onBackPressed()?:false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The observeForever registrations are not tied to the lifecycle. They must be removed
        // here, or the view model would keep calling into a fragment whose views are gone.
        mMessageViewModel?.let {
            it.pageEventLiveData?.removeObserver(mPageObserver)
            it.uiMessageLiveData?.removeObserver(mListObserver)
            it.singleMessageLiveData?.removeObserver(mSingleObserver)
            it.onDestroy()
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mMessageViewModel?.onLoadMore()
    }

    override fun onMessageClick(context: Context?, view: View?, message: Message?): Boolean {
        return false
    }

    override fun onMessageLinkClick(context: Context?, link: String?, message: Message?): Boolean {
        return false
    }

    /**
     * Builds a popup anchored on the pressed view. Its arrow and offsets depend on whether the
     * view's top edge is within 250 px of the screen top and on the message direction. It always
     * returns false.
     */
    override fun onMessageLongClick(context: Context?, view: View, itemviewId: Int, message: Message?): Boolean {
        val locaitons = IntArray(2)
        view.getLocationOnScreen(locaitons)

        val inflate = LayoutInflater.from(context).inflate(R.layout.pop_layout_white, null)
        val image = inflate.findViewById<ImageView>(R.id.iv_pop_arrow)
        val offsetDp7 = resources.getDimensionPixelSize(R.dimen.dp_7)

        setPopText(message, inflate)

        val customPopWindow: CustomPopWindow
        var mXOffset = 0
        // The y from getLocationOnScreen is in pixels. Views nearer the top than 250 px take the
        // up-arrow branch, all others the down-arrow branch.
        if (locaitons[1] < 250) {
            //气泡要显示在上方
            val viewById = inflate.findViewById<LinearLayout>(R.id.pop_layout)
            viewById.setBackgroundResource(R.drawable.white_corners_18_bg)
            image.setImageResource(R.drawable.icon_white_pop_arrow_up)
            if (message!!.messageDirection == Message.MessageDirection.SEND) {
                //自己
                customPopWindow = CustomPopWindow.PopupWindowBuilder(context)
                    .f(inflate)
                    .c(false)
                    .e(true)
                    .d(2)
                    .create()
                // Centres when the view is wider than r(): width 300 and r() 200 give 50.
                // Otherwise the difference plus 7dp is used: width 150 and r() 200 give -50 +
                // offsetDp7.
                mXOffset =
                    if (view.width > customPopWindow.r()) {
                        (view.width - customPopWindow.r()) / 2
                    } else {
                        (view.width - customPopWindow.r()) + offsetDp7
                    }
            } else {
                customPopWindow = CustomPopWindow.PopupWindowBuilder(context)
                    .f(inflate)
                    .c(false)
                    .e(true)
                    .d(2)
                    .create()
                mXOffset =
                    if (view.width > customPopWindow.r()) {
                        (view.width - customPopWindow.r()) / 2
                    } else {
                        -offsetDp7
                    }
            }

            //这里判断ListView的左标与点击view的左标，获取控件距离展示定位Y轴的差值，差值为负数，正数不管
            val listviewLocation = IntArray(2)
            mListView.getLocationOnScreen(listviewLocation)
            // Gap between the list's bottom edge and the view's bottom edge. With the list at y
            // 100 and height 1500, and the view at y 1500 and height 200, the gap is -100, so the
            // view extends past the list.
            val subPosy = listviewLocation[1] + mListView.height - (locaitons[1] + view.height)
            // A negative gap selects a y argument derived from half the screen height; otherwise
            // the fixed value 30 is passed.
            if (subPosy < 0) {
                customPopWindow.s(
                    view,
                    mXOffset,
                    -locaitons[1] + DensityUtil.getScreenHeight() / 2
                )
            } else {
                customPopWindow.s(view, mXOffset, 30)
            }

            // Posted so that image.width is measured before use. Width 300, r() 200 and image
            // width 20 place the arrow at x 90.
            image.post(Runnable {
                image.setX(
                    if (view.getWidth() > customPopWindow.r()) {
                        (customPopWindow.r() - image.width) / 2.0f
                    } else {
                        (view.getWidth() / 2.0f) - mXOffset - image.width / 2
                    }
                )
            })

        } else {
            //气泡要显示在下方
            val viewById = inflate.findViewById<LinearLayout>(R.id.pop_layout)
            viewById.setBackgroundResource(R.drawable.white_corners_18_bg)
            image.setImageResource(R.drawable.icon_white_pop_arrow_down)
            if (message!!.messageDirection == Message.MessageDirection.SEND) {
                //自己
                customPopWindow = CustomPopWindow.PopupWindowBuilder(context)
                    .f(inflate)
                    .c(false)
                    .d(2)
                    .create()
                // The sent case aligns by the width difference: width 150 and r() 200 give -50. In
                // the received case mXOffset stays 0.
                mXOffset =
                    if (view.width > customPopWindow.r()) {
                        0
                    } else {
                        -(customPopWindow.r() - view.width)
                    }
            } else {
                customPopWindow = CustomPopWindow.PopupWindowBuilder(context)
                    .f(inflate)
                    .c(false)
                    .d(2)
                    .create()
            }

            // The negative y argument sums the view height, p() and 15.
            customPopWindow.s(
                view,
                mXOffset,
                -(view.height + customPopWindow.p() + 15)
            )
        }

        // Only text and SafeHelpMessage contents get a copy action. The base setPopText shows the
        // copy button only for SafeHelpMessage, so text messages show it only when a subclass
        // makes it visible.
        if (message.content is TextMessage) {
            inflate.findViewById<RelativeLayout>(R.id.first_button).setOnClickListener(View.OnClickListener { //复制消息内容
                // Copying is skipped when no context was passed, but the popup is still closed
                // through o().
                if (context != null) {
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clipData = ClipData.newPlainText("simple text", (message.content as TextMessage).content)
                    clipboard.setPrimaryClip(clipData)
                    ToastUtils.show(resources.getString(R.string.global_toast_content_copied))
                }
                customPopWindow.o()
            })
        } else if (message.content is SafeHelpMessage) {
            inflate.findViewById<RelativeLayout>(R.id.first_button).setOnClickListener(View.OnClickListener { //复制消息内容
                if (context != null) {
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clipData = ClipData.newPlainText("simple text", (message.content as SafeHelpMessage).content)
                    clipboard.setPrimaryClip(clipData)
                    ToastUtils.show(resources.getString(R.string.global_toast_content_copied))
                }
                customPopWindow.o()
            })
        }

        inflate.findViewById<RelativeLayout>(R.id.second_button).setOnClickListener(View.OnClickListener { //删除消息
            //显示弹窗
            showDeleteDialog(message)
            customPopWindow.o()
        })
        return false
    }

    override fun onMessageRootViewTouch(view: View?, event: MotionEvent?, message: Message?): Boolean {
        return true
    }

    override fun onPause() {
        super.onPause()
        // Playback is stopped whenever the fragment pauses.
        mMessageViewModel?.stopPlay()
    }

    override fun onReadReceiptStateClick(context: Context?, message: Message?): Boolean {
        return false
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mMessageViewModel?.onRefresh()
    }

    override fun onResume() {
        super.onResume()
        mMessageViewModel?.let{
            it.onResume()
        }
        // Registers again on resume, because onStop may have cleared the listener.
        RongConfigCenter.conversationConfig().setConversationClickListener(this)
    }


    override fun onStop() {
        super.onStop()
        mMessageViewModel?.let{
            it.onPause()
        }
        //如果是对话界面, 则取消设置监听
        if (RongConfigCenter.conversationConfig().getConversationClickListener() == this) {
            RongConfigCenter.conversationConfig().setConversationClickListener(null)
        }
    }

    override fun onUserPortraitClick(context: Context?, conversationType: Conversation.ConversationType?, user: UserInfo?, targetId: String?): Boolean {
        return false
    }

    override fun onUserPortraitDoubleClick(context: Context?, conversationType: Conversation.ConversationType?, user: UserInfo?, targetId: String?): Boolean {
        return false
    }

    override fun onUserPortraitLongClick(context: Context?, conversationType: Conversation.ConversationType?, user: UserInfo?, targetId: String?): Boolean {
        return false
    }

    override fun onViewClick(clickType: Int, data: UiMessage?) {
        mMessageViewModel?.let{
            it.onViewClick(clickType, data)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the view model lives as long as the fragment and is shared
        // across its view recreations.
        mMessageViewModel =  ViewModelProvider(this).get(MessageViewModel::class.java)
        mLinearLayoutManager = LinearLayoutManager(context)
        mListView.layoutManager = mLinearLayoutManager
        mListView.adapter = mAdapter
        RongConfigCenter.conversationConfig().setConversationClickListener(this)
        refreshLayout?.setNestedScrollingEnabled(false)
        // Both the header and the footer use ChatRefreshHeader instances.
        refreshLayout?.setRefreshHeader(ChatRefreshHeader(requireContext()))
        refreshLayout?.setRefreshFooter(ChatRefreshHeader(requireContext()))
        refreshLayout?.setEnableRefresh(true)
        // Both gestures are routed back to this fragment's onRefresh and onLoadMore, which forward
        // to the view model.
        refreshLayout?.setOnRefreshListener(this)
        refreshLayout?.setOnLoadMoreListener(this)
    }

    override fun onViewLongClick(clickType: Int, data: UiMessage?): Boolean {
        return mMessageViewModel?.onViewLongClick(clickType, data)?:false

    }

    open fun refreshList(data: List<UiMessage>) {
        // RecyclerView rejects adapter changes during a layout pass. The update is reposted and
        // retried until the pass has ended, keeping the latest data for that attempt.
        if (mListView.isComputingLayout) {
            mListView.post { refreshList(data) }
        } else {
            mAdapter.setDataCollection(data)
            MDLog.d("BaseSimpleMessageFragment", "refreshList: " +data.size+"  firstLoadData: "+firstLoadData)
            if (firstLoadData){
                firstLoadData = false
                // Posted so the scroll runs after the new data has been laid out. With 20 items it
                // targets position 19.
                mListView.post(Runnable { mListView.scrollToPosition(mAdapter.getItemCount() - 1) })
            }
        }
    }

    fun refreshMessageItem(message: UiMessage, shouldScroll: Boolean) {
        if (mListView.isComputingLayout) {
            mListView.post { refreshMessageItem(message, shouldScroll) }
        } else {
            // Lookup relies on UiMessage equality. When shouldScroll is set, the found item is
            // placed at the top of the list with offset 0.
            val indexOf = mAdapter.data.indexOf(message)
            mAdapter.notifyItemChanged(mAdapter.data.indexOf(message))
            val layoutManager = mListView.layoutManager as LinearLayoutManager
            if (shouldScroll) {
                layoutManager.scrollToPositionWithOffset(indexOf, 0)
            }
        }
    }

    /**
     * The base version offers copy only for SafeHelpMessage and always hides the reply button
     * together with its divider line. Subclasses can override it to change which actions appear.
     */
    open fun setPopText(message: Message?, popView: View) {
        if (message?.content is SafeHelpMessage) {
            popView.findViewById<RelativeLayout>(R.id.first_button).setVisibility(View.VISIBLE)
            popView.findViewById<View>(R.id.v_line1).setVisibility(View.VISIBLE)
            popView.findViewById<ImageView>(R.id.first_image).setBackgroundResource(R.drawable.white_pop_copy)
            val firstText = popView.findViewById<TextView>(R.id.first_text)
            firstText.text = getString(R.string.global_content_gerenal_copy)
        } else {
            popView.findViewById<RelativeLayout>(R.id.first_button).setVisibility(View.GONE)
            popView.findViewById<View>(R.id.v_line1).setVisibility(View.GONE)
        }

        //回复按钮隐藏
        popView.findViewById<RelativeLayout>(R.id.reply_button).setVisibility(View.GONE)
        popView.findViewById<View>(R.id.v_line2).setVisibility(View.GONE)
    }

    lateinit var dialog: SystemDialog
    /**
     * Returns early when the fragment is not attached, because requireActivity would throw. Each
     * call replaces the dialog field.
     */
    fun showDeleteDialog(message: Message) {
        if (!isAdded) {
            return
        }
        dialog = SystemDialog.create(requireActivity().supportFragmentManager)
            .setTitle(
                resources.getString(R.string.message_chat_chat_popup_delete)
            )
            .showCancelView(true)
            .setPositive(
                resources.getString(R.string.global_popupbutton_general_center_cancel)
            )
            .setNegative(
                resources.getString(R.string.global_share_popup_operation_delete)
            )
            .setRequestCode(10)
        dialog.setListener (object : OnDialogNegativeListener {
            override fun onNegativeButtonClicked(requestCode: Int) {
                // Deletes just this one message, identified by its conversation type, target id
                // and message id.
                ChatServiceManager.getInstance().deleteMessages(message.conversationType, message.targetId, intArrayOf(message.messageId), null)
            }

            })
        dialog.show(requireActivity())
    }

    /**
     * Safe to skip before onViewCreated only in the sense that nothing is subscribed; callers rely
     * on the view model already existing.
     */
    open fun subscribeUi() {
        mMessageViewModel?.let{
            it.pageEventLiveData?.observeForever(mPageObserver)
            it.uiMessageLiveData?.observeForever(mListObserver)
            it.singleMessageLiveData?.observeForever(mSingleObserver)
        }
    }

}
