/*
 * Shows a card with the user's profile image that summarises the user's participation, and hides
 * itself when there is no data. showData first logs a view event, then picks a style.
 * Multi-participant entries get a plain background with both the countdown row and the content
 * text hidden. Single entries go to showSingleParticipateInfo, which shows the text on success and
 * otherwise a countdown.
 */
package com.rallenia.obteto.local.googleMap.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.local.googleMap.bean.ParticipateInfoBean
import com.rallenia.obteto.local.googleMap.map.ModelMapType
import com.rallenia.obteto.local.storyConsume.util.loadByGlide
import com.rallenia.obteto.track.LocalTrack
import kotlin.jvm.JvmOverloads
import utils.UserInfoServiceManager

class ParticipateInfoView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyle) {

    private var icon: ImageView? = null
    private var tvTimeKey: TextView? = null
    private var tvTitle: TextView? = null
    private var tvContent: TextView? = null
    private var tvCountDown: CountDownTextView? = null

    private var llCountDown: ViewGroup? = null


    /**
     * The child views are looked up straight after inflation, so the fields are set before
     * showData can be called.
     */
    init {
        inflate(context, R.layout.layout_map_part_info, this)
        initView()
    }

    private fun initView() {
        icon = findViewById(R.id.iv_user_icon)
        tvTitle = findViewById(R.id.tv_title)
        tvContent = findViewById(R.id.tv_content)
        llCountDown = findViewById(R.id.ll_count_down)
        tvTimeKey = findViewById(R.id.tv_time_key)
        tvCountDown = findViewById(R.id.tv_time)
    }

    /**
     * 单人活动样式 ui
     */
    private fun showSingleParticipateInfo(bean: ParticipateInfoBean) {
        // Each branch sets both the countdown row and the content text, so moving between the two
        // states leaves only one of them visible.
        if (bean.isPartSuccess()) {
            setBackgroundResource(R.drawable.map_part_info_bg)
            llCountDown?.makeGone()
            tvContent?.makeVisible()
        } else {
            setBackgroundResource(R.drawable.bg_ffffff_round_20_rect)
            llCountDown?.makeVisible()
            tvContent?.makeGone()
            tvCountDown?.setData(bean.getCountDownTimeSec())
        }

    }

    fun showData(bean: ParticipateInfoBean?, modelMapType: ModelMapType) {
        // A null or empty bean hides the whole card and skips the tracking call.
        if (bean == null || bean.isEmpty()) {
            makeGone()
            return
        }
        LocalTrack.viewCard {
            setPage("PageMapFind")
            setCard("auction_entrance_card")
            // action_id is "content_model" for the EXPLORE map type and "explore_model" for every
            // other type.
            addParams("action_id", modelMapType.let {
                if (it == ModelMapType.EXPLORE) {
                    "content_model"
                } else "explore_model"
            })
        }
        // Needed because an earlier call with empty data may have hidden the card.
        makeVisible()
        icon?.loadByGlide(UserInfoServiceManager.getProfile())
        if (bean.isMultiPart()) { // 多人活动
            setBackgroundResource(R.drawable.bg_ffffff_round_20_rect)
            llCountDown?.makeGone()
            tvContent?.makeGone()
        } else { // 单人活动
            showSingleParticipateInfo(bean)
        }
    }

}
