/*
 * Shows a bottom dialog where the user picks a background music item from a horizontally snapping
 * list, or turns music off. The factory hands in the items, the preselected item and a listener.
 * onCreate gives random animation and colour resources to items that lack them. bindView wires the
 * On/Off buttons, the snap scroll listener and the adapter. Every change of choice goes through
 * applyMusicOn or the Off handler, which redraw the whole list and report the result to the
 * listener. Which row is highlighted depends on both selectedPosition and whether btnMusicOn is
 * selected.
 */
package com.ralvifen.editor.image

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

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.ralvifen.common.api.bean.MusicItemBean
import com.ralvifen.common.base.BaseDialogFragment
import com.ralvifen.common.utils.getDrawableCompat
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.editor.R

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.SnapHelper

class MusicDialogFragment : BaseDialogFragment() {

    companion object Factory {
        @JvmStatic
        fun newInstance(
            musicItems: List<MusicItemBean>?,
            selectedMusic: MusicItemBean?,
            onChangeMusicListener: OnMusicChangeListener
        ): MusicDialogFragment {
            // The values are set on fields right after construction, so they are already present
            // when onCreate and bindView run.
            return MusicDialogFragment().apply {
                this.musicItems = musicItems
                this.selectedMusic = selectedMusic
                this.onChangeMusicListener = onChangeMusicListener
            }
        }
    }

    interface OnMusicChangeListener {
        /**
         * A null music means music is off. initDefault is true only when the On button is tapped;
         * scroll and row taps leave it null.
         */
        fun onChange(music: MusicItemBean?, initDefault: Boolean? = null)
        fun dismiss()
    }

    private var musicItems: List<MusicItemBean>? = null
    private var selectedMusic: MusicItemBean? = null
    private var onChangeMusicListener: OnMusicChangeListener? = null
    /**
     * Index into musicItems of the highlighted and reported row. It can become -1 when the snap
     * helper finds no view.
     */
    private var selectedPosition: Int = 0
    private lateinit var btnClose: ImageView
    private lateinit var btnMusicOn: ImageView
    private lateinit var btnMusicOff: ImageView
    private lateinit var vpMusic: RecyclerView
    private val bgRectResIds = arrayOf(
        R.drawable.bg_editor_music_rect_1,
        R.drawable.bg_editor_music_rect_2,
        R.drawable.bg_editor_music_rect_3,
        R.drawable.bg_editor_music_rect_4,
        R.drawable.bg_editor_music_rect_5
    )
    private val animResIds = arrayOf(
        R.drawable.ic_editor_music_anim_1,
        R.drawable.ic_editor_music_anim_2,
        R.drawable.ic_editor_music_anim_3,
        R.drawable.ic_editor_music_anim_4
    )
    private val snapHelper = PagerSnapHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only items whose hasInitResData() is false get a random animation and colour. The values
        // are written on the item objects themselves, so they stay with the items passed in.
        musicItems?.forEach { music ->
            if (!music.hasInitResData()) {
                music.animResId = animResIds.random()
                music.colorResId = bgRectResIds.random()
            }
        }
    }

    override fun bindView(view: View) {
        btnClose = view.findViewById(R.id.btn_editor_music_close)
        btnMusicOn = view.findViewById(R.id.btn_editor_music_on)
        btnMusicOff = view.findViewById(R.id.btn_editor_music_off)
        vpMusic=view.findViewById(R.id.vp_editor_music)

        btnClose.setOnSafeClickListener {
            dismissAllowingStateLoss()
        }
        btnMusicOn.setOnSafeClickListener {
            // The guard keeps repeated taps on an already active On button from reporting the same
            // choice again.
            if (!btnMusicOn.isSelected) {
                applyMusicOn(true)
            }
        }
        btnMusicOff.setOnSafeClickListener {
            if (!btnMusicOff.isSelected) {
                btnMusicOn.isSelected = false
                btnMusicOff.isSelected = true

                // A full redraw is needed so that the highlighted row falls back to the dimmed
                // look, because binding checks btnMusicOn.isSelected.
                musicItemAdapter.notifyDataSetChanged()

                // selectedPosition is left unchanged, so tapping On later reports the same item
                // again.
                onChangeMusicListener?.onChange(null)
            }
        }

        snapHelper.attachToRecyclerView(vpMusic)
        vpMusic.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Work happens only once scrolling settles. Comparing with the stored position
                // avoids a duplicate report. For example, selectPosition(3) stores 3 and reports
                // it, then scrolls; when the list settles on 3, snapPosition equals
                // selectedPosition and nothing more is sent.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val snapPosition = snapHelper.findSnapPosition(recyclerView)
                    if (selectedPosition != snapPosition) {
                        selectedPosition = snapPosition
                        applyMusicOn()
                    }
                }
            }
        })

        // selectedMusic is used only to choose which button starts selected; the highlighted row
        // still starts at index 0.
        if (selectedMusic == null) {
            btnMusicOff.isSelected = true
            btnMusicOn.isSelected = false
        } else {
            btnMusicOff.isSelected = false
            btnMusicOn.isSelected = true
        }
        // The adapter is attached after the button states are set, since binding reads
        // btnMusicOn.isSelected to decide the highlight.
        vpMusic.adapter = musicItemAdapter
    }

    override fun getCustomTheme(): Int {
        return R.style.BottomDialog
    }

    override fun getLayoutRes(): Int {
        return R.layout.layout_editor_music_dialog
    }

    override fun getCancelOutside(): Boolean {
        return true
    }

    override fun getDimAmount(): Float {
        return 0.0f
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onChangeMusicListener?.dismiss()
    }

    // Adapter position of the view the snap helper currently snaps to, or -1
    private fun SnapHelper.findSnapPosition(recyclerView: RecyclerView): Int {
        val layoutManager = recyclerView.layoutManager ?: return -1
        val snapView = findSnapView(layoutManager) ?: return -1
        return layoutManager.getPosition(snapView)
    }

    /**
     * Turns music on, redraws every row, then reports the item at selectedPosition with the given
     * initDefault.
     */
    private fun applyMusicOn(initDefault: Boolean? = null) {
        btnMusicOn.isSelected = true
        btnMusicOff.isSelected = false

        musicItemAdapter.notifyDataSetChanged()

        musicItems?.let {
            // Nothing is reported when selectedPosition is not a valid index, such as an empty
            // list or a stored snap position of -1.
            it.getOrNull(selectedPosition)?.let { music ->
                onChangeMusicListener?.onChange(music, initDefault)
            }
        }
    }

    private fun selectPosition(position: Int) {
        // Tapping the row that is already highlighted while music is on does nothing. If music is
        // off, tapping that row turns it on.
        if (selectedPosition == position && btnMusicOn.isSelected) return
        selectedPosition = position
        // The snap scroll listener will see the same position when scrolling stops, so it does not
        // report twice.
        vpMusic.smoothScrollToPosition(selectedPosition)
        applyMusicOn()
    }

    // Music Item Adapter
    private val musicItemAdapter: MusicItemAdapter by lazy {
        // The adapter is created lazily, on first use in the Off handler or bindView.
        MusicItemAdapter()
    }

    private inner class MusicItemAdapter :
        RecyclerView.Adapter<MusicItemAdapter.MusicItemViewHolder>() {

        /**
         * One shared transparent drawable clears the animation image of a reused holder before it
         * is rebound.
         */
        private val placeholderDrawable = ColorDrawable(Color.TRANSPARENT)

        override fun getItemCount(): Int {
            return musicItems?.size ?: 0
        }

        override fun onBindViewHolder(holder: MusicItemViewHolder, position: Int) {
            // With no list there is nothing to bind. getItemCount returns 0 in that case anyway.
            val music = musicItems ?: return
            holder.animImage.setImageDrawable(placeholderDrawable)

            val musicItem = music[position]
            holder.nameText.text = musicItem.musicName

            // A row is highlighted only when it is the selected position and music is on. Every
            // other row, including all rows while music is off, gets the dimmed style.
            if (position == selectedPosition && btnMusicOn.isSelected) {
                holder.rootView.alpha = 1.0f

                // The row fades from the neutral rectangle to the item's colour over 300 ms.
                // Because every selection change rebinds all rows, the fade replays on each rebind
                // of the highlighted row.
                val transitionDrawable = TransitionDrawable(
                    arrayOf(
                        requireContext().getDrawableCompat(R.drawable.bg_editor_music_rect),
                        requireContext().getDrawableCompat(musicItem.colorResId!!),
                    )
                )
                transitionDrawable.isCrossFadeEnabled = true
                holder.rootView.background = transitionDrawable
                transitionDrawable.startTransition(300)

                Glide.with(this@MusicDialogFragment)
                    .asGif()
                    .load(musicItem.animResId!!)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.animImage)

                // The tip image shows an animated GIF on the highlighted row and the static
                // default image on the others.
                Glide.with(this@MusicDialogFragment)
                    .asGif()
                    .load(R.drawable.ic_editor_music_tip)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.tipImage)
                holder.nameText.isSelected = true
                holder.nameText.setTextColor(resources.getColor(R.color.black))
            } else {
                holder.tipImage.setImageResource(R.drawable.ic_editor_music_tip_default)
                holder.rootView.setBackgroundResource(R.drawable.bg_editor_music_rect)
                holder.rootView.alpha = 0.5f
                holder.nameText.isSelected = false
                holder.nameText.setTextColor(resources.getColor(R.color.white_40))
            }

            // The click listener captures the position at bind time and is replaced whenever the
            // row is rebound.
            holder.itemView.setOnSafeClickListener { selectPosition(position) }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MusicItemViewHolder {
            return MusicItemViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_editor_music_item, parent, false)
            )
        }

        /**
         * The holder looks up its child views once, so binding does not repeat the findViewById
         * calls.
         */
        inner class MusicItemViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            val rootView: View = itemView.findViewById(R.id.cl_editor_music_root)
            val tipImage: ImageView = itemView.findViewById(R.id.iv_editor_music_tip)
            val nameText: TextView = itemView.findViewById(R.id.tv_editor_music_name)
            val animImage: ImageView = itemView.findViewById(R.id.iv_editor_music_anim)
        }
    }
}
