/*
 * Keeps one cached risk level for private chats and one for group chats, fills them from a network
 * check before sending, and uses them to decide whether a message may go out. onImRiskCheck posts
 * the user and target ids and caches the returned level, treating an empty level or a failed
 * request as "low". It also opens a slider dialog when the level is "medium" and extra data is
 * present. checkImRiskSuccess and checkHighRiskAndToast read that shared cache, so they reflect
 * only the latest check for each conversation type, not for each target. onAction is a router
 * entry point that validates the payload and reports the dialog's outcome through the resolver.
 */
package common.risk

import android.text.TextUtils

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.md.imlib.model.Conversation.ConversationType
import com.md.imlib.model.Message
import com.rallenia.obteto.R
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.xarc.xrouter.ResultResolver

import common.risk.bean.RiskSliderImageBean
import common.risk.widget.IRiskSliderListener
import common.risk.widget.RiskSliderDialog

import org.json.JSONObject

import utils.AppStateObservable
import utils.UserInfoServiceManager

/**
 * 通用：消息发送风险校验及滑块弹窗的辅助方法
 */
object RiskSliderHelper {

    /**
     * Starts empty, and an empty value is neither "high" nor in lowRisk, so both checks return
     * false before the first check.
     */
    private var mIsCheckPrivateRisk: String = ""
    private var mIsCheckGroupRisk: String = ""

    // 允许发送消息的状态
    private val lowRisk = arrayOf("low", "no") // 说明：low是低风险

    // 更新缓存中校验风险的等级
    fun cacheImRiskState(message: Message, riskLevel: String) {
        // Only private and group conversations are cached; any other type leaves both fields
        // unchanged.
        when (message.conversationType) {
            ConversationType.PRIVATE -> {
                mIsCheckPrivateRisk = riskLevel
            }
            ConversationType.GROUP -> {
                mIsCheckGroupRisk = riskLevel
            }
            else -> {}
        }
    }

    // 判断是否为高风险，是否给出toast提示
    fun checkHighRiskAndToast(message: Message): Boolean {
        // Only an exact "high" counts, so "medium", an empty value, or any other conversation type
        // gives false and shows no toast.
        val isHighRisk = when (message.conversationType) {
            ConversationType.PRIVATE -> {
                mIsCheckPrivateRisk == "high"
            }
            ConversationType.GROUP -> {
                mIsCheckGroupRisk == "high"
            }
            else -> false
        }
        if (isHighRisk) {
            ToastUtils.show(R.string.message_chat_ar_risk_toast_cannotsend)
        }
        return isHighRisk
    }

    /**
     * Returns true only for a cached "low" or "no"; "medium", "high", an empty value, or other
     * conversation types give false.
     */
    fun checkImRiskSuccess(message: Message): Boolean {
        return when (message.conversationType) {
            ConversationType.PRIVATE -> {
                lowRisk.contains(mIsCheckPrivateRisk)
            }
            ConversationType.GROUP -> {
                lowRisk.contains(mIsCheckGroupRisk)
            }
            else -> false
        }
    }


    /**
     * 用于通过 router 调用
     */
    fun onAction(params: JSONObject, options: Any, resolver: ResultResolver) {
        // 获取弹窗数据
        val extra = params.optJSONObject("extra")?.toString()
        // optJSONObject gives null when the key is absent or is not an object, so the resolver
        // fails before any parsing.
        if (extra == null) {
            resolver.fail(404, "No [extra] data", "Data error")
            return
        }

        // 检查、反序列化桥接的数据
        try {
            // The parsed bean is used only for validation; the dialog receives the raw JSON
            // string.
            val sliderBean =
                GsonUtil.gson.fromJson<RiskSliderImageBean>(extra, RiskSliderImageBean::class.java)
            if (!sliderBean.checkSliderData()) {
                resolver.fail(404, "The data does not meet the popup requirements", "Data error")
                return
            }
        } catch (e: Exception) {
            resolver.fail(404, "The data format conversion failed. Procedure", "Data error")
            return
        }

        // 检查弹窗开启的状态
        if (RiskSliderDialog.isShowing) {
            resolver.fail(404, "Pop-ups have been displayed, do not repeat the display", "State error")
            return
        }

        // 显示弹窗
        val act = AppStateObservable.getTopActivity() as? FragmentActivity ?: return
        RiskSliderDialog.newDialog(extra)
            .setRiskSliderListener(object : IRiskSliderListener {
                override fun onClose() {
                    resolver.success("close_dialog")    // 用户主动关闭，并没有校验风险验证的结果
                }

                override fun onSuccess() {
                    resolver.success("success")     // 用户完成了操作，校验成功
                }

                override fun onFail() {
                    resolver.success("fail")      // 用户完成了操作，校验失败
                }
            })
            .show(act.supportFragmentManager, "RiskSliderDialog")
    }


    /**
     * 消息发送前，接口校验风险
     */
    fun onImRiskCheck(message: Message, callback: (String) -> Unit) {
        // For example, a private chat sends userid, targetUserid and type "02"; any non-private
        // type takes this branch and sends groupId with type "01".
        val para = hashMapOf<String, String>()
        para["userid"] = UserInfoServiceManager.getUserId()
        if (message.conversationType == ConversationType.PRIVATE) {
            para["targetUserid"] = message.targetId
            para["type"] = "02"
        } else {
            para["groupId"] = message.targetId
            para["type"] = "01"
        }

        NetworkManager.checkMessageRisk(para, object : BaseObserver<JSONObject>() {
            override fun onSuccess(data: JSONObject?) {
                super.onSuccess(data)
                // A null body returns before caching or invoking the callback, so the previous
                // cached level stays and the caller gets no callback.
                if (data == null) return

                // optString returns "" when riskLevel is missing, which is the empty case handled
                // below.
                val riskState = data.optString("riskLevel")

                // The slider opens only for "medium" with an extra object; the level is still
                // cached and passed to the callback afterwards.
                if (riskState == "medium") {
                    val extra = data.optJSONObject("extra")
                    if (extra != null) {
                        val rData = extra.toString()
                        onStartSlider(rData)
                    }
                }

                // 缓存时空状态按低风险处理，回调仍返回原始状态
                val realState = if (TextUtils.isEmpty(riskState)) "low" else riskState
                cacheImRiskState(message, realState)
                callback.invoke(riskState)
            }

            override fun onFailure(msg: String?) {
                super.onFailure(msg)
                // A failed request is cached and reported as "low", so checkImRiskSuccess will
                // then allow sending.
                cacheImRiskState(message, "low")
                callback.invoke("low")
            }
        })
    }

    /**
     * 弹出弹窗
     */
    fun onStartSlider(data: String) {
        // A second request while a dialog is open is ignored.
        if (RiskSliderDialog.isShowing) return  // 已经弹出

        try {
            val sliderBean =
                GsonUtil.gson.fromJson<RiskSliderImageBean>(data, RiskSliderImageBean::class.java)
            // Invalid or unparsable data returns silently, with no dialog and no signal to the
            // caller.
            if (!sliderBean.checkSliderData()) return // 非法的数据
        } catch (e: Exception) {
            return // 数据解析失败
        }

        // 显示弹窗
        val act = AppStateObservable.getTopActivity() as? FragmentActivity ?: return
        // launchWhenResumed defers show until the activity is resumed, so the fragment transaction
        // is not run while the activity is stopped.
        act.lifecycleScope.launchWhenResumed {
            RiskSliderDialog.newDialog(data)
                .show(act.supportFragmentManager, "RiskSliderDialog")
        }
    }
}
