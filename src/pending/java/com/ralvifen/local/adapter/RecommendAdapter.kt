/*
 * Shows recommended users in a RecyclerView with an avatar, a nickname and common-friend text on
 * each row. Tapping the avatar opens a profile page, and tapping the add-friend button opens an
 * AddFriendFragment dialog. setRecommends resets the shared exposure cache in FriendStreamFactory.
 * After that, each bind records a user id once in that cache and once in the exposure buffer.
 * Binds and taps also send LocalTrack events tagged with page "PageFriend". The click handlers use
 * the context saved in onCreateViewHolder, so they need at least one holder to have been created
 * first.
 */
package com.ralvifen.local.adapter

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.common.base.show
import com.ralvifen.common.utils.parseOtherValue
import com.ralvifen.common.utils.parseTypeArray
import com.ralvifen.local.fragment.AddFriendFragment
import com.ralvifen.local.helper.EventHelper
import com.ralvifen.local.model.RecommendBase
import com.ralvifen.local.state.FriendStreamFactory
import com.ralvifen.track.LocalTrack
import com.makeramen.roundedimageview.RoundedImageView
import com.rallenia.obteto.R
import java.io.Serializable
import java.util.ArrayList
import org.json.JSONArray
import unnamed.FriendApplyHelper
import unnamed.ImageLoader
import unnamed.PageRouter2
import unnamed.ToastUtils

class RecommendAdapter : RecyclerView.Adapter<RecommendAdapter.RecommendViewHolder>() {
    /**
     * Set in onCreateViewHolder and null until then. The add-friend path casts it to
     * FragmentActivity, so it must be an activity of that type.
     */
    private var context: Context? = null
    private var recommends = ArrayList<RecommendBase>()
    fun getContext(): Context? {
        return this.context
    }

    /**
     * Both branches return the size, so an empty list gives 0.
     */
    override fun getItemCount(): Int {
        return if (this.recommends.size > 0) {
            this.recommends.size
        } else {
            0
        }
    }

    /**
     * Keeps the caller's list object itself, so later changes the caller makes to it show here
     * without a notify. Clearing the cache before the notify lets the rebinds record each visible
     * user as newly exposed. The flush is scheduled afterwards.
     */
    fun setRecommends(recommends: ArrayList<RecommendBase>) {
        this.recommends = recommends
        FriendStreamFactory.instance.exposureCache.clear()
        notifyDataSetChanged()
        FriendStreamFactory.instance.scheduleFlush(true)
    }

    fun getRecommends(): ArrayList<RecommendBase> {
        return this.recommends
    }

    /**
     * The view event is logged on every bind, including rebinds of the same row after scrolling or
     * notifyItemChanged. Only the exposure recording below is deduplicated.
     */
    override fun onBindViewHolder(holder: RecommendViewHolder, position: Int) {
        LocalTrack.instance.rviewCard(
            LocalTrack.PageParams()
                .withParam("page", "PageFriend")
                .withParam("card", "recommend_card")
                .withParam("has_photo", true)
                .withParam("author_id", recommends[position].userid)
                .withParam("recommend_strategy",JSONArray(recommends[position].recommendStrategy))
                .withParam("recommend_reason", recommends[position].comonFriendNum)
                .toJson()
        )
        val currentRecommend = recommends[position]
        holder.bind(currentRecommend)
        // Both listeners capture the position at bind time. If rows shift without a rebind, a tap
        // acts on whatever item is now at that index.
        holder.getAvatar().setOnClickListener() {
            onProfileClick(this, position, it)
        }
        holder.getAddFriendButton().setOnClickListener {
            onAddFriendClick(this, position, holder, it)
        }

        // The cache keeps a user id from reaching the buffer twice. For example, user A bound at
        // one row, scrolled away and bound again is buffered once, until setRecommends clears the
        // cache.
        if (!FriendStreamFactory.instance.exposureCache.contains(recommends[position].userid)) {
            FriendStreamFactory.instance.exposureCache.add(recommends[position].userid)
            FriendStreamFactory.instance.exposureBuffer.add(recommends[position].userid)
        }
    }

    private fun onProfileClick(
        adapter: RecommendAdapter,
        position: Int,
        view: View
    ) {

        val param = mutableMapOf<String, Any>()
        param["userid"] = adapter.recommends[position].userid
        param["previousPage"] = "PageFriend"
        // If no holder has been created, the context is null and navigation is skipped, but the
        // click is still logged.
        adapter.context?.let {
            PageRouter2.openPage(it, "profile_page", param)
        }

        LocalTrack.instance.clickWidgetLogged(
            LocalTrack.PageParams()
                .withParam("page", "PageFriend")
                .withParam("card", "head_card")
                .withParam("author_id", adapter.recommends[position].userid)
                .toJson()
        )
    }

    private fun onAddFriendClick(
        adapter: RecommendAdapter,
        position: Int,
        holder: RecommendViewHolder,
        view: View
    ) {
        LocalTrack.instance.clickWidgetLogged(
            LocalTrack.PageParams()
                .withParam("page", "PageFriend")
                .withParam("card", "add_friend_card")
                .withParam("has_photo", true)
                .withParam("author_id", adapter.recommends[position].userid)
                .withParam("recommend_strategy", JSONArray(adapter.recommends[position].recommendStrategy))
                .withParam("recommend_reason", adapter.recommends[position].comonFriendNum)
                .toJson()
        )
        // Disabled straight away so another tap cannot open a second dialog. Only the failure
        // branch of the result callback enables it again.
        holder.getAddFriendButton().isEnabled = false
        val pairs: Array<Pair<String, Any?>> = arrayOf(
            "friendName" to adapter.recommends[position].nickname,
            "friendUserId" to adapter.recommends[position].userid,
            "source" to 1,
            "from" to 6,
            "previousPage" to "PageFriend",
            "code" to "",
        )
        // newInstance is reflective, so AddFriendFragment needs a public no-argument constructor.
        val fragment: Fragment = AddFriendFragment::class.java.newInstance()
        // Put each argument into the bundle according to its value type
        val bundle = Bundle(6)
        // In this list the String values match the CharSequence branch, because it is checked
        // before Serializable, and the Ints match putInt. The other branches handle value types
        // that these pairs do not use.
        for ((key, value) in pairs) {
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
        // The item object is kept so the result callback can locate it again even if the list has
        // changed while the dialog was open.
        val item = adapter.recommends[position]
        addFriendFragment.setOnApplyResult {
            val model = it.result()
            // Searches by identity, so it gives -1 when setRecommends has replaced the list. In
            // that case isAdded is still updated on the old item, but no row is touched.
            val current = adapter.recommends.indexOfFirst { r -> r === item }
            if (model != null) {
                item.isAdded = true
                // The holder may have been recycled for another row. For example, if the item is
                // at index 3 and the holder now shows index 7, the button is left alone and
                // notifyItemChanged(3) rebinds the row from isAdded.
                if (current >= 0 && holder.adapterPosition == current) holder.getAddFriendButton().isEnabled = false
                // The friend-apply update event is posted only when friendsStatus equals 1. The
                // toast and the refresh happen for any non-null model.
                if (model.friendsStatus == 1)
                    EventHelper.instance.postUpdateFriendApply(item.userid)
                ToastUtils.showRes(R.string.relationship_addfriend_scanqr_toast_sent)
                if (current >= 0) adapter.notifyItemChanged(current)
                FriendApplyHelper.instance.onApplySent(adapter.context as FragmentActivity)
            } else {
                // Resetting isAdded makes the rebind below enable the button again. The message
                // from the result is shown as the toast.
                item.isAdded = false
                if (current >= 0 && holder.adapterPosition == current) holder.getAddFriendButton().isEnabled = true
                ToastUtils.showMessage(it.message())
                if (current >= 0) adapter.notifyItemChanged(current)
            }
        }
        addFriendFragment.show(adapter.context as FragmentActivity)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecommendViewHolder {
        // Replaced on each creation, so the adapter keeps whichever parent context it saw last.
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_recommend_view_holder,
            parent,
            false
        )
        return RecommendViewHolder(parent.context, view)
    }

    class RecommendViewHolder(context: Context, itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val avatar: RoundedImageView = itemView.findViewById(R.id.profile_image)
        private val nameView: TextView = itemView.findViewById(R.id.profile_name)
        private val commonFriendView: TextView = itemView.findViewById(R.id.total_common_friend)
        private val addFriendButton: TextView = itemView.findViewById(R.id.btn_add_friend)


        fun getAvatar(): RoundedImageView {
            return avatar
        }

        fun getAddFriendButton(): TextView {
            return addFriendButton
        }

        /**
         * The button state comes from isAdded, which is why notifyItemChanged after an apply
         * result refreshes it. TextUtils.isEmpty is true for null and for "", and either one hides
         * the text view.
         */
        fun bind(item: RecommendBase) {
            ImageLoader.with(avatar)
                .load(item.profile)
                .into(avatar)
            if (!TextUtils.isEmpty(item.nickname)) {
                nameView.visibility = View.VISIBLE
                nameView.text = item.nickname
            } else {
                nameView.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(item.comonFriendNum)) {
                commonFriendView.visibility = View.VISIBLE
                commonFriendView.text = item.comonFriendNum
            } else {
                commonFriendView.visibility = View.GONE
            }
            addFriendButton.isEnabled = !item.isAdded
        }
    }
}
