/*
 * Shows a bottom dialog with a snapping, horizontally paged carousel of music items and on/off
 * buttons, and reports the chosen item to a listener. newInstance stores the list, the starting
 * item and the listener. onCreate gives random resources to items that lack them, and bindView
 * wires the views. The on button, a tap on an item, and a scroll that settles on a new item all
 * lead to openCurrentMusic. It marks music as on, rebinds every item and hands the item at
 * lastSelectedPosition to the listener. The off button reports a null item instead.
 */
package com.rallenia.obteto.editor.image

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.rallenia.obteto.common.api.bean.MusicItemBean
import com.rallenia.obteto.common.base.BaseDialogFragment
import com.rallenia.obteto.common.utils.getDrawableCompat
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.editor.R

class MusicDialogFragment : BaseDialogFragment() {
    // Mended: both arrays were empty, so random() threw for any item without its resources; B's copy names them.
    private val backgroundResIds = arrayOf(
        R.drawable.bg_editor_music_rect_1,
        R.drawable.bg_editor_music_rect_2,
        R.drawable.bg_editor_music_rect_3,
        R.drawable.bg_editor_music_rect_4,
        R.drawable.bg_editor_music_rect_5
    )

    /**
     * Pool for animResId, which is loaded as a GIF only into the highlighted item.
     */
    private val animResIds = arrayOf(
        R.drawable.ic_editor_music_anim_1,
        R.drawable.ic_editor_music_anim_2,
        R.drawable.ic_editor_music_anim_3,
        R.drawable.ic_editor_music_anim_4
    )


    /**
     * Set only by newInstance. A null list makes the adapter report zero items and makes
     * openCurrentMusic report nothing.
     */
    private var musicList: List<MusicItemBean>? = null
    private var currentSelectedMusic: MusicItemBean? = null
    private var onChangeMusicListener: OnChangeMusicListener? = null


    private lateinit var btnClose: ImageView
    private lateinit var btnMusicOn: ImageView
    private lateinit var btnMusicOff: ImageView
    private lateinit var vpMusic: RecyclerView


    /**
     * onChange gets the item with isOpen true from the on button, with null isOpen from a tap or
     * scroll, and a null item when music is switched off.
     */
    interface OnChangeMusicListener {
        fun onChange(musicItemBean: MusicItemBean?, isOpen: Boolean? = null)

        fun dismiss()
    }


    /**
     * Settles the carousel on one item. getSnapPosition asks it which view that is once scrolling
     * stops.
     */
    private val pagerSnapHelper = PagerSnapHelper()

    private val musicItemAdapter: MusicItemAdapter by lazy { MusicItemAdapter() }


    override fun getLayoutRes(): Int = R.layout.layout_editor_music_dialog

    override fun getDimAmount(): Float {
        return 0.0f
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override val cancelOutside: Boolean
        get() = true

    override fun getCustomTheme(): Int {
        return R.style.BottomDialog
    }

    /**
     * Runs before bindView creates the adapter, so each item has the animResId and colorResId that
     * onBindViewHolder reads with !!. The beans are changed in place, so the chosen IDs stay on
     * the caller's objects.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Items without resources yet get a random animation and background
        musicList?.forEach {
            if (!it.hasInitResData()) {
                it.apply {
                    animResId = animResIds.random()
                    colorResId = backgroundResIds.random()
                }
            }
        }

    }

    /**
     * Every way the dialog closes, including the close button and outside taps, ends here and
     * notifies the listener.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onChangeMusicListener?.dismiss()
    }

    /**
     * Index shared by the scroll listener, item taps, openCurrentMusic and onBindViewHolder.
     * bindView seeds it from currentSelectedMusic.
     */
    private var lastSelectedPosition = 0


    override fun bindView(view: View) {
        btnClose = view.findViewById(R.id.btn_editor_music_close)
        btnMusicOn = view.findViewById(R.id.btn_editor_music_on)
        btnMusicOff = view.findViewById(R.id.btn_editor_music_off)
        vpMusic = view.findViewById(R.id.vp_editor_music)

        btnClose.setOnSafeClickListener {
            dismissAllowingStateLoss()
        }

        // Acts only while music is off, and resends the item at lastSelectedPosition with isOpen
        // true.
        btnMusicOn.setOnSafeClickListener {
            if (!btnMusicOn.isSelected) {
                openCurrentMusic(true)
            }
        }
        // Rebinding all items drops the highlight, because onBindViewHolder checks
        // btnMusicOn.isSelected, and then a null item is reported.
        btnMusicOff.setOnSafeClickListener {
            if (!btnMusicOff.isSelected) {
                btnMusicOn.isSelected = false
                btnMusicOff.isSelected = true
                musicItemAdapter.notifyDataSetChanged()
                onChangeMusicListener?.onChange(null)
            }
        }
        pagerSnapHelper.attachToRecyclerView(vpMusic)
        vpMusic.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // NO_POSITION (-1) never equals a real index, so a fling that ends without a
                    // snap view still differs from lastSelectedPosition and triggers
                    // openCurrentMusic, which then reports nothing.
                    val curSelectedPosition = getSnapPosition(pagerSnapHelper, recyclerView)

                    if (lastSelectedPosition != curSelectedPosition) {
                        lastSelectedPosition = curSelectedPosition
                        openCurrentMusic()
                    }
                }
            }
        })
        // The "on" button starts selected only when a music item was passed in;
        // lastSelectedPosition then starts at that item's index in the list.
        currentSelectedMusic?.let {
            // indexOf returns -1 for an item not in the list, and coerceAtLeast turns that into 0.
            // A passed item at index 3 highlights item 3, while an unknown one highlights item 0.
            lastSelectedPosition = musicList?.indexOf(it)?.coerceAtLeast(0) ?: 0
            btnMusicOff.isSelected = false
            btnMusicOn.isSelected = true
        } ?: kotlin.run {
            btnMusicOff.isSelected = true
            btnMusicOn.isSelected = false
        }
        // The adapter is attached after the selection state is set, so the first bind already sees
        // the right highlight and button state.
        vpMusic.adapter = musicItemAdapter
    }


    /**
     * Switches the buttons to on and calls notifyDataSetChanged even when nothing is reported; the
     * rebind is what moves the highlight.
     */
    private fun openCurrentMusic(isOpenSwitch: Boolean? = null) {
        btnMusicOn.isSelected = true
        btnMusicOff.isSelected = false
        musicItemAdapter.notifyDataSetChanged()
        musicList?.let {
            if (onChangeMusicListener != null) {
                // Nothing is reported when lastSelectedPosition is not a valid index (an empty list,
                // or -1 from the scroll listener); isOpenSwitch is passed through unchanged, so only
                // the "on" button sends true and scroll or tap selections send null.
                it.getOrNull(lastSelectedPosition)?.let { music ->
                    onChangeMusicListener?.onChange(music, isOpenSwitch)
                }
            }
        }
    }

    /**
     * With item 2 highlighted and music on, tapping 2 does nothing, while tapping 4 scrolls to it
     * and reports item 4. While music is off, tapping the current item turns it back on.
     * lastSelectedPosition is set before scrolling, so if the snap settles on that item, the
     * scroll listener sees no change and does not report it twice.
     */
    private fun selectedMusicItem(position: Int) {
        if (lastSelectedPosition != position || !btnMusicOn.isSelected) {
            lastSelectedPosition = position
            vpMusic.smoothScrollToPosition(lastSelectedPosition)
            openCurrentMusic()
        }
    }

    inner class MusicItemAdapter : RecyclerView.Adapter<MusicItemAdapter.ViewHolder>() {
        /**
         * Cleared into every animView at bind time, so a recycled holder never keeps the previous
         * item's GIF.
         */
        private val transparentDrawable = ColorDrawable(Color.TRANSPARENT)

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val rootView: View = itemView.findViewById<View>(R.id.cl_editor_music_root)
            val ivMusicPlayTip: ImageView = itemView.findViewById<ImageView>(R.id.iv_editor_music_tip)
            val tvName: TextView = itemView.findViewById<TextView>(R.id.tv_editor_music_name)
            val animView: ImageView = itemView.findViewById<ImageView>(R.id.iv_editor_music_anim)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_editor_music_item, parent, false)
            )
        }

        /**
         * position indexes musicList directly and is compared with lastSelectedPosition to pick
         * the look of the item.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            musicList?.let {
                holder.animView.setImageDrawable(transparentDrawable)
                val musicItemBean = it[position]
                holder.tvName.text = musicItemBean.musicName
                // The highlighted item fades from the plain rect to its own color over 300 ms and
                // plays its GIF and the animated tip.
                if (position == lastSelectedPosition && btnMusicOn.isSelected) {
                    holder.rootView.alpha = 1f
                    val transitionDrawable = TransitionDrawable(
                        arrayOf(
                            requireContext().getDrawableCompat(R.drawable.bg_editor_music_rect),
                            requireContext().getDrawableCompat(musicItemBean.colorResId!!)
                        )
                    )
                    transitionDrawable.isCrossFadeEnabled = true
                    holder.rootView.background = transitionDrawable
                    transitionDrawable.startTransition(300)
                    Glide.with(this@MusicDialogFragment).asGif()
                        .load(musicItemBean.animResId!!)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(holder.animView)
                    Glide.with(this@MusicDialogFragment).asGif()
                        .load(R.drawable.ic_editor_music_tip)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(holder.ivMusicPlayTip)
                    holder.tvName.isSelected = true
                    holder.tvName.setTextColor(resources.getColor(R.color.black))
                } else {
                    // All other items, and every item while music is off, get the plain look. Each
                    // property is reset here because holders are reused.
                    holder.ivMusicPlayTip.setImageResource(R.drawable.ic_editor_music_tip_default)
                    holder.rootView.setBackgroundResource(R.drawable.bg_editor_music_rect)
                    holder.rootView.alpha = 0.5f
                    holder.tvName.isSelected = false
                    holder.tvName.setTextColor(resources.getColor(R.color.white_40))
                }
                // The click listener captures the bound position. Every selection change rebinds
                // all items, so it stays current.
                holder.itemView.setOnSafeClickListener() {
                    selectedMusicItem(position)
                }
            }
        }

        override fun getItemCount(): Int {
            return musicList?.size ?: 0
        }
    }


    // Adapter position of the view the snap helper currently snaps to, or NO_POSITION
    private fun getSnapPosition(snapHelper: SnapHelper, rv: RecyclerView): Int {
        // Without a layout manager or snap view this returns NO_POSITION, which openCurrentMusic
        // then ignores through getOrNull.
        val layoutManager = rv.layoutManager ?: return RecyclerView.NO_POSITION
        val snapView = snapHelper.findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
        return layoutManager.getPosition(snapView)
    }

    companion object {
        /**
         * Sets the fields on the new instance directly. The list and the starting item may be
         * null, but a listener is required.
         */
        @JvmStatic
        fun newInstance(
            musicList: List<MusicItemBean>?,
            currentSelectedMusic: MusicItemBean?,
            onChangeMusicListener: OnChangeMusicListener
        ): MusicDialogFragment {
            val fragment = MusicDialogFragment()
            fragment.musicList = musicList
            fragment.currentSelectedMusic = currentSelectedMusic
            fragment.onChangeMusicListener = onChangeMusicListener
            return fragment
        }
    }
}
