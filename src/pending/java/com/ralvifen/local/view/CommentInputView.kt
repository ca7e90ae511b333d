/*
 * Presents a comment box as a dialog fragment anchored at the bottom, which posts a comment on a
 * document, or a reply when reply details are given. Publishing is optimistic. A comment built
 * locally is posted on EventBus as an add event, and the dialog closes and onSuccess runs before
 * the request is sent. The HTTP result then either replaces the temporary comment with the
 * server's comment or removes it. The keyboard is hidden shortly after dismissal, and the back key
 * closes the dialog.
 */
package com.ralvifen.local.view

import android.app.Activity
import android.content.DialogInterface
import android.content.pm.ApplicationInfo
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.ralvifen.common.thread.ThreadUtils
import com.ralvifen.common.ui.widget.dialog.NoLeakDialogFragment
import com.ralvifen.common.utils.DateUtil
import com.ralvifen.local.model.AddDocCommentModel
import com.ralvifen.local.model.PublishModel
import com.rallenia.obteto.R
import org.greenrobot.eventbus.EventBus
import unnamed.ApiCallback
import unnamed.ChatServiceCall
import unnamed.CommentChangeEvent
import unnamed.HttpClient
import unnamed.ImageLoader
import unnamed.ToastUtils
import utils.UserInfoServiceManager

/**
 * Any of the three reply fields may be null. A null or empty nickname chooses the generic hint,
 * and each null field is left out of the request.
 */
class CommentInputView(
    private val replyUserNickname: String?,
    private val replyCommentId: String?,
    private val replyUserId: String?,
    private val docId: String,
    private val onSuccess: () -> Unit
) : NoLeakDialogFragment() {
    private lateinit var imgAvatar: ImageView
    private lateinit var btnPublish: TextView
    private lateinit var editComment: EditText

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated with a null parent, so its root layout params are not applied;
        // onStart sets the window size instead.
        val view = LayoutInflater.from(context).inflate(R.layout.view_comment_input_layout, null)
        imgAvatar = view.findViewById(R.id.img_avatar)
        btnPublish = view.findViewById(R.id.btn_publish)
        editComment = view.findViewById(R.id.edit_comment)
        ImageLoader.with(imgAvatar).load(UserInfoServiceManager.getUserAvatar()).into(imgAvatar)
        val hint = if (replyUserNickname.isNullOrEmpty()) {
            getString(R.string.message_chat_chat_bottom_saysomething)
        } else {
            String.format(getString(R.string.reply_nickname), replyUserNickname)
        }
        editComment.hint = hint
        btnPublish.setOnClickListener {
            onPublishClick(it)
        }
        // Focus goes to the edit text so typing can start at once.
        editComment.requestFocus()
        bindKeyListener(view)
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The keyboard is hidden 200 ms after dismissal, posted on the UI thread rather than run
        // directly.
        ThreadUtils.postOnUiThreadDelayed({
            hideKeyboard()
        }, 200)
    }

    override fun onStart() {
        super.onStart()
        //hide dialog frame&mask
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(0x0))
            val attrs = attributes
            attrs.gravity = Gravity.BOTTOM
            attributes = attrs
            //hide padding to make dialog size equal to window size
            decorView.setPadding(0, 0, 0, 0)
            // Full width and content height, so the box spans the bottom edge.
            // SOFT_INPUT_ADJUST_RESIZE resizes the window to sit above the keyboard.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    private fun onPublishClick(v: View) {
        val comment = editComment.text.toString()
        // Text made only of whitespace counts as empty: it just shows a toast, and the button
        // stays enabled.
        if (TextUtils.isEmpty(comment.trim())) {
            ToastUtils.show(getString(R.string.content_status_status_center_saysomething))
        } else {
            // Disabled to block repeated taps. It is enabled again only inside the HTTP callbacks.
            btnPublish.isEnabled = false
            // A fixed command string runs a service call instead of publishing, but only in builds
            // whose application info has FLAG_DEBUGGABLE. In any other build the same text is
            // published as an ordinary comment.
            if (comment == "#ZL#2019#HTTPS#"
                && (requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                val serviceCall = ChatServiceCall("TestModelService")
                serviceCall.setMethod("openUserCertificate")
                serviceCall.onResult {
                    ToastUtils.show(getString(R.string.open_success))
                }
                serviceCall.execute()
                dismiss()
            } else {
                publishComment(docId, comment, replyUserId, replyCommentId, replyUserNickname)
            }
        }
    }

    private fun publishComment(
        docId: String,
        comment: String,
        replyUserId: String?,
        replyCommentId: String?,
        replyUserNickname: String?
    ) {
        // LinkedHashMap keeps insertion order: doc_id, comment, then whichever reply keys are
        // present.
        val data: HashMap<String, Any> = linkedMapOf()

        data["doc_id"] = docId
        data["comment"] = comment

        // Null reply values are left out here, and buildCommentModel later reads them back as
        // empty strings.
        replyUserId?.let {
            data["reply_user_id"] = it
        }

        replyCommentId?.let {
            data["reply_comment_id"] = it
        }

        replyUserNickname?.let {
            data["reply_user_nickname"] = it
        }
        val commentModel = buildCommentModel(data)
        // The add event, the success toast, dismiss and onSuccess all happen before the request is
        // sent. The comment therefore appears published even if the server later rejects it.
        EventBus.getDefault().post(CommentChangeEvent(true, docId,commentModel ))
        ToastUtils.show(getString(R.string.published_successfully))
        dismiss()
        onSuccess.invoke()
        // The same commentModel instance is posted again below in the remove events.
        HttpClient.addDocComment(data, object : ApiCallback<AddDocCommentModel>() {
            override fun onSuccess(model: AddDocCommentModel?) {
                btnPublish.isEnabled = true
                // A null model leaves the temporary comment in place.
                if (model != null) {
                    // delete temp comment and then add server comment
                    EventBus.getDefault().post(CommentChangeEvent(false, docId,commentModel ))
                    EventBus.getDefault().post(CommentChangeEvent(true, docId,model.comment ))
                }
            }

            override fun onFailure(message: String?) {
                btnPublish.isEnabled = true
                // remove temp comment that was never stored by the server
                EventBus.getDefault().post(CommentChangeEvent(false, docId,commentModel ))
                // A null message shows no toast.
                message?.let { ToastUtils.show(it) }
            }
        })
    }

    private fun buildCommentModel(map: Map<String,Any>): PublishModel.CommentModel{
        val commentModel = PublishModel.CommentModel()
        // The local id is a fixed prefix plus the current time in milliseconds, so two models
        // built in the same millisecond get the same id.
        commentModel.setCommentId("truelyz" + System.currentTimeMillis())
        commentModel.setCreateTime(DateUtil.getyyyy_MM_dd_HH_mm_ss_SS())
        commentModel.setDocAuthor(1)
        commentModel.setCommentUserId(UserInfoServiceManager.getUserId())
        commentModel.setCommentUserNickname(UserInfoServiceManager.getUserNickname())
        commentModel.setCommentUserProfile(UserInfoServiceManager.getUserAvatar())
        commentModel.setComment(map["comment"].toString())
        // Missing reply keys default to empty strings. The String casts hold because
        // publishComment stores only Strings under these keys.
        commentModel.setReplyToUserName(map.getOrDefault("reply_user_nickname", "") as String)
        commentModel.setReplyToUserId(map.getOrDefault("reply_user_id", "") as String)
        commentModel.setReplyToId(map.getOrDefault("reply_comment_id", "") as String)
        return commentModel
    }


    private fun hideKeyboard() {
        val inputMethodManager =
            editComment.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // The edit text's context must be an Activity, because its window's decor view supplies
        // the token.
        inputMethodManager.hideSoftInputFromWindow((editComment.context as Activity).window.decorView.windowToken, 0)
    }

    private fun bindKeyListener(v: View?) {
        v?.apply {
            // The root must be focusable in touch mode to receive key events. The listener
            // consumes the back key by dismissing, and lets every other key through.
            isFocusable = true
            isFocusableInTouchMode = true
            setOnKeyListener(object : View.OnKeyListener {
                override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dismiss()
                        return true
                    }
                    return false
                }
            })
        }
    }
}
