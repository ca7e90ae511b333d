/*
 * Routes field-chat actions that arrive through the ZapService onAction entry point to a
 * FieldChatFragment in the current top activity, and creates that fragment when needed. onAction
 * moves to the UI thread. The companion's dispatchAction then checks for a FragmentActivity and a
 * JSON object, and dispatchToFragment finds fragments by a tag built from field_chat_id. An
 * existing fragment gets the action directly. Otherwise only an active "fieldChatGroup" request
 * adds a new fragment, and a one-shot lifecycle callback hands the action over once the fragment's
 * view exists. Every failure path answers the resolver with code -1.
 */
package com.rallenia.obteto.local.map.service

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.runOnUiThread
import com.rallenia.obteto.extend.getJSONObject
import com.rallenia.obteto.local.map.fragment.FieldChatFragment
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import org.json.JSONObject
import utils.AppStateObservable
import zap.ZapService

class FieldChatService private constructor() : ZapService() {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to getInstance still
         * share one instance.
         */
        private val instance = lazy { FieldChatService() }

        fun getInstance(): FieldChatService {
            return instance.value
        }

        private fun dispatchAction(
            resolver: ResultResolver,
            params: Any,
            service: FieldChatService,
            action: String
        ) {
            // The current activity is read only after the top activity is initialized. Anything
            // that is not a FragmentActivity counts as absent, because supportFragmentManager is
            // needed below.
            val activeActivity = if (AppStateObservable.isTopActivityInitialized()) AppStateObservable.getCurrentActivity() else null
            val activity = activeActivity as? FragmentActivity
            if (activity == null) {
                resolver.fail(-1, "no active activity", "")
                return
            }

            val jsonParam = getJSONObject(params)
            if (jsonParam == null) {
                resolver.fail(-1, "params error", "")
                return
            }

            service.dispatchToFragment(action, jsonParam, resolver, activity)
        }
    }

    override fun onAction(
        path: String,
        action: String,
        params: Any,
        options: Any,
        resolver: ResultResolver
    ) {
        // Fragment transactions and view lookups must run on the main thread, so all dispatching
        // and every resolver answer happen there.
        runOnUiThread {
            dispatchAction(resolver, params, this, action)
        }
    }

    private fun dispatchToFragment(
        action: String,
        jsonParam: JSONObject,
        resolver: ResultResolver,
        activity: FragmentActivity
    ) {
        // optString returns "" for a missing key, so a missing id and an empty id both fail here.
        val fieldChatId = jsonParam.optString("field_chat_id")
        if (fieldChatId.isNullOrEmpty()) {
            resolver.fail(-1, "field conversation id is empty", "")
            return
        }

        // The tag is unique per conversation, e.g. id "42" gives "fieldChatFragment_42", so a
        // later call with the same id reaches the fragment that was already added.
        val fragmentTag = "fieldChatFragment_$fieldChatId"
        val existingFragment =
            activity.supportFragmentManager.findFragmentByTag(fragmentTag) as? FieldChatFragment

        if (existingFragment != null) {
            existingFragment.onAction(action, jsonParam, resolver)
            resolver.success("")
            return
        }

        // Only an active "fieldChatGroup" request may create a fragment; any other action for an
        // id with no fragment fails.
        if (action != "fieldChatGroup") {
            resolver.fail(-1, "error action and params", "")
            return
        }

        // optBoolean defaults to false, so a missing "active" flag is rejected like an explicit
        // false.
        if (!jsonParam.optBoolean("active", false)) {
            resolver.fail(-1, "error action and params", "")
            return
        }

        // Exceptions thrown while attaching are reported through the resolver and logged instead
        // of escaping the UI-thread task.
        try {
            attachFieldChatFragment(activity, action, jsonParam, resolver, fragmentTag)
        } catch (e: Exception) {
            resolver.fail(-1, "error ${e.message}", "")
            LogUtils.e("FieldChatService", e.message, false)
        }
    }

    private fun attachFieldChatFragment(
        activity: FragmentActivity,
        action: String,
        jsonParam: JSONObject,
        resolver: ResultResolver,
        fragmentTag: String
    ) {
        val fieldChatFragment = FieldChatFragment.newInstance()

        // The callback is registered before the transaction so it is already listening when the
        // new view is created. Passing false limits it to this manager's own fragments, not nested
        // children.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
            FragmentViewCallback(fieldChatFragment, action, jsonParam, resolver),
            false
        )

        // The fragment is placed inside the first child of android.R.id.content, which is the root
        // of the activity's own layout.
        val rootView = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
        val rootContent = rootView.getChildAt(0)

        // commitAllowingStateLoss only schedules the add and does not throw when state is already
        // saved. The fragment's view therefore appears later.
        activity.supportFragmentManager.beginTransaction()
            .apply {
                // add() needs a container id, so a root view without one is given a generated id
                // first.
                if (rootContent.id == View.NO_ID) {
                    rootContent.id = View.generateViewId()
                }
                add(rootContent.id, fieldChatFragment, fragmentTag)
            }
            .commitAllowingStateLoss()

        // Success is reported as soon as the add is scheduled; the action itself reaches the
        // fragment later, through FragmentViewCallback.
        resolver.success("")
    }

    // Forwards the pending action once the newly attached fragment has its view, then unregisters itself.
    private class FragmentViewCallback(
        private val fragment: FieldChatFragment,
        private val action: String,
        private val jsonParam: JSONObject,
        private val resolver: ResultResolver
    ) : FragmentManager.FragmentLifecycleCallbacks() {

        override fun onFragmentViewCreated(
            fm: FragmentManager,
            f: androidx.fragment.app.Fragment,
            v: View,
            savedInstanceState: Bundle?
        ) {
            super.onFragmentViewCreated(fm, f, v, savedInstanceState)
            // The callback sees every fragment of this manager, so other fragments are skipped.
            // Unregistering after the first match means the action is forwarded exactly once.
            if (f != fragment) return

            (f as? FieldChatFragment)?.onAction(action, jsonParam, resolver)
            fm.unregisterFragmentLifecycleCallbacks(this)
        }
    }
}
