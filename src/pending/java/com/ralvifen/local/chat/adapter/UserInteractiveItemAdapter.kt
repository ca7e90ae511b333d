/*
 * Renders a list of interaction notices (vote, like, comment) plus a history gap row, each kind
 * selected by the bean's item type. Types 0 to 2 share one layout. Each first runs setCommonData
 * for sender name, relative time, avatar, profile navigation and a status badge, then fills
 * tv_content in its own way. Type 3 uses its own layout and gets no binding here. Because views
 * are recycled, the bind methods set visibility or text on the views they touch rather than
 * relying on layout defaults.
 */
package com.ralvifen.local.chat.adapter

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvifen.common.utils.TimeUtils
import com.ralvifen.common.utils.getString
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.common.utils.orDefault
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.local.chat.bean.UserInteractiveBean
import com.ralvifen.local.service.GlobalSettingService
import com.ralvifen.local.storyConsume.util.loadImage
import com.rallenia.obteto.R
import unnamed.PageRouter2
import unnamed.ResourceUtil
import utils.UserInfoServiceManager

class UserInteractiveItemAdapter : BaseMultiItemQuickAdapter<UserInteractiveBean, BaseViewHolder>(null) {

    init {
        addItemType(0, R.layout.item_user_interactive)
        addItemType(1, R.layout.item_user_interactive)
        addItemType(2, R.layout.item_user_interactive)
        addItemType(3, R.layout.item_interactive_history_gap)
        // Taps on ll_history are delivered to the base adapter's child click listener rather than
        // handled here.
        addChildClickViewIds(R.id.ll_history)
    }

    /**
     * Item type 3 matches no branch, so the gap row keeps its inflated content.
     */
    override fun convert(holder: BaseViewHolder, item: UserInteractiveBean) {
        // 0: 投票，1: 点赞，2: 评论
        when (holder.itemViewType) {
            0 -> {
                bindVoteItem(holder, item)
            }

            1 -> {
                bindLikeItem(holder, item)
            }

            2 -> {
                bindCommentItem(holder, item)
            }
        }

    }

    // 为空或解析失败时返回 0
    private fun String?.parseLongOrZero(): Long = this?.runCatching { this.toLong() }?.getOrElse { 0L } ?: 0L


    private fun setCommonData(holder: BaseViewHolder, item: UserInteractiveBean){
        val flStatus = holder.getView<FrameLayout>(R.id.fl_status)
        val ivIcon = holder.getView<ImageView>(R.id.iv_icon)
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val tvTime = holder.getView<TextView>(R.id.tv_time)
        // Every child of fl_status is hidden first, so a recycled row never keeps the badge of a
        // previous item.
        flStatus.children.forEach { it.makeGone() }
        val from = item.fromUserInfo
        tvName.text = from?.nickName ?: ""
        // The time is formatted against the server clock rather than the device clock.
        tvTime.text = TimeUtils.getCommentTime(holder.itemView.context, item.createAt.parseLongOrZero(), GlobalSettingService.instance.getServerMilliTime())
        ivIcon.loadImage(from?.profile)
        // A viewStatus of 1 shows the lose marker instead of the bon icon; the two are never set
        // up together.
        if (item.bonInfo?.viewStatus == 1) {
            showLoseStatus(item,holder)
        } else {
            bindBonIcon(item, holder)
        }
        ivIcon.setOnSafeClickListener {
            PageRouter2
                .navigate(context,"profile_page"){
                    // A missing sender id navigates with an empty userid.
                    it["userid"] = item.fromUserInfo?.userId ?: ""
                }
        }
    }

    private fun bindCommentItem(holder: BaseViewHolder, bean: UserInteractiveBean) {
        setCommonData(holder,bean)
        val layoutBonEnergy = holder.getView<LinearLayout>(R.id.lly_bonEnergy)
        val tvContent = holder.getView<TextView>(R.id.tv_content)

        // 2021 为能量类消息，其余按评论展示
        when {
            // Any typeId other than 2021 is shown as a comment, and the energy row is hidden.
            bean.typeId != 2021 -> {
                layoutBonEnergy.visibility = View.GONE
                // The "reply to" form is used only when a target user exists and is not the
                // current user.
                if (!bean.targetUserInfo?.userId.isNullOrEmpty()
                    && bean.targetUserInfo?.userId != UserInfoServiceManager.userId
                ) {
                    val prefix = ResourceUtil.getString(R.string.content_view_contentstream_reply)
                    val infix = (bean.targetUserInfo?.nickName ?: "") + ": "
                    val suffix = bean.msgContent
                    val content = prefix + infix + suffix
                    val textSpan = SpannableStringBuilder(content)

                    // Bold and dark color cover only the infix. With a 5-character prefix and
                    // nickname "Ann", the infix "Ann: " spans indices 5 to 10.
                    textSpan.setSpan(StyleSpan(Typeface.BOLD),prefix.length, prefix.length + infix.length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    textSpan.setSpan(ForegroundColorSpan(ResourceUtil.getColor(R.color.color_0b0b0b)),prefix.length, prefix.length + infix.length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                    tvContent.text = textSpan
                } else {
                    tvContent.text = SpannableStringBuilder(bean.msgContent ?: "")
                }
                // The deleted check runs last, so it replaces whatever text the branches above
                // set.
                if (bean.isDel==1) {
                    tvContent.text = SpannableStringBuilder(ResourceUtil.getString(R.string.content_view_newinteractionlist_contentdeleted))
                }
            }
            else -> {
                // For 2021, both msgContent and the receive_energy_key field are passed as keys to
                // the getString extension. The energy row is shown only when the key is non-empty.
                tvContent.text = tvContent.context.getString(bean.msgContent)
                val receiveEnergyKey = bean.otherFields?.optString("receive_energy_key") ?: ""
                if (receiveEnergyKey.isNotEmpty()) {
                    val tvBonEnergy = holder.getView<TextView>(R.id.tv_bonEnergy)
                    tvBonEnergy.text = tvBonEnergy.context.getString(receiveEnergyKey)
                    layoutBonEnergy.visibility = View.VISIBLE
                } else {
                    layoutBonEnergy.visibility = View.GONE
                }
            }
        }
    }

    private fun showLoseStatus(bean: UserInteractiveBean, holder: BaseViewHolder) {
        holder.getView<View>(R.id.fl_status).makeVisible()
        holder.getView<View>(R.id.iv_status_lose).makeVisible()
    }

    private fun bindVoteItem(holder: BaseViewHolder, bean: UserInteractiveBean) {
        setCommonData(holder,bean)
        val tvContent = holder.getView<TextView>(R.id.tv_content)

        val typeId = bean.typeId.orDefault(0)
        // A null typeId becomes 0. Only 2001 and 2002 set text here.
        when(typeId){
            2001 -> {
                tvContent.text = ResourceUtil.getString(R.string.content_view_contentstream_replymyinterchangemoment)
            }
            2002 -> {
                tvContent.text = ResourceUtil.getString(R.string.content_view_contentstream_voteyou)
            }

        }
    }

    private fun bindLikeItem(holder: BaseViewHolder, bean: UserInteractiveBean) {
        setCommonData(holder,bean)
        val tvContent = holder.getView<TextView>(R.id.tv_content)
        tvContent.text = ResourceUtil.getString(R.string.content_view_contentstream_likeyou)
    }

    // -2: 展示网络图片，-1: 不展示图标，其余为本地图标资源
    private fun bindBonIcon(bean: UserInteractiveBean, holder: BaseViewHolder) {
        // A null bonInfo or bonIndexType becomes "", which maps to -1. The sentinels -2 and -1
        // cannot clash with drawable resource ids, since those are positive. Example: bonIndexType
        // 101 with contentType 5 gives -2, so the network image is shown; 102 gives the event
        // drawable.
        val typeValue = bean.bonInfo?.bonIndexType?.toString() ?: ""
        val statusDrawableRes = when (typeValue) {
            "101" -> {
                when(bean.bonInfo?.contentType){
                    201 -> R.drawable.icon_buzz_teamup
                    202 -> R.drawable.icon_buzz_exchange
                    0, 1, 2, 5 -> -2
                    301 -> R.drawable.icon_buzz_vote
                    4 -> R.drawable.icon_buzz_popup
                    else -> -1
                }
            }

            "103" -> -2
            "102" -> R.drawable.icon_buzz_event
            else -> -1
        }
        // -2 shows the remote image in iv_icon_state2 together with group_state, -1 hides the icon
        // and group, and any drawable id shows a local icon with group_state hidden.
        when (statusDrawableRes) {
            -2  -> {
                holder.getView<ImageView>(R.id.iv_icon_state2).apply {
                    makeVisible()
                    loadImage(bean.bonInfo?.bonImageUrl)
                }
                holder.getView<View>(R.id.iv_icon_state).makeGone()

                holder.getView<View>(R.id.group_state).makeVisible()
            }
            -1 -> {
                holder.getView<View>(R.id.iv_icon_state).makeGone()

                holder.getView<View>(R.id.group_state).makeGone()
            }

            else  -> {
                holder.getView<ImageView>(R.id.iv_icon_state).apply {
                    makeVisible()
                    setImageResource(statusDrawableRes)
                }
                holder.getView<View>(R.id.group_state).makeGone()

            }
        }

        // The avatar is loaded into iv_bon_state whichever branch ran above.
        holder.getView<ImageView>(R.id.iv_bon_state).loadImage(bean.bonInfo?.avatarUrl)

    }


}
