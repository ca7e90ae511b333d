/*
 * Builds two bottom-anchored popup windows: one shows a user's avatar and nickname and opens an
 * add-friend dialog fragment, the other lists friends with a join button. Each method inflates its
 * layout, configures a BasePopupWindow and shows it over the decor view of
 * AppStateObservable.topActivity before wiring up the child views. Both popups are focusable and
 * close on outside touch. Every button path ends by dismissing its own window, and no state is
 * kept between calls.
 */
package com.rallenia.obteto.local.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.show
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.parseOtherValue
import com.rallenia.obteto.common.utils.parseTypeArray
import com.rallenia.obteto.local.adapter.TogetherFriendListAdapter
import com.rallenia.obteto.local.fragment.AddFriendFragment
import com.rallenia.obteto.local.helper.EventHelper
import com.rallenia.obteto.local.model.ImUserInfosModel
import com.rallenia.obteto.news.ugcplug.widgets.dialog.BasePopupWindow
import com.rallenia.obteto.news.util.ToastUtils
import java.io.Serializable
import utils.AppStateObservable

/**
 * Layouts are inflated with a null root because a popup has no parent view group at inflation
 * time, which this lint suppression covers.
 */
@SuppressLint("InflateParams")
object TogetherPopupWindowUtil {

    /**
     * 添加好友弹窗
     */
    fun showAddFriendPopWindow(context: Context, imUserInfoModel: ImUserInfosModel) {
        val togetherDialogView =
            LayoutInflater.from(context).inflate(R.layout.together_add_friend_popwindow_layout, null)
        val togetherAddFriendWindow = BasePopupWindow(context)
        with(togetherAddFriendWindow) {
            isFocusable = true
            isOutsideTouchable = true
            contentView = togetherDialogView
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ScreenUtils.dp2px(context, 320f)
            animationStyle = R.style.take_photo_anim
            // Anchored to the top activity's decor view rather than the passed context, so it
            // appears over whichever activity is in front.
            showAtLocation(AppStateObservable.topActivity.window.decorView, Gravity.BOTTOM, 0, 0)
        }

        val ivHead: ImageView = togetherDialogView.findViewById(R.id.iv_head)
        val tvNickName: TextView = togetherDialogView.findViewById(R.id.tv_nickname)
        val ivClose: ImageView = togetherDialogView.findViewById(R.id.iv_close)
        val btnAddFriend: MaterialButton = togetherDialogView.findViewById(R.id.btn_add_friend)

        Glide.with(context).load(imUserInfoModel.profile).into(ivHead)
        tvNickName.text = imUserInfoModel.nickname
        ivClose.setOnClickListener {
            togetherAddFriendWindow.dismiss()
        }
        btnAddFriend.setOnClickListener {
            // Arguments for AddFriendFragment; any null value here is stored as a null string by
            // the first branch below.
            val pairs = arrayOf<Pair<String, Any?>>(
                "friendName" to imUserInfoModel.nickname,
                "friendUserId" to imUserInfoModel.userid,
                "source" to 1,
                "from" to 1,
                "previousPage" to "PagePrivateLetter",
                "code" to ""
            )
            // Class.newInstance needs a public no-argument constructor on the fragment.
            val fragment = AddFriendFragment::class.java.newInstance()
            val bundle = Bundle(pairs.size)
            for ((key, value) in pairs) {
                // Branch order matters: CharSequence is tested before Serializable so strings
                // become char sequences, and Array<*> before Serializable because arrays are
                // Serializable too. For example "source" to 1 takes the Int branch as
                // putInt("source", 1), and "previousPage" goes in as a char sequence.
                when (value) {
                    null -> bundle.putString(key, null)
                    is Boolean -> bundle.putBoolean(key, value)
                    is Byte -> bundle.putByte(key, value)
                    is Char -> bundle.putChar(key, value)
                    is Double -> bundle.putDouble(key, value)
                    is Float -> bundle.putFloat(key, value)
                    is Int -> bundle.putInt(key, value)
                    is Long -> bundle.putLong(key, value)
                    is Short -> bundle.putShort(key, value)
                    is Bundle -> bundle.putBundle(key, value)
                    is CharSequence -> bundle.putCharSequence(key, value)
                    is Parcelable -> bundle.putParcelable(key, value)
                    is BooleanArray -> bundle.putBooleanArray(key, value)
                    is ByteArray -> bundle.putByteArray(key, value)
                    is CharArray -> bundle.putCharArray(key, value)
                    is DoubleArray -> bundle.putDoubleArray(key, value)
                    is FloatArray -> bundle.putFloatArray(key, value)
                    is IntArray -> bundle.putIntArray(key, value)
                    is LongArray -> bundle.putLongArray(key, value)
                    is ShortArray -> bundle.putShortArray(key, value)
                    is Array<*> -> parseTypeArray(value, key, bundle)
                    is Serializable -> bundle.putSerializable(key, value)
                    else -> parseOtherValue(value, key, bundle)
                }
            }
            // The show call below casts the top activity, so it must be a FragmentActivity.
            fragment.arguments = bundle
            // The inner let ends in an if without else and yields Unit, so the elvis branch runs
            // only when response.model is null, showing the response message as a toast.
            fragment.response { response ->
                response.model?.let {
                    // Only a friendsStatus of 1 posts a friends-apply event for this user id; any
                    // other status does nothing.
                    if (it.friendsStatus == 1) {
                        EventHelper.postFriendsApplyEvent(imUserInfoModel.userid)
                    }
                } ?: let {
                    ToastUtils.show(response.message)
                }
            }.show(AppStateObservable.topActivity as FragmentActivity)
            // The popup closes right after the fragment is shown, before any response arrives.
            togetherAddFriendWindow.dismiss()
        }
    }

    /**
     *  加入同侣空间弹框
     **/
    fun showTogetherFriendListPopWindow(context: Context, friendList: ArrayList<ImUserInfosModel>) {
        val togetherDialogView =
                LayoutInflater.from(context).inflate(R.layout.together_friend_popwindow_layout, null)
        val togetherFriendListDialog = BasePopupWindow(context)
        with(togetherFriendListDialog) {
            isFocusable = true
            isOutsideTouchable = true
            contentView = togetherDialogView
            width = ViewGroup.LayoutParams.MATCH_PARENT
            // Height is 73% of the screen height, truncated to whole pixels: a 2400 px screen
            // gives 1752 px.
            height = (ScreenUtils.getScreenHeight(context) * 0.73).toInt()
            animationStyle = R.style.take_photo_anim
            showAtLocation(AppStateObservable.topActivity.window.decorView, Gravity.BOTTOM, 0, 0)
        }

        val recyclerView: RecyclerView = togetherDialogView.findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        val mAdapter = TogetherFriendListAdapter(R.layout.user_info_item_layout)
        recyclerView.adapter = mAdapter
        mAdapter.setNewInstance(friendList)

        val ivArrow: ImageView = togetherDialogView.findViewById(R.id.iv_close_arrow)
        val joinOrGotoSpace: TextView = togetherDialogView.findViewById(R.id.btn_join_or_goto_space)
        ivArrow.setOnClickListener {
            togetherFriendListDialog.dismiss()
        }

        // The join button only shows a toast from a string resource and dismisses the popup; it
        // does nothing else here.
        joinOrGotoSpace.setOnClickListener {
            ToastUtils.show(context.getString(R.string.together_popup_join))
            togetherFriendListDialog.dismiss()
        }
    }
}
