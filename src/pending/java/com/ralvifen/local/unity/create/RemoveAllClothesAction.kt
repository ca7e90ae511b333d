/*
 * Function object that asks the UnityDressEditNewService singleton to remove all clothes,
 * reporting back through the activity's unityUpdateCallback.
 */
package com.ralvifen.local.unity.create

import com.ralvifen.local.unity.UnityDressEditNewService

class RemoveAllClothesAction(private val activity: CreateUnityAvatarActivity) : () -> Unit {

    override operator fun invoke() {
        UnityDressEditNewService.getInstance().removeAllClothesAction(activity.unityUpdateCallback)
    }
}
