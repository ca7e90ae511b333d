/*
 * Binds a mixed list of comment rows, like rows and image-comment rows to three layouts, choosing
 * the binder from each item's type and casting the item to CommentBean or LiveBean. Every tap,
 * long press and nickname-span tap is passed to the host through the Click listener, and the host
 * also supplies the long-press menu entries. The long-press pop is built fresh on each long press,
 * with up to three buttons. Image-comment rows first run the plain comment binder, then decode the
 * comment's JSON content to choose an icon, an image or nothing. The host replaces the data with
 * an empty list and an empty or error layout through the show methods.
 */
package com.rallenia.obteto.local.post.adapter

import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.common.base.BaseContext
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder
import com.rallenia.obteto.common.utils.TimeUtils
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.post.bean.CommentBean
import com.rallenia.obteto.local.post.bean.CommentContentBean
import com.rallenia.obteto.local.post.bean.LiveBean
import com.rallenia.obteto.local.service.GlobalSettingService
import com.rallenia.obteto.local.unity.activity.UnityCommonContainerActivity
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.LayoutCommentDeleteReportPopBinding
import com.rallenia.obteto.local.widget.NetworkErrorView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import utils.UserInfoServiceManager
import org.json.JSONObject
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.rallenia.obteto.news.util.ToastUtils

/**
 * Items of type 0 and 2 must be CommentBean and items of type 1 must be LiveBean, because the
 * binders cast them without checking. The listener is public so that BonCommentClickableSpan can
 * reach it through the adapter.
 */
class CommentLikeItemAdapter<T :MultiItemEntity>(val clickListener: Click):BaseMultiItemQuickAdapter<T, BaseViewHolder>(null) {
    /**
     * Host callbacks. buildCommentLongAction has a default body, so a host only overrides it to
     * change the menu; each pair is an action key, which is handed back to onCommentLongAction,
     * and a string resource used as the button label.
     */
    interface Click {
        fun onCommendContentClick(view: View, position: Int, bean: CommentBean?) //点击事件接口
        fun onCommentItemThumbUpClick(item: CommentBean, position: Int, failed: () -> Unit)
        fun onCommentLongAction(action: String, view: View, position: Int, bean: CommentBean?) //长按事件接口
        fun onUserClick(userId: String)

        /**
         * The long-press menu: copy for every comment, delete for one's own comment or a comment on
         * one's own content, report for another user's comment.
         */
        fun buildCommentLongAction(
            view: View,
            position: Int,
            bean: CommentBean?,
            lifecycleOwner: LifecycleOwner?,
        ): ArrayList<Pair<String, Int>> {
            val actions = ArrayList<Pair<String, Int>>()
            // A null bean gives an empty list, and showCommentLongAction then opens no pop.
            bean ?: return actions
            actions.add("comment_copy" to R.string.content_comment_longpress_copy)
            // Example: another user's comment on one's own post gets copy, delete and report,
            // which is three entries and fills every pop button; one's own comment gets copy and
            // delete only.
            if (UserInfoServiceManager.isSelf(bean.userid) || UserInfoServiceManager.isSelf(bean.contentUserId)) {
                actions.add("comment_delete" to R.string.global_share_popup_operation_delete)
            }
            if (!UserInfoServiceManager.isSelf(bean.userid)) {
                actions.add("comment_report" to R.string.global_sheetbutton_general_bottom_report)
            }
            return actions
        }
    }

    /**
     * The keys 0, 1 and 2 are matched against each item's itemType and are the same keys that
     * bindItem switches on.
     */
    init {
        addItemType(0, R.layout.item_comment_list);//评论
        addItemType(1, R.layout.item_live_list);//点赞
        addItemType(2, R.layout.item_image_comment_list);//BON评论
    }
    /**
     * 在 onBindViewHolder 中绑定数据
     */
    override fun convert(helper: BaseViewHolder, item: T) {
        // A full bind is the payload path with an empty payload list, so both paths share one
        // binder.
        bindItem(helper, item, emptyList<Any>())
    }

    /**
     * 重写此方法处理 notifyxxx(Object payload)情况相关的逻辑
     */
    override fun convert(helper: BaseViewHolder, item: T, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        // An empty payload list means a full rebind; otherwise the payloads are passed through to
        // the same binders.
        if (payloads.isEmpty()) {
            convert(helper, item)
        } else {
            bindItem(helper, item, payloads)
        }
    }

    /**
     * 绑定 item
     */
    private fun bindItem(helper: BaseViewHolder, item: T, payloads: List<Any>) {
        // An unknown view type binds nothing, but onItemBind still runs.
        when (helper.itemViewType) {
            0 -> bindCommentItem(helper, item, payloads)
            1 -> bindLiveItem(helper, item, payloads)
            2 -> bindBonComment(helper, item, payloads);
        }
        onItemBind(item)
    }

    private fun onItemBind(item: T) {}

    /**
     * 绑定评论 item
     */
    private fun bindCommentItem(helper: BaseViewHolder, item: T, partialUpdate: List<Any>) {
        // bindBonComment also calls this method, so the type 2 layout must contain these three
        // view ids as well.
        val tv_userNickname = helper.getView<TextView>(R.id.iv_user_image)
        val iv_userImage = helper.getView<ImageView>(R.id.userImage)
        val tv_commentTime = helper.getView<TextView>(R.id.tv_comment_time)

        // A non-CommentBean item of type 0 or 2 fails here with a ClassCastException.
        val commentBean = item as CommentBean
        tv_userNickname.text = commentBean.nickname
        Glide.with(iv_userImage.context).load(commentBean.profile)
            .placeholder(R.mipmap.user_smile)
            .error(R.mipmap.user_smile)
            .into(iv_userImage)

        val createTime = commentBean.createTime
        // The time is formatted against the server clock from GlobalSettingService. A null
        // createTime sets the text to null, which a TextView shows as empty, so a recycled row
        // does not keep the previous row's time.
        val timeString = if (createTime != null) {
            TimeUtils.getCommentTimeString(
                context, createTime, GlobalSettingService.getServiceMillisecond()
            )
        } else null
        tv_commentTime.text =timeString

        // Only type 0 fills the text body; type 2 rows show the image or icon views that
        // bindBonComment sets up instead.
        if (item.itemType == 0) {
            val commentContent = helper.getView<TextView>(R.id.tv_comment_content)
            var toastKey = ""
            // commentContent holds JSON, and its text field is used as a string key that getString
            // resolves into the text shown.
            if(!commentBean.commentContent.isNullOrEmpty()){
                val contentBean =
                    Gson().fromJson<CommentContentBean>(commentBean.commentContent, CommentTextTypeToken().type)
                toastKey = contentBean.text.toString()
            }

            val contentString = getString(MainApp.instance, toastKey)

            // With a reply target the text becomes the reply label, a space, a tappable
            // "nickname:" span and then the content. For example, replyNickname "Ann" gives
            // "<reply label> Ann:<content>".
            if (TextUtils.isEmpty(commentBean.replyNickname)) {
                commentContent.setText(contentString)
            } else {
                // LinkMovementMethod is needed for the ClickableSpan inside the nickname to
                // receive taps.
                commentContent.setMovementMethod(LinkMovementMethod.getInstance());
                val nickname = commentBean.replyNickname
                val nicknameBuilder = BoundsSafeSpannableStringBuilder()
                nicknameBuilder.append(helper.itemView.resources.getString(R.string.content_view_contentstream_reply))
                nicknameBuilder.append(" ")
                nicknameBuilder.append(buildNicknameSpan(nickname, commentBean.replyUserid))
                nicknameBuilder.append(contentString)
                commentContent.setText(nicknameBuilder)
            }
        }

        // Listeners are set again on every bind, and adapterPosition is read when the tap happens,
        // so the position passed on matches the row's current place after inserts or removals.
        helper.itemView.setOnClickListener(View.OnClickListener { v: View? ->
            clickListener.onCommendContentClick(
                helper.itemView,
                helper.adapterPosition,
                item as CommentBean?
            )
        })

        helper.itemView.setOnLongClickListener { v: View? ->
            showCommentLongAction(
                helper.itemView,
                helper.adapterPosition,
                item as CommentBean?
            )
            // Returning true consumes the long press, so the item click does not also fire.
            true
        }

        // 昵称
        tv_userNickname.setOnClickListener(View.OnClickListener { v: View? ->
            (item as CommentBean).userid?.let { clickListener.onUserClick(it) }
        })

        // 头像
        iv_userImage.setOnClickListener(View.OnClickListener { v: View? ->
            (item as CommentBean).userid?.let { clickListener.onUserClick(it) }
        })
    }

    /**
     * 绑定点赞 item
     */
    private fun bindLiveItem(helper: BaseViewHolder, item: T, partialUpdate: List<Any>) {
        // Like rows bind only the header; they set no item click and no long press.
        val tv_userNickname = helper.getView<TextView>(R.id.tv_name)
        val iv_userImage = helper.getView<ImageView>(R.id.iv_user_image)
        val tv_commentTime = helper.getView<TextView>(R.id.tv_comment_time)
        val liveBean = item as LiveBean
        tv_userNickname.text = liveBean.nickname
        Glide.with(iv_userImage.context).load(liveBean.profile)
            .placeholder(R.mipmap.user_smile)
            .error(R.mipmap.user_smile)
            .into(iv_userImage)

        val createTime = liveBean.createTime
        val timeString = if (createTime != null) {
            TimeUtils.getCommentTimeString(
                context, createTime, GlobalSettingService.getServiceMillisecond()
            )
        } else null
        tv_commentTime.text =timeString

        // 昵称
        tv_userNickname.setOnClickListener(View.OnClickListener { v: View? ->
            (item as LiveBean).userid?.let { clickListener.onUserClick(it) }
        })

        // 头像
        iv_userImage.setOnClickListener(View.OnClickListener { v: View? ->
            (item as LiveBean).userid?.let { clickListener.onUserClick(it) }
        })
    }

    /**
     * 绑定BON评论 item
     */
    private fun bindBonComment(helper: BaseViewHolder, item: T, partialUpdate: List<Any>) {
        // The comment binder runs first so that the header, time, click and long press are set;
        // the rest adds the image-comment views.
        bindCommentItem(helper, item, partialUpdate)
        val commentBean = item as CommentBean
        // Empty content falls back to a default bean instead of parsing. A null bonIndexType or
        // contentType turns into the string "null" through toString, which matches no branch in
        // getBonIconRes and so gives -1.
        val commentContentBean: CommentContentBean =
            if (commentBean.commentContent.isNullOrEmpty()
            ) CommentContentBean() else Gson().fromJson<CommentContentBean>(
                commentBean.commentContent,
                CommentContentTypeToken().type
            )
        // The bean is captured for the background tap, which decides later, from viewStatus,
        // whether to open the scene or show a toast.
        val finalCommentContentBean = commentContentBean
        helper.getView<RelativeLayout>(R.id.rly_imageBg)
            .setOnClickListener(View.OnClickListener { v: View? ->
                onBonCommentClick(
                    finalCommentContentBean,
                    v
                )
            })


        val bonTypeView = helper.getView<AppCompatImageView>(R.id.iv_bonAction)
        val bonImageView = helper.getView<AppCompatImageView>(R.id.iv_ideaBubble)
        val iconView = helper.getView<AppCompatImageView>(R.id.iv_status)
        val rasterView = helper.getView<ShapeableImageView>(R.id.iv_bonImage)
        val rasterLayout = helper.getView<RelativeLayout>(R.id.rly_bonImage)
        // iv_status shows the avatar from the decoded content, not the commenter's profile
        // picture.
        Glide.with(iconView.context).load(commentContentBean.avatarUrl)
            .placeholder(R.mipmap.user_smile)
            .error(R.mipmap.user_smile)
            .into(iconView)

        // -2 means show the bubble and the remote bon image, -1 means hide all three views, and
        // any other value is a drawable id. Every branch sets all three visibilities, so a
        // recycled row never keeps the previous row's state. Example: type "101" with state "202"
        // shows icon_buzz_exchange in bonTypeView, and type "103" loads bonImageUrl.
        when (val iconRes = getBonIconRes(
            commentContentBean.bonIndexType.toString(),
            commentContentBean.contentType.toString()
        )) {
            -2 -> {
                bonTypeView.visibility = View.GONE
                bonImageView.visibility = View.VISIBLE
                rasterLayout.visibility = View.VISIBLE
                Glide.with(rasterView.context).load(commentContentBean.bonImageUrl)
                    .placeholder(R.mipmap.user_smile)
                    .error(R.mipmap.user_smile)
                    .into(rasterView)
            }

            -1 -> {
                bonTypeView.visibility = View.GONE
                bonImageView.visibility = View.GONE
                rasterLayout.visibility = View.GONE
            }

            else -> {
                bonTypeView.visibility = View.VISIBLE
                bonImageView.visibility = View.GONE
                rasterLayout.visibility = View.GONE

                Glide.with(bonTypeView.context).load(iconRes)
                    .placeholder(R.mipmap.user_smile)
                    .error(R.mipmap.user_smile)
                    .into(bonTypeView)
            }
        }
    }

    /**
     * The span is attached to reply nicknames; a tap sends the span's user id to the adapter's
     * listener, and a null id does nothing.
     */
    class BonCommentClickableSpan(
        private val userId: String?,
        private val adapter: CommentLikeItemAdapter<*>?
    ) :
        ClickableSpan() {
        override fun onClick(widget: View) {
            if (userId != null) adapter!!.clickListener.onUserClick(userId)
        }

        /**
         * After the default link styling from super, the colour is replaced and the text is made
         * bold, and the underline that ClickableSpan adds is removed.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = ContextCompat.getColor(BaseContext.getContext(), R.color.color_0b0b0b)
            ds.isFakeBoldText = true
            ds.isUnderlineText = false
        }
    }


    /**
     * 设置空布局
     */
    fun showEmptyView() {
        // The adapter shows this layout whenever its data list is empty.
        setEmptyView(R.layout.layout_comment_live_list_empty)
    }

    /**
     * Clears the list of the given tab ("comment" or "like") and shows its empty layout.
     */
    fun showEmptyList(tab: String) {
        // setNewInstance(null) replaces the data with an empty list, so the empty layout from
        // showEmptyView appears.
        setNewInstance(null)
        showEmptyView()
    }

    /**
     * Clears the list of the given tab and shows the error panel; its retry button calls [retry].
     */
    fun showEmptyErrorView(tab: String, isNetError: Boolean, retry: (View) -> Unit) {
        setNewInstance(null)
        // A new error view is built on each call; its reload button stops the view's loading state
        // before calling retry.
        val errorView = NetworkErrorView(context)
        errorView.setReloadClickListener { v ->
            errorView.stopLoading()
            retry(v)
        }
        setEmptyView(errorView)
    }

    /**
     * Shows the long-press actions of [clickListener] in a pop above the item; a tap on one is
     * handed back through onCommentLongAction.
     */
    private fun showCommentLongAction(view: View, position: Int, bean: CommentBean?) {
        // The lifecycle owner comes from the view tree and may be null; it is passed to the host
        // as it is.
        val actions = clickListener.buildCommentLongAction(view, position, bean, view.findViewTreeLifecycleOwner())
        // With no actions, no pop is inflated.
        if (actions.isEmpty()) return
        val popBinding = LayoutCommentDeleteReportPopBinding.inflate(LayoutInflater.from(view.context))
        val popupWindow = PopupWindow(
            popBinding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        // The pop has three fixed buttons: action n goes to button n, spare buttons are hidden and
        // entries beyond three are dropped. Example: [copy, delete] shows the first two buttons
        // and hides the last one.
        listOf(popBinding.tvZeroBtn, popBinding.tvFirstBtn, popBinding.tvSecondBtn)
            .forEachIndexed { index, button ->
                val action = actions.getOrNull(index)
                button.visibility = if (action == null) View.GONE else View.VISIBLE
                action ?: return@forEachIndexed
                button.setText(action.second)
                button.setOnClickListener {
                    // The pop is dismissed before the host runs the action.
                    popupWindow.dismiss()
                    clickListener.onCommentLongAction(action.first, view, position, bean)
                }
            }
        // showAsDropDown anchors the pop to the item view's lower edge.
        popupWindow.showAsDropDown(view)
    }


    /**
     * A null or empty nickname still gives a tappable ":" span, and the colon is part of the span.
     */
    private fun buildNicknameSpan(nickname: String?, userId: String?): BoundsSafeSpannableStringBuilder {
        var nickname = nickname
        if (android.text.TextUtils.isEmpty(nickname)) nickname = ""
        nickname += ":"
        val nicknameBuilder = BoundsSafeSpannableStringBuilder(nickname)
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the comment text appended after the nickname outside the
        // span, so only the nickname is tappable.
        nicknameBuilder.setSpan(
            BonCommentClickableSpan(
                userId,
                this
            ), 0, nicknameBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return nicknameBuilder
    }


    /**
     * Both tokens are subclasses so that Gson can read the generic type; both deserialize into
     * CommentContentBean.
     */
    internal class CommentContentTypeToken : TypeToken<CommentContentBean?>()
    internal class CommentTextTypeToken : TypeToken<CommentContentBean?>()

    companion object {
        /**
         * A viewStatus of 0 opens the Unity scene with the bon identifiers; a null or non-zero
         * status shows a toast of the string that toastKey resolves to.
         */
        private fun onBonCommentClick(commentBean: CommentContentBean, view: View?) {
            if ((commentBean != null) && (commentBean.viewStatus != null) && commentBean.viewStatus == 0) {

                // A missing id is sent as an empty string and a null type defaults to 101, so the
                // scene always receives every key.
                UnityCommonContainerActivity.open("BuzzSituationScene", {
                    put("previousPage", "")
                    put("isShowCommentDialog", false)
                    put("buzz_id", "")
                    put("bon_index_id", if (!commentBean.bonIndexId.isNullOrEmpty()) commentBean.bonIndexId  else "")
                    put(
                        "bon_index_type",
                        if (commentBean.bonIndexType != null) commentBean.bonIndexType else 101
                    )
                    put(
                        "bon_index_user_id",
                        if (!commentBean.bonIndexUserid.isNullOrEmpty()) commentBean.bonIndexUserid else ""
                    )
                })
            } else {
                ToastUtils.show(
                    getString(MainApp.instance, commentBean.toastKey)
                )
            }
        }

        /**
         * The type is matched first and the state is checked only for "101". "102" always gives
         * the event icon and "103" always gives -2. An unmatched type or state gives -1, which
         * hides the icon views.
         */
        private fun getBonIconRes(bonType: String, bonState: String): Int {
            return when (bonType) {
                "101" -> {
                    when (bonState) {
                        "201" -> {
                            R.drawable.icon_buzz_teamup
                        }

                        "202" -> {
                            R.drawable.icon_buzz_exchange
                        }

                        "301" -> {
                           R.drawable.icon_buzz_vote
                        }

                        "4" -> {
                            R.drawable.icon_buzz_popup
                        }

                        "2", "1", "0", "5" -> {
                            -2 // 图片
                        }

                        else -> {
                            -1 // 没有图标
                        }
                    }
                }

                "102" -> {
                    R.drawable.icon_buzz_event
                }

                "103" -> {
                    -2
                }

                else -> { // 没有图标
                    -1
                }
            }
        }


    }


}
