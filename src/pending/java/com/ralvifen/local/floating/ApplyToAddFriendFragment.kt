/*
 * Shows a dialog where the user edits a remark name and their own name, then sends a friend
 * request for the user ID passed in its arguments. newInstance writes three arguments, and
 * onViewCreated reads them back before it fills the remark field and wires the buttons. The result
 * goes to callback on a successful send, a failed send and a cancel. A back press only dismisses
 * the dialog.
 */
package com.ralvifen.local.floating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ralvifen.common.utils.hideKeyboard
import com.ralvifen.common.utils.newInstance
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.common.utils.showShortToast
import com.ralvifen.local.model.AddFriendsApplyModel
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.FragmentApplyToAddFriendBinding
import unnamed.ApiCallback
import unnamed.ApiResponse
import unnamed.BackPressHandler
import unnamed.FriendRequestApi
import unnamed.ToastUtils

class ApplyToAddFriendFragment : DialogFragment(), BackPressHandler {

    companion object {
        private const val MARK_NAME_KEY = "mark_name_key"
        private const val USER_ID_KEY = "user_id_key"
        private const val FROM_KEY = "FROM_KEY"

        fun newInstance(
            markName: String,
            userId: String,
            fromSource: Int
        ) = ApplyToAddFriendFragment::class.java.newInstance(
            MARK_NAME_KEY to markName,
            USER_ID_KEY to userId,
            FROM_KEY to fromSource
        )
    }

    private lateinit var viewBind: FragmentApplyToAddFriendBinding

    private var markName: String = ""
    private var userId: String = ""
    private var fromSource: Int = 0
    /**
     * Set by the caller. On success it gets the response model with an empty message, and on
     * failure it gets null with the error text, or an empty string. On cancel it gets null with an
     * empty message.
     */
    var callback: ((ApiResponse) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setStyle(
            STYLE_NORMAL,
            android.R.style.Theme_Material_Dialog_NoActionBar
        )
        dialog?.requestWindowFeature(STYLE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_white_solid_20)
        viewBind = FragmentApplyToAddFriendBinding.inflate(inflater, container, false)
        return viewBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before showMarkName, because that method shows the markName value loaded here.
        readArguments()
        showMarkName()
        initListener()
    }

    private fun showMarkName() {
        viewBind.friendNameInput.setText(markName)
    }

    private fun initListener() {
        viewBind.btnSend.setOnSafeClickListener {
            sendApplication()
        }

        viewBind.btnCancel.setOnSafeClickListener {
            hideKeyboard()
            // A cancel is reported as null data with an empty message, which is the same shape a
            // failure with no error text produces.
            callback?.invoke(ApiResponse(null, ""))

            dismiss()
        }
    }

    /**
     * Returning true tells the host activity the back press was used up, and only false lets it
     * fall back to its own handling. Unlike cancel, this path never invokes callback.
     */
    override fun handleBackPress(): Boolean {
        return if (isVisible) {
            dismiss()
            true
        } else {
            false
        }
    }

    private fun sendApplication() {
        val userId = userId
        val fromKey = fromSource
        val myName = viewBind.myNameInput.text.toString()
        // The my-name field's text goes as the fourth argument, and the friend name field's text
        // goes last, after the callback object.
        FriendRequestApi.sendFriendRequest(
            userId,
            1,
            fromKey,
            myName,
            object : ApiCallback<AddFriendsApplyModel>() {
                override fun onSuccess(data: AddFriendsApplyModel) {
                    // The reply can arrive after the dialog is removed, and then nothing is
                    // reported, shown or dismissed.
                    if (!isAdded) return

                    callback?.invoke(ApiResponse(data, ""))
                    showShortToast(R.string.relationship_addfriend_scanqr_toast_sent)
                    dismiss()
                }

                // On failure the dialog stays open, so the user can press send again.
                override fun onFailure(errorMessage: String?) {
                    callback?.invoke(ApiResponse(null, errorMessage ?: ""))
                    ToastUtils.showToast(errorMessage)
                }
            },
            viewBind.friendNameInput.text.toString()
        )
    }

    private fun readArguments() {
        markName = arguments?.getString(MARK_NAME_KEY).orEmpty()
        userId = arguments?.getString(USER_ID_KEY).orEmpty()
        // Bundle.getInt already returns 0 for a missing key, so the elvis only covers the case
        // where there are no arguments at all.
        fromSource = arguments?.getInt(FROM_KEY) ?: 0
        isCancelable = true
    }
}
