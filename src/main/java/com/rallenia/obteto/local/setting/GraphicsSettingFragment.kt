/*
 * Shows the graphics quality screen and keeps it in step with a GraphicsViewModel shared with the
 * host activity. The view model's qualityLevel and isAutoQuality flows set the label text and
 * switch state. Each value they emit is also written into one JSONObject loaded from Unity
 * storage, and that object is passed to updateConfig. Toggling the switch emits into
 * isAutoQuality, and tapping the description opens a Unity container page. initData is called on
 * every resume.
 */
package com.rallenia.obteto.local.setting

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.databinding.FragmentGraphicsSettingParentBinding
import com.rallenia.obteto.local.floating.collectShareFlow
import com.rallenia.obteto.local.fragment.SubpageFragment
import com.rallenia.obteto.local.widget.switchbutton.MaterialSwitchButton
import com.rallenia.obteto.local.widget.switchbutton.SwitchChangeListener
import com.rallenia.obteto.unity.zap.IUnityStore
import com.rallenia.obteto.yac.core.zap.zap
import kotlinx.coroutines.launch
import org.json.JSONObject
import service.routePath.openPage

class GraphicsSettingFragment : SubpageFragment(R.layout.fragment_graphics_setting_parent) {

    /**
     * Bound from rootView on first use, which is inside onViewCreated, then kept for this fragment
     * instance.
     */
    private val binding by lazy {
        FragmentGraphicsSettingParentBinding.bind(rootView)
    }

    /**
     * activityViewModels gives the instance scoped to the activity, so the flows outlive this
     * fragment's view.
     */
    internal val viewModel : GraphicsViewModel by activityViewModels()

    private val qualitySetting: JSONObject by lazy {
        // Falls back to an empty object when the storage service is missing or returns null. The
        // object is parsed once and then changed in place by both collectors below, so each
        // updateConfig call carries the latest quality_level and auto_quality together.
        JSONObject((zap.of("UnityStorageService") as IUnityStore?)?.getString("key_quality_setting","{}") ?: "{}")
    }

    override fun onResume() {
        super.onResume()
        viewModel.initData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewTool
            .setLeftIcon(R.mipmap.icon_back_left_arrow)
            .setLeftIconOnClick {
                activity?.finish()
            }.setCenterTitleText(getString(R.string.mine_settings_resolution_page_title))

        binding.tvGraphicsSettingDescription.setOnSafeClickListener {
            val sceneJson = JSONObject()
            sceneJson.put("sceneName", "[QualitySetting]")
            sceneJson.put("sceneData", JSONObject())
            openPage("unityContainerPage", sceneJson)
        }

        binding.swAutoAdjust.setSwitchChangeListener(object : SwitchChangeListener{
            override fun onSwitchToggleChange(isOpen: Boolean, button: MaterialSwitchButton) {
                // emit is a suspend call, so it runs in a coroutine on the lifecycle scope rather
                // than directly in the listener.
                lifecycleScope.launch {
                    viewModel.isAutoQuality.emit(isOpen)
                }
            }

        })
        viewModel.qualityLevel.collectShareFlow(lifecycleScope) {
            // Levels 1, 2 and 4 have their own labels, and any other value, 0 or 3 for example,
            // shows the high label.
            binding.tvGraphicsSettingDescription.text = getString(when (it) {
                1 -> R.string.mine_settings_resolution_page_adjust_low
                2 -> R.string.mine_settings_resolution_page_adjust_middle
                4 -> R.string.mine_settings_resolution_page_adjust_highest
                else -> R.string.mine_settings_resolution_page_adjust_high
            })
            // put returns the same object. With level 2, quality_level becomes 2 in the shared
            // copy, and the whole object, including any auto_quality already set, goes to
            // updateConfig.
            viewModel.updateConfig(qualitySetting.put("quality_level", it))
        }

        viewModel.isAutoQuality.collectShareFlow(lifecycleScope) {
            // toggleSwitch sets the switch from code, so it does not loop back into the toggle listener.
            binding.swAutoAdjust.toggleSwitch(it)
            viewModel.updateConfig(qualitySetting.put("auto_quality", it))
        }
    }
}
