/*
 * Arranges one avatar view per seat inside a FrameLayout at fixed pixel offsets, and loads a
 * background and avatar images for them with Glide. Each setDate overload clears the children,
 * stores the seat data and loads a background. For seat data, setSuperbonAvatarChildCount then
 * computes the positions and inflates one child per seat, and refreshSeatViews fills in each
 * child. onLayout lets FrameLayout place the children first, then moves child i to
 * seatPositions[i]. The url-only overload clears the positions and places its single view by
 * gravity instead.
 */
package com.rallenia.obteto.local.landmark.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.isNotNullOrEmpty
import com.rallenia.obteto.local.landmark.bean.Seat
import com.rallenia.obteto.local.landmark.bean.SeatBean
import com.google.android.material.imageview.ShapeableImageView
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.SuperbonBigAvatarLayoutBinding
import com.rallenia.obteto.databinding.SuperbonSmallAvatarLayoutBinding
import utils.UserInfoServiceManager

class SuperBonAvatarLayout : FrameLayout {

    interface AvatarCallback

    /**
     * Left/top offsets in pixels, indexed the same as the children; while null, onLayout leaves
     * the children where FrameLayout placed them.
     */
    @JvmField
    var seatPositions: List<Pair<Int, Int>>? = null
    /**
     * Number of seat children inflated; positions are defined only for 1 to 5, so any other count
     * leaves seatPositions null.
     */
    @JvmField
    var seatCount: Int = 0
    @JvmField
    var seats: List<Seat>? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * A null count, as from a null seatList, leaves count, positions and children unchanged;
     * requestLayout then makes onLayout apply the new positions.
     */
    private fun setSuperbonAvatarChildCount(superbonAvatarChildCount: Int?) {
        if (superbonAvatarChildCount != null) {
            this.seatCount = superbonAvatarChildCount
        } else {
            return
        }
        calculateSeatPositions()

        inflateSeatViews()

        requestLayout()

    }

    /**
     *
     * [计算头像布局所有view的位置]
     *
     **/
    fun calculateSeatPositions() {
        seatPositions = null
        // These staircase tops, falling from 128dp to 88dp and then 14dp, are shared by the four-
        // and five-seat cases.
        val iconTop1 = DensityUtil.dp2px(128f)
        val iconTop2 = DensityUtil.dp2px(123f)
        val iconTop3 = DensityUtil.dp2px(109f)
        val iconTop4 = DensityUtil.dp2px(88f)
        val iconTop5 = DensityUtil.dp2px(14f)
        // Counts that match no branch, including 0, leave seatPositions null because it was
        // cleared above.
        when (seatCount) {
            1 -> {
                // Centres an 88dp slot in the screen width minus 24dp; at density 3 on a 1080px
                // screen, (1080 - 72 - 264) / 2 = 372px.
                val iconLeft1 =
                    ((DensityUtil.getScreenWidth() - DensityUtil.dp2px(24f) - DensityUtil.dp2px(88f)) / 2)
                // This shadows the outer iconTop1, so the single seat sits at 105dp rather than
                // 128dp.
                val iconTop1 = DensityUtil.dp2px(105f)
                seatPositions = listOf(
                    Pair(iconLeft1, iconTop1),
                )
            }

            2 -> seatPositions = listOf(
                Pair(DensityUtil.dp2px(60f), DensityUtil.dp2px(112f)),
                Pair(DensityUtil.dp2px(230f), DensityUtil.dp2px(16f))
            )

            3 -> {
                // Centres a 65dp small avatar the same way with integer division; at density 3 on
                // 1080px, (1080 - 72 - 195) / 2 = 406px.
                val iconLeft2 =
                    (DensityUtil.getScreenWidth() - DensityUtil.dp2px(24f) - DensityUtil.dp2px(65f)) / 2
                seatPositions = listOf(
                    Pair(DensityUtil.dp2px(24f), DensityUtil.dp2px(128f)),
                    Pair(iconLeft2, DensityUtil.dp2px(116f)),
                    Pair(DensityUtil.dp2px(255f), DensityUtil.dp2px(90f))
                )
            }

            4 -> seatPositions = listOf(
                Pair(DensityUtil.dp2px(28f), iconTop1),
                Pair(DensityUtil.dp2px(105f), iconTop2),
                Pair(DensityUtil.dp2px(182f), iconTop3),
                Pair(DensityUtil.dp2px(258f), iconTop4)
            )

            // The fifth seat shares the fourth seat's left offset but sits at 14dp, above it.
            5 -> seatPositions = listOf(
                Pair(DensityUtil.dp2px(28f), iconTop1),
                Pair(DensityUtil.dp2px(105f), iconTop2),
                Pair(DensityUtil.dp2px(182f), iconTop3),
                Pair(DensityUtil.dp2px(258f), iconTop4),
                Pair(DensityUtil.dp2px(258f), iconTop5),
            )
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun loadIconBackground(bean: SeatBean) {
        // A null iconUrl skips the load and keeps whatever background the layout already has.
        bean.iconUrl?.let {

            // When the drawable is ready, Glide hands it to this target, which sets it as the
            // layout's own background.
            val target = object : SimpleTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    background = resource
                }
            }

            Glide.with(context)
                .load(it)
                .error(R.drawable.bg_super_avatar_layout_error)
                .into(target)
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun loadBackground(bean: String?) {
        // A null or empty url starts no load.
        if (bean.isNotNullOrEmpty()) {

            val target = object : SimpleTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    background = resource
                }
            }

            Glide.with(context)
                .load(bean)
                .error(R.drawable.bg_super_avatar_layout_error)
                .into(target)
        }
    }

    /**
     * A null nameView makes this a no-op; otherwise a bean shows its nameKey and a null bean hides
     * the view.
     */
    fun bindNameView(nameView: TextView?, bean: SeatBean?) {
        if (nameView == null) return

        bean?.let {
            nameView.visibility = View.VISIBLE
            nameView.text = it.nameKey
        } ?: run {
            nameView.visibility = View.GONE
        }

    }

    fun refreshSeatViews() {

        // Child i is expected to be the view inflated for seats[i]; a null seats list skips every
        // index through continue.
        for (i in 0 until seatCount) {
            val seatInfo = seats?.get(i) ?: continue

            val seatView = getChildAt(i)

            val avatarView: ShapeableImageView = seatView.findViewById(R.id.siv_avatar)
            val selectView: ImageView = seatView.findViewById(R.id.iv_select)
            val nickname: TextView = seatView.findViewById(R.id.tv_nickname)

            // The selection marker is hidden on every refresh.
            selectView.visibility = View.GONE

            // A seat with no occupyInfo shows the default avatar, the placeholder background and
            // the placeholder string.
            if (seatInfo.occupyInfo == null) { // 空座位
                avatarView.setImageResource(R.drawable.icon_superbon_default_avatar)
                nickname.setBackgroundResource(R.drawable.bg_superbon_avatar_nickname)
                nickname.text =
                    resources.getString(R.string.map_ar_normalsuperbon_popup_noperson)
            } else {

                // Loads the occupant's profile into the avatar and shows the error icon if the
                // load fails.
                Glide.with(context)
                    .load(seatInfo.occupyInfo!!.profile)
                    .error(R.drawable.icon_super_avatar_error)
                    .into(avatarView)

                avatarView.setBackgroundColor(resources.getColor(R.color._ccffffff))
                nickname.setBackgroundResource(R.drawable.bg_round_24_rect)
                nickname.text = seatInfo.occupyInfo!!.convertName
            }

        }
    }

    fun inflateSeatViews() {
        // One or two seats use the big 90x88dp item, and any other count uses the small 65x68dp
        // item, matching the widths that calculateSeatPositions centres.
        if (seatCount == 1 || seatCount == 2) {
            var item: SuperbonBigAvatarLayoutBinding
            for (i in 0 until seatCount) {
                item = SuperbonBigAvatarLayoutBinding.inflate(
                    LayoutInflater.from(context),
                    this, false
                )

                val view = item.root

                addView(view, DensityUtil.dp2px(90f), DensityUtil.dp2px(88f))
            }
        } else {
            var item: SuperbonSmallAvatarLayoutBinding
            for (i in 0 until seatCount) {
                item = SuperbonSmallAvatarLayoutBinding.inflate(
                    LayoutInflater.from(context),
                    this, false
                )
                val view = item.root
                addView(view, DensityUtil.dp2px(65f), DensityUtil.dp2px(68f))
            }
        }
    }

    // 按计算好的位置手动布局子视图
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // super runs first so every child has a gravity-based position, which the loop below then
        // overrides.
        super.onLayout(changed, left, top, right, bottom)

        val childCount = childCount
        if (seatPositions == null) {
            return
        }

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // A missing position becomes -1, and the check below skips that child, leaving
            // FrameLayout's placement in place.
            val l = seatPositions?.get(i)?.first ?: -1
            val t = seatPositions?.get(i)?.second ?: -1

            if (l >= 0 && t >= 0) {
                child.layout(l, t, l + child.measuredWidth, t + child.measuredHeight)
            }
        }
    }

    /**
     * 设置超级凡兵界面-头像框数据
     */
    fun setDate(
        bean: SeatBean, nameView: TextView?,
        avatarCallback: AvatarCallback?
    ) {
        // Clearing first makes the new children start at index 0, so child indexes line up with
        // seats and seatPositions.
        removeAllViews()

        this.seats = bean.seatList

        loadIconBackground(bean)

        bindNameView(nameView, bean)

        // With a null seatList, count and positions keep their old values, and refreshSeatViews
        // skips every index because seats is null.
        setSuperbonAvatarChildCount(bean.seatList?.size)

        refreshSeatViews()

    }


    /**
     * 设置 AR相机进入时自己的 图片
     */
    fun setDate(bean: Seat, url: String?) {
        removeAllViews()

        // Wrapping the one seat in a list gives a count of 1, so it gets the big item and the
        // centred single-seat position.
        val list = mutableListOf<Seat>()
        this.seats = list

        list.add(bean)

        loadBackground(url)

        setSuperbonAvatarChildCount(this.seats!!.size)

        refreshSeatViews()

    }

    /**
     * 设置 AR相机进入时自己的 图片
     */
    fun setDate(url: String?) {
        removeAllViews()
        // With null positions, onLayout returns right after FrameLayout has laid out, so the
        // gravity set below decides where the view goes.
        seatPositions = null

        loadBackground(url)

        // 使用 View Binding 创建布局时，可以通过实例化生成的绑定类来访问和处理布局的视图元素。
        val binding = SuperbonBigAvatarLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        val seatView = binding.root

        val avatarView: ShapeableImageView = seatView.findViewById(R.id.siv_avatar)
        val selectView: ImageView = seatView.findViewById(R.id.iv_select)
        val nickname: TextView = seatView.findViewById(R.id.tv_nickname)

        selectView.visibility = View.GONE


        // This view shows the current user's profile image and nickname from
        // UserInfoServiceManager instead of seat data.
        Glide.with(context)
            .load(UserInfoServiceManager.getProfile())
            .error(R.drawable.icon_super_avatar_error)
            .into(avatarView)

        avatarView.setBackgroundColor(resources.getColor(R.color._ccffffff))
        nickname.setBackgroundResource(R.drawable.bg_round_24_rect)
        nickname.text = UserInfoServiceManager.getNickName()

        // Explicit LayoutParams carry the bottom-centre gravity, which FrameLayout applies in its
        // own layout pass.
        val params = LayoutParams(DensityUtil.dp2px(90f), DensityUtil.dp2px(88f))
        params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        addView(seatView, params)
    }
}
