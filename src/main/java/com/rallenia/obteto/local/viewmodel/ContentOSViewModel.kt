/*
 * Deletes a point-of-interest post after the user confirms in a dialog, and announces each
 * deletion through contentDelFlow. delContent shows the dialog. Confirming sends the post id,
 * author id and space id to NetworkManager.deletePoiPost. On success it emits a
 * ContentViewModelBean with the space id added to its extra map. On failure it shows the error as
 * a toast. The three pageContent fields are not read in this class.
 */
package com.rallenia.obteto.local.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rallenia.obteto.R
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.news.util.ToastUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

class ContentOSViewModel : ViewModel() {

    var pageContentId = ""
    var pageContentBizType = ""
    var pageContentUserId = ""

    /**
     * With no replay or buffer, an emit that happens while nothing is collecting is dropped.
     * Collectors must be subscribed before a deletion finishes.
     */
    val contentDelFlow = MutableSharedFlow<ContentViewModelBean>()

    /**
     * Launching in viewModelScope allows emitting from non-suspending network callbacks. Pending
     * emits are cancelled when the ViewModel is cleared.
     */
    fun <T> MutableSharedFlow<T>.postData(value: T) {
        viewModelScope.launch {
            this@postData.emit(value)
        }
    }

    fun delContent(activity: FragmentActivity, spaceId: String, contentId: String, contentUserId: String) {
        SystemDialog.create(activity.supportFragmentManager)
            .setTitle(activity.getString(R.string.map_ar_starwatch_popup_areyousure))
            .setContent("")
            .showCancelView(false)
            .setNegative(activity.getString(R.string.map_ar_starwatch_popup_letmethink))
            .setPositive(activity.getString(R.string.global_popupbutton_general_center_confirm))
            .setRequestCode(10)
            .setListener(object : OnDialogPositiveListener {
                override fun onPositiveButtonClicked(requestCode: Int) {
                    val params = hashMapOf<String, String>()
                    params["post_id"] = contentId
                    params["user_id"] = contentUserId
                    params["poi_space_id"] = spaceId
                    NetworkManager.deletePoiPost(params, object : BaseObserver<JSONObject>() {
                        override fun onSuccess(result: JSONObject?) {
                            super.onSuccess(result)
                            //删除内容的Flow中更新数据
                            contentDelFlow.postData(ContentViewModelBean(contentId, contentUserId, null).also {
                                // The space id goes into extra because the bean's constructor
                                // takes only the content id, the user id and one further value.
                                it.extra["poi_space_id"] = spaceId
                            })
                        }

                        override fun onFailure(errorMessage:String?) {
                            super.onFailure(errorMessage)
                            ToastUtils.show(errorMessage)
                        }
                    })
                }
            })
            .setListener(object : OnDialogNegativeListener {
                // Declining sends no request and emits nothing.
                override fun onNegativeButtonClicked(requestCode: Int) {

                }
            })
            .show(activity, "Content_Del_Dialog_Fragment")
    }
}
