/*
 * A full-height bottom sheet shows a chat background preview and offers a membership button.
 * onCreate reads the image URL, title, conversation type and asset id from the arguments, and
 * onCreateView then logs the page exposure, sizes the sheet and binds the image and title. Tapping
 * the button opens either the VIP center or the purchase page, dismisses the sheet and logs a
 * click. Every tracking and navigation call reports a group conversation as "PageGroupChat" and
 * any other or missing type as "PagePrivateLetterChat".
 */
package com.ralvifen.local.chat.conversation.extension.component.interactivePanel

import android.content.res.Resources
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.common.utils.sheet.SuperBottomSheetFragment
import com.ralvifen.local.chat.R
import com.ralvifen.track.LocalTrack
import com.rallenia.obteto.R as AppR
import io.rong.imlib.model.Conversation.ConversationType
import org.json.JSONObject
import unnamed.AudioCommand
import unnamed.ClickChecker
import unnamed.DeviceInfoUtils
import unnamed.ImageLoader
import unnamed.PageName
import utils.UserInfoServiceManager

@PageName(exposeParams = ["previous_page", "asset_id"], pageName = "PageChatBackgroundDetail")
open class BackgroundBottomSheetFragment : SuperBottomSheetFragment(){
    /**
     * These stay null when the matching argument is absent.
     */
    private var imageUrl: String? = null
    private var title: String? = null
    private var conversationType: ConversationType? = null
    private var assetId: String? = null

    private var backgroundView: ImageView? = null
    private var titleView: TextView? = null

    override fun getCornerRadius(): Float = requireContext().resources.getDimension(R.dimen.font_dp_16)

    override fun getStatusBarColor(): Int {
        return Color.BLUE
    }

    override fun getBackgroundColor(): Int {
        return Color.WHITE
    }

    override fun getPeekHeight(): Int {
        // The peek height is the whole display height minus DensityUtil.dp2px(64f), so the sheet
        // stops short of the top by that margin.
        return Resources.getSystem().displayMetrics.heightPixels - DensityUtil.dp2px(64f)
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        imageUrl = arguments?.getString("imageUrl")
        title = arguments?.getString("title")
        // valueOf needs the exact enum constant name and throws IllegalArgumentException for any
        // other text; a missing argument leaves the type null.
        conversationType = arguments?.getString("conversationType")?.let { ConversationType.valueOf(it) }
        assetId = arguments?.getString("assetId")
    }

    override fun onCreateView(inflater: LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: android.os.Bundle?): android.view.View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.bottom_sheet_chat_background_vip, container, false)
        // Exposure is logged here and depends on onCreate having already filled conversationType
        // and assetId.
        trackPageExposure()
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            getPeekHeight()
        )
        layoutParams.height = getPeekHeight()
        // The inflated root gets RelativeLayout params whose height equals the peek height, which
        // pins the sheet to that size.
        view.layoutParams = layoutParams
        view.setOnClickListener {
            // 拦截点击，不做处理
        }
        // findViews has to run before bindContent, because binding skips any view field that is
        // still null.
        findViews(view)
        bindContent(view)
        return view
    }

    fun findViews(view: View) {
        backgroundView = view.findViewById(R.id.background_vip)
        titleView = view.findViewById(R.id.title)
    }

    fun bindContent(view: View) {
        backgroundView?.let { imageView ->
            val screenWidth = DeviceInfoUtils.getScreenWidth(context)
            // Integer math keeps a 375:485 aspect ratio, so a 1080 px screen width gives 1080 *
            // 485 / 375 = 1396 px.
            val imageHeight = screenWidth * 485 / 375
            imageView.layoutParams.apply {
                width = screenWidth
                height = imageHeight
            }
            ImageLoader.with(imageView)
                .load(imageUrl)
                .placeholder(AppR.mipmap.user_head_placeholder)
                .into(imageView)
        }
        titleView?.text = title

        // The layout must contain join_membership, because this lookup result is used without a
        // null check.
        view.findViewById<View>(R.id.join_membership).setOnClickListener {
            // Repeated taps that ClickChecker reports as too fast are dropped, so the VIP page
            // opens only once.
            if (ClickChecker.isFastClick()) {
                return@setOnClickListener
            }
            openVipPage()
            dismiss()
            // The click is logged after dismiss, using field values the fragment still holds.
            LocalTrack.clickWidgetLogged(LocalTrack.PageParams().apply {
                withPage("PageChatBackgroundDetail")
                withCard("unlock_card")
                withParam("asset_id", assetId)
                withParam("previous_page", if (conversationType == ConversationType.GROUP) "PageGroupChat" else "PagePrivateLetterChat")
            }.toJson())
        }
    }

    fun trackPageExposure() {
        LocalTrack.exposePageLogged(LocalTrack.PageParams().apply {
            withPage("PageChatBackgroundDetail")
            withPreviousPage(if (conversationType == ConversationType.GROUP) "PageGroupChat" else "PagePrivateLetterChat")

            withParam("asset_id", assetId)
        }.toJson())
    }

    fun openVipPage() {
        val benefitParams = JSONObject().apply {
            // Both branches share these params and send them to the same service, so only the
            // action name differs.
            put("previousPage", if (conversationType == ConversationType.GROUP) "PageGroupChat" else "PagePrivateLetterChat")
            put("benefitType", "im")
        }
        // Users who are already VIP get the VIP center page.
        if (UserInfoServiceManager.isVip()) {
            AudioCommand("purse_service").apply {
                setAction("openVipCenterPage")
                setParams(benefitParams)
            }.execute()
        } else {
            // 其他用户，跳转vip购买页
            AudioCommand("purse_service").apply {
                setAction("vip_purchase_page")
                setParams(benefitParams)
            }.execute()
        }
    }

    companion object
}
