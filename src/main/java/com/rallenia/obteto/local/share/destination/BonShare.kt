/*
 * A "bon" destination built on MomentShare with its own icon, label and package name. Its
 * edit-page hook looks up the media ability service by name. It then opens the
 * "edit_public_picture" page with a bundle that describes the file, its type and the page it came
 * from.
 */
package com.rallenia.obteto.local.share.destination

import android.os.Bundle

import com.rallenia.obteto.R
import com.rallenia.obteto.common.services.FromType
import com.rallenia.obteto.yac.aninterface.IMediaAbilityService
import com.rallenia.obteto.yac.core.zap.zap

class BonShare : MomentShare() {
    override var shareConfig = ShareConfig(
        platformActionId = "bon",
        platformName = "post_bon",
        shareItemName = R.string.global_share_popup_destination_bon,
        imageShareIconId = R.drawable.icon_common_share_bon,
        pkgName = "bon"
    )

    override fun toEditPage(filePath: String, shareType: String, previousPage: String) {
        // If the lookup returns null, nothing is opened and no error is reported.
        val mediaAbilityService = zap.of("MediaAbilityService") as IMediaAbilityService?
        mediaAbilityService?.run {
            val bundle = Bundle()
            bundle.putBoolean("needs_edit", true)
            bundle.putString("from_type", FromType.SHARE_BON.value)
            bundle.putString(
                if (shareType == "image") "image_path_key" else "video_path_key", filePath
            )
            bundle.putBoolean("show_describe_text", true)
            bundle.putString("component_type", shareType)
            bundle.putString("previousPage", previousPage)
            startActivity("edit_public_picture", bundle)
        }
    }
}
