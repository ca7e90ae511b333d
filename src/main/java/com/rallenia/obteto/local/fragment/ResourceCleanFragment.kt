/*
 * Shows a settings subpage that reports two cached-resource sizes and lets the user clear them.
 * When the view is created it first collects the general cache size and then the Unity resource
 * size. Each clear button is enabled only when its size text is not "0MB". The general cache is
 * cleaned at once and a result dialog follows. Unity resources are cleaned only after a
 * confirmation dialog, and once that clean emits, the fragment launches UnityAttachmentActivity in
 * a fresh task and kills its own process. Two switches write the Wi-Fi and mobile idle-download
 * flags in UnityDownloadConfig.
 */
package com.rallenia.obteto.local.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.rallenia.obteto.R
import com.rallenia.obteto.cache.CacheOrchestrator
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.databinding.FragmentResourceCleanBinding
import com.rallenia.obteto.local.unity.activity.UnityAttachmentActivity
import com.rallenia.obteto.local.unity.utils.UnityDownloadConfig
import com.rallenia.obteto.local.widget.switchbutton.MaterialSwitchButton
import com.rallenia.obteto.local.widget.switchbutton.SwitchChangeListener
import com.rallenia.obteto.track.LocalTrack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

/**
 * Implements SwitchChangeListener so the same instance can be registered on both download switches
 * and route their changes in onSwitchToggleChange.
 */
class ResourceCleanFragment : SubpageFragment(R.layout.fragment_resource_clean), SwitchChangeListener {

    /**
     * Assigned in onCreateView, and every other member reads it, so none of them may run before
     * the view has been inflated.
     */
    private lateinit var viewBinding: FragmentResourceCleanBinding

    /**
     * Gives notice only: the positive listener is empty, so closing the dialog is its only effect.
     * desc is the deleted-bytes text substituted into the title.
     */
    private fun showCleanDialog(desc: String) {
        SystemDialog.create(childFragmentManager)
            .showCancelView(false)
            .setTitle(getString(R.string.settings_cache_clearcache_popup_cleared_head, desc))
            .setPositive(getString(R.string.settings_cache_clearcache_popup_cleared_button_confirm))
            .setRequestCode(SETTING_CACHE_CLEARCACHE_POPUP_CLEARED)
            .setListener(object : OnDialogPositiveListener {
                override fun onPositiveButtonClicked(requestCode: Int) {
                }
            })
            .show(requireContext())
    }

    /**
     * Both listener paths restore the Unity row that the btnCleanTotal click put into its busy
     * state (button disabled, progress shown). The negative path restores it at once, and the
     * positive path restores it when the clean flow emits.
     */
    private fun showConfirmDialog(desc: String) {
        SystemDialog.create(childFragmentManager)
            .setTitle(getString(R.string.settings_setting_cache_manageresource_popup_confirm_head))
            .showCancelView(false)
            .setContent(getString(R.string.settings_setting_cache_manageresource_popup_confirm_subhead, desc))
            .setPositive(getString(R.string.settings_setting_cache_manageresource_popup_confirm_button_confirm))
            .setNegative(getString(R.string.global_popupbutton_general_center_cancel))
            .setRequestCode(SETTING_SETTING_CACHE_MANAGERESOURCE_POPUP_CONFIRM)
            .setListener(object : OnDialogPositiveListener, OnDialogNegativeListener {
                override fun onPositiveButtonClicked(requestCode: Int) {
                    LocalTrack.clickWidget {
                        LocalTrack.Builder()
                            .setPage("PageResourcesCaching")
                            .setActionId("cleanup_unity_ensure")
                            .build()
                    }
                    // Each emission writes the remaining size and re-enables the row before
                    // starting the activity, so the UI is updated before the process ends.
                    lifecycleScope.launch {
                        CacheOrchestrator
                            .cleanU3dResourcesFlow()
                            .collectLatest { result ->
                                viewBinding.tvU3DResSize.text = result.remainingBytes
                                viewBinding.tvCleanTotalText.visibility = View.VISIBLE
                                viewBinding.pbCleanTotal.visibility = View.GONE
                                viewBinding.btnCleanTotal.isEnabled = true
                                withContext(Dispatchers.Main) {
                                    val intent = Intent(activity, UnityAttachmentActivity::class.java).apply {
                                        // 在新任务中启动并清空旧任务栈
                                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    }
                                    // startActivity has to be called before killProcess, because
                                    // no code after killProcess on this process's own pid runs.
                                    startActivity(intent)
                                    android.os.Process.killProcess(android.os.Process.myPid())
                                }
                            }
                    }
                }

                // Cancelling only logs and resets the row; nothing is cleaned and the size text
                // stays as it was.
                override fun onNegativeButtonClicked(requestCode: Int) {
                    LogUtils.i(TAG, "cleanAll canceled by user")
                    viewBinding.tvCleanTotalText.visibility = View.VISIBLE
                    viewBinding.pbCleanTotal.visibility = View.GONE
                    viewBinding.btnCleanTotal.isEnabled = true
                }
            })
            .show(requireContext())
    }

    companion object {
        private const val TAG = "ResourceCleanFragment"
        private const val SETTING_CACHE_CLEARCACHE_POPUP_CLEARED = 100
        /**
         * The two request codes share the value 100; each dialog gets its own listener object, so
         * neither listener checks the code.
         */
        private const val SETTING_SETTING_CACHE_MANAGERESOURCE_POPUP_CONFIRM = 100
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        viewBinding = FragmentResourceCleanBinding.inflate(
            inflater, container, false,
        )
        return viewBinding.root
    }

    /**
     * Matches the button against the two bound switches; a toggle from any other button changes
     * nothing.
     */
    override fun onSwitchToggleChange(isOpen: Boolean, button: MaterialSwitchButton) {
        if (button == viewBinding.btnSwitchWifi) {
            UnityDownloadConfig.idleDownloadWifi = isOpen
        } else if (button == viewBinding.btnSwitch4g) {
            UnityDownloadConfig.idleDownloadMobile = isOpen
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.subpageTopBar.setTitleText(R.string.mine_settings_setting_center_cache)

        LocalTrack.exposePage {
            LocalTrack.Builder()
                .setPage("PageResourcesCaching")
                .build()
        }

        // Opening this page resets the cache red-dot state in redDotRepository and starts its
        // cooldown, using the context for storage.
        CacheOrchestrator.redDotRepository.clearAndStartCooldown(requireContext())

        // Both buttons stay disabled until the size queries below report a value other than "0MB".
        viewBinding.btnCleanCache.isEnabled = false
        viewBinding.btnCleanTotal.isEnabled = false

        // The button is disabled at once so a second tap cannot start another clean while one is
        // running.
        viewBinding.btnCleanCache.setOnSafeClickListener {
            viewBinding.btnCleanCache.isEnabled = false
            viewBinding.tvCleanCacheText.visibility = View.GONE
            viewBinding.pbCleanCache.visibility = View.VISIBLE
            LocalTrack.clickWidget {
                LocalTrack.Builder()
                    .setPage("PageResourcesCaching")
                    .setActionId("cleanup_image")
                    .build()
            }

            lifecycleScope.launch {
                CacheOrchestrator
                    .cleanAllResourcesFlow()
                    .collectLatest { result ->
                        viewBinding.tvResSize.text = result.remainingBytes
                        viewBinding.tvCleanCacheText.visibility = View.VISIBLE
                        viewBinding.pbCleanCache.visibility = View.GONE
                        // For example, a remaining size of "0MB" keeps the button disabled, while
                        // "12MB" enables it again.
                        viewBinding.btnCleanCache.isEnabled = result.remainingBytes != "0MB"
                        // The dialog title shows the deleted amount, not the remaining amount.
                        showCleanDialog(result.deletedBytes)
                    }
            }
        }
        viewBinding.btnCleanTotal.setOnSafeClickListener {
            LocalTrack.clickWidget {
                LocalTrack.Builder()
                    .setPage("PageResourcesCaching")
                    .setActionId("cleanup_unity")
                    .build()
            }

            viewBinding.btnCleanTotal.isEnabled = false
            viewBinding.tvCleanTotalText.visibility = View.GONE
            viewBinding.pbCleanTotal.visibility = View.VISIBLE
            // The size currently shown, such as "350MB", becomes the subhead of the confirmation
            // dialog.
            showConfirmDialog(viewBinding.tvU3DResSize.text.toString())
        }

        // The switches take their state from the stored config before this fragment is registered
        // as their listener, so setting that initial state cannot reach onSwitchToggleChange.
        viewBinding.btnSwitchWifi.toggleSwitch(UnityDownloadConfig.idleDownloadWifi)
        viewBinding.btnSwitch4g.toggleSwitch(UnityDownloadConfig.idleDownloadMobile)
        viewBinding.btnSwitchWifi.setSwitchChangeListener(this)
        viewBinding.btnSwitch4g.setSwitchChangeListener(this)

        // 第一个 Flow 结束后才开始收集第二个
        lifecycleScope.launch {
            CacheOrchestrator
                .queryAllResourcesSizeFlow()
                .collectLatest { s ->
                    viewBinding.tvResSize.text = s
                    viewBinding.btnCleanCache.isEnabled = s != "0MB"
                }
            // If queryAllResourcesSizeFlow does not complete, this line is never reached: the
            // Unity size keeps its layout text and btnCleanTotal stays disabled.
            CacheOrchestrator
                .queryU3dResourcesSizeFlow()
                .collectLatest { s ->
                    viewBinding.tvU3DResSize.text = s
                    viewBinding.btnCleanTotal.isEnabled = s != "0MB"
                }
        }
    }
}
