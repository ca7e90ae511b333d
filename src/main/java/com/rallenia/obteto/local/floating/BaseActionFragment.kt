/*
 * Base for fragments that receive named actions with JSON parameters and send results back through
 * a ResultResolver; subclasses implement onAction, and updateParams swaps the argument contents in
 * place.
 */
package com.rallenia.obteto.local.floating

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.rallenia.obteto.local.storyConsume.fragment.BaseBindFragment
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import org.json.JSONObject

abstract class BaseActionFragment<VB : ViewBinding> : BaseBindFragment<VB>() {
    /**
     * 处理来自各section的action
     *
     * @param action 动作
     * @param params 参数
     * @param resolver 结果回传
     */
    abstract fun onAction(action: String, params: JSONObject, resolver: ResultResolver)

    /**
     * Clears and refills the existing arguments Bundle instead of assigning a new one; if the
     * fragment never had arguments, both calls do nothing and the given bundle is dropped.
     */
    fun updateParams(bundle: Bundle) {
        this.arguments?.clear()
        this.arguments?.putAll(bundle)
    }

}
