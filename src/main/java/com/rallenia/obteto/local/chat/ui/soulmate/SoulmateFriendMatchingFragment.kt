/*
 * Shows the matching results for one question round as a stack of friend cards and, once the cards
 * run out, an end page. onCreateView asks the view model for the result using the questionDate and
 * questionRound arguments, then collects its flow. A null result shows the network error view; a
 * non-null one builds one card per suggestion, stacks them and wires the next button. currentIndex
 * points at the top card in cardList, and both btnHello and btnNext step it down through
 * handleNextCardTransition, which at index 0 hands off to showAgain or showCancel.
 * suggestResultsResponse is shared state: the collector writes it, and the click handlers and end
 * pages read it.
 */
package com.rallenia.obteto.local.chat.ui.soulmate

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.obteto.qupid.question.proto.api.ApiQupidQuestionResult
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.utils.LottiePathUtil
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.databinding.FragmentSoulmateFriendMatchingBinding
import com.rallenia.obteto.local.chat.ui.soulmate.viewmodel.SoulmateMatchingViewModel
import com.rallenia.obteto.local.chat.ui.soulmate.widget.SoulmateFriendMatchingCard
import com.rallenia.obteto.local.widget.CommonNetworkErrorView
import com.rallenia.obteto.track.LocalTrack
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SoulmateFriendMatchingFragment : BaseFragment() {
    private var soulmateMatchingViewModel: SoulmateMatchingViewModel? = null
    /**
     * Index into cardList of the card now on top. Cards are added in reverse suggestion order, so
     * the top card sits at the last index and the value counts down towards 0 as cards are
     * dismissed.
     */
    private var currentIndex: Int = 0
    /**
     * Inflated once on first access and kept for the fragment's lifetime; every method reaches the
     * views through it.
     */
    private val viewBind: FragmentSoulmateFriendMatchingBinding by lazy {
        FragmentSoulmateFriendMatchingBinding.inflate(layoutInflater)
    }
    private var errorView: CommonNetworkErrorView? = null
    /**
     * Latest value from the view model's flow. It stays null until the first emission and is null
     * again when a load fails; btnHello's handler does nothing while it is null.
     */
    private var suggestResultsResponse: ApiQupidQuestionResult.Response? = null

    /**
     * 处理下一卡片的转换逻辑
     * @param dpPadding 卡片堆叠的间距（以px为单位）
     */
    private fun handleNextCardTransition(dpPadding: Int) {
        // At index 0 only the bottom card is left, so the end page is shown instead of animating
        // that card away. Example: three cards have indices 2, 1 and 0; two clicks animate, and
        // the third shows the end page.
        if (currentIndex > 0) {
            // currentCard is the top card, and nextCard is the one directly under it, which
            // becomes the new top.
            val currentCard = cardList[currentIndex]
            val nextCard = cardList[currentIndex - 1]

            // 获取屏幕宽度，用于动画中的位移距离
            val cardWidth = resources.displayMetrics.widthPixels

            // 设置当前卡片的Z轴位于最上层
            currentCard.bringToFront()

            // 当前卡片向左滑动并旋转， alpha 渐隐
            currentCard.animate()
                .translationX(-cardWidth.toFloat()) // 向左滑出屏幕
                .rotation(-10f) // 逆时针旋转
                .alpha(0f)
                .setDuration(500)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .withEndAction {
                    // 动画结束后，从容器中移除当前卡片
                    viewBind.frameCardContainer.removeView(currentCard)
                }
                .start()

            // 将下一张卡片移动到中间，并调整大小和透明度
            nextCard.animate()
                .translationY(0f)
                .translationX(0f)
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(500)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .start()

            // 调整其余卡片的位置，使其依次向上移动，表现出堆叠效果
            for (i in currentIndex - 2 downTo 0) {
                // Worked example with currentIndex 3 and padding p: card 1 (distance 1 from the
                // new top) moves to -2p with alpha 0.4, and card 0 (distance 2) moves to -3p with
                // alpha 0.2. At distance 3 the alpha formula reaches 0. All these cards scale to
                // 0.9 whatever their depth.
                val card = cardList[i]
                // 计算每张卡片的目标Y轴位置
                val targetY = -(dpPadding * (currentIndex - 1 - i) + dpPadding).toFloat()
                // 设置卡片移动到的Y轴位置、大小和透明度渐变的动画效果
                card.animate()
                    .translationY(targetY)
                    .scaleX(0.9f) // 卡片整体缩小
                    .scaleY(0.9f)
                    .alpha(0.6f - (currentIndex - 1 - i) * 0.2f) // 剩余卡片透明度随距离降低
                    .setDuration(500)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .start()
            }

            // 更新当前索引，准备在下次点击时移动到再下一卡片
            currentIndex--
        } else {
            // 已无剩余卡片，展示结束页
            val response = suggestResultsResponse
            // showAgain is chosen only when a response is stored and its canAnswerToday flag is
            // set; every other case goes to showCancel with the stored response.
            if (response != null && response.canAnswerToday) {
                showAgain(response)
            } else {
                showCancel(suggestResultsResponse!!)
            }
        }
    }

    /**
     * Index 0 holds the card added first (the last suggestion) and lies at the bottom; the last
     * index holds the first suggestion on top. Entries are only ever appended, and views removed
     * from the container stay in this list.
     */
    private val cardList = mutableListOf<SoulmateFriendMatchingCard>()

    data class CardData(
        val name: String,     // 用户名
        val tags: List<String>,    // 标签列表
        val desc: String,          // 描述文本
        val avatarRes: Int         // 头像资源ID
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Scoped to this fragment rather than to its activity.
        soulmateMatchingViewModel = ViewModelProvider(this)[SoulmateMatchingViewModel::class.java]

        // 适配状态栏高度
        val statusHeight = ScreenUtils.getStatusBarHeight(MainApp.instance)
        // top is a spacer sized to the status bar height, so the content starts below the status
        // bar.
        viewBind.top.layoutParams.height = statusHeight
        viewBind.top.requestLayout()

        // Clipping is off because stacked cards are translated upward past their container and the
        // dismissed card slides beyond its edge; with clipping on, those parts would be cut off.
        viewBind.frameCardContainer.clipChildren = false
        viewBind.frameCardContainer.clipToPadding = false

        // 添加内容区域的淡入动画
        viewBind.root.alpha = 0f
        // The whole page fades in from alpha 0 over 400 ms.
        viewBind.root.animate()
            .alpha(1f)
            .setDuration(400)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .start()

        viewBind.backButton.setOnSafeClickListener {
            //返回
            activity?.finish()
        }

        //下一位好友
        viewBind.btnHello.setOnSafeClickListener {
            // Does nothing until a response has arrived. The index cardList.size - 1 -
            // currentIndex maps the top card back to the response list, since cards were added in
            // reverse. With 3 cards, currentIndex 2 picks suggestion 0 and currentIndex 1 picks
            // suggestion 1.
            suggestResultsResponse?.let { response ->
                val friendsOfBuilder =
                    response.suggestResultsOrBuilderList.getOrNull(cardList.size - 1 - currentIndex)

                // An out-of-range index gives null, which skips the conversation call, the
                // transition and the tracking.
                if (friendsOfBuilder != null) {
                    // Called with the top friend's uid before the card is animated away, so the
                    // uid matches the card the user was looking at.
                    soulmateMatchingViewModel?.convEnter(friendsOfBuilder.uid)

                    // Uses the same 12 dp spacing as the initial stack, so the moved cards line up
                    // with it.
                    val padding = getDpToPx(12)
                    handleNextCardTransition(padding)
                    //埋点
                    LocalTrack.clickWidget {
                        LocalTrack.Builder().addParams(
                            "page",
                            "PageQupidAnswerResult"
                        ).addParams(
                            "action_id",
                            "next_one"
                        ).addParams(
                            "card",
                            "match_friend"
                        ).addParams(
                            "friend_id", friendsOfBuilder.uid
                        ).build()
                    }
                }
            }

        }

        // The error view starts hidden on a transparent background and is shown only when the flow
        // emits null.
        errorView = viewBind.viewCommonNetworkError
        errorView?.setBackgroundColor(Color.TRANSPARENT)
        errorView?.visibility = View.GONE

        // Retry switches the views back and requests the data again.
        errorView?.setRetryClickListener {
            // Switches back to the content before the new request; the collector below decides
            // again which view to show when the result arrives.
            errorView?.visibility = View.GONE
            viewBind.contentContainer.visibility = View.VISIBLE
            soulmateMatchingViewModel?.soulmateMatchingQResult(
                arguments?.getString("questionDate") ?: "",
                arguments?.getInt("questionRound") ?: 0
            )
        }

        // Missing arguments fall back to an empty date and round 0, both here and in the retry
        // handler.
        val questionDate = arguments?.getString("questionDate") ?: ""
        val questionRound = arguments?.getInt("questionRound") ?: 0

        soulmateMatchingViewModel?.soulmateMatchingQResult(questionDate, questionRound)

        // Collection runs in the fragment's lifecycleScope. collectLatest cancels the handling of
        // an older value if a newer one arrives before that handling finishes.
        soulmateMatchingViewModel?.suggestResultsResponseDataFlow?.asSharedFlow()?.let { flow ->
            lifecycleScope.launch {
                flow.collectLatest { response ->
                    // 保存最新的匹配结果
                    this@SoulmateFriendMatchingFragment.suggestResultsResponse = response
                    // A null emission counts as a failed load, so the error view replaces the
                    // content container.
                    if (response == null) {
                        errorView?.visibility = View.VISIBLE
                        viewBind.contentContainer.visibility = View.GONE
                    } else {
                        // The title format takes the weekday name, then the theme name; missing
                        // theme info falls back to empty strings.
                        val titleText = String.format(
                            getString(
                                com.rallenia.obteto.R.string.cupid_answer_match_question_page_topic
                            ), response.themeInfo?.weekDayName ?: "", response.themeInfo?.themeName ?: ""
                        )
                        viewBind.title.text = titleText
                        errorView?.visibility = View.GONE
                        viewBind.qaContainer.visibility = View.VISIBLE
                        viewBind.emptyContainer.visibility = View.GONE

                        // Suggestions are walked in reverse so the first suggestion is added last
                        // and drawn above the others, since later children draw over earlier ones.
                        for (suggest in response.suggestResultsOrBuilderList.reversed()) {
                            val newCard = SoulmateFriendMatchingCard(requireContext())
                            newCard.setData(suggest)
                            newCard.layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )

                            cardList.add(newCard)
                            viewBind.frameCardContainer.addView(newCard)

                            // The fade restarts for each added card, so the container fades in
                            // over 800 ms counted from the last card added.
                            viewBind.frameCardContainer.alpha = 0f
                            viewBind.frameCardContainer.animate()
                                .alpha(1f)
                                .setDuration(800)
                                .setInterpolator(AccelerateDecelerateInterpolator())
                                .start()
                        }
                        // Points at the top card. With no suggestions this is -1, and
                        // handleNextCardTransition goes straight to the end page.
                        currentIndex = cardList.size - 1
                        val padding = getDpToPx(12)
                        // Both calls read cardList, and the stack layout also needs every card
                        // added first, so they run only after the loop.
                        setupCardAnimations(cardList, padding)
                        setupNextButtonClickListener(padding)

                        //埋点
                        LocalTrack.exposePage {
                            LocalTrack.Builder().setPage("PageQupidAnswerResult")
                                .setCard("match_friend")
                                .build()
                        }
                    }
                }
            }
        }
        return viewBind.root
    }

    /**
     * 设置卡片的初始大小和Y轴位置
     * 为每张卡片应用不同的缩放比例和透明度，以创建堆叠效果
     * 对于特定位置的卡片，应用不同的Y轴偏移
     * 在视图绘制完成后，调整卡片容器的高度以适应新的卡片布局
     * @param cardList 需要设置的卡片列表
     * @param dpPadding 卡片之间的填充距离，用于确定卡片间距
     */
    private fun setupCardAnimations(
        cardList: List<SoulmateFriendMatchingCard>,
        dpPadding: Int
    ) {
        val count = cardList.size
        val topIndex = count - 1
        cardList.forEachIndexed { index, newCard ->
            newCard.scaleX = when (index) {
                topIndex -> 1f
                topIndex - 1 -> 0.9f
                else -> 0.8f
            }
            newCard.scaleY = newCard.scaleX

            newCard.alpha = when (index) {
                topIndex -> 1f
                topIndex - 1 -> 0.6f
                else -> 0.4f
            }

            // 计算卡片序号
            val cardIndex = topIndex - index

            // 按与顶部卡片的距离应用不同的Y轴偏移
            when (cardIndex) {
                // Distance 1 lifts the card by p*1 + p/1 = 2p (integer division). For example,
                // with p = 36 px the second card sits at -72.
                1 -> {
                    newCard.translationY = -(dpPadding * cardIndex + dpPadding / cardIndex).toFloat()
                }

                2 -> {
                    // Distance 2 lifts the card by 2p + 2.15p = 4.15p, for example -149.4 with p =
                    // 36.
                    newCard.translationY = -(dpPadding * cardIndex + (dpPadding * 2.15)).toFloat()
                }

                // The top card keeps its default translationY.
                0 -> {}
                else -> {
                    // From distance 3 on, the lift is p*d + 1.85p. With p = 36, distance 3 gives
                    // -(108 + 66.6) = -174.6, and each deeper card adds another p.
                    newCard.translationY = -(dpPadding * cardIndex + (dpPadding * 1.85)).toFloat()
                }
            }

            // 布局完成后,调整容器高度
            if (index == topIndex) {
                // 使用post确保在视图绘制完成后执行
                newCard.post {
                    // Posted because the top card's height is known only after layout. The
                    // container height is the top card's height plus p per card below it; a 600 px
                    // card with 4 cards and p = 36 gives 708 px.
                    val desiredHeight = newCard.height + (count - 1) * dpPadding
                    viewBind.frameCardContainer.layoutParams.height = desiredHeight
                    viewBind.frameCardContainer.requestLayout()
                }
            }
        }
    }

    /**
     * Wires btnNext to advance the stack first and then report the friend id of the card now
     * current. Because currentIndex has already been decremented, the id tracked is that of the
     * newly revealed card. Once index 0 is reached, the transition opens the end page, and
     * showAgain installs its own btnNext listener there.
     */
    @SuppressLint("StringFormatMatches")
    private fun setupNextButtonClickListener(padding: Int) {
        viewBind.btnNext.setOnClickListener {
            handleNextCardTransition(padding)
            // Reads friendIdValue from the card at currentIndex; an index outside cardList skips
            // the tracking.
            val cardOfBuilder = cardList.getOrNull(currentIndex) ?: return@setOnClickListener
            //埋点
            LocalTrack.clickWidget {
                LocalTrack.Builder().addParams(
                    "page",
                    "PageQupidAnswerResult"
                ).addParams(
                    "action_id",
                    "next_one"
                ).addParams(
                    "card",
                    "match_friend"
                ).addParams(
                    "friend_id", cardOfBuilder.friendIdValue
                ).build()
            }
        }
    }

    /**
     * End page for when another round can still be answered today. It fades out the error view and
     * card area, fades in the empty container, and sets btnNext to exit and btnHello to start a
     * new round.
     */
    private fun showAgain(response: ApiQupidQuestionResult.Response) {
        // 展示可再次答题的结束页
        errorView?.let { view ->
            // 渐隐动画
            view.alpha = 1f
            view.animate().alpha(0f)
                .setDuration(800)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .start()
        }
        viewBind.qaContainer.let { container ->
            // 渐隐动画
            container.alpha = 1f
            container.animate().alpha(0f)
                .setDuration(800)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .start()
        }

        // 空状态容器渐显动画
        viewBind.emptyContainer.let { container ->
            container.alpha = 0f
            container.visibility = View.VISIBLE
            container.animate().alpha(1f)
                .setDuration(800)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .start()
        }
        // 延迟隐藏视图，确保动画完成后再隐藏
        errorView?.postDelayed({
            // Runs 800 ms later, matching the fade duration, so the views disappear only after
            // fading out. It is posted on errorView, so nothing is hidden if that view is null.
            errorView?.visibility = View.GONE
            viewBind.qaContainer.visibility = View.GONE
        }, 800)

        // The Lottie animation path is built by LottiePathUtil; both end pages load the same file.
        viewBind.emptyIcon.setAnimation(LottiePathUtil.getAnimationPath("soulmate/soulmate_ask_value_icon.json"))

        viewBind.tvEmpty.text =
            getString(R.string.cupid_answer_match_result_page_again_content)
        // The preview text is formatted with the next theme's name.
        viewBind.tvNextDay.text =
            String.format(getString(com.rallenia.obteto.R.string.cupid_answer_match_result_page_preview_content), response.themeInfo.nextThemeName)
        viewBind.btnNext.visibility = View.VISIBLE
        viewBind.btnNext.text =
            getString(R.string.cupid_answer_page_exit_card_button_exit)
        // Replaces the listener set by setupNextButtonClickListener, so from here on btnNext exits
        // the activity instead of advancing cards.
        viewBind.btnNext.setOnSafeClickListener {
            activity?.finish()
            //埋点
            LocalTrack.clickWidget {
                LocalTrack.Builder().addParams(
                    "page", "PageQupidAnswerResult"
                ).addParams(
                    "action_id", "exit"
                ).addParams(
                    "card", "view_complete"
                ).addParams(
                    "friend_id", ""
                ).build()
            }
        }

        // answerStatus为2时隐藏btnHello和空状态文案
        if (response.answerStatus == 2) {
            // Answer status 2 leaves btnNext as the only visible action and stretches it to full
            // width. btnHello still gets its text and listener below but stays hidden.
            viewBind.btnHello.visibility = View.GONE
            viewBind.tvEmpty.visibility = View.GONE
            // 修改next按钮的width为match_parent
            val nextButtonLayoutParams = viewBind.btnNext.layoutParams
            nextButtonLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            viewBind.btnNext.layoutParams = nextButtonLayoutParams
        }

        // The button text shows the remaining count, then the total count, both passed as strings.
        viewBind.btnHello.text =
            String.format(getString(com.rallenia.obteto.R.string.cupid_answer_match_result_page_again_button), response.remainingCount.toString(), response.totalCount.toString())
        viewBind.btnHello.setOnSafeClickListener {
            // Starts a new SoulmateQAActivity and finishes the current one, so pressing back does
            // not return to this result page.
            val intent = Intent(context, SoulmateQAActivity::class.java)
            activity?.startActivity(intent)
            // 结束当前Activity
            activity?.finish()
            LocalTrack.clickWidget {
                LocalTrack.Builder().addParams(
                    "page", "PageQupidAnswerResult"
                ).addParams(
                    "action_id", "once_more"
                ).addParams(
                    "card", "view_complete"
                ).addParams(
                    "friend_id", ""
                ).build()
            }
        }
        LocalTrack.exposePage {
            LocalTrack.Builder().setPage("PageQupidAnswerResult")
                .setCard("view_complete")
                .build()
        }
    }

    /**
     * End page for when no more rounds can be answered today. It uses the same fades as showAgain,
     * but btnNext is hidden and btnHello becomes the only button, closing the activity.
     */
    private fun showCancel(response: ApiQupidQuestionResult.Response) {
        // 展示今日无法再答题的结束页
        errorView?.let { view ->
            // 渐隐动画
            view.alpha = 1f
            view.animate().alpha(0f)
                .setDuration(800)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .start()
        }
        viewBind.qaContainer.let { container ->
            // 渐隐动画
            container.alpha = 1f
            container.animate().alpha(0f)
                .setDuration(800)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .start()
        }

        // 空状态容器渐显动画
        viewBind.emptyContainer.let { container ->
            container.alpha = 0f
            container.visibility = View.VISIBLE
            container.animate().alpha(1f)
                .setDuration(800)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .start()
        }
        // 延迟隐藏视图，确保动画完成后再隐藏
        errorView?.postDelayed({
            // The same 800 ms delayed hide as in showAgain.
            errorView?.visibility = View.GONE
            viewBind.qaContainer.visibility = View.GONE
        }, 800)

        viewBind.emptyIcon.setAnimation(LottiePathUtil.getAnimationPath("soulmate/soulmate_ask_value_icon.json"))

        viewBind.tvEmpty.text =
            getString(R.string.cupid_answer_match_result_page_tomorrow_back_content)
        viewBind.tvNextDay.text =
            String.format(getString(com.rallenia.obteto.R.string.cupid_answer_match_result_page_preview_content), response.themeInfo.nextThemeName)
        // Hidden, so btnNext's card-advancing listener can no longer fire on this page.
        viewBind.btnNext.visibility = View.GONE
        viewBind.btnHello.text =
            getString(R.string.cupid_answer_page_exit_card_button_exit)
        viewBind.btnHello.setOnSafeClickListener {
            activity?.finish()
        }
        // Reports the same page and card exposure as showAgain.
        LocalTrack.exposePage {
            LocalTrack.Builder().setPage("PageQupidAnswerResult")
                .setCard("view_complete")
                .build()
        }
    }

    companion object {
        const val TAG = "SoulmateFriendMatchingFragment"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
