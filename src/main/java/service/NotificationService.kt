package service

import android.content.Context
import com.rallenia.obteto.R
import com.rallenia.obteto.common.YacBaseApplication
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import zap.ZapService

/**
 * Route service registered as "notificationService". No action of it is named anywhere in the
 * tree, so every action is answered as unknown with code 20001, as the other route services do.
 */
class NotificationService(private val context: Context) : ZapService() {

    override fun onAction(
        path: String,
        action: String,
        params: Any,
        options: Any,
        resolver: ResultResolver
    ) {
        resolver.fail(20001, "unknown action $action", YacBaseApplication.getContext().getString(R.string.service_exception))
    }
}
