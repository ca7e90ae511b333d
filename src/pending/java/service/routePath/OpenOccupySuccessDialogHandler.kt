/*
 * Shows a success dialog after a landmark seat is occupied, then reacts when its positive button
 * is pressed. openPage reads the seat details from the route parameters and, on the UI thread,
 * passes them through the companion's delegateShowDialog to showDialog. showDialog builds an
 * OccupyDialog with a SuperBonAvatarLayout as its custom view. Pressing the positive button sends
 * a superBonSuccessOccupyGoPlace event carrying the seat identity and records a click for
 * tracking. onResult reports success as soon as the UI work is posted.
 */
package service.routePath

import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.ralvifen.common.utils.runOnUiThreadV2
import com.ralvifen.local.landmark.view.OccupyDialog
import com.ralvifen.local.landmark.view.SuperBonAvatarLayout
import com.ralvifen.track.LocalTrack
import com.rallenia.obteto.R
import org.json.JSONObject
import unnamed.EventMessage
import utils.AppStateObservable
import zap.XEventService

/**
 * 显示竞拍或常规Bon购买成功对话框
 */
class OpenOccupySuccessDialogHandler : AOpenPageHandler() {


    override fun openPage(params: JSONObject, onResult: (success: Boolean, msg: Any) -> Unit) {
        val landmarkId = params.optString("landmarkId", "")
        val backgroundUrl = params.optString("backgroundUrl", "")
        val previousPage = params.optString("previous_page", "")
        val seatId = params.optString("seatId", "")
        // seatVersion defaults to 0 when absent and is copied unchanged into the positive-button
        // event.
        val seatVersion = params.optLong("seatVersion", 0L)
        val landmarkName = params.optString("landmarkName", "")
        // The route key is occupyType; its value is kept as seatOccupyType, where "1" selects the
        // regular card name in the click tracking and any other value the bid one.
        val seatOccupyType = params.optString("occupyType", "")

        // If no FragmentActivity is on top, the dialog is not shown, but success is still reported
        // below.
        runOnUiThreadV2 {
            (AppStateObservable.getCurrentActivity() as? FragmentActivity)?.also { fragmentActivity ->
                delegateShowDialog(
                    this@OpenOccupySuccessDialogHandler, AppStateObservable.getCurrentActivity() as FragmentActivity,
                    landmarkId,
                    backgroundUrl,
                    seatId,
                    seatVersion,
                    previousPage,
                    landmarkName,
                    seatOccupyType
                )
            }
        }


        onResult(true, "")
    }

    /**
     * Must run on the UI thread, since it creates a view and shows a fragment-manager-backed
     * dialog; openPage calls it from inside runOnUiThreadV2.
     */
    fun showDialog(
        activity: FragmentActivity,
        landmarkId: String,
        backgroundUrl: String,
        seatId: String,
        seatVersion: Long,
        previousPage: String,
        landmarkName: String,
        seatOccupyType: String
    ) {
        //Dialog addView
        val customView = SuperBonAvatarLayout(activity)
        customView.setDate(backgroundUrl)
        // MATCH_PARENT in both directions makes the avatar layout fill whatever container the
        // dialog places it in.
        customView.layoutParams =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )

        OccupyDialog.newInstance(activity.supportFragmentManager).apply {
            setTitle(activity.getString(R.string.map_ar_normalsuperbon_popup_superbonsuccessfully))
            setPositiveText(activity.getString(R.string.map_ar_normalsuperbon_popup_tosetup))
            setTopImageVisible(true)
            setCustomView(customView)
            // The listener below never reads requestCode, so this id does not change what a click
            // does.
            setCallbackId(1)
            setListeners(object : OnDialogPositiveListener {
                override fun onPositiveButtonClicked(requestCode: Int) {

                    // The payload is a JSON string, for example
                    // {"landmarkId":"L1","seatId":"S2","seatVersion":3}, which names the exact
                    // seat and version the user chose to go to.
                    XEventService.send(EventMessage(
                        "superBonSuccessOccupyGoPlace", JSONObject().apply {
                            put("landmarkId", landmarkId)
                            put("seatId", seatId)
                            put("seatVersion", seatVersion)
                        }.toString()
                    )
                    )

                    LocalTrack.instance.clickWidgetAsync {
                        LocalTrack.PageParams().apply {
                            withPage(previousPage)
                            // Example: occupyType "1" gives card regular_superbon_post, while "2"
                            // or an empty string gives bid_superbon_post.
                            withCard(
                                if (seatOccupyType == "1") "regular_superbon_post"
                                else "bid_superbon_post"
                            )
                            withParam("landmark_id", landmarkId)
                            withParam("landmark_name", landmarkName)
                            withParam("seat_occupy_type", seatOccupyType)
                        }.toJson()
                    }


                }
            })
        }.show(activity)


    }


    companion object {
        fun delegateShowDialog(
            handler: OpenOccupySuccessDialogHandler,
            activity: FragmentActivity,
            landmarkId: String,
            backgroundUrl: String,
            seatId: String,
            seatVersion: Long,
            previousPage: String,
            landmarkName: String,
            seatOccupyType: String
        ) {
            // delegateShowDialog only forwards its arguments, in the same order, to the given
            // handler's showDialog.
            handler.showDialog(
                activity,
                landmarkId,
                backgroundUrl,
                seatId,
                seatVersion,
                previousPage,
                landmarkName,
                seatOccupyType
            )
        }
    }
}
