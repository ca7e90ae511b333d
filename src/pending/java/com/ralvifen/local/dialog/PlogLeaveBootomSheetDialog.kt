/*
 * Hosts the plog comment and like sheet as a bottom-sheet fragment. Callers create it with a
 * FragmentManager, push comments, like users or a no-network state, and then call showSafely. Each
 * setter caches its values and also forwards them to PlogLeaveContentView once that exists.
 * onCreateView replays the cache after building the content view. WeakDismissListener clears the
 * no-network state on dismiss, and onResume restores or clears that state when the fragment
 * returns.
 */
package com.ralvifen.local.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentManager
import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.local.model.CommentsDTO
import com.ralvifen.local.model.UserLikesModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rallenia.obteto.R
import java.lang.ref.WeakReference
import kotlin.jvm.JvmStatic
import unnamed.BottomSheetDialog2
import unnamed.PlogLeaveContentView
import utils.AppStateObservable

class PlogLeaveBootomSheetDialog() : BottomSheetDialogFragment() {

    private var presenter: PlogLeaveContentView? = null
    private var comments: List<CommentsDTO>? = null
    private var plogId: String? = null
    private var isSelfPlog: Boolean = false
    private var ploggerName: String? = null
    private var ploggerAvatarUrl: String? = null
    private var ploggerLocation: String? = null
    private var likeUsers: List<UserLikesModel>? = null
    private var retryClickListener: View.OnClickListener? = null
    private var noNetworkShown = false
    /**
     * Only the secondary constructor sets this, so a fragment rebuilt through the no-arg
     * constructor has it null.
     */
    private var pendingFragmentManager: FragmentManager? = null

    constructor(dialogFragmentManager: FragmentManager) : this() {
        pendingFragmentManager = dialogFragmentManager
    }

    fun setCommentData(list: List<CommentsDTO>?, plogId: String?, isSelfPlog: Boolean, name: String?, avatarUrl: String?, location: String?) {
        this.comments = list
        this.plogId = plogId
        this.isSelfPlog = isSelfPlog
        this.ploggerName = name
        this.ploggerAvatarUrl = avatarUrl
        this.ploggerLocation = location
        // presenter stays null until onCreateView, so early calls only fill the fields above.
        presenter?.setData(list, plogId, isSelfPlog, name, avatarUrl, location)
    }

    fun setLikeUsers(users: List<UserLikesModel>?) {
        likeUsers = users
        presenter?.setLikeUsers(users)
    }

    fun showSafely() {
        pendingFragmentManager?.let {
            // Does nothing without a manager or when it.G0() returns true.
            if (!it.G0()) {
                super.show(it, "exchange_edit_dialog")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment without a manager, such as one the framework recreates through the no-arg
        // constructor, closes itself at once.
        if (pendingFragmentManager == null) {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = AppStateObservable.Companion.getCurrentContext()
        // The sheet gets two thirds of the screen height, e.g. 1600 px on a 2400 px screen.
        // onCreateView passes the same figure to the content view.
        return BottomSheetDialog2(context, theme, DensityUtil.getScreenHeight() * 2 / 3)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated without a parent, and the cast below needs its root to be a
        // RelativeLayout.
        val root = inflater.inflate(R.layout.include_plog_leave_message, null)
        val sheetHeight = DensityUtil.getScreenHeight() * 2 / 3
        presenter = PlogLeaveContentView(context, root as RelativeLayout, childFragmentManager,
                sheetHeight)
        presenter?.setData(comments, plogId, isSelfPlog, ploggerName, ploggerAvatarUrl, ploggerLocation)
        presenter?.setLikeUsers(likeUsers)
        val closeLeaveMsg = root.findViewById<ImageView>(R.id.iv_close_leave_view)
        closeLeaveMsg?.setOnClickListener { view ->
            onCloseClick(view)
        }
        val dismissListener = WeakDismissListener(this)
        dialog?.setOnDismissListener(dismissListener)
        return root
    }


    /**
     * The fragment is held weakly, so the dialog's listener does not keep it reachable. Once the
     * fragment is collected, onDismiss does nothing.
     */
    class WeakDismissListener(referent: PlogLeaveBootomSheetDialog) : WeakReference<PlogLeaveBootomSheetDialog>(referent), DialogInterface.OnDismissListener {

        override fun onDismiss(dialog: DialogInterface) {
            get()?.let {
                // The state is reset before forwarding, so a sheet shown again does not bring the
                // no-network view back in onResume.
                it.noNetworkShown = false
                it.retryClickListener = null
                it.onDismiss(dialog)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The stored listener shows the no-network view again. If that listener is null, nothing
        // is shown, though the flag stays true.
        if (noNetworkShown) {
            retryClickListener?.let { it ->
                presenter?.showNoNetWorkView(it)
            }
        }else {
            // Otherwise any stale listener is dropped and the view is hidden.
            retryClickListener = null
            hideNoNetWorkView()
        }
    }

    override fun onStart() {
        super.onStart()
        if(dialog != null){
            val dialogWindow = dialog?.window
            dialogWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    fun showNoNetWorkView(retryClickListener: View.OnClickListener?) {
        // The flag and listener are kept so onResume can show the view again.
        noNetworkShown = true
        this.retryClickListener = retryClickListener
        presenter?.showNoNetWorkView(retryClickListener)
    }

    fun hideNoNetWorkView() {
        noNetworkShown = false
        presenter?.hideNoNetWorkView()
    }

    private fun onCloseClick(view: View?) {
        dialog?.dismiss()
    }

    companion object {
        @JvmStatic
        @Synchronized fun newInstance(fragmentManager: FragmentManager): PlogLeaveBootomSheetDialog {
            return PlogLeaveBootomSheetDialog(fragmentManager)
        }
    }
}
