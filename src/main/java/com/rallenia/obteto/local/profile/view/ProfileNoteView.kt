/*
 * A rounded card, 82dp high, that shows a profile's note and, when tapped, asks the Unity side to
 * open that note. setProfileModel should be called before setNote, because setNote uses the model
 * to decide whether this is the viewer's own profile. On someone else's profile, a note with no id
 * or one that is not installed removes the card. Otherwise the card shows the note text on the
 * note's colour, or an empty prompt with an add icon. Taps go through toUserSpace, which fires
 * onNoteClickListener only when the request returns true.
 */
package com.rallenia.obteto.local.profile.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.isNotNullOrEmpty
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.utils.setTextBold
import com.rallenia.obteto.databinding.ViewProfileNoteBinding
import com.rallenia.obteto.extend.dpToPx
import com.rallenia.obteto.extend.getColorRes
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.analysis.ProfileAnalysisHelper
import com.rallenia.obteto.local.model.ProfileModel
import com.rallenia.obteto.local.model.isSelf
import com.rallenia.obteto.local.post.view.RoundRectLayout
import com.rallenia.obteto.local.profile.IProfileView
import com.rallenia.obteto.local.profile.bean.Note
import com.rallenia.obteto.news.util.ToastUtils

import org.json.JSONObject

import zap.UnityHoldMsgHelper
import zap.unity.UnityRequest

class ProfileNoteView(
    context: Context,
    attrs: AttributeSet? = null,
) : RoundRectLayout(
    ContextThemeWrapper(context, R.style.profile_card_style), attrs
), IProfileView {

    private var binding: ViewProfileNoteBinding
    /**
     * Set in init from the constructor argument, which shadows View.context there, so it holds the
     * unthemed context.
     */
    private var noThemeContext: Context
    private var profileModel: ProfileModel? = null
    private var analysisHelper: ProfileAnalysisHelper? = null
    /**
     * Invoked only after the Unity side reports a true result for a note-open request.
     */
    var onNoteClickListener: (() -> Unit)? = null

    init {
        // Here context is the constructor argument, not the themed wrapper held by View.context.
        LayoutInflater.from(context).inflate(R.layout.view_profile_note, this, true)
        binding = ViewProfileNoteBinding.bind(this)
        // binding.root is this view, so this sets the card to full width and a fixed 82dp height.
        binding.root.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 82.dpToPx)
        val padding = 12.dpToPx
        setPadding(padding, padding, padding, padding)
        setRadius(16f.dpToPx, 16f.dpToPx, 16f.dpToPx, 16f.dpToPx)
        noThemeContext = context
        binding.tvNote.setTextBold(false, 600)
    }

    private fun noteEmptyView() {
        binding.tvNoteContent.text =
            getStrRes(R.string.mine_myprofile_notes_nonote)
        binding.tvNoteContent.setTextColor(getColorRes(R.color.content_3_p60))
        binding.ivNoteAdd.makeVisible()
    }

    private fun toUserSpace(noteId: String?) {
        // If the channel is not ready, the tap only shows a downloading toast; nothing is sent or
        // tracked.
        if (!UnityHoldMsgHelper.isChannelReady()) {
            ToastUtils.show(R.string.global_loading_downloading_resource)
            return
        }
        // Also returns silently when the model or its user id is null; userId serves only as this
        // guard.
        val userId = profileModel?.userInfo?.userid ?: return
        val api = UnityRequest.api()
        api.profileEnterNote(JSONObject().apply {
            put("noteId", noteId ?: "")
        }) { _, _, _, result ->
            if (result is Boolean && result) {
                onNoteClickListener?.invoke()
            }
        }
        // Tracked as soon as the request is sent, whatever its later result.
        analysisHelper?.noteClickTrack()
    }

    override fun onResume() {
        super<IProfileView>.onResume()
    }

    override fun setAnalysisHelper(analysisHelper: ProfileAnalysisHelper?) {
        this.analysisHelper = analysisHelper
    }

    override fun setProfileModel(profileModel: ProfileModel?) {
        this.profileModel = profileModel
    }

    fun setNote(note: Note?) {
        // For example, a note with installed == 0 removes the card on another user's profile, but
        // on one's own profile it stays and shows an add prompt.
        if (note != null && !isSelf(profileModel) && (note.noteId.isEmpty() || note.installed == 0)) {
            (parent as? ViewGroup)?.removeView(this)
            return
        }
        if (note != null) {
            if (note.installed == 0) {
                setBackgroundColor(Color.parseColor("#FFFFFF"))
                binding.tvNoteContent.text =
                    getStrRes(R.string.mine_myprofile_notesboard_addnotesboard)
            } else {
                // An empty or null colour falls back to white; Color.parseColor throws
                // IllegalArgumentException for other strings it cannot parse.
                setBackgroundColor(Color.parseColor(note.color.takeUnless { it.isNullOrEmpty() } ?: "#FFFFFF"))
                binding.tvNoteContent.text =
                    note.content.ifEmpty { getStrRes(R.string.mine_myprofile_notes_nonote) }
            }
            binding.tvNoteContent.tag = note.noteId
            binding.tvNoteContent.setTextColor(
                getColorRes(if (note.content.isEmpty()) R.color.content_3_p60 else R.color.content_1_p100)
            )
            // Runs after the steps above and overrides them. For an own-profile note with
            // installed == 0, the add-notes-board text is replaced by the no-note text in the
            // muted colour.
            if (note.noteId.isEmpty() || note.installed == 0) {
                noteEmptyView()
            }
        } else {
            noteEmptyView()
        }
        (if (note?.noteId.isNotNullOrEmpty()) binding.root else binding.ivNoteAdd).setOnSafeClickListener {
            toUserSpace(note?.noteId)
        }
    }
}
