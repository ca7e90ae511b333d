/*
 * Collects risk data, submits it to the server and stores the returned seed and suqid in
 * preferences. onReportRisk starts collection on the logic thread and hands the result to
 * onReportRiskNet. That method retries failed or empty responses every two seconds through one
 * shared TryReportRunnable posted on the UI thread. The isRunning flag blocks overlapping runs and
 * is cleared on a collection error, on a non-null response, or when the retry budget runs out.
 * generateAntiToken later reads the stored seed.
 */
package common.risk

import android.content.Context
import android.text.TextUtils
import com.ralvifen.framework.mobile.analysis.capture.agent.AnsAgent
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.thread.ThreadUtils
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.utils.GsonUtils
import com.rallenia.obteto.utils.Preferences
import org.json.JSONObject

object RiskManager {

    private const val TRY_COUNT_MAX = 10
    private const val TRY_INTERVAL = 2000L
    private const val SP_RISK_SUQID = "risk_suqid"
    private const val SP_RISK_SEED = "risk_seed"
    private const val SP_RISK_TIME = "risk_time"

    /**
     * Read and written from the caller, the logic thread and network callbacks, so it is marked
     * volatile.
     */
    @Volatile
    private var isRunning = false

    private val tryReportRunnable = TryReportRunnable()

    fun onReportRisk(ctx: Context) {
        if (isRunning) return
        isRunning = true
        ThreadUtils.post2Logic {
            RiskInfoHelter.requestRiskInfo(ctx, object : IRiskInfoCallback {
                override fun onResult(data: IRiskInfo) {
                    val riskData = data as? RiskInfoModel ?: return
                    // Restores the full retry budget and drops any retry still pending from an
                    // earlier run before submitting fresh data.
                    tryReportCount = TRY_COUNT_MAX
                    ThreadUtils.cancelTaskOnUiThread(tryReportRunnable)
                    val saveSuqid = getRiskSuqid()
                    // Turns the stored gather time into elapsed time: gathered at 1000 and now
                    // 1500 gives 500, and a null value yields the current time.
                    val gatherTime = System.currentTimeMillis() - (riskData.gatherTime ?: 0L)
                    // An empty stored suqid is sent as null.
                    onReportRiskNet(riskData.copy(gatherTime = gatherTime, suqid = if (TextUtils.isEmpty(saveSuqid)) null else saveSuqid))
                }

                override fun onError(code: Int, msg: String) {
                    isRunning = false
                }
            })
        }
    }

    /**
     * 生成风控信息 Token
     * [request] 请求接口
     * */
    fun generateAntiToken(request: String): String? {
        val seed = getRiskSeed()
        if (TextUtils.isEmpty(seed)) {
            return null
        }
        val splits = request.split("_")
        if (splits.isNotEmpty()) {
            // the last two "_"-separated parts joined form the timestamp
            val realCode = splits.subList(splits.size - 2, splits.size).joinToString("")
            // For "a_123_456" the parts join to "123456", passed as 123456L.
            return RiskUtils2.generateToken(seed, realCode.toLong())
        }
        return null
    }

    fun getRiskSuqid(): String {
        return Preferences.getSP().getValue(SP_RISK_SUQID, "")
    }

    fun getRiskSeed(): String {
        return Preferences.getSP().getValue(SP_RISK_SEED, "")
    }

    fun saveRiskResult(suqid: String, seed: String): Boolean {
        Preferences.getSP().putValue(SP_RISK_SUQID, suqid)
        Preferences.getSP().putValue(SP_RISK_SEED, seed)
        Preferences.getSP().putValue(SP_RISK_TIME, System.currentTimeMillis())
        return true
    }

    private var tryReportCount: Int = TRY_COUNT_MAX

    private fun onReportRiskNet(riskData: RiskInfoModel) {
        // Each call spends one attempt, so at most ten submissions happen, two seconds apart; the
        // eleventh call clears isRunning and stops.
        if (tryReportCount == 0) {
            isRunning = false
            return
        }
        tryReportCount -= 1
        NetworkManager.submitRiskDr(GsonUtils.gson.toJson(riskData), object : BaseObserver<JSONObject>() {
            override fun onSuccess(t: JSONObject?) {
                super.onSuccess(t)
                val result = t
                if (result == null) {
                    tryReportRunnable.data = riskData
                    ThreadUtils.postOnUiThreadDelayed(tryReportRunnable, TRY_INTERVAL)
                } else {
                    // optString yields an empty string for a missing key, and that empty value is
                    // what gets stored.
                    val seed = result.optString("seed")
                    val suqId = result.optString("suqId")
                    saveRiskResult(suqId, seed)

                    AnsAgent.addPresetData2("suq_id", suqId)
                    isRunning = false
                }
            }

            override fun onFailure(errorMessage: String?) {
                super.onFailure(errorMessage)
                tryReportRunnable.data = riskData
                ThreadUtils.postOnUiThreadDelayed(tryReportRunnable, TRY_INTERVAL)
            }
        })
    }

    /**
     * A single shared instance whose data is overwritten before each scheduled retry, so only the
     * latest payload is resent.
     */
    class TryReportRunnable : Runnable {
        var data: RiskInfoModel? = null
        override fun run() {
            data?.let { onReportRiskNet(it) }
        }
    }

}
