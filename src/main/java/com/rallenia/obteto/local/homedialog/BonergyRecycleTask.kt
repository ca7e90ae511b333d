/*
 * Shows a one-time bottom sheet per user, built from data returned by a recycle request, and keeps
 * the caller suspended until that sheet closes or the request ends. A per-user preference flag
 * controls the whole flow: once the flag is set, execute returns false at once and sends no
 * request. The success path sets the flag, shows the sheet and clears DialogEndTask.needShow, and
 * the sheet's button opens a hybrid page through jumpToHtmlPage.
 */
package com.rallenia.obteto.local.homedialog

import androidx.fragment.app.FragmentActivity
import com.google.android.exoplayer2.util.Log
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.net.adapter.BaseResponseEntity
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.dialog.widget.BonergyRecycleWidget
import com.rallenia.obteto.local.helper.ProtocolUrlHelper
import com.rallenia.obteto.local.spaceprop.utils.CustomBottomSheetDialog2
import com.rallenia.obteto.utils.Preferences
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.json.JSONObject
import utils.AppStateObservable
import utils.UserInfoServiceManager
import zap.ZapTicket

class BonergyRecycleTask : DialogTask {

    override suspend fun execute(): Boolean {
        // The flag is stored under the current userId, so each user on the device is checked
        // separately, and a user with no entry gets the request.
        val value = Preferences.getSP("key_bonergy_recycle")
            .getValue(UserInfoServiceManager.userId, false)
        return if (!value) {
            suspendCoroutine { continuation ->
                NetworkManager.recycleBonergy(object : BaseObserver<JSONObject>() {
                    override fun onSuccess(data: JSONObject) {
                        Log.d("BonergyRecycleInterceptor", "BonergyRecycleInterceptor onSuccess")
                        // The flag is set before the sheet is built, so the sheet is not requested
                        // again for this user even if showing it throws.
                        Preferences.getSP("key_bonergy_recycle")
                            .putValue(UserInfoServiceManager.userId, true)
                        val sheetBuilder = CustomBottomSheetDialog2.Companion.Builder()
                        sheetBuilder.setCustomHeight(DensityUtil.dp2px(362f))

                        val bonergyRecycleWidget = BonergyRecycleWidget(
                            AppStateObservable.topActivity,
                            null,
                            data
                        )
                        bonergyRecycleWidget.binding.button.setOnSafeClickListener {
                            jumpToHtmlPage(ProtocolUrlHelper.getHybridUrl(ProtocolUrlHelper.BASE_HOST_HYBRID_BONERGY_RECYCLE))
                            sheetBuilder.sheetDialog2.dismissAllowingStateLoss()
                        }
                        bonergyRecycleWidget.binding.close.setOnSafeClickListener {
                            sheetBuilder.sheetDialog2.dismissAllowingStateLoss()
                        }

                        sheetBuilder.setChildView(bonergyRecycleWidget)
                        // On the success path the coroutine resumes only here, so execute stays
                        // suspended while the sheet is open.
                        sheetBuilder.setMDismissListener {
                            continuation.resume(false)
                        }
                        sheetBuilder.show(
                            (AppStateObservable.topActivity as FragmentActivity).supportFragmentManager,
                            "BonergyRecycleInterceptorDialog"
                        )
                        // Clearing this shared flag stops DialogEndTask from posting its event,
                        // and no shown code sets it back to true.
                        DialogEndTask.needShow = false
                    }

                    override fun onError(e: Throwable) {
                        Log.d("BonergyRecycleInterceptor", "BonergyRecycleInterceptor onError")
                        // The flag stays unset, so the request runs again the next time this task
                        // executes.
                        continuation.resume(false)
                    }

                    override fun onFailure(result: BaseResponseEntity<JSONObject>?) {
                        super.onFailure(result)
                        Log.d("BonergyRecycleInterceptor", "BonergyRecycleInterceptor onFailure")
                        // These failure codes mark the dialog as handled for this user
                        when (result?.code) {
                            37000, 37001, 37003, 37002 -> {
                                Preferences.getSP("key_bonergy_recycle")
                                    .putValue(UserInfoServiceManager.userId, true)
                            }
                        }
                        // Any other code, or a null result, leaves the flag unset, so the request
                        // is retried later.
                        continuation.resume(false)
                    }
                })
            }
        } else {
            false
        }
    }

    /**
     * Wraps the url in an open_html_page route with empty previousPage, centerTitle and identifier
     * fields, and ships it to the openPage action of PageRouterService.
     */
    fun jumpToHtmlPage(url: String) {
        val params = JSONObject().apply {
            put("url", url)
            put("previousPage", "")
            put("centerTitle", "")
            put("identifier", "")
        }
        val jsonObject = JSONObject().apply {
            put("routePath", "open_html_page")
            put("params", params)
        }

        ZapTicket("PageRouterService")
            .withAction("openPage")
            .withServiceParams(jsonObject)
            .ship()
    }
}
