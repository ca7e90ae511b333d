/*
 * Card that shows the user's participation state on the map: hidden for a null or empty bean, a
 * seat-count summary when there are several seats, and otherwise a success message or a countdown.
 * showData logs a view event, loads the user's avatar and picks the branch. Each branch sets the
 * visibility of both the countdown and the content views, so no state carries over from an earlier
 * call.
 */
package com.ralvifen.local.googleMap.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.local.googleMap.bean.ParticipateInfoBean
import com.ralvifen.local.googleMap.map.ModelMapType
import com.ralvifen.local.storyConsume.util.loadImage
import com.ralvifen.track.LocalTrack
import com.rallenia.obteto.R
import unnamed.ResourceUtil
import utils.UserInfoServiceManager

class ParticipateInfoView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle
) {
    private var userIcon: ImageView? = null
    private var titleText: TextView? = null
    private var contentText: TextView? = null
    private var countDownContainer: ViewGroup? = null
    private var timeKeyText: TextView? = null
    private var countDownView: CountDownTextView? = null

    init {
        // Inflating into this ConstraintLayout must come before initViews, which looks up the
        // children.
        inflate(context, R.layout.layout_map_part_info, this)
        initViews()
    }

    private fun initViews() {
        userIcon = findViewById(R.id.iv_user_icon)
        titleText = findViewById(R.id.tv_title)
        contentText = findViewById(R.id.tv_content)
        countDownContainer = findViewById(R.id.ll_count_down)
        timeKeyText = findViewById(R.id.tv_time_key)
        countDownView = findViewById(R.id.tv_time)
    }

    /**
     * Logs a card view event on every non-empty call; action_id is content_model for EXPLORE and
     * explore_model for any other map type.
     */
    fun showData(bean: ParticipateInfoBean?, modelMapType: ModelMapType) {
        if (bean == null || bean.isEmpty()) {
            makeGone()
        } else {
            LocalTrack.viewCard {
                withPage("PageMapFind")
                withCard("auction_entrance_card")
                withParam("action_id",if (modelMapType==ModelMapType.EXPLORE){"content_model"}else{"explore_model"})
            }
            makeVisible()
            userIcon?.loadImage(UserInfoServiceManager.getUserAvatar())
            // Several seats: the title is formatted with seatList.size as text (three seats pass
            // "3"), and the countdown and content are hidden.
            if(bean.isMultiPart()){
                setBackgroundResource(R.drawable.bg_ffffff_round_20_rect)
                countDownContainer?.makeGone()
                contentText?.makeGone()
                titleText?.text = ResourceUtil.formatString(R.string.map_map_default_bid_many,bean.seatList.size.toString())
            }else{
                showParticipation(bean)
            }

        }
    }

    /**
     * On success the content text is shown and the countdown hidden; otherwise the countdown
     * starts from countDownTimeSec and the content is hidden.
     */
    private fun showParticipation(bean: ParticipateInfoBean) {
        if (bean.isPartSuccess()) {
            setBackgroundResource(R.drawable.map_part_info_bg)
            titleText?.text = ResourceUtil.getString(R.string.map_map_default_bid_success_title)
            countDownContainer?.makeGone()
            contentText?.makeVisible()
            contentText?.text = ResourceUtil.getString(R.string.map_map_default_bid_success_content)
        } else {
            setBackgroundResource(R.drawable.bg_ffffff_round_20_rect)
            titleText?.text = ResourceUtil.getString(R.string.map_map_default_bid_participating_title)
            countDownContainer?.makeVisible()
            contentText?.makeGone()
            countDownView?.setData(bean.countDownTimeSec)
        }
    }


}
