/*
 * Handles the confirm step of account destruction. A confirm click reads two remote-config
 * switches concurrently on the IO dispatcher, then on the main thread either pushes
 * AccountDestroyGuideInfluence onto the parent fragment manager or calls
 * FriendNavigator.accountDestroy. The title-bar back button pops the parent fragment manager's
 * back stack.
 */
package com.ralvifen.local.destroy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.ralvifen.common.base.BaseFragment
import com.ralvifen.common.utils.setOnSafeClickListener
import com.rallenia.obteto.databinding.FragmentAccountDestroyGuideAgreementBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import org.json.JSONObject
import unnamed.FriendNavigator
import unnamed.RemoteConfigHelper
import unnamed.RemoteConfigListener

class AccountDestroyGuideAgreementFragment : BaseFragment() {

    /**
     * Inflated on first access and kept for the fragment's lifetime, so onCreateView returns the
     * same view object each time.
     */
    val binding: FragmentAccountDestroyGuideAgreementBinding by lazy {
        FragmentAccountDestroyGuideAgreementBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnAccountDestroyConfirm.setOnSafeClickListener {
            lifecycleScope.launch(Dispatchers.IO) {
                // Both fetches start at once, so when the vip switch is off the economic result is
                // usually ready already; when the vip switch is on, the economic fetch still runs
                // and its result is ignored.
                val enableSubscribe = async { awaitVipSwitch() }
                val enableEconomic = async { awaitEconomicSwitch() }

                // The economic switch is only awaited when the vip switch is off
                val showDialog = enableSubscribe.await() || enableEconomic.await()

                // The config can arrive after the fragment is detached, when requireContext or the
                // transaction can throw; the exception is swallowed and the click then has no
                // effect.
                try {
                    withContext(Dispatchers.Main) {
                        if (showDialog) {
                            parentFragmentManager.beginTransaction()
                                .replace(android.R.id.content, AccountDestroyGuideInfluence())
                                .addToBackStack("agreement")
                                .commit()
                        } else {
                            FriendNavigator.accountDestroy(requireContext())
                        }
                    }
                } catch (_: Exception) {
                }
            }
        }

        binding.titleBar.setBackClickListener {
            try {
                parentFragmentManager.popBackStack()
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Suspends until the listener's onConfigChanged calls back; the coroutine stays suspended if
     * that callback never fires.
     */
    private suspend fun awaitVipSwitch(): Boolean = suspendCancellableCoroutine<Boolean> { continuation ->
        RemoteConfigHelper.fetchConfig("obteto-native-dynamic-configid", false, object: RemoteConfigListener {
            override fun onConfigReceived(configObj: JSONObject?) {
                super.onConfigChanged(configObj)
            }

            override fun onConfigChanged(configObj: JSONObject?) {
                super.onConfigReceived(configObj)
                try {
                    // The match is exact and case-sensitive: "on" gives true, while "ON", a
                    // missing key (optString returns "") or a null config gives false.
                    continuation.resume(configObj?.optString("vip_entrance_switch") == "on")
                }catch (e:Exception){
                    continuation.resume(false)
                }
            }
        })
    }

    /**
     * Works the same way as awaitVipSwitch on the same config id, but reads
     * economic_entrance_switch.
     */
    private suspend fun awaitEconomicSwitch(): Boolean = suspendCancellableCoroutine<Boolean> { continuation ->
        RemoteConfigHelper.fetchConfig("obteto-native-dynamic-configid", false, object: RemoteConfigListener {
            override fun onConfigReceived(configObj: JSONObject?) {
                super.onConfigChanged(configObj)
            }

            override fun onConfigChanged(configObj: JSONObject?) {
                super.onConfigReceived(configObj)
                try {
                    continuation.resume(configObj?.optString("economic_entrance_switch") == "on")
                }catch (e:Exception){
                    continuation.resume(false)
                }
            }
        })
    }

}
