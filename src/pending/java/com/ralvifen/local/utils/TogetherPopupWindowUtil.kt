/*
 * Shows a bottom-anchored bubble popup with a user's avatar and nickname, from which the viewer
 * can close it or open an add-friend dialog. The popup and the dialog are both attached to the
 * current top activity taken from AppStateObservable, not to the passed context. Tapping add
 * builds the dialog's arguments, shows AddFriendFragment, and dismisses the popup; the dialog's
 * result callback then either posts a friend-apply update or shows a toast.
 */
package com.ralvifen.local.utils

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.ralvifen.common.base.show
import com.ralvifen.common.utils.ScreenUtils
import com.ralvifen.common.utils.toBundle
import com.ralvifen.local.fragment.AddFriendFragment
import com.ralvifen.local.helper.EventHelper
import com.ralvifen.local.model.ImUserInfosModel
import com.google.android.material.button.MaterialButton
import com.rallenia.obteto.R
import unnamed.BubblePopupWindow
import unnamed.ToastUtils
import utils.AppStateObservable

object TogetherPopupWindowUtil {
    /**
     *添加好友的弹窗
     */
    fun showAddFriendPopWindow(context: Context, imUserInfoModel: ImUserInfosModel) {
        val mPopMenuView =
            LayoutInflater.from(context).inflate(R.layout.together_add_friend_popwindow_layout, null)
        val bubblePopupWindow = BubblePopupWindow(context)
        bubblePopupWindow.isFocusable = true
        bubblePopupWindow.isOutsideTouchable = true
        bubblePopupWindow.contentView = mPopMenuView
        bubblePopupWindow.width = MATCH_PARENT
        // The width fills the screen, and the height is a fixed 320dp converted to pixels for the
        // device's density.
        bubblePopupWindow.height = ScreenUtils.dp2px(context, 320f)
        bubblePopupWindow.animationStyle = R.style.take_photo_anim
        // Showing at Gravity.BOTTOM with offset 0,0 on the top activity's decor view places the
        // popup over whichever activity is in front, whatever context was passed in.
        bubblePopupWindow.showAtLocation(
            AppStateObservable.getTopActivity().getWindow().getDecorView(),
            Gravity.BOTTOM, 0, 0
        );

        //head
        val headImageView = mPopMenuView.findViewById<ImageView>(R.id.iv_head)
        Glide.with(context).load(imUserInfoModel.profile)
            .into(headImageView)
        //nickname
        val nickNamteView = mPopMenuView.findViewById<TextView>(R.id.tv_nickname)
        nickNamteView.text = imUserInfoModel.nickname
        //取消
        val cancelBtn = mPopMenuView.findViewById<ImageView>(R.id.iv_close)
        cancelBtn.setOnClickListener {
            bubblePopupWindow.dismiss()
        }

        val addFriendBtn = mPopMenuView.findViewById<MaterialButton>(R.id.btn_add_friend)
        addFriendBtn.setOnClickListener {

            // Only the name and user id come from the model; source, from, previousPage and code
            // are fixed, so every request from this popup carries the same origin values.
            val bundle = arrayOf(
                "friendName" to imUserInfoModel.nickname,
                "friendUserId" to imUserInfoModel.userid,
                "source" to 1,
                "from" to 1,
                "previousPage" to "PagePrivateLetter",
                "code" to ""
            ).toBundle()
            val addFriendFragment = AddFriendFragment::class.java.newInstance()
            addFriendFragment.arguments = bundle
            // A result with non-null data and friendsStatus 1 posts an update for this userid,
            // non-null data with any other status does nothing, and null data shows the result's
            // message.
            addFriendFragment.setResultCallback {
                val applyModel = it.data
                if (applyModel != null) {
                    if (applyModel.friendsStatus == 1) {
                        //添加成功
                        EventHelper.instance.postUpdateFriendApply(imUserInfoModel.userid)
                    }
                } else {
                    //toast
                    ToastUtils.show(it.message)
                }
            }
            // The top activity must be a FragmentActivity for this cast to succeed.
            addFriendFragment.show(AppStateObservable.getTopActivity() as FragmentActivity)
            bubblePopupWindow.dismiss()
        }
    }
}
