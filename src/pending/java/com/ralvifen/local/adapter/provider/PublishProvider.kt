/*
 * Binds a feed item that is a PublishModel into a post card and handles taps and long presses on
 * it. convert fills the author header, photo or video media, like state, liker avatars and a
 * nested comment list, whose RecyclerView is set up once per holder in onViewHolderCreated. Taps
 * on ids registered in init arrive at onChildClick, which logs tracking events, navigates, or
 * toggles likes; a toggle posts a LikeStateChangeEvent at once and sends the server request
 * through a per-docid delay. Long presses on the image open an action sheet to save a snapshot
 * and, for the viewer's own post, a delete flow that confirms in a dialog before calling
 * HttpClient.deleteDoc. The double-tap state in lastClickTime and lastClickPosition belongs to the
 * provider, so it is shared by every card it binds.
 */
package com.ralvifen.local.adapter.provider

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvifen.common.ui.widget.dialog.actionsheet.ActionSheetDialog
import com.ralvifen.common.ui.widget.dialog.system.SystemDialog
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.ralvifen.common.utils.ScreenUtils
import com.ralvifen.local.LikeListActivity
import com.ralvifen.local.adapter.FriendListPublishCardCommentAdapter
import com.ralvifen.local.model.PublishModel
import com.ralvifen.local.utils.TimeDelayActionUtil
import com.ralvifen.local.view.GlideWithLoadingView
import com.ralvifen.local.view.LivePlayerView
import com.ralvifen.track.LocalTrack
import com.makeramen.roundedimageview.RoundedImageView
import com.rallenia.obteto.R
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Timer
import unnamed.ApiCallback
import unnamed.BaseItemProvider
import unnamed.CommentRouter
import unnamed.DocChangeEvent
import unnamed.FeedItem
import unnamed.HttpClient
import unnamed.ImageLoader
import unnamed.ItemDividerDecoration
import unnamed.LikeStateChangeEvent
import unnamed.PageRouter2
import unnamed.ResourceUtils
import androidx.recyclerview.widget.SimpleItemAnimator
import unnamed.TimeFormatter
import unnamed.ToastUtils
import unnamed.ViewBitmapUtils
import utils.UserInfoServiceManager
import unnamed.ActionSheetHelper
import kotlin.collections.getOrNull

/**
 * Provider for view type 111 using layout item_publish; its fields live on the provider, not on
 * any single card or holder.
 */
class PublishProvider : BaseItemProvider<FeedItem>() {
    /**
     * Child views are registered here so their taps reach onChildClick; only cv_detail_image is
     * registered for long clicks, which matches the single branch in onChildLongClick.
     */
    init {
        addChildClickViewIds(R.id.btn_go_plog)
        addChildClickViewIds(R.id.profile_image)
        addChildClickViewIds(R.id.ll_profile_info)
        addChildClickViewIds(R.id.btn_like)
        addChildClickViewIds(R.id.live_player)
        addChildClickViewIds(R.id.cv_detail_image)
        addChildClickViewIds(R.id.btn_comment)
        addChildClickViewIds(R.id.profile_header_images_container)
        addChildClickViewIds(R.id.cv_detail_image)
        addChildLongClickViewIds(R.id.cv_detail_image)
    }

    /**
     * Runs once per created holder rather than on every bind, so the nested comment list gets its
     * layout manager, adapter and divider decoration only once. convert later casts the
     * comment_list adapter to FriendListPublishCardCommentAdapter and depends on this setup having
     * run; adding the decoration in convert would stack a new divider on each rebind.
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        val rv = viewHolder.getView<RecyclerView>(R.id.comment_list)
        rv.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rv.adapter = FriendListPublishCardCommentAdapter()
        rv.addItemDecoration(ItemDividerDecoration())
        (rv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // With no item animator, handing a new comment list to the nested adapter on rebind
        // updates the rows without animating them.
        rv.itemAnimator = null
    }

    override fun getItemViewType(): Int = 111

    override fun getLayoutId(): Int = R.layout.item_publish

    /**
     * Called on every bind, including rebinds of recycled holders, so each view whose state
     * depends on the model is set in every branch. The cast to PublishModel throws
     * ClassCastException if any other FeedItem reaches this provider.
     */
    override fun convert(helper: BaseViewHolder, item: FeedItem) {
        val model = item as PublishModel
        // The card impression is logged on each bind, so scrolling a card out of view and back
        // logs it again.
        LocalTrack.instance.rviewCard(
            LocalTrack.PageParams()
                .withParam("page", "PageFriend")
                .withParam("card", "doc_card")
                .withParam("author_id", model.authorInfo?.userid ?: "")
                .withParam("doc_id", model.collectionId)
                .withParam("sub_doc_id", model.docid)
                .withParam("photo_type", model.docType)
                .toJson()
        )
        val adapterData = this.adapter?.data
        // The divider is hidden only above the first PublishModel in the list, so the first
        // publish card has no top separator.
        val firstPublish = adapterData?.firstOrNull { it is PublishModel }
        // indexOf relies on equals, so two equal items in the list both resolve to the first
        // match.
        val curIndex = if (adapterData != null) adapterData.indexOf(item) else -1
        // For example, with data [header, publishA, publishB], firstIndex is 1, so only publishA
        // hides its divider. If the adapter or its data is null, both indexes are -1 and the
        // divider stays visible.
        val firstIndex =
            if (firstPublish != null && firstPublish is FeedItem) adapterData?.indexOf(firstPublish)
                ?: -1 else -1
        helper.getView<View>(R.id.divider)
            .setVisibility(if ((curIndex == firstIndex) && (firstIndex != -1)) View.GONE else View.VISIBLE)
        val profileImage = helper.getView<RoundedImageView>(R.id.profile_image)
        ImageLoader.with(profileImage).load(model.authorInfo?.profile).into(profileImage)
        helper.setText(R.id.profile_name, model.authorInfo?.nickname)
        // A new SimpleDateFormat is created for each bind, using the device default locale and
        // time zone.
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // parse throws if createTime does not match this pattern, before the time text is set.
        val date = dateFormat.parse(model.createTime)
        // The text shown comes from TimeFormatter applied to the raw createTime string, not from
        // the parsed date.
        helper.setText(R.id.profile_public_time, TimeFormatter.format(model.createTime.toString()))
        val glideImageView = helper.getView<GlideWithLoadingView>(R.id.public_image)
        val livePlayerView = helper.getView<LivePlayerView>(R.id.live_player)
        val livePlayerThumb = livePlayerView.thumbImage
        val imageWidth = ResourceUtils.getScreenWidth()
        // The height keeps the source aspect ratio at screen width, e.g. 1080 * (1350 / 1080) =
        // 1350. An imageWidth of 0 yields an infinite or NaN height.
        val imageHeight: Float = imageWidth * (model.imageHeight.toFloat() / model.imageWidth)
        // Any docType other than "photo" is handled as video: the image view is hidden and the
        // live player is shown.
        if (model.docType == "photo") {
            glideImageView.visibility = View.VISIBLE
            livePlayerView.visibility = View.GONE
            // The photo view gets the screen width and the ratio-derived height truncated to an
            // Int, e.g. 1349.6 becomes 1349.
            glideImageView.loadImage(model.imageUrl, imageWidth, imageHeight.toInt())
        } else {
            glideImageView.visibility = View.GONE
            livePlayerView.visibility = View.VISIBLE
            ImageLoader.with(livePlayerThumb.context)
                .load(model.imageUrl)
                .skipMemoryCache(false)
                .into(livePlayerThumb)
            livePlayerView.updateSize(
                ScreenUtils.getScreenWidth(context), imageHeight.toInt()
            )
            livePlayerView.publishModel = model
            // State 0 only stores the source without playing; state 1 replays only if already
            // playing; any other state plays from cache once and is reset to 0 so later binds do
            // not restart playback.
            when (model.livePlayState) {
                0 -> {
                    livePlayerView.storeSource(video = model.videoUrl, thumb = model.imageUrl)
                }

                1 -> {
                    if (livePlayerView.checkPlaying()) {
                        livePlayerView.replay(video = model.videoUrl, thumb = model.imageUrl)
                    }
                }

                else -> {
                    livePlayerView.playWithCache(model.videoUrl, model.imageUrl)
                    model.livePlayState = 0
                }
            }
        }

        // A null summary clears and hides the description on the recycled view; an empty
        // one hides the description.
        if (model.summary != null) {
            helper.setText(R.id.image_description, model.summary)
                .setGone(R.id.image_description, model.summary?.isEmpty() ?: false)
        } else {
            helper.setText(R.id.image_description, "")
                .setGone(R.id.image_description, true)
        }
        // toggleLike never assigns model.isLike, so this icon changes only once the model has been
        // updated and the card is bound again.
        helper.getView<ImageView>(R.id.btn_like)
            .setImageResource(if (model.isLike) R.drawable.friend_list_like_btn_enable_icon else R.drawable.friend_list_like_btn_icon)
        val profileImages = helper.getView<ViewGroup>(R.id.profile_header_images_container)
        // A zero or negative like count shows the text tip instead of the like tip; the avatar row
        // hides only at exactly zero.
        helper.getView<TextView>(R.id.text_tip)
            .setVisibility(if (model.likeCount <= 0) View.VISIBLE else View.GONE)
        helper.getView<TextView>(R.id.like_tip)
            .setVisibility(if (model.likeCount <= 0) View.GONE else View.VISIBLE)
        profileImages.setVisibility(if (model.likeCount == 0) View.GONE else View.VISIBLE)
        // The children are reversed, so index 0 is the last child in the layout. Indexes 0 to 2
        // take the first three likers and index 3 is the overflow marker, so the container needs
        // at least four ImageView children or the indexing throws. For example, five likers show
        // three avatars plus the marker, while two likers show indexes 0 and 1 and hide 2 and 3.
        val imageIcons =
            profileImages.children.toList().reversed() as List<ImageView>
        for (i in 0..2) {
            val icon = model.likeUserList.getOrNull(i)
            if (icon == null) {
                imageIcons[i].visibility = View.GONE
            } else {
                imageIcons[i].visibility = View.VISIBLE
                ImageLoader.with(imageIcons[i]).load(icon.profile).into(imageIcons[i])
            }
        }
        imageIcons[3].visibility = if (model.likeUserList.size > 3) View.VISIBLE else View.GONE
        // Each adapter receives a fresh list copy, so later edits to model.commentList do not
        // change the shown comments directly.
        if (model.commentCount > 0) {
            // With a positive count the ids and the model are set on the comment adapter before
            // the list copy is passed in. With a zero count only the frame is hidden, and the
            // nested adapter keeps the list from an earlier bind.
            helper.getView<FrameLayout>(R.id.layout_comment).visibility = View.VISIBLE
            (helper.getView<RecyclerView>(R.id.comment_list).adapter as FriendListPublishCardCommentAdapter).setDocumentIds(
                model.docid, model.authorInfo?.userid ?: ""
            )
            (helper.getView<RecyclerView>(R.id.comment_list).adapter as FriendListPublishCardCommentAdapter).setPublishModel(
                model
            )
            (helper.getView<RecyclerView>(R.id.comment_list).adapter as BaseQuickAdapter<PublishModel.CommentModel, *>).J0(
                ArrayList(model.commentList)
            )
        } else {
            helper.getView<FrameLayout>(R.id.layout_comment).visibility = View.GONE
        }
    }

    /**
     * Used only to log the like outcome: it does not touch the model or the UI, and a failure is
     * ignored. thumb_up_num is likeCount plus or minus one; e.g. a model with likeCount 4 that the
     * server reports as liked logs 5.
     */
    class ThumbUpCallback(private val model: PublishModel) : ApiCallback<JSONObject>() {
        override fun onSuccess(obj: JSONObject?) {
            // A missing object or missing flag counts as an unlike; getBoolean throws if the key
            // is absent, which ends this handler.
            val isLike = obj?.getBoolean("is_thumpsup") == true
            LocalTrack.instance.clickWidgetLogged(
                LocalTrack.PageParams()
                    .withParam("page", "PageFriend")
                    .withParam("card", "thumb_up_doc_card")
                    .withParam("author_id", model.authorInfo?.userid ?: "")
                    .withParam("doc_id", model.collectionId)
                    .withParam("sub_doc_id", model.docid)
                    .withParam("photo_type", model.docType)
                    .withParam("action_id", if (isLike) "thumb_up" else "cancel_thumb_up")
                    .withParam(
                        "thumb_up_num",
                        model.likeCount + if (isLike) 1 else -1
                    )
                    .toJson()
            )
        }

        override fun onFailure(msg: String?) {
        }

    }

    /**
     * The flag is read from model.isLike when the delayed action runs, not when the tap happened,
     * so it reflects whatever isLike holds after the one second delay.
     */
    private fun submitLike(model: PublishModel) {
        HttpClient.thumbUpDoc(
            model.docid,
            if (model.isLike) 1 else 0,
            ThumbUpCallback(model),
        )
    }

    /**
     * The event with the flipped state is posted right away so the UI reacts before the server
     * call; the server request itself waits for the delay to settle.
     */
    private fun toggleLike(model: PublishModel) {
        EventBus.getDefault()
            .post(LikeStateChangeEvent(model.docid, !model.isLike))
        // only an odd number of toggles within the delay changes the like state on the server
        TimeDelayActionUtil.delayAction(model.docid, 1000L, object :
            TimeDelayActionUtil.TimerDelayCallback {
            override fun actionDelayCallback(action: Int) {
                // The callback receives how many toggles were made on this docid within the delay;
                // an even count returns to the starting state, so nothing is sent.
                when (action % 2) {
                    0 -> {
                    }

                    // For example, three quick taps on one post give an action of 3, and 3 % 2 =
                    // 1, so one request is sent.
                    1 -> {
                        submitLike(model)
                    }
                }
            }

        })
    }

    /**
     * Since the state is shared by all cards, a tap on one card followed by a tap on another
     * replaces the stored pair. The card is identified by adapter position, not docid, so a list
     * shift between two taps can match a different item.
     */
    private var lastClickTime: Long = 0
    private var lastClickPosition: Int = -1
    private val timer by lazy { Timer() }

    private fun isRepeatedClick(position: Int): Boolean {
        val cur = System.currentTimeMillis()
        // A click counts as repeated when it lands on the same position less than 500 ms after the
        // previous click there; e.g. last at 1000, now 1400 gives 1000 - 1400 = -400 > -500. A
        // repeated click does not update the stored time, so a third tap still compares against
        // the first one.
        if (lastClickTime - cur > -500 && lastClickPosition == position) {
            return true
        }
        lastClickTime = cur
        lastClickPosition = position
        return false
    }

    /**
     * onSuccess casts data to PublishModel, so the FeedItem passed in must be one. On failure the
     * server message is shown as given.
     */
    private class DeleteResultCallback(private val data: FeedItem) : ApiCallback<String>() {
        /**
         * After a successful delete a DocChangeEvent with the docid is posted so other screens can
         * drop the item.
         */
        override fun onSuccess(obj: String?) {
            ToastUtils.showToast(R.string.delete_success)
            EventBus.getDefault().post(DocChangeEvent((data as PublishModel).docid))
        }

        override fun onFailure(message: String?) {
            ToastUtils.showToast(message)
        }
    }

    /**
     * Logs the confirm and then starts the delete request. When created from onChildLongClick,
     * model and data are the same object seen through two types.
     */
    private class DeleteConfirmListener(private val model: PublishModel, private val data: FeedItem) :
        OnDialogPositiveListener {
        override fun onPositiveButtonClicked(requestCode: Int) {
            LocalTrack.instance.clickWidgetLogged(
                LocalTrack.PageParams()
                    .withParam("page", "PageFriend")
                    .withParam("card", "doc_delete_popup_card")
                    .withParam("doc_id", model.collectionId)
                    .withParam("sub_doc_id", model.docid)
                    .withParam("action_id", "confirm")
                    .toJson()
            )
            // The request needs both collectionId and docid; the result is handled by
            // DeleteResultCallback.
            HttpClient.deleteDoc(
                (data as PublishModel).collectionId,
                data.docid,
                DeleteResultCallback(data)
            )
        }
    }

    /**
     * Only logs the cancel choice; nothing is sent to the server.
     */
    private class DeleteCancelListener(private val model: PublishModel) :
        OnDialogNegativeListener {
        override fun onNegativeButtonClicked(requestCode: Int) {
            LocalTrack.instance.clickWidgetLogged(
                LocalTrack.PageParams()
                    .withParam("page", "PageFriend")
                    .withParam("card", "doc_delete_popup_card")
                    .withParam("doc_id", model.collectionId)
                    .withParam("sub_doc_id", model.docid)
                    .withParam("action_id", "cancel")
                    .toJson()
            )
        }
    }

    /**
     * Dispatches on the id of the tapped view. The cast throws if an item other than a
     * PublishModel is routed here.
     */
    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: FeedItem,
        position: Int,
    ) {
        val model = data as PublishModel
        when (view.id) {
            R.id.btn_go_plog -> {
                LocalTrack.instance.clickWidgetLogged(
                    LocalTrack.PageParams()
                        .withParam("page", "PageFriend")
                        .withParam("card", "plog_entrence_card")
                        .withParam("author_id", model.authorInfo?.userid ?: "")
                        .withParam("doc_id", model.collectionId)
                        .withParam("sub_doc_id", model.docid)
                        .withParam("photo_type", model.docType)
                        .toJson()
                )
                // The route names the post by docid and collection_id and records PageFriend as
                // the page it came from.
                PageRouter2.navigate(context, "pLogPage") { params ->
                    params.put("docid", model.docid)
                    params.put("collection_id", model.collectionId)
                    params.put("previousPage", "PageFriend")
                }
            }

            // The avatar and the name block open the same profile page; a missing author sends an
            // empty userid.
            R.id.profile_image, R.id.ll_profile_info -> {
                PageRouter2.navigate(context, "profile_page") { params ->
                    val uid = model.authorInfo?.userid ?: ""
                    params.put("userid", uid)
                    params.put("previousPage", "PageFriend")
                }
            }

            R.id.cv_detail_image, R.id.live_player -> {
                // Only a quick second tap on the same card plays the like animation; it likes the
                // post if not yet liked and never unlikes it.
                if (isRepeatedClick(position)) {
                    helper.getView<LottieAnimationView>(R.id.lav_like).C()
                    if (!model.isLike) {
                        toggleLike(model)
                    }
                }
            }

            // The like button toggles both ways, while the quick second tap on the media only ever
            // likes.
            R.id.btn_like -> {
                toggleLike(model)
            }

            R.id.btn_comment -> {
                LocalTrack.instance.clickWidgetLogged(
                    LocalTrack.PageParams()
                        .withParam("page", "PageFriend")
                        .withParam("card", "comment_card")
                        .withParam("author_id", model.authorInfo?.userid ?: "")
                        .withParam("doc_id", model.collectionId)
                        .withParam("sub_doc_id", model.docid)
                        .toJson()
                )
                // The context cast to Activity throws if the adapter's context is not an Activity.
                // The three empty strings are passed as they are, and the trailing lambda only
                // logs a submit_card event when it is invoked.
                CommentRouter.open(
                    context as Activity,
                    "",
                    "",
                    "",
                    model.docid,
                ) {
                    LocalTrack.instance.clickWidgetLogged(
                        LocalTrack.PageParams()
                            .withParam("page", "PageFriend")
                            .withParam("card", "submit_card")
                            .withParam("author_id", model.authorInfo?.userid ?: "")
                            .withParam("doc_id", model.collectionId)
                            .withParam("sub_doc_id", model.docid)
                            .withParam("action_id", "comment")
                            .toJson()
                    )
                }
            }

            // Tapping the liker avatars opens the full like list for this docid.
            R.id.profile_header_images_container -> {
                LikeListActivity.start(context, model.docid)
            }
        }
    }

    override fun onChildLongClick(
        helper: BaseViewHolder,
        view: View,
        data: FeedItem,
        position: Int,
    ): Boolean {
        val model = data as PublishModel
        when (view.id) {
            R.id.cv_detail_image -> {
                // The save item is added first and the delete item, when allowed, is appended
                // after it. Inside the item lambdas, this is the provider, which the helpers below
                // use for their context.
                val dialog = ActionSheetDialog.create((context as FragmentActivity).supportFragmentManager)
                    .setCanCancelable(true)
                    .addSheetItem(
                        context.getString(R.string.save_picture),
                        R.color.color_main_content
                    ) {
                        trackSaveAction(view, model, this, it)
                    }
                    .setCancelClickListener {
                        trackCancelAction(model, it)
                    }
                // The delete entry is added only when the author is the current user.
                if (model.authorInfo?.userid == UserInfoServiceManager.currentUser().userid) {
                    dialog
                        .addSheetItem(
                            context.getString(R.string.delete),
                            R.color.color_main_content
                        ) {
                            showDeleteDialog(model, this, data, it)
                        }
                }
                dialog.show(context)
            }
        }
        // Returns the base result, so whether the long click is consumed is decided there.
        return super.onChildLongClick(helper, view, data, position)
    }

    /**
     * view.post defers the preview to a later pass of the message loop, so the tracking call below
     * runs first and the sheet click finishes before the view is captured.
     */
    private fun trackSaveAction(view: View, model: PublishModel, provider: PublishProvider, it: Int) {
        // Posting waits until the sheet click finishes before capturing the view as a bitmap.
        view.post {
            showPreviewDialog(provider, view)
        }
        LocalTrack.instance.clickWidgetLogged(
            LocalTrack.PageParams()
                .withParam("page", "PageFriend")
                .withParam("card", "doc_press_popup_card")
                .withParam("author_id", model.authorInfo?.userid ?: "")
                .withParam("doc_id", model.collectionId)
                .withParam("sub_doc_id", model.docid)
                .withParam("photo_type", model.docType)
                .withParam("action_id", "save")
                .toJson()
        )
    }

    /**
     * The bitmap is taken from the long-pressed card image view and passed to the helper with
     * saving enabled.
     */
    private fun showPreviewDialog(provider: PublishProvider, view: View) {
        ActionSheetHelper.showDialog(
            context = provider.context as FragmentActivity,
            bitmap = ViewBitmapUtils.getBitmap(view),
            saveEnabled = true
        )
    }

    /**
     * Shares the card name doc_press_popup_card with the save and delete choices; action_id tells
     * the three apart.
     */
    private fun trackCancelAction(model: PublishModel, it: Int) {
        LocalTrack.instance.clickWidgetLogged(
            LocalTrack.PageParams()
                .withParam("page", "PageFriend")
                .withParam("card", "doc_press_popup_card")
                .withParam("author_id", model.authorInfo?.userid ?: "")
                .withParam("doc_id", model.collectionId)
                .withParam("sub_doc_id", model.docid)
                .withParam("photo_type", model.docType)
                .withParam("action_id", "cancel")
                .toJson()
        )
    }

    /**
     * Logs the delete choice, then only asks for confirmation; nothing is deleted until
     * DeleteConfirmListener is called.
     */
    private fun showDeleteDialog(model: PublishModel, provider: PublishProvider, data: FeedItem, it: Int) {
        LocalTrack.instance.clickWidgetLogged(
            LocalTrack.PageParams()
                .withParam("page", "PageFriend")
                .withParam("card", "doc_press_popup_card")
                .withParam("author_id", model.authorInfo?.userid ?: "")
                .withParam("doc_id", model.collectionId)
                .withParam("sub_doc_id", model.docid)
                .withParam("photo_type", model.docType)
                .withParam("action_id", "delete")
                .toJson()
        )
        // The dialog shows a cancel view. The confirm path goes to DeleteConfirmListener and the
        // not-now path to DeleteCancelListener, each set through its own setListener call.
        SystemDialog.create((provider.context as FragmentActivity).supportFragmentManager)
            .setTitle(provider.context.getString(R.string.sure_delete_moment))
            .showCancelView(true)
            .setPositive(provider.context.getString(R.string.delete))
            .setNegative(provider.context.getString(R.string.relationship_management_popup_notnow))
            .setRequestCode(1)
            .setListener(DeleteConfirmListener(model, data))
            .setListener(DeleteCancelListener(model))
            .show(provider.context)
    }
}
