/*
 * Routes input-panel requests from the router to a fragment in the current top activity. onAction
 * hops to the UI thread and checks that the top activity is a FragmentActivity and that params
 * convert to a JSONObject; if either check fails, it fails the resolver with -1. handleAction then
 * looks up a fragment by a tag derived from businessId. An existing BaseActionFragment gets the
 * action forwarded, with fresh arguments on "showInput"; a missing one is created only for
 * "showInput". A new fragment receives the action only after its view exists, through a one-shot
 * lifecycle callback.
 */
package com.rallenia.obteto.local.showOff.service

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.runOnUiThread
import com.rallenia.obteto.extend.getJSONObject
import com.rallenia.obteto.local.floating.BaseActionFragment
import com.rallenia.obteto.local.floating.FloatingInputFragment
import com.rallenia.obteto.local.showOff.ShowOffInputFragment
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import org.json.JSONObject
import utils.AppStateObservable
import zap.ZapService

class NaInputService private constructor() : ZapService() {
    companion object {
        /**
         * Lazily built single instance; the private constructor prevents creating others.
         */
        val instance by lazy { NaInputService() }
        const val SERVICE_NAME = "NaInputService"
        private const val ENTER_SHOW_OFF_ACTION = "showInput"
    }

    override fun onAction(
        path: String,
        action: String,
        params: Any,
        options: Any,
        resolver: ResultResolver
    ) {
        runOnUiThread {
            if (!AppStateObservable.isTopActivityInitialized()) {
                resolver.fail(-1, "no active activity", "")

                return@runOnUiThread
            }
            val activity = AppStateObservable.getTopActivity()
            if (activity !is FragmentActivity) {
                resolver.fail(-1, "no active activity", "")

                return@runOnUiThread
            }
            val jsonParams: JSONObject = params.getJSONObject() ?: run {
                resolver.fail(-1, "params error", "")
                return@runOnUiThread
            }

            handleAction(action, jsonParams, resolver, activity)
        }

    }

    private fun handleAction(
        action: String,
        params: JSONObject,
        resolver: ResultResolver,
        activity: FragmentActivity
    ) {
        // optString returns "" when businessId is absent, which selects the ShowOffInputFragment
        // tag and bundle.
        val businessId = params.optString("businessId")

        val tag = getTag(businessId)

        val fragment =
            activity.supportFragmentManager.findFragmentByTag(tag)

        // A found fragment that is not a BaseActionFragment falls through to the creation branch
        // below.
        if (fragment is BaseActionFragment<*>) {
            // exist
            if (action == ENTER_SHOW_OFF_ACTION) {
                // 热启动，重新设置参数
                val bundle = getBundle(businessId, params)
                fragment.updateParams(bundle)
            }
            fragment.onAction(action, params, resolver)
        } else {
            if (action == ENTER_SHOW_OFF_ACTION) {
                try {
                    createFragmentAndShow(
                        businessId,
                        activity,
                        action,
                        params,
                        resolver,
                        tag
                    )
                } catch (e: Exception) {
                    // Failures while building or committing the fragment are reported to the
                    // caller instead of being thrown out of the UI-thread block.
                    resolver.fail(-1, "error ${e.message}", "")
                    LogUtils.e("ShowOffInputService", e.message, false)
                }
            } else {
                resolver.fail(-1, "error action and params", "")
            }
        }
    }

    /**
     * "Floating" and "Ludo" share one tag. For example, "Ludo" gives "f" followed by
     * FloatingInputFragment's class name, and any other id, including "", gives "f" plus
     * ShowOffInputFragment's class name.
     */
    private fun getTag(businessId: String) =
        "f" + if (businessId == "Floating" || businessId == "Ludo")  {
            FloatingInputFragment::class.java.name
        } else {
            ShowOffInputFragment::class.java.name
        }

    private fun createFragmentAndShow(
        businessId: String,
        activity: FragmentActivity,
        action: String,
        params: JSONObject,
        resolver: ResultResolver,
        tag: String
    ) {
        val bundle = getBundle(businessId, params)
        val fragment = createFragment(businessId, bundle, params)

        // Registered before the commit so the new fragment's view-creation event is not missed. It
        // calls onAction only for this fragment, then unregisters itself. The false argument
        // limits it to fragments of the activity's own manager, not nested ones.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object :
            FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(
                fm: FragmentManager,
                f: Fragment,
                v: View,
                savedInstanceState: Bundle?
            ) {
                super.onFragmentViewCreated(fm, f, v, savedInstanceState)

                if (f == fragment) {
                    if (f is BaseActionFragment<*>) {
                        f.onAction(
                            action,
                            params,
                            resolver
                        )
                    }
                    fm.unregisterFragmentLifecycleCallbacks(this)
                }
            }
        }, false)

        // The fragment is hosted in the first child of the content frame. That view is given a
        // generated id when it has none, because the transaction add needs a container id.
        val childAt =
            activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
                .getChildAt(0)

        val fragmentTransaction =
            activity.supportFragmentManager.beginTransaction()
        childAt.run {
            if(id == View.NO_ID) {
                id = View.generateViewId()
            }
                fragmentTransaction.add(
                    id,
                    fragment,
                    tag
                )
        }
        // Runs the transaction immediately instead of scheduling it, and does not throw if the
        // activity has already saved its state.
        fragmentTransaction.commitNowAllowingStateLoss()
    }

    private fun getBundle(businessId: String, jsonObject: JSONObject): Bundle {
        val bundle = Bundle()

        // bizId is always written as an empty string. Only Floating and Ludo requests also copy
        // their group, game and round fields; when a key is missing, optString and optInt default
        // to "" and 0, and isGameStart to false.
        bundle.putString("bizId", "")

        if (businessId == "Floating" || businessId == "Ludo") {
            bundle.putString("gid", jsonObject.optString("groupId"))
            bundle.putInt("maxLength", jsonObject.optInt("maxLength", 0))
            bundle.putString("extendGid", jsonObject.optString("extendGid"))
            bundle.putInt("extendGroupType", jsonObject.optInt("extendGroupType", 0))
            bundle.putBoolean("isGameStart", jsonObject.optBoolean("isGameStart"))
            bundle.putString("homeowner_user_id", jsonObject.optString("homeowner_user_id"))
            bundle.putString("round_id", jsonObject.optString("round_id"))
            bundle.putString("analysis", jsonObject.optString("analysis"))
        }

        return bundle
    }

    private fun createFragment(
        businessId: String,
        bundle: Bundle,
        jsonObject: JSONObject
    ): Fragment {
        // Uses the same businessId test as getTag and getBundle, so the tag, arguments and
        // fragment class stay matched.
        return if (businessId == "Floating" || businessId == "Ludo") {
            FloatingInputFragment
                .newInstance(bundle)
        } else {
            ShowOffInputFragment.newInstance(bundle)
        }
    }
}
