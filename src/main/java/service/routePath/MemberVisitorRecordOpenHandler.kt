/*
 * Handles member_visitor_records_page by asking the BusinessService module to open the visitor
 * page, then reports success.
 */
package service.routePath

import com.rallenia.obteto.routepath.IOpenPageHandler
import com.rallenia.obteto.routepath.RouteAction
import com.rallenia.obteto.yac.aninterface.IBusinessAbilityService
import com.rallenia.obteto.yac.core.zap.getZap

/**
 * 打开来访记录
 */
@RouteAction("member_visitor_records_page")
class MemberVisitorRecordOpenHandler : IOpenPageHandler {
    override fun openPage(params: String, onResult: (result: Boolean, data: Any) -> Unit) {
        ((getZap().of("BusinessService"))
                as IBusinessAbilityService?)?.openVisitorPage()
        // Success is reported even when the service lookup returns null and nothing opens.
        onResult(true, "")
    }
}
