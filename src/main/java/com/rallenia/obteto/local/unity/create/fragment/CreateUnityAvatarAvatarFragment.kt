/*
 * Handles the full-screen avatar view: the small-screen button logs a click for the full-screen
 * card and then pops the current page from the view model's page stack, returning to the page
 * beneath it.
 */
package com.rallenia.obteto.local.unity.create.fragment

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.databinding.FragmentCreateUnityAvatarFullBinding
import com.rallenia.obteto.local.storyConsume.fragment.BaseBindFragment
import com.rallenia.obteto.local.unity.create.CreateUnityAvatarViewModel
import com.rallenia.obteto.track.LocalTrack

class CreateUnityAvatarAvatarFragment : BaseBindFragment<FragmentCreateUnityAvatarFullBinding>() {

    /**
     * This view model is scoped to the activity, so it is the same instance the sibling fragments
     * use, and the pop acts on their shared page stack.
     */
    private val viewModel: CreateUnityAvatarViewModel by activityViewModels()

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        viewBind.btnAvatarSmallScreen.setOnSafeClickListener {
            LocalTrack.clickWidget(
                LocalTrack.Builder()
                    .setPage("PageSetVitualImage")
                    .setCard("full_screen_card")
                    .setActionId("full_screen_off")
                    .build()
            )
            viewModel.pageStateManager?.popPage()
        }
    }
}
