/*
 * Builds the volume setting screen. initView empties the llVolumeSetting container, and initData
 * decodes a VolumeParam from the "data" argument bytes, gets VolumeData from VolumeSettingHelper
 * and appends one inflated row per volume item.
 */
package service.live.volumesetting

import android.os.Bundle
import android.view.View

import com.obteto.naunity.proto.voiceroom.VoiceRoomCommonService
import com.rallenia.obteto.databinding.FragmentVolumeSettingBinding
import com.rallenia.obteto.databinding.FragmentVolumeSettingItemBinding
import com.rallenia.obteto.local.storyConsume.fragment.BaseBindFragment

class VolumeSettingFragment : BaseBindFragment<FragmentVolumeSettingBinding>() {
    /**
     * Inflates a new row binding without a parent and returns its root, so the caller attaches it.
     */
    private fun buildItemView(data: VoiceRoomCommonService.VolumeItemData): View {
        val itemView = FragmentVolumeSettingItemBinding.inflate(layoutInflater).root
        return itemView
    }

    private fun initVolumeView(data: VoiceRoomCommonService.VolumeData) {
        // Rows are appended in list order, and an empty volumeListList leaves the container empty.
        for (volumeItemData in data.volumeListList) {
            val itemView = buildItemView(volumeItemData)
            viewBind.llVolumeSetting.addView(itemView)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        val volumeSettingParam = VoiceRoomCommonService.VolumeParam.parseFrom(arguments?.getByteArray("data"))
        val queryVolumeData = VolumeSettingHelper.queryVolumeData(volumeSettingParam)
        initVolumeView(queryVolumeData)
    }

    override fun initListener() {
        super.initListener()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        viewBind.llVolumeSetting.removeAllViews()
    }
}
