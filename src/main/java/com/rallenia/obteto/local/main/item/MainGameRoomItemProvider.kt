/*
 * Binds one home-page game room card in a two-column multi-type list, filling it from a
 * RoomInfoBean. The card's padding comes from its position parity, and its size from a shared,
 * lazily computed pair. Its topic background and label come from bit flags matched against
 * TOPIC_CONFIGS. Level icons and avatars are hidden first and then shown again, so views recycled
 * from earlier rows don't keep old state. A click logs a tracking event before the account-status
 * check, so clicks that are then blocked are still tracked.
 */
package com.rallenia.obteto.local.main.item

import android.graphics.drawable.LevelListDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.formatLimit
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.extend.getColor
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.local.glide.transformation.ColorBgTransformation
import com.rallenia.obteto.local.glide.transformation.MaskBitmapTransformation
import com.rallenia.obteto.local.main.bean.RoomInfoBean
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import org.json.JSONObject
import service.routePath.openPage
import utils.UserInfoServiceManager

class MainGameRoomItemProvider(
    val lifecycleOwner: LifecycleOwner,
    private val currentPage: String = "",
) : BaseItemProvider<MultiItemEntity>(), DefaultLifecycleObserver {

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        // Items of any other type are left unbound.
        val gameRoomItem = item as? RoomInfoBean ?: return
        // Even positions form the left column, with 12dp on the outer edge and 4dp toward the gap;
        // odd positions mirror this.
        if (getItemIsLeft(item)) {
            helper.itemView.setPadding(DensityUtil.dp2px(12f), 0, DensityUtil.dp2px(4f), DensityUtil.dp2px(8f))
        } else {
            helper.itemView.setPadding(DensityUtil.dp2px(4f), 0, DensityUtil.dp2px(12f), DensityUtil.dp2px(8f))
        }

        helper.getView<View>(R.id.roundFrameLayout)?.let {
            val layoutParams = it.layoutParams
            layoutParams.width = itemMeasureSize.first
            layoutParams.height = itemMeasureSize.second
            it.layoutParams = layoutParams
        }

        val roomFrame = helper.getView<View>(R.id.roundFrameLayout)
        val gameRoomType = helper.getView<TextView>(R.id.tvGameRoomType)
        gameRoomType.text = ""
        // Any positive questionCreateMode overrides the topic bits with the co-creation style.
        if (gameRoomItem.questionCreateMode > 0) {
            roomFrame.background = context.resources.getDrawable(TOPIC_CREATE_TOGETHER.topicBg)
            gameRoomType.text = context.getString(TOPIC_CREATE_TOGETHER.topicName)
        } else {
            // topicTemplateType is a bit set, and every config whose bit is set overwrites the
            // background and label, so the last match in the shuffled order wins. For example,
            // type 5 matches both 1 and 4, and either label may show on a given bind.
            TOPIC_CONFIGS.shuffled().forEach { topicConfig ->
                if (gameRoomItem.topicTemplateType and topicConfig.topicTemplateType == topicConfig.topicTemplateType) {
                    roomFrame.background = context.resources.getDrawable(topicConfig.topicBg)
                    var topicName = context.getString(topicConfig.topicName)
                    // When more bits are set than this config's own, its name is wrapped in the
                    // "other" format string; with type 5, the daily label shows in that "other"
                    // form.
                    if (gameRoomItem.topicTemplateType != topicConfig.topicTemplateType) {
                        topicName = context.getString(
                            R.string.bonshow_beforegame_editquestion_tag_other,
                            topicName
                        )
                    }
                    gameRoomType.text = topicName
                }
            }
        }

        // 房间等级
        val levelViews = arrayOf(
            helper.getView<ImageView>(R.id.ivGameRoomLevel0),
            helper.getView<ImageView>(R.id.ivGameRoomLevel1),
            helper.getView<ImageView>(R.id.ivGameRoomLevel2),
        )
        levelViews.forEach { it.visibility = View.GONE }
        // Only the first levelOffen icons are shown; getOrNull ignores counts above three, and
        // repeat does nothing for zero or negative counts.
        repeat(gameRoomItem.levelOffen) {
            levelViews.getOrNull(it)?.visibility = View.VISIBLE
        }

        //房间名称
        helper.getView<TextView>(R.id.tvGameRoomName)?.let {
            it.text = context.getString(gameRoomItem.name)
            if (DensityUtil.isSmallWidthScreen()) {
                it.setMaxLines(1)
            } else {
                it.setMaxLines(2)
            }
        }

        //房间状态
        when (gameRoomItem.status) {
            // Statuses 1 and 10 also set the marker drawable's level to the status value; any
            // other status leaves the marker and text as the recycled view had them.
            1 -> {
                (helper.getView<View>(R.id.tvGameStateMark).background as? LevelListDrawable)?.let {
                    it.level = gameRoomItem.status
                }
                helper.getView<TextView>(R.id.tvGameStateDesc).text = getString(R.string.bonshow_homepage_status_waiting)
            }

            10 -> {
                (helper.getView<View>(R.id.tvGameStateMark).background as? LevelListDrawable)?.let {
                    it.level = gameRoomItem.status
                }
                helper.getView<TextView>(R.id.tvGameStateDesc).text = getString(R.string.bonshow_homepage_status_playing)
            }
        }

        // 房间用户信息
        val roomUsers = gameRoomItem.roomUser
        // The last user in the list is styled as the owner; with an empty list this is -1 and
        // matches no index.
        val ownerIndex = roomUsers.size - 1
        val avatarImages = arrayOf(
            helper.getView<ImageView>(R.id.ivGameUserAvatar0),
            helper.getView<ImageView>(R.id.ivGameUserAvatar1),
            helper.getView<ImageView>(R.id.ivGameUserAvatar2),
        )
        avatarImages.forEach { it.visibility = View.GONE }

        roomUsers.forEachIndexed { index, roomUser ->
            val headerImageUrl = roomUser.icon
            // Only three avatar views exist; room users beyond the third are not shown.
            val ivAvatar = avatarImages.getOrNull(index) ?: return@forEachIndexed
            // Clearing the bitmap first stops a recycled row from briefly showing the previous
            // room's avatar while Glide loads.
            ivAvatar.setImageBitmap(null)
            if (index == ownerIndex) {
                Glide.with(helper.itemView.context).load(headerImageUrl)
                    .transform(ColorBgTransformation(getColor(R.color.white)), CircleCrop())
                    .into(ivAvatar)
            } else {
                Glide.with(helper.itemView.context).load(headerImageUrl)
                    .transform(MaskBitmapTransformation(R.drawable.bg_header_image))
                    .into(ivAvatar)
            }
            ivAvatar.visibility = View.VISIBLE
        }

        // 房间在线人数
        helper.getView<TextView>(R.id.tvGameUserCount).text = gameRoomItem.nowUserNum.formatLimit(999, "+")

        helper.itemView.setOnClickListener {
            // owner is looked up by role 1 here, unlike the avatar styling above, which uses list
            // position.
            val owner = gameRoomItem.roomUser.firstOrNull { it.role == 1 }
            val ownerUid = owner?.uid
            LocalTrack.clickWidget {
                JSONObject().apply {
                    put("page", currentPage)
                    put("card", "room_card")
                    put("room_id", gameRoomItem.roomId)
                    put("show_id", gameRoomItem.showId)
                    put("game_id", gameRoomItem.gameId)
                    put("homeowner_user_id", gameRoomItem.anchorUid)
                    // Tracking reverses the status codes: waiting (1) is sent as 2, and anything
                    // else as 1.
                    put("status", if (gameRoomItem.status == 1) 2 else 1)
                    put("online_num", gameRoomItem.nowUserNum)
                    // -1 marks co-creation rooms, the same value as in TOPIC_CREATE_TOGETHER.
                    put("topic_types", if (gameRoomItem.questionCreateMode > 0) -1 else gameRoomItem.topicTemplateType)
                    put("offend_level", gameRoomItem.levelOffen)
                }
            }

            // A user status of 300 or above gets a toast instead of navigation; the tracking call
            // above has already run by then.
            if (UserInfoServiceManager.getUserStatus() >= 300) {

                ToastUtils.show(R.string.global_security_toast_mineaccout_frozen)
                return@setOnClickListener
            }

            openPage("voiceroom_page") {
                put("roomId", gameRoomItem.roomId)
                // The game id is fixed and does not come from gameRoomItem.gameId.
                put("gameId", "100201")
                put("roomType", gameRoomItem.roomType)
                put("roomBizType", gameRoomItem.roomBizType)
            }
        }
    }

    private fun getItemIsLeft(item: MultiItemEntity): Boolean {
        // The position counts every adapter item, including other view types, so items before this
        // one affect the column. Without an adapter the position falls back to 0, which gives the
        // left column.
        val itemPosition = getAdapter()?.getItemPosition(item) ?: 0
        return itemPosition % 2 == 0
    }

    /**
     * The lifecycle callbacks from here on are empty and add no behavior.
     */
    override fun onCreate(owner: LifecycleOwner) {

    }

    override fun onStart(owner: LifecycleOwner) {

    }

    override fun onResume(owner: LifecycleOwner) {

    }

    override fun onPause(owner: LifecycleOwner) {

    }

    override fun onStop(owner: LifecycleOwner) {

    }

    override fun onDestroy(owner: LifecycleOwner) {

    }

    /**
     * Must be unique among the adapter's providers so that RoomInfoBean items are sent to this
     * one.
     */
    override val itemViewType: Int
        get() = 103

    override val layoutId: Int
        get() = R.layout.item_home_game_room_layout

    /**
     * topicTemplateType is a single-bit flag, topicName a string resource and topicBg a drawable
     * resource.
     */
    data class TopicConfig(val topicTemplateType: Int, val topicName: Int, val topicBg: Int)

    companion object {
        const val TAG = "MainGameRoomItemProvider"

        // 两列布局，高度按 171.5:149 的比例计算
        val itemMeasureSize: Pair<Int, Int> by lazy {
            // Screen width minus 32dp of total padding, split into two columns. For example, at
            // 1080px with 32dp = 96px: (1080 - 96) / 2 = 492.
            val itemWidth = (DensityUtil.getScreenWidth() - DensityUtil.dp2px(32f)) / 2
            // Height keeps the 171.5:149 ratio: 492 / 171.5 * 149 = 427.4, which is truncated to
            // 427. The value is computed once per process, so later screen-width changes are not
            // picked up.
            Pair(itemWidth, (itemWidth / 171.5 * 149).toInt())
        }

        /**
         * 一起创作
         */
        val TOPIC_CREATE_TOGETHER = TopicConfig(-1, R.string.bonshow_beforegame_editquestion_tag_cocreation, R.drawable.bg_item_create_together)

        /**
         * The flags are distinct powers of two, 1 to 16, so one topicTemplateType can combine
         * several of them.
         */
        val TOPIC_CONFIGS = listOf(
            TopicConfig(1, R.string.bonshow_beforegame_editquestion_tag_daily, R.drawable.bg_item_live_daily_life),
            TopicConfig(2, R.string.bonshow_beforegame_editquestion_tag_school, R.drawable.bg_item_live_school_life),
            TopicConfig(4, R.string.bonshow_beforegame_editquestion_tag_career, R.drawable.bg_item_live_workplace),
            TopicConfig(8, R.string.bonshow_beforegame_editquestion_tag_love, R.drawable.bg_item_live_romance),
            TopicConfig(16, R.string.bonshow_beforegame_editquestion_tag_character, R.drawable.bg_item_live_personality),
        )
    }
}
