/*
 * Shows and closes an image-list dialog on request. onAction parses the "datas" string into
 * ImageModel items with Gson. It fails with 404 when no FragmentActivity is on top or there are no
 * items. Otherwise it shows a CustomImageDialogFragment and keeps it in imageDialog, so that
 * onActionDismiss can close it later.
 */
package service.widget

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.common.ui.widget.dialog.imagelist.CustomImageDialogFragment
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.common.utils.safeDismiss
import com.rallenia.obteto.common.utils.safeShow
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import org.json.JSONObject
import utils.AppStateObservable

/**
 * ImageDialog 方法调用
 */
object ImageDialogWidget {

    /**
     * Held in the object so a later onActionDismiss can reach it. Each successful parse in
     * onAction replaces the previous reference.
     */
    @SuppressLint("StaticFieldLeak")
    private var imageDialog: CustomImageDialogFragment? = null

    fun onAction(params: JSONObject, options: Any, resolver: ResultResolver) {
        val listType = object : TypeToken<List<CustomImageDialogFragment.ImageModel>>() {}.type
        val data = GsonUtil.gson.fromJson<List<CustomImageDialogFragment.ImageModel>?>(params.optString("datas"), listType)
        val topActivity = AppStateObservable.topActivity
        val fragmentActivity: FragmentActivity? =
            if (topActivity is FragmentActivity) topActivity else null
        if (fragmentActivity === null) {
            resolver.fail(404, "", "")
            return
        }
        if (data.isNullOrEmpty()) {
            resolver.fail(404, "data is null", "")
            return
        }
        val titleKey = params.optString("titleKey")
        imageDialog = CustomImageDialogFragment.newInstance(
            imageModels = data, titlekey = titleKey
        )
        // A false from safeShow and a missing dialog both resolve as a 500 failure.
        val res: Boolean =
            imageDialog?.safeShow(fragmentActivity, "CustomImageDialogFragment") ?: false
        if (res) resolver.success("success")
        else resolver.fail(500, "Cannot show dialog: Activity is not in a valid state", "");
    }


    /*
     * 手动关闭 imageDialog
     */
    fun onActionDismiss(params: JSONObject, options: Any, resolver: ResultResolver) {
        // Resolves success either way, with only the message differing. The reference is always
        // cleared, so a repeat call reports the dialog as already dismissed.
        val res = imageDialog?.safeDismiss() ?: false
        if (res) resolver.success("success")
        else resolver.success("dialog already dismissed or not shown")
        imageDialog = null

    }

}
