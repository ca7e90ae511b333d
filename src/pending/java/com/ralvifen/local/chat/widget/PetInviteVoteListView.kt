/*
 * Fills a pet-invite vote dialog binding with its title, vote results and action button, and
 * passes button clicks to the caller's callback. It also serves as a view lifecycle owner by
 * exposing a registry built around itself.
 */
package com.ralvifen.local.chat.widget

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.local.chat.R
import com.rallenia.obteto.databinding.DialogPetInviteVoteListBinding
import unnamed.ResourceUtils
import unnamed.ViewLifecycleObserver
import unnamed.ViewLifecycleOwner
import unnamed.ViewLifecycleRegistry
import unnamed.VoteResult
import unnamed.VoteResultAdapter

class PetInviteVoteListView(
    val fragment: FragmentActivity,
    val nickname: String,
    notAgreeSize: Int,
    val spaceId: String,
    val type: Int,
    val result: List<VoteResult<Any>>,
    val binding: DialogPetInviteVoteListBinding,
    val callback: () -> Unit
) : FrameLayout(fragment), ViewLifecycleOwner, ViewLifecycleObserver {

    private val lifecycleRegistry = ViewLifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    init {
        // Type 1 picks the everyone label, and any other type picks the single-target label.
        binding.btnSelect.text =
            ResourceUtils.getString(if (type == 1) R.string.rush_rush_everyone else R.string.rush_rush_him)
        binding.voteList.adapter = VoteResultAdapter(result)

        // The title string is formatted with the nickname as its argument.
        binding.titleText.text =
            String.format(ResourceUtils.getString(R.string.pet_adoption_progress), nickname)
        // The button is disabled when notAgreeSize is 0 and enabled for any other value, including
        // negative ones.
        binding.btnSelect.isEnabled = notAgreeSize != 0

        // Clicks go through setOnSafeClickListener, which then invokes callback.
        setOnSafeClickListener(binding.btnSelect) {
            callback()
        }
    }
}
