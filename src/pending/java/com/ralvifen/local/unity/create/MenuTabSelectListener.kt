/*
 * Adapts the activity's dispatchSelectMenuTab to a function type, so each selected menu tab is
 * forwarded unchanged.
 */
package com.ralvifen.local.unity.create

import com.ralvifen.local.unity.create.bean.UnityMaterialMenu

class MenuTabSelectListener(private val activity: CreateUnityAvatarActivity) : (UnityMaterialMenu) -> Unit {

    override fun invoke(t: UnityMaterialMenu) = activity.dispatchSelectMenuTab(t)
}
