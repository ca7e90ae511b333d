/*
 * Opens the recommendation dialog for a received RecommendActivityListInfo. The dialog is built
 * right away and kept on the fragment. It is shown later through the fragment's lifecycle scope,
 * once that scope reports ready.
 */
package com.ralvifen.local.profile

import com.ralvifen.local.dialog.RecommendDialog
import com.ralvifen.local.model.RecommendActivityListInfo
import unnamed.FragmentLifecycleScopes

internal class ProcessorRecommendLambda(private val fragment: ProfileDetailFragment) : (RecommendActivityListInfo) -> Unit {
    override fun invoke(it: RecommendActivityListInfo) {
        // Only a fragment that is added and is neither being removed nor detached gets a dialog,
        // because the show step needs requireContext and childFragmentManager.
        if (!fragment.isRemoving && !fragment.isDetached && fragment.isAdded) {
            fragment.recommendDialog = RecommendDialog.createDialog(it, 2)
            FragmentLifecycleScopes.scopeOf(fragment).launchWhenReady {
                // The dialog is read again from the fragment when the block runs, so a value
                // cleared or replaced in the meantime is what decides whether anything is shown.
                fragment.recommendDialog?.let { dialog ->
                    val context = fragment.requireContext()
                    val childFragmentManager = fragment.childFragmentManager
                    dialog.showSafely(context, childFragmentManager)
                }
            }
        }
    }
}
