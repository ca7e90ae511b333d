/*
 * Shows the account-removal agreement screen and uses two switches from a remote dynamic config to
 * decide where the confirm button leads. Each check wraps the config callback in a suspending call
 * that resumes with true only when its key's value is exactly "on". The click handler starts both
 * checks at the same time on the IO dispatcher. It then moves to the main thread and either puts
 * AccountDestroyGuideInfluence over the content view or opens the account-clean page. The back
 * button pops the parent back stack.
 */
package com.rallenia.obteto.local.destroy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.databinding.FragmentAccountDestroyGuideAgreementBinding
import com.rallenia.obteto.local.route.NavigatorPageRoute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import service.DynamicConfigManager
import service.IDynamicResult

class AccountDestroyGuideAgreementFragment : BaseFragment() {
    /**
     * The binding is inflated from the fragment's layoutInflater on first access, in onCreateView.
     * The same root view is returned there and its children are wired in onViewCreated.
     */
    private val binding by lazy {
        FragmentAccountDestroyGuideAgreementBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Suspends until the global config callback arrives. A null config or a missing key yields
     * null or an empty string, and neither equals "on", so the result is false; any exception
     * while reading also resumes with false.
     */
    suspend fun checkMemberSubscriptCountry() = suspendCancellableCoroutine { continuation ->
        DynamicConfigManager.getDynamicConfig(
            "obteto-native-dynamic-configid",
            false,
            object : IDynamicResult {
                override fun onGlobal(config: JSONObject?) {
                    super.onGlobal(config)
                    try {
                        val switch = config?.optString("vip_entrance_switch")
                        continuation.resume(switch == "on")
                    } catch (ex: Exception) {
                        continuation.resume(false)
                    }
                }

                // Region results go only to the default handler and do not resume the coroutine.
                override fun onRegion(`object`: JSONObject?) {
                    super.onRegion(`object`)
                }
            })
    }


    /**
     * Works like checkMemberSubscriptCountry but reads economic_entrance_switch from the same
     * config id.
     */
    suspend fun checkEconomicCountry() = suspendCancellableCoroutine { continuation ->
        DynamicConfigManager.getDynamicConfig(
            "obteto-native-dynamic-configid",
            false,
            object : IDynamicResult {
                override fun onGlobal(config: JSONObject?) {
                    super.onGlobal(config)
                    try {
                        val switch = config?.optString("economic_entrance_switch")
                        continuation.resume(switch == "on")
                    } catch (ex: Exception) {
                        continuation.resume(false)
                    }
                }

                override fun onRegion(`object`: JSONObject?) {
                    super.onRegion(`object`)
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnAccountDestroyConfirm.setOnSafeClickListener {
            lifecycleScope.launch(Dispatchers.IO) {
                val deferredSubscribeSwitch = async {
                    checkMemberSubscriptCountry()
                }
                // Both async blocks start at once, so the two config requests run in parallel even
                // when the second result is not needed.
                val deferredEconomicStatueSwitch = async {
                    checkEconomicCountry()
                }
                // The economic switch is only awaited when the subscribe switch is off
                val showDialog = deferredSubscribeSwitch.await() || deferredEconomicStatueSwitch.await()
                try {
                    // The fragment transaction and the navigation run on the main thread. Any
                    // exception thrown inside, for example by requireContext after detachment, is
                    // caught and ignored.
                    withContext(Dispatchers.Main) {
                        if (showDialog) {
                            // For example, subscribe "off" and economic "on" gives true. The
                            // influence page is then added under the back-stack name "agreement",
                            // so pressing back returns here.
                            parentFragmentManager.beginTransaction()
                                .replace(android.R.id.content, AccountDestroyGuideInfluence())
                                .addToBackStack("agreement")
                                .commitAllowingStateLoss()
                        } else {
                            NavigatorPageRoute.toAccountCleanPage(requireContext())
                        }
                    }
                } catch (ex: Exception) {

                }

            }
        }
        binding.topBar.setBackClickListener {
            try {
                parentFragmentManager.popBackStack()
            } catch (ex: Exception) {

            }
        }
    }
}
