/*
 * Renders and handles asset-unlock cards in the chat list, showing the asset icon and up to four
 * participant avatars. A tap opens the Unity map scene on the unlock detail page through the page
 * router. The card gives no text to summaries or push notifications, because all three summary
 * methods return empty text. Binding hides every avatar slot and clears every Glide request before
 * filling them, because recycled views keep the previous card's state.
 */
package com.rallenia.obteto.local.chat.message.provider

import android.content.Context
import android.text.Spannable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.md.imlib.model.Conversation
import com.md.imlib.model.MessageContent
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.entity.AssetUnlockMessage
import com.rallenia.obteto.local.chat.entity.UiMessage
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder
import org.json.JSONObject
import zap.ZapTicket

class AssetUnlockMessageCardProvider : BaseMessageItemProvider<AssetUnlockMessage>() {
    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        return messageContent is AssetUnlockMessage
    }

    override fun onCreateMessageContentViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): ViewHolder {
        val view = LayoutInflater.from(parent?.context)
            .inflate(R.layout.rc_item_asset_unlock_message, parent, false)
            // The holder keeps the parent's context, which binding later passes to Glide.
            return ViewHolder(parent?.context,view)
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder?,
        parentHolder: ViewHolder?,
        messageContent: AssetUnlockMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        mListener: IViewProviderListener<UiMessage>?
    ) {
        // A missing holder, message or content leaves the view as it was, and earlier images are
        // not cleared.
        if(holder==null)
            return
        if (uiMessage==null)
            return
        if (messageContent==null)
            return
        val ivIcon=holder.getView(R.id.iv_assetIcon) as AppCompatImageView
        Glide.with(holder.context)
            .load(messageContent.assetIcon)
            .into(ivIcon)
        // The four avatar views are looked up by id on each bind, so the layout must hold all four
        // as RoundedImageView or the casts fail.
        val iv1=holder.getView(R.id.iv_avatar1) as RoundedImageView
        val iv2=holder.getView(R.id.iv_avatar2) as RoundedImageView
        val iv3=holder.getView(R.id.iv_avatar3) as RoundedImageView
        val iv4=holder.getView(R.id.iv_avatar4) as RoundedImageView
        // All slots are hidden first, then one slot per person is made visible, up to four.
        iv1.visibility=View.GONE
        iv2.visibility=View.GONE
        iv3.visibility=View.GONE
        iv4.visibility=View.GONE
        // The number of visible slots comes from unlockPersonNum, not from the avatar list. A
        // value of 2 shows slots one and two, while 7 or any negative number falls to else and
        // shows all four.
        when(messageContent.unlockPersonNum){
            0->{
            }
            1->{
                iv1.visibility=View.VISIBLE
            }
            2->{
                iv1.visibility=View.VISIBLE
                iv2.visibility=View.VISIBLE
            }
            3->{
                iv1.visibility=View.VISIBLE
                iv2.visibility=View.VISIBLE
                iv3.visibility=View.VISIBLE
            }
            else->{
                iv1.visibility=View.VISIBLE
                iv2.visibility=View.VISIBLE
                iv3.visibility=View.VISIBLE
                iv4.visibility=View.VISIBLE
            }
        }
        // Clearing cancels pending loads and drops old bitmaps, so a recycled slot does not keep
        // another card's avatar while the new one loads or when no avatar is given.
        Glide.with(holder.context).clear(iv1)
        Glide.with(holder.context).clear(iv2)
        Glide.with(holder.context).clear(iv3)
        Glide.with(holder.context).clear(iv4)
        val participantsInfo = messageContent.participantsInfo
        if (participantsInfo != null) {
            // Avatars fill from the front of participantsInfo and stop at four. The list size is
            // never matched against unlockPersonNum, so with unlockPersonNum 1 and three profiles,
            // slots two and three load images but stay hidden.
            when(participantsInfo.size){
                0->{
                }
                1->{
                    Glide.with(holder.context)
                        .load(participantsInfo[0].profile)
                        .into(iv1)
                }
                2->{
                    Glide.with(holder.context)
                        .load(participantsInfo[0].profile)
                        .into(iv1)
                    Glide.with(holder.context)
                        .load(participantsInfo[1].profile)
                        .into(iv2)
                }
                3->{
                    Glide.with(holder.context)
                        .load(participantsInfo[0].profile)
                        .into(iv1)
                    Glide.with(holder.context)
                        .load(participantsInfo[1].profile)
                        .into(iv2)
                    Glide.with(holder.context)
                        .load(participantsInfo[2].profile)
                        .into(iv3)
                }
                else->{
                    Glide.with(holder.context)
                        .load(participantsInfo[0].profile)
                        .into(iv1)
                    Glide.with(holder.context)
                        .load(participantsInfo[1].profile)
                        .into(iv2)
                    Glide.with(holder.context)
                        .load(participantsInfo[2].profile)
                        .into(iv3)
                    Glide.with(holder.context)
                        .load(participantsInfo[3].profile)
                        .into(iv4)
                }
            }
        }

    }

    override fun getSummarySpannable(
        context: Context?,
        aUnlockMessage: AssetUnlockMessage?
    ): Spannable {
        return BoundsSafeSpannableStringBuilder("")
    }

    override fun getMsgSummary(
        context: Context?,
        aUnlockMessage: AssetUnlockMessage?,
        senderUserId: String?,
        conversationType: Conversation?
    ): CharSequence {
        return ""
    }

    override fun getMsgPushSummary(assetUnlock: AssetUnlockMessage?): CharSequence {
        return ""
    }

    override fun onItemClick(
        holder: ViewHolder?,
        messageContent: AssetUnlockMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        mListener: IViewProviderListener<UiMessage>?
    ): Boolean {
        // Returns true in every case, including null content or a null holder, even when nothing
        // opens.
        if (messageContent==null)
            return true
        // The holder's context is only checked here, never used; the router call takes no context.
        if (holder!=null && holder.context!=null) {
            // sceneData tells the Unity map scene which activity slot to show and to open its
            // unlock detail page. It nests under params, which sits beside routePath in the router
            // payload.
            val sceneData=JSONObject()
            sceneData.put("activityId",messageContent.activityId)
            sceneData.put("activitySlotId",messageContent.activitySlotId)
            sceneData.put("openType","UnlockDetailPage")
            val params=JSONObject()
            params.put("sceneName","MapScene")
            params.put("sceneData",sceneData)
            val paramsJson=JSONObject().apply {
                this.put("routePath", "unityContainerPage")
                this.put("params", params)
            }
            // No onResult handler is attached, so the user sees nothing here if the router fails.
            ZapTicket("PageRouterService")
                .withAction("openPage")
                .withServiceParams(paramsJson)
                .ship()
        }
            return true

    }

}
