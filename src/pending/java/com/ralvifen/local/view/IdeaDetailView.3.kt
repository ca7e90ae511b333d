/*
 * Renders a posted state's detail inside a FrameLayout. bindData stores the IdeaDetailDataBean,
 * then fills in the state or no-state text, the publisher label and the profile. renderLikeUsers
 * rebuilds the row of liked-user avatars and reads data.modeType to choose their backgrounds, so
 * data must be bound first or the lateinit access throws. animateBottomPanel grows or shrinks the
 * bottom input panel by animating its height between 1 and bottomHeight. It does nothing while the
 * emoji panel is visible or while bottomVisible is false.
 */
package com.ralvifen.local.view

import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.local.model.StateLikeModel
import com.ralvifen.local.unity.bean.IdeaDetailAdapterBean
import com.ralvifen.local.unity.bean.IdeaDetailDataBean
import com.ralvifen.local.unity.state.view.StateDetailGuestInteractionView
import com.ralvifen.local.widget.EmojiBottom
import com.rallenia.obteto.R
import unnamed.ColorResourceUtil
import unnamed.IdeaDetailAdapter
import unnamed.ImageLoader
import unnamed.ResourceUtils
import unnamed.TimeFormatter
import utils.UserInfoServiceManager

// 已废弃，参考SpaceStatusDetailFragment
@Deprecated("this class no longer use ,please references SpaceStatusDetailFragment ")
class IdeaDetailView @JvmOverloads constructor(context: Context) : FrameLayout(context),
    View.OnClickListener, IdeaDetailAdapter.Callback, StateDetailGuestInteractionView.InteractionListener,
    EmojiBottom.Listener {
    companion object {
        /**
         * Duration in milliseconds of each height animation started by animateBottomPanel.
         */
        private const val ANIMATOR_DURATION = 150L
    }

    lateinit var stateIconIv: ImageView
    lateinit var nickTv: TextView
    lateinit var timeTv: TextView
    lateinit var titlebarCutLineView: View
    lateinit var stateSendView: TextView
    var inputEditText: EditText? = null
    lateinit var chatSendView: ChatSendWhatsUpView
    lateinit var noStateTv: AppCompatTextView
    lateinit var heartIv: ImageView
    lateinit var stateCenterTv: AppCompatTextView
    lateinit var stateTimeCenterTv: AppCompatTextView
    lateinit var batteryIconView: ImageView
    lateinit var titleCenterTv: AppCompatTextView
    lateinit var howManyTv: AppCompatTextView
    lateinit var nameListLL: IdeaDetailFLView
    lateinit var bottomSendView: AppCompatTextView
    lateinit var avatarIv: ImageView
    /**
     * Assigned only by bindData when skipThemeCheck is false; renderLikeUsers and
     * setModeTypeAndData read it, so calling them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var data: IdeaDetailDataBean
    lateinit var adapter: IdeaDetailAdapter
    /**
     * Left margin in pixels of the last avatar placed by renderLikeUsers. Each avatar sits 30dp
     * right of the previous one, so the third ends at 60dp.
     */
    var avatarOffset: Int = 0
    /**
     * Target panel height in pixels. A positive value makes animateBottomPanel expand the panel,
     * and zero or less collapses it.
     */
    var bottomHeight = 0
    var bottomLayoutView: View? = null
    private var bottomPanelView: View? = null
    private var bottomContainer: ConstraintLayout? = null
    /**
     * Created on first access, which refreshEmojiSendState makes only after emojiPanelFl has been
     * initialized.
     */
    private val mEmojiBottom by lazy { EmojiBottom(context) }
    private lateinit var emojiPanelFl: FrameLayout
    private var isEmojiMode = false
    var likeModel: StateLikeModel? = null
    private var bottomVisible = false
    private var isBlocked = false
    /**
     * When true, bindData leaves the time text empty and passes true to setStatePosition.
     */
    private var highlightMode = false

    /**
     * Rebuilds nameListLL from scratch: old children are removed, then up to three 35dp
     * circle-cropped avatars are added, plus a more icon when over three users liked. For example,
     * five users give avatars at 0, 30 and 60dp and the more icon at 90dp. The model is kept in
     * likeModel so bindData can render it again after a theme change.
     */
    fun renderLikeUsers(likeModel: StateLikeModel?) {
        this.likeModel = likeModel
        if (nameListLL.childCount > 0) {
            nameListLL.removeAllViews()
        }
        var showMoreLikeUser = false
        // Only more than three users switches to the truncated row; exactly three shows all three
        // with no more icon.
        if (likeModel?.userList?.isNotEmpty() == true && likeModel.userList!!.size > 3) {
            showMoreLikeUser = true
        }
        val likeUserSize = if (likeModel?.userList?.isNotEmpty() == true) {
            likeModel.userList!!.size
        } else {
            0
        }
        if (likeUserSize > 0) {
            // Shows the avatar strip whenever there are likes; it still stays hidden while the
            // whole detail view is hidden.
            nameListLL.visibility = View.VISIBLE
        } else {
            nameListLL.visibility = View.GONE
        }
        // With more than three users only the first three entries are iterated, through a subList
        // view of the original list.
        val subList = if (showMoreLikeUser) likeModel?.userList?.subList(
            0,
            3
        ) else likeModel?.userList
        subList?.forEachIndexed { index, userListDTO ->
            avatarOffset = DensityUtil.dp2px(30f) * index
            if (index < 3) {
                val imageView = ImageView(context)
                val parames = LayoutParams(
                    DensityUtil.dp2px(35f),
                    DensityUtil.dp2px(35f)
                )
                parames.leftMargin = avatarOffset
                parames.gravity = Gravity.CENTER_VERTICAL
                imageView.layoutParams = parames
                // A modeType of 0 is raised to 1 because the background array below is indexed by
                // modeType - 1; the change is written back into the bound bean.
                if (data.modeType == 0) {
                    data.modeType = 1
                }
                imageView.setPadding(0, 0, 0, DensityUtil.dp2px(1.5f))
                imageView.setBackgroundResource(getImageBackGround()[data.modeType - 1])
                // Load errors are caught and printed so a single bad profile does not stop the
                // remaining avatars from being added.
                try {
                    ImageLoader.with(context).load(userListDTO.profile)
                        .placeholder(R.drawable.ic_ideadetail_default)
                        .error(R.drawable.ic_ideadetail_default)
                        .apply(
                            RequestOptions.bitmapTransform(
                                CircleCrop()
                            )
                        )
                        .into(imageView)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                nameListLL.addView(imageView)
            }
        }
        if (showMoreLikeUser) {
            // The more icon goes one 30dp step past the third avatar, so it lands at 90dp.
            avatarOffset += DensityUtil.dp2px(30f)
            val imageView = ImageView(context)
            val parames = LayoutParams(
                DensityUtil.dp2px(35f),
                DensityUtil.dp2px(35f)
            )
            parames.gravity = Gravity.CENTER_VERTICAL
            imageView.layoutParams = parames
            imageView.scaleType = ImageView.ScaleType.CENTER
            imageView.setImageResource(R.drawable.more_point)
            // Setting the margin after assigning the params still takes effect because the view
            // holds this same LayoutParams object.
            parames.leftMargin = avatarOffset
            // modeType is at least 1 here, because the more icon implies the loop ran and raised a
            // 0 to 1.
            imageView.setBackgroundResource(getImageBackGround()[data.modeType - 1])
            nameListLL.addView(imageView)
        }
        // All liked users are scanned, so the selected state is set whenever the current user has
        // liked. It is never cleared here.
        likeModel?.userList?.forEach {
            if (it.userid == UserInfoServiceManager.getSelfUserId()) {
                setSelectedState(true)
            }
        }
        // The like label is shown when at least one user liked; a null or empty list hides it.
        if ((likeModel?.userList?.size ?: 0) > 0) {
            howManyTv.text = ResourceUtils.getString(R.string.like)
            howManyTv.makeVisible()
        } else {
            howManyTv.makeGone()
        }
    }

    /**
     * With a positive bottomHeight the container is shown, the secondary history bar is hidden and
     * the panel height rises from 1 to bottomHeight. Otherwise the container becomes INVISIBLE,
     * the history bar returns and the height falls from its current value to 1.
     */
    fun animateBottomPanel() {
        // The isInitialized guard keeps emojiPanelFl from being read before it has been created.
        if (this::emojiPanelFl.isInitialized && emojiPanelFl.visibility == View.VISIBLE) return
        if (!bottomVisible) return
        bottomContainer?.let { container ->
            container.visibility = if (bottomHeight > 0) View.VISIBLE else View.INVISIBLE
            if (bottomHeight > 0) {
                bottomPanelView?.let { panel ->
                    bottomLayoutView?.findViewById<View>(R.id.ll_full_history_bottom2)?.visibility = View.GONE
                    val params: ViewGroup.LayoutParams = panel.layoutParams
                    // Produces integer heights; with a bottomHeight of 300 the values run from 1
                    // to 300 over 150ms.
                    ValueAnimator.ofInt(1, bottomHeight).apply {
                        duration = ANIMATOR_DURATION
                        addUpdateListener { onHeightUpdate(params, this@IdeaDetailView, it) }
                    }.start()
                }
            } else {
                bottomPanelView?.let { panel ->
                    bottomLayoutView?.findViewById<View>(R.id.ll_full_history_bottom2)?.visibility = View.VISIBLE
                    val params: ViewGroup.LayoutParams = panel.layoutParams
                    // Collapse starts from the height currently in the panel's LayoutParams, not
                    // from bottomHeight.
                    ValueAnimator.ofInt(params.height, 1).apply {
                        duration = ANIMATOR_DURATION
                        addUpdateListener { onHeightUpdateSimple(params, this@IdeaDetailView, it) }
                    }.start()
                }
            }
        }
    }

    /** 移除 Adapter 中的数据项 */
    fun removeAdapterBean(bean: IdeaDetailAdapterBean) {
        // Removes the bean by equality, then signals a full data change; a bean not in items
        // leaves the list unchanged but the notification still fires.
        adapter.items.remove(bean)
        adapter.notifyDataSetChanged()
    }

    /**
     * 获取输入框 hint 文本
     */
    fun getInputHint(): String {
        return context.getString(R.string.message_chat_chat_bottom_saysomething)
    }

    /** 按输入框是否有内容更新表情面板的发送状态 */
    fun refreshEmojiSendState() {
        if (this::emojiPanelFl.isInitialized) {
            // Sending is enabled only when the input has text; TextUtils.isEmpty treats null text
            // as empty.
            mEmojiBottom.setSendEnabled(!TextUtils.isEmpty(inputEditText!!.text))
        }
    }

    fun refreshNoStateBot() {
        if (isNotSelf()) {
            getBottomNoStateView().stopCountdown()
        }
    }

    fun setPublishedMode(mode: Int) {
        // Only mode 1 counts as emoji mode, and any other value turns it off.
        isEmojiMode = mode == 1
        updateLikeIconStyle()
    }

    fun setModeTypeAndData(type : Int){
        // Updates both the view's modeType and the bound bean, so later avatar backgrounds in
        // renderLikeUsers follow the new type; data must already be bound.
        modeType = type
        data.modeType = type
    }

    private var inputText = ""

    /**
     * 绑定数据到 View，skipThemeCheck 控制是否跳过主题检测
     */
    fun bindData(key: String?, data: IdeaDetailDataBean, skipThemeCheck: Boolean) {
        if (!skipThemeCheck) {
            this.data = data
            modeType = data.modeType
            applyThemeColors()
            likeModel?.let { renderLikeUsers(it) }
        }
        // The time text is a middle dot followed by the formatted time. It is empty in highlight
        // mode or when time is null.
        val timeStr = if (!highlightMode) data.time?.let { "·" + TimeFormatter.formatTime(it) } ?: ""
        else ""

        // State
        data.takeIf { it.stateId != 0 }?.let {
            it.virtualIcon?.let { url ->
                try {
                    ImageLoader.with(context).load(url).into(stateIconIv)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The string template turns a null virtualState into the text null.
            stateCenterTv.text = "${it.virtualState}"
            stateTimeCenterTv.text = timeStr
        }

        // NoState
        data.takeIf { it.stateId == 0 }?.let { state ->
            state.virtualState?.let {
                // Only a virtualState containing the rigidity string gets the two-week notice,
                // with the name in bold teletype markup, and reveals the second intro line.
                if (it.contains(ResourceUtils.getString(R.string.rigidity))) {
                    val source =
                        "<p>" + ResourceUtils.getString(R.string.have_not_see_in_two_weeks) +
                                "<b><tt>${state.name}</tt></b></p>"
                    // Html.FROM_HTML_MODE_COMPACT needs API 24, so older devices use the
                    // single-argument fromHtml.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        noStateTv.text = Html.fromHtml(source, Html.FROM_HTML_MODE_COMPACT)
                    } else {
                        noStateTv.text = Html.fromHtml(source)
                    }
                    findViewById<AppCompatTextView>(R.id.tv_no_state_introduce2).visibility =
                        View.VISIBLE
                }
            }
            // On other users' posts the no-state text is made visible; mode type 4 is the only
            // case that gets a different colour resource.
            if (!data.isSelf()) {
                noStateTv.makeVisible()
                if (state.modeType == 4) {
                    noStateTv.setTextColor(
                        ColorResourceUtil.getColor(
                            context.resources,
                            R.color.color_FFFFFF_40, null
                        )
                    )
                } else {
                    noStateTv.setTextColor(
                        ColorResourceUtil.getColor(
                            context.resources,
                            R.color.color_0B0B0B_40, null
                        )
                    )
                }
            }
        }

        // Publisher / self
        stateSendView.text = if (data.isSelf()) {
            ResourceUtils.getString(R.string.you_publish)
        } else {
            ResourceUtils.getString(R.string.publish)
        }
        // These steps run on every call, including when skipThemeCheck is true and the stored data
        // was not replaced.
        setProfile(data.profile)
        bindDetail(data)
        hideCommentViews()
        setStatePosition(highlightMode)
    }

    /**
     * 根据天气代码获取天气图标资源
     */
    fun getWeatherIconRes(weatherInt: Int?): Int {
        // Each listed code maps to one drawable. A null, 1300 or any unlisted code falls through
        // to weather_type_na.
        return when (weatherInt) {
            100 -> R.drawable.weather_type1
            10 -> R.drawable.weather_type2
            200 -> R.drawable.weather_type3
            300 -> R.drawable.weather_type4
            400 -> R.drawable.weather_type5
            500 -> R.drawable.weather_type6
            600 -> R.drawable.weather_type7
            700 -> R.drawable.weather_type8
            800 -> R.drawable.weather_type9
            900 -> R.drawable.weather_type10
            1000 -> R.drawable.weather_type11
            1100 -> R.drawable.weather_type12
            1200 -> R.drawable.weather_type13
            1300 -> R.drawable.weather_type_na
            else -> R.drawable.weather_type_na
        }
    }
}
