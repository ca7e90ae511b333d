/*
 * Shows a bottom sheet with a chat background image and title, opened with arguments for image
 * URL, title, conversation type name and asset id, and offers a button that sends the user to a
 * VIP page. onCreate reads the arguments. onCreateView then inflates the layout, records a page
 * exposure, sizes the root to the peek height, and finds and fills the views in that order, since
 * bindViews relies on initView. The conversation type chooses the previous-page name, group chat
 * versus private chat, used both for tracking and for the VIP page parameters.
 */
package com.rallenia.obteto.local.chat.conversation.extension.component.interactivePanel

import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.md.imlib.model.Conversation
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.sheet.SuperBottomSheetFragment
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.local.glide.GlideModule
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.track.RiskControlHelper
import com.rallenia.obteto.track.annotations.TrackNodeConfig

import org.json.JSONObject

import utils.UserInfoServiceManager

import zap.ZapTicket

/*
* 聊天背景vip详情的bottomSheet*/
@TrackNodeConfig(pageName = "PageChatBackgroundDetail", exposeParams = ["previous_page", "asset_id"])
open class BackgroundBottomSheetFragment : SuperBottomSheetFragment() {
    @JvmField var backgroundVipImage: ImageView? = null
    @JvmField var titleView: TextView? = null
    @JvmField var imageUrl: String? = null
    @JvmField var title: String? = null
    @JvmField var conversationType : Conversation.ConversationType? = null
    @JvmField var assetId :String? = null

    override fun getCornerRadius(): Float {
        return requireContext().resources.getDimension(R.dimen.font_dp_16)
    }

    override fun getBackgroundColor(): Int {
        return Color.WHITE
    }

    /**
     * Full screen height minus 64 dp converted by DensityUtil; e.g. if 64 dp is 192 px on a 2340
     * px screen, this gives 2148. onCreateView also uses it as the root height.
     */
    override fun getPeekHeight(): Int {
        return Resources.getSystem().displayMetrics.heightPixels - DensityUtil.dp2px(64f)
    }
    override fun getStatusBarColor(): Int {
        return Color.BLUE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        imageUrl = arguments?.getString("imageUrl")
        title = arguments?.getString("title")
        val typeStr = arguments?.getString("conversationType")
        // valueOf throws if the stored name matches no ConversationType; a missing argument leaves
        // the type null, which the tracking code treats as private chat.
        conversationType = if (typeStr != null) Conversation.ConversationType.valueOf(typeStr) else null
        assetId = arguments?.getString("assetId")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val rootView = inflater.inflate(R.layout.bottom_sheet_chat_background_vip, container, false)

        // 埋点
        trackPageExposure()

        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            getPeekHeight()
        ).apply {
            // 高度与peekHeight一致
            height = getPeekHeight()
        }
        rootView.layoutParams = layoutParams
        rootView.setOnClickListener { onBackgroundClick(it) }
        initView(rootView)
        // initView must run first, since bindViews only loads the image when backgroundVipImage
        // was found.
        bindViews(rootView)

        return rootView
    }


    companion object {
        @JvmStatic
        fun onBackgroundClick(view: View) {
            //什么都不用做,防止页面穿透
        }
        @JvmStatic
        fun onJoinMembershipClick(fragment: BackgroundBottomSheetFragment, view: View) {
            //用户异常时不处理点击
            if (RiskControlHelper.isUserAbnormal()) {
                return
            }
            //跳到vip页面
            fragment.jumpToVipPage()
            // Dismisses right after the jump request, then logs the unlock click with the asset id
            // and previous page.
            fragment.dismiss()
            //点击解锁按钮埋点
            LocalTrack.clickWidget(LocalTrack.Builder().setPage("PageChatBackgroundDetail").setCard("unlock_card")
                .addParams("asset_id",fragment.assetId)
                .addParams("previous_page",if (fragment.conversationType == Conversation.ConversationType.GROUP)"PageGroupChat" else "PagePrivateLetterChat")
                .build())
        }
    }
    /**
     * Both branches send the same params to purse_service; only the action differs,
     * openVipCenterPage for current VIPs and vip_purchase_page otherwise.
     */
    fun jumpToVipPage(){
        val params = JSONObject().apply {
            put("previousPage",if (conversationType == Conversation.ConversationType.GROUP)"PageGroupChat" else "PagePrivateLetterChat")
            put("benefitType","im")
        }
        if (UserInfoServiceManager.isVip){
            ZapTicket("purse_service")
                .withAction("openVipCenterPage")
                .withServiceParams(params)
                .ship()
        } else {
            ZapTicket("purse_service")
                .withAction("vip_purchase_page")
                .withServiceParams(params)
                .ship()
        }
    }
    fun initView(rootView: View) {
        backgroundVipImage = rootView.findViewById(R.id.background_vip)
        titleView = rootView.findViewById(R.id.title)
    }

    fun bindViews(rootView: View) {
        if (backgroundVipImage != null) {
            //动态设置图片长宽
            val imageWidth: Int = ScreenUtils.getScreenWidth(
                requireContext()
            )
            // Keeps a 375:485 aspect ratio against screen width; e.g. 1080 px wide gives
            // 485*1080/375 = 1396 px high after integer division.
            val imageHeight = 485 * imageWidth / 375
            val layoutParams = backgroundVipImage!!.layoutParams
            layoutParams.width = imageWidth
            layoutParams.height = imageHeight
            GlideModule
                .withView(backgroundVipImage!!)
                .loadUrl(imageUrl)
                .placeholder(com.rallenia.obteto.R.mipmap.user_head_placeholder)
                .into(backgroundVipImage!!)
        }
        titleView?.text = title
        val join=rootView.findViewById<View>(R.id.join_membership)
        // join is looked up without a null check, so the layout must contain join_membership.
        join.setOnClickListener { onJoinMembershipClick(this, it) }
    }

    //手动埋点
    fun trackPageExposure() {
        // Called from onCreateView, after onCreate has filled conversationType and assetId from
        // the arguments.
        LocalTrack.exposePage(
            LocalTrack.Builder().setPage("PageChatBackgroundDetail")
                .setPreviousPage(if (conversationType == Conversation.ConversationType.GROUP)"PageGroupChat" else "PagePrivateLetterChat")
                .addParams("asset_id",assetId)
                .build()
        )
    }
}
