/*
 * Receives upload results keyed by local path, puts the entry for collocationPath into a JSON
 * body, and then either saves a collocation or submits a dress change.
 */
package com.ralvifen.local.unity.create

import com.ralvifen.local.unity.create.bean.UnityMaterialConst

import org.json.JSONObject

class UploadSnapshotCallback(private val activity: CreateUnityAvatarActivity, private val collocationPath: String) : (Map<String, String>) -> Unit {

    override fun invoke(imageResult: Map<String, String>) {
        val obj = JSONObject()
        // If the key is missing, the value is null, and org.json's put with null removes the key
        // instead of storing it.
        obj.put(UnityMaterialConst.UnitImageKey.COLLOCATION_PATH.value, imageResult[collocationPath])
        // Only an explicit has_offline_item of true takes the save path; a null update value or
        // false submits a dress change.
        if (activity.viewModel.unityUpdate.value?.has_offline_item == true) {
            obj.put("collocation_id", activity.viewModel.unityUpdate.value?.collocation_id)
            activity.dispatchSaveCollocation(obj)
        } else {
            activity.dispatchSubmitDressChange(obj)
        }
    }
}
