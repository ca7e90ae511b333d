/*
 * Renders one recommended-user row in a feed list and handles taps on its avatar, name and
 * add-friend button. convert binds the avatar, name, common-friend text and button state, and
 * records each shown user id in the shared exposure cache and buffer of FriendStreamFactory.
 * Tapping the avatar or name opens a profile page. Tapping the button marks the model as added at
 * once, shows an AddFriendFragment with the request arguments, then keeps or reverts that mark in
 * the fragment's result callback. Both handlers cast the item to VerRecommendModel, so rows of
 * this view type must hold that model.
 */
package com.ralvifen.local.adapter.provider

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvifen.common.base.show
import com.ralvifen.common.utils.parseOtherValue
import com.ralvifen.common.utils.parseTypeArray
import com.ralvifen.local.fragment.AddFriendFragment
import com.ralvifen.local.helper.EventHelper
import com.ralvifen.local.model.VerRecommendModel
import com.ralvifen.local.state.FriendStreamFactory
import com.ralvifen.utils.GlideRoundTransform
import com.rallenia.obteto.R
import java.io.Serializable
import unnamed.ApplySuccessDialog
import unnamed.FeedItem
import unnamed.FeedItemProvider
import unnamed.ImageLoader
import unnamed.PageRouter2
import unnamed.ToastUtils

class RecommendVerProvider : FeedItemProvider<FeedItem>() {

    /**
     * Registering these ids sends taps on those views to onChildClick instead of the whole row.
     */
    init {
        addChildClickViewIds(R.id.userImage)
        addChildClickViewIds(R.id.userName)
        addChildClickViewIds(R.id.btnAddFriend)
    }


    /**
     * Feed items whose type is 204 are bound by this provider with the layout below.
     */
    override val itemViewType: Int = 204
    override val layoutId: Int = R.layout.item_recommend1

    override fun convert(helper: BaseViewHolder, item: FeedItem) {
        val data = item as VerRecommendModel
        val head = helper.getView<ImageView>(R.id.userImage)
        // The avatar is loaded with GlideRoundTransform(18) applied, so corners are rounded at
        // load time rather than by the view.
        ImageLoader.with(head).load(data.profile).apply(RequestOptions().transform(GlideRoundTransform(18)))
            .into(head)
        helper.setText(R.id.userName, data.nickname)
            .setText(R.id.userSource, data.comonFriendNum)
            .setEnabled(R.id.btnAddFriend, !data.isAdded)
        // convert runs again on every rebind and on notifyItemChanged, so the cache check lets
        // each user id reach the exposure buffer only once.
        if (!FriendStreamFactory.instance.exposureCache.contains(data.userid)) {
            FriendStreamFactory.instance.exposureCache.add(data.userid)
            FriendStreamFactory.instance.exposureBuffer.add(data.userid)
        }
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: FeedItem, position: Int) {
        val model = data as VerRecommendModel
        if (view.id == R.id.userName || view.id == R.id.userImage) {
            // The lambda fills the route's bundle with the target user and the name of the page
            // the user came from.
            PageRouter2.instance.navigate(context,"profile_page") { bundle ->
                bundle["userid"] = model.userid
                bundle["previousPage"] = "PageFriend"
            }
        } else if (view.id == R.id.btnAddFriend) {
            // 发送申请好友。
            context
            // The flag is set before any reply so the button disables at once; notifyItemChanged
            // re-runs convert to redraw it.
            model.isAdded = true
            getAdapter()?.notifyItemChanged(position)
            // Values mix String and Int, so each is written below by its runtime type: "source"
            // and "from" take the Int branch.
            val pairs = arrayOf(
                "friendName" to model.nickname,
                "friendUserId" to model.userid,
                "source" to 1,
                "from" to 6,
                "previousPage" to "PageFriend",
                "code" to ""
            )
            val fragment: Fragment = AddFriendFragment::class.java.newInstance()
            val bundle = Bundle(pairs.size)
            // 按值的类型写入 Bundle
            for ((key, value) in pairs) {
                // Branch order matters: a String is both CharSequence and Serializable, and the
                // earlier CharSequence branch wins, so text goes in with putCharSequence.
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
            fragment.arguments = bundle
            val addFriendFragment = fragment as AddFriendFragment
            // Non-null data means the request succeeded; null data means it failed and message
            // holds the text to show.
            addFriendFragment.setResultCallback {
                if (it.data != null) {
                    model.isAdded = true
                    getAdapter()?.notifyItemChanged(position)
                    if (it.data!!.friendsStatus == 1) {
                        // 自动通过，需要添加好友。
                        EventHelper.instance.postUpdateFriendApply(model.userid)
                    }
                    ToastUtils.show(R.string.successful_application)
                    // Casting context to FragmentActivity requires the adapter's context to be an
                    // activity of that kind.
                    ApplySuccessDialog.instance.show(context as FragmentActivity)
                } else {
                    // The list may change while the fragment is open, so the flag is reset only
                    // when position is still in range and still holds this model; otherwise
                    // another row would be redrawn.
                    if ((getAdapter()?.data?.size ?: 0) > position && model == getAdapter()?.data?.get(position)) {
                        model.isAdded = false
                        getAdapter()?.notifyItemChanged(position)
                    }
                    ToastUtils.show(it.message)
                }
            }
            addFriendFragment.show(context as FragmentActivity)
        }
    }
}
