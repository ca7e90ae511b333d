/*
 * Buffers streaming statistics delivered through onStatistics and uploads them in batches via
 * NetworkManager.reportMonitor from an IO coroutine. The first statistic starts a loop that
 * reports at once and then every 30 seconds. onStop flushes the buffer and cancels the loop, and
 * the next statistic after that starts a fresh loop.
 */
package service.live

import com.md.im.MDLog
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.live.conference.IStatisticsListener
import com.rallenia.obteto.live.model.StatisticsModel
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import com.rallenia.obteto.common.net.adapter.BaseObserver

class LiveMonitor : IStatisticsListener {
    private val TAG = "LiveStream_LiveMonitor"
    /**
     * A copy-on-write list lets listener callbacks add entries while the IO coroutine iterates
     * over the list and clears it.
     */
    private val staticsModels by lazy {
        CopyOnWriteArrayList<StatisticsModel>()
    }

    private val scope: CoroutineScope by lazy {
        CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
                MDLog.d(TAG, "CoroutineExceptionHandler:$throwable")
        })
    }

    private var reportJob: Job? = null
    private val reportDuration = 30000L

    private fun report() {
        // Skips the network call when nothing was buffered since the last report.
        if (staticsModels.isEmpty()) return

        NetworkManager.reportMonitor(mapOf(Pair("list", staticsModels)), object : BaseObserver<JSONObject>() {
            override fun onSuccess(result: JSONObject) {

            }

            override fun onFailure(errorMessage: String?) {

            }
        })
        staticsModels.clear()
    }

    private fun startReport() {
        // A null job means no loop is running; onStop resets it to null so the next statistic
        // restarts reporting.
        if(reportJob == null) {
            reportJob = scope.launch {
                while (true) {
                    report()
                    staticsModels.clear()
                    delay(reportDuration)
                }
            }
            MDLog.d(TAG, "startReport repeat job")
        }
    }

    override fun onStatistics(statistics: StatisticsModel) {
        staticsModels.add(statistics)
        startReport()
    }

    fun onStop() {
        report()
        reportJob?.cancel()
        reportJob = null
        MDLog.d(TAG, "onStop")
    }
}
