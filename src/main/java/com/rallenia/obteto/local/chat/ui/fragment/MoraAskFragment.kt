/*
 * Loads a list of question strings for a rock-paper-scissors round from the server and shows them
 * as tappable rows. Tapping a row sends that text as a private message to the target conversation
 * and closes the enclosing bottom sheet. onCreateView calls initView, which shows three blank
 * rows, starts the spinning change button and the loading view, and sends a GET request. It then
 * calls initData, which reads the round id and logs a view event. The change button repeats the
 * request as REFRESH, and each response replaces the adapter's list, stops both indicators, and
 * hides or shows the network error view.
 */
package com.rallenia.obteto.local.chat.ui.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obteto.im.proto.api.IMRockPaperScissorsQuestion
import com.obteto.im.proto.api.IMRockPaperScissorsQuestion.Request
import com.obteto.im.proto.api.IMRockPaperScissorsQuestion.RequestType
import com.obteto.im.proto.api.IMRockPaperScissorsQuestion.Response
import com.md.im.MDLog
import com.md.im.eh.proto.ObtetoImExt
import com.md.imlib.model.Conversation
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.net.adapter.BaseProtocolObserver
import com.rallenia.obteto.common.utils.VibratorCompat
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.imhepler.ChatAssistant
import com.rallenia.obteto.local.chat.widget.CustomLoadingView2
import com.rallenia.obteto.local.spaceprop.utils.CustomBottomSheetDialog3
import com.rallenia.obteto.local.widget.CommonNetworkErrorView
import com.rallenia.obteto.track.LocalTrack
import utils.AppStateObservable

class MoraAskFragment : BaseFragment() {

    /**
     * Set in initData and used only as a tracking parameter; requestMoraQuestionList reads the
     * round id from arguments itself.
     */
    private var roundId: String? = null
    private var questionMode: String = "normal"
    private var loadingView: CustomLoadingView2? = null
    private var networkErrorView: CommonNetworkErrorView? = null
    private var adapter: MoraAskAdapter? = null
    /**
     * Built lazily and shared by initView and onChangeButtonClick; every request outcome cancels
     * it, which stops the spin.
     */
    private var rotationAnimator: ObjectAnimator? = null

    /**
     * dataList is a var so the request callback can swap in the whole server list before calling
     * notifyDataSetChanged.
     */
    inner class MoraAskAdapter(
        var dataList: List<String>,
        private val listener: (String) -> Unit
    ) : RecyclerView.Adapter<MoraAskAdapter.MoraAskViewHolder>() {
        inner class MoraAskViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val askQuestionTitle: TextView = itemView.findViewById(R.id.ask_question_title)

            fun bind(item: String) {
                askQuestionTitle.text = item
                // The listener receives the row's displayed string, so the message sent is exactly
                // the text shown.
                itemView.setOnClickListener { listener(item) }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoraAskViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.mora_ask_item, parent, false)
            return MoraAskViewHolder(view)
        }

        override fun onBindViewHolder(holder: MoraAskViewHolder, position: Int) {
            holder.bind(dataList[position])
        }

        override fun getItemCount(): Int = dataList.size
    }

    /**
     * A message and click event are produced only when a targetId argument exists, but the parent
     * sheet is closed either way.
     */
    private fun onQuestionSelected(selectedItem: String) {
        arguments?.getString("targetId")?.let { targetId ->
            val sourceInfo = ObtetoImExt.SourceInfo.newBuilder()
                .setIcon("rock_paper_scissors_game_icon")
                .setContentKey("message_privatechat_losetell_button")
                .build()
            ChatAssistant.sendTextMessage(targetId, Conversation.ConversationType.PRIVATE, selectedItem, sourceInfo)
            LocalTrack.clickDialog {
                LocalTrack.Builder().setPage("PagePrivateLetterChat").setCard("mora_card")
                    .addParams("action_id", "ask_question").addParams("round_id", roundId)
                    .addParams("question_desc", selectedItem)
                    .build()
            }
        }
        // onOkClick runs before dismissDialog; if the fragment is hosted by anything other than
        // CustomBottomSheetDialog3, nothing is closed.
        if (parentFragment is CustomBottomSheetDialog3) {
            (parentFragment as? CustomBottomSheetDialog3)?.onOkClick()
            (parentFragment as? CustomBottomSheetDialog3)?.dismissDialog()
        }
    }

    private fun onChangeButtonClick(view: View) {
        // Gives a 50 ms vibration through the top activity's Vibrator service as tap feedback.
        val vibrator = AppStateObservable.getTopActivity().getSystemService(Vibrator::class.java)
        VibratorCompat.vibrate(vibrator, 50)
        requestMoraQuestionList(IMRockPaperScissorsQuestion.RequestType.REFRESH)
        if (rotationAnimator == null) {
            rotationAnimator = createRotationAnimator()
        }
        rotationAnimator?.start()
        loadingView?.startLoading(false)
        LocalTrack.clickDialog {
            LocalTrack.Builder().setPage("PagePrivateLetterChat").setCard("mora_card")
                .addParams("action_id", "change").addParams("round_id", roundId)
                .build()
        }
    }

    /**
     * Used by the error view's retry button; it sends a plain GET but does not restart the spinner
     * or loading view.
     */
    private fun reloadQuestions() {
        requestMoraQuestionList()
    }

    fun initView(view: View) {
        loadingView = view.findViewById(R.id.clLoading)
        networkErrorView = view.findViewById(R.id.view_common_network_error)
        networkErrorView?.setBackgroundColor(Color.WHITE)
        networkErrorView?.visibility = View.INVISIBLE

        val recyclerView: RecyclerView = view.findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context)
        // Three empty strings show three blank rows while the first request is still in flight.
        val defaultList = listOf("", "", "")
        adapter = MoraAskAdapter(defaultList) { question ->
            onQuestionSelected(question)
        }
        recyclerView.adapter = adapter
        val changeButtonContainer: View = view.findViewById(R.id.change_button_container)

        changeButtonContainer.setOnClickListener { onChangeButtonClick(it) }

        if (rotationAnimator == null) {
            rotationAnimator = createRotationAnimator()
        }
        // During onCreateView the fragment's view is still null, so createRotationAnimator finds
        // no change_button and makes an animator with no target. This line attaches the button
        // explicitly.
        rotationAnimator?.setTarget(view.findViewById<View>(R.id.change_button))
        rotationAnimator?.start()
        loadingView?.startLoading(false)
        requestMoraQuestionList()

        networkErrorView?.setRetryClickListener { reloadQuestions() }
    }

    /**
     * initView runs before initData, so the first request is sent before roundId is assigned; the
     * request is unaffected because it reads the arguments directly.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?  {
        super.onCreateView(inflater, container, savedInstanceState)
        val view: View = inflater.inflate(R.layout.mora_ask, container, false)
        initView(view)
        initData(view)
        return view
    }

    /**
     * Spins the target from 0 to 360 degrees every 1000 ms at constant speed and repeats until
     * cancel is called.
     */
    fun createRotationAnimator(): ObjectAnimator {
        val changeButton = view?.findViewById<View>(R.id.change_button)
        val animator = ObjectAnimator.ofFloat(changeButton, "rotation", 0f, 360f).apply {
            duration = 1000 // Duration for one full rotation
            interpolator = LinearInterpolator()
            repeatCount = ObjectAnimator.INFINITE
        }
        // Reset rotation when the animation ends
        animator.addListener(object : AnimatorListenerAdapter() {
            // cancel() also ends the animator, so this listener sets rotation back to 0 and the
            // icon does not stay tilted at whatever angle it stopped.
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                ((animation as? ObjectAnimator)?.target as? View)?.rotation = 0F
            }
        })
        return animator
    }

    fun initData(view: View) {
        roundId = arguments?.getString("roundId")

        LocalTrack.viewDialog { LocalTrack.Builder().setPage("PagePrivateLetterChat").setCard("mora_card").build() }
    }

    fun requestMoraQuestionList(type: RequestType = RequestType.GET) {
        val builder = Request.newBuilder()
        // A missing roundId argument is sent as an empty string instead of failing.
        builder.roundId = arguments?.getString("roundId") ?: ""
        builder.type = type
        NetworkManager.requestMoraQuestionList(builder.build(), object : BaseProtocolObserver<Response>() {
            override fun onSuccess(response: Response?) {
                MDLog.d("MoraAskFragment", "requestMoraQuestionList: success $response")
                // UI changes are posted to the top activity's UI thread rather than running on the
                // callback's thread.
                AppStateObservable.getTopActivity().runOnUiThread {
                    networkErrorView?.visibility = View.GONE
                    // A null response yields an empty list, which clears all rows, including the
                    // placeholders.
                    adapter?.dataList = response?.questionsList ?: emptyList()
                    adapter?.notifyDataSetChanged()
                    rotationAnimator?.cancel()
                    loadingView?.stopLoading(false)
                }
            }

            // On failure the previous rows stay in the adapter and the error view is shown over
            // them.
            override fun onFailure(errorMessage: String?) {
                super.onFailure(errorMessage)
                AppStateObservable.getTopActivity().runOnUiThread {
                    rotationAnimator?.cancel()
                    loadingView?.stopLoading(false)
                    networkErrorView?.visibility = View.VISIBLE
                }
                MDLog.e("ChatQuickReplyItemView", "requestMoraInviteAccept: failure $errorMessage")
            }
        })
    }

    companion object {
        /**
         * The bundle keys must match the ones read elsewhere: targetId in onQuestionSelected, and
         * roundId in initData and requestMoraQuestionList.
         */
        fun newInstance(roundId: String, targetId: String, from: String?): MoraAskFragment {
            val fragment = MoraAskFragment()
            val args = Bundle()
            args.putString("from", from)
            args.putString("targetId", targetId)
            args.putString("roundId", roundId)
            fragment.arguments = args
            return fragment
        }
    }
}
