/*
 * Handles protobuf-encoded router actions for volume settings: one action opens a bottom-sheet
 * volume page, and another queries volume data and returns it. `onAction` dispatches on the action
 * name. Query requests are parsed as `VolumeParam` and answered at once, while the page request is
 * moved to the UI thread and passes the raw bytes to the fragment. Unknown actions are only logged
 * as a warning and get no resolver reply.
 */
package service.live

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.obteto.naunity.proto.voiceroom.VoiceRoomCommonService
import com.md.im.MDLog
import com.rallenia.obteto.common.services.BasePBService
import com.rallenia.obteto.common.utils.runOnUiThreadV2
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.spaceprop.utils.CustomBottomSheetDialog3
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import service.live.volumesetting.VolumeSettingFragment
import service.live.volumesetting.VolumeSettingHelper
import utils.AppStateObservable

class NAVolumeSettingService : BasePBService() {

    /**
     * Also used as the fragment tag when the sheet is shown.
     */
    val TAG = NAVolumeSettingService.SERVICE_NAME


    override fun onAction(action: String, data: ByteArray, resolver: ResultResolver) {
        when (action) {
            ACTION_SHOW_VOLUME_SETTING -> {
                showVolumeSettingPage(data, resolver)
            }
            ACTION_QUERY_VOLUME -> {
                val volumeParam = VoiceRoomCommonService.VolumeParam.parseFrom(data)
                val volumeData = VolumeSettingHelper.queryVolumeData(volumeParam)
                MDLog.d(TAG, "queryVolume data:$volumeData")
                responseSuccess(volumeData, resolver)
            }
            else -> MDLog.w(TAG, "onAction unknown action:$action")
        }
    }

    /**显示音量设置页**/
    private fun showVolumeSettingPage(data: ByteArray, resolver: ResultResolver) {
        // The whole build-and-show sequence runs on the UI thread, because it creates fragments
        // and reads the fragment manager.
        runOnUiThreadV2 {
            val fragment= VolumeSettingFragment()
            fragment.arguments=Bundle().apply {
                // The request bytes are handed over unparsed, under the key "data", for the
                // fragment to decode.
                putByteArray("data",data)
            }
            // The sheet height is the screen height minus 142 dp. For example, a 2400 px screen at
            // density 3 gives 2400 − 426 = 1974 px, which is used as both sizes.
            val heightPixels=MainApp.instance.resources.displayMetrics.heightPixels- getDpToPx(142)
            val fragmentDialog= CustomBottomSheetDialog3.newInstance(fragment,heightPixels,heightPixels,"#F3F3F3")
            // Success is sent once, inside the UI block, before the sheet shows.
            resolver.success("success")
            fragmentDialog.onDismissDialog={

                MDLog.d(TAG, "showVolumeSettingPage pop onDismissDialog")
            }
            (AppStateObservable.getTopActivity() as FragmentActivity).supportFragmentManager.let {
                fragmentDialog.show(it,TAG)
            }
        }
    }


    companion object {
        const val SERVICE_NAME = "NAVolumeSettingService"
        const val ACTION_SHOW_VOLUME_SETTING = "showVolumeSettingPage"
        const val ACTION_QUERY_VOLUME = "queryVolume"

    }
}
