/*
 * Bottom bar for an idea detail page that offers a dress-change card and a status card. bind
 * registers this view as the click listener for both icons, hides the detail view's right-side
 * panel and picks a text colour. onClick then navigates to the chosen page and logs a click event
 * tagged with the page and card names.
 */
package com.ralvifen.local.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.ralvifen.common.utils.makeGone
import com.ralvifen.local.unity.bean.IdeaDetailDataBean
import com.ralvifen.track.LocalTrack
import com.rallenia.obteto.R
import unnamed.FriendNavigator
import unnamed.ResourceUtil
import utils.UserInfoServiceManager

class IdeaDetailBottomSelfView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    init {
        inflate(context, R.layout.idea_bottom_self_view, this)
    }

    fun bind(
        ideaDetailView: IdeaDetailView,
        data: IdeaDetailDataBean,
        stateResMode: Int
    ): IdeaDetailBottomSelfView {
        findViewById<ImageView>(R.id.iv_self_bottom_clothes).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_self_bottom_state).setOnClickListener(this)
        ideaDetailView.findViewById<View>(R.id.ll_idea_detail_right).makeGone()

        // Modes 1, 2 and 3 get the dark text colour; every other mode, including 0, gets the light
        // one.
        val textColorId = if (stateResMode == 1
            || stateResMode == 2
            || stateResMode == 3) {
            R.color.color_0B0B0B
        } else {
            R.color.color_cfcfd0
        }
        findViewById<TextView>(R.id.tv_self_bottom_clothes).setTextColor(
            ResourceUtil.getColor(textColorId)
        )
        findViewById<TextView>(R.id.tv_self_bottom_state).setTextColor(
            ResourceUtil.getColor(textColorId)
        )
        return this
    }

    fun openDressCard() {
        FriendNavigator.openPage(context, false, "PageStatusDetailHost")

        // The click is logged after navigation starts, with the same page name that was passed to
        // the navigator.
        val builder = LocalTrack.PageParams()
        builder.withPage("PageStatusDetailHost")
        builder.withCard("change_dress_card")
        LocalTrack.clickWidgetLogged(builder.toJson())
    }

    fun openStatusCard() {
        FriendNavigator.openStatusPage(context, UserInfoServiceManager.userId(), "PageStatusDetailHost")

        val builder = LocalTrack.PageParams()
        builder.withPage("PageStatusDetailHost")
        builder.withCard("set_status_card")
        LocalTrack.clickWidgetLogged(builder.toJson())
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_self_bottom_clothes -> openDressCard()
            // iv_idea_detail_self_right shares the status action, though bind does not register
            // this listener on it.
            R.id.iv_self_bottom_state, R.id.iv_idea_detail_self_right -> openStatusCard()
        }
    }
}
