/*
 * Binds a mixed feed of status posts (photo, video, live, text, empty, multi-media, flow cards and
 * an upgrade prompt for unknown types) into a RecyclerView through a multi-type quick adapter.
 * Each row goes to its own bind method by view type, after a shared header bind. One
 * CacheVideoView is shared by all rows: it is moved into the chosen video container, started
 * muted, and detached again when it goes idle, while playingPosition and restorePosition keep data
 * indices so the row can be resumed. Like changes arrive as Int payloads through
 * notifyItemChanged; payload 3 plays a Lottie animation, and its listener then refreshes the
 * pending row with payload 1. Layout positions include the header, so the code adds or subtracts
 * one wherever it moves between layout and data indices.
 */
package com.ralvifen.local.post.adapter

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvifen.common.YacBaseApplication
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.common.utils.LottiePathUtil
import com.ralvifen.common.utils.MarketHelper
import com.ralvifen.common.utils.TimeUtils
import com.ralvifen.common.utils.formatByThousand
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.common.utils.refreshVisible
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.common.widget.SpacingDecoration
import com.ralvifen.local.post.activity.MediaContentDetailActivity
import com.ralvifen.local.post.bean.ContentItemBean
import com.ralvifen.local.post.bean.ContentImageBean
import com.ralvifen.local.post.bean.ContentMediaBean
import com.ralvifen.local.post.bean.ContentMultipleInfoBean
import com.ralvifen.local.post.bean.ContentExchangeBean
import com.ralvifen.local.post.bean.ContentTeamupBean
import com.ralvifen.local.post.bean.ContentUserInfoBean
import com.ralvifen.local.post.bean.ContentVoteBean
import com.ralvifen.local.post.view.StatusVideoController
import com.ralvifen.local.post.view.StatusVideoPrepareView
import com.ralvifen.local.service.GlobalSettingService
import com.ralvifen.local.view.RecycleLottieAnimatorView
import com.ralvifen.local.widget.CacheVideoView
import com.ralvifen.track.LocalTrack
import com.rallenia.obteto.R

import java.util.Date

import unnamed.MediaGridAdapter
import unnamed.PageRouter2
import unnamed.ResourceUtil
import unnamed.DensityUtil3
import unnamed.ImageLoader
import unnamed.UserIdHelper
import unnamed.VideoPlaybackHelper

import utils.AppStateObservable

import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

/**
 * layoutManager must be the one attached to the list, because the like-refresh visibility checks
 * and restorePlayer look up rows through it.
 */
class ContentStreamAdapter(private val mContext: Context,private val layoutManager:LinearLayoutManager,click:ClickListener) : BaseMultiItemQuickAdapter<ContentItemBean, BaseViewHolder>(
    null){
    companion object{
        /**
         * Log tag used for the auto-play messages.
         */
        private const val TAG_VIDEO="autoVideo"
    }

    /**
     * Created once in init and reused for every video row; it is moved between row containers
     * rather than created per row.
     */
    protected var videoView: CacheVideoView?=null
    protected var videoController: StatusVideoController?=null

    /**
     * Loop flag of the last started playback, reused by restorePlayer so a resumed video keeps the
     * same looping mode.
     */
    protected var looping:Boolean=false

    /**
     * Layout position, header included, whose video should auto-start when bound; -1 means none.
     * It is set from outside through setPendingPlayPosition.
     */
    private var pendingPlayPosition=-1

    init {
        // The video view must exist before any row binds, since convertVideoStatus can call
        // playVideoAt on the very first bind.
        initVideoView()
        // Each view-type number maps to a layout, and convertStatus must use the same numbers.
        // Types 201, 202 and 301 share one flow layout and are told apart inside
        // convertFlowStatus.
        addItemType(3, R.layout.item_layout_content_detail_empty_status)
        addItemType(4, R.layout.item_layout_content_detail_text_status)
        addItemType(0, R.layout.item_layout_content_detail_photo_status)
        addItemType(2, R.layout.item_layout_content_detail_video_status)
        addItemType(1, R.layout.item_layout_content_detail_live_status)
        addItemType(5, R.layout.item_layout_content_detail_multi_media_status)
        addItemType(9901, R.layout.item_layout_content_detail_unknown)
        addItemType(202, R.layout.item_layout_content_detail_flow)
        addItemType(201, R.layout.item_layout_content_detail_flow)
        addItemType(301, R.layout.item_layout_content_detail_flow)
        addItemType(9007,R.layout.item_double_flow)

        // Clicks on these child views are delivered to the base adapter's child click listener
        // rather than handled in this class.
        addChildClickViewIds(R.id.group_user_title,
                             R.id.iv_status_more,
                             R.id.iv_status_like,
                             R.id.player_container_video,
                            R.id.player_container_live,
                            R.id.iv_status_photo,
                            R.id.cl_card_root,
                            R.id.iv_delete,
                            R.id.ll_iv_status_comment)


    }
    /**
     * Called by deleteStatus once the last item has been removed.
     */
    protected fun showEmptyState(){
        setEmptyView(R.layout.story_content_empty)
    }

    /**
     * position is a data index, not a layout position, so callers subtract the header first. Any
     * playback still recorded in playingPosition is released, so only one row plays at a time.
     */
    protected fun playVideoAt(position: Int,container: StatusVideoPrepareView,parentLayout:FrameLayout,loop:Boolean){
        if (playingPosition!= -1){
            //上一个还没有停止播放
            releaseVideoView()
        }
        if (loop){
            videoView?.setLooping(true)
        }else{
            videoView?.setLooping(false)
        }

        // If the item is missing or its content isn't a ContentMediaBean, the method returns with
        // the looping flag already applied but playingPosition left as it was.
        val contentInfo=data.getOrNull(position)?.contentInfo

        var videoInfo= contentInfo as? ContentMediaBean
        if (videoInfo==null)
            return
        videoView?.setUrl(videoInfo.videoUrl)
        // This row's prepare view becomes a control component, so the thumbnail and state overlay
        // belong to the row being played.
        videoController?.addControlComponent(container,true)
        // The single video view may still sit in another row's container; it has to be detached
        // first because a view can have only one parent.
        VideoPlaybackHelper.removeFromParent(videoView)
        // Index 0 places the player beneath the container's other children.
        parentLayout.addView(videoView,0)
        videoView?.setMute(true)
        videoView?.start()
        playingPosition=position
        looping=loop
        // Cleared after the first start, so later binds of video rows no longer auto-play through
        // convertVideoStatus.
        autoPlayPending=false
    }

    protected fun bindCommentCount(helper: BaseViewHolder,item: ContentItemBean){
        helper.getView<TextView>(R.id.tv_status_comment_num).text=formatByThousand(item.commentCount)
    }
    /**
     * Sizes a media container by orientation. A square image gives 172x172 dp, a wider-than-tall
     * one gives 230 dp wide by 172 high, and a taller one gives 172 wide by 230 high; for example
     * 1920x1080 falls into the landscape branch. A zero width or height, or a null view, leaves
     * the layout untouched.
     */
    protected fun setImageSize(
        imageWidth:Int,
        imageHeight:Int,
        videoContainer:View?
    ){
        if(imageWidth!=0&&imageHeight!=0&&videoContainer!=null){
            val videoParams = videoContainer.layoutParams
            // A view with no layout params throws here instead of being resized.
            if ( videoParams==null ) {
                throw NullPointerException(
                    "null cannot be cast to non-null type android.view.ViewGroup.LayoutParams"
                )
            } else {
                if (imageWidth == imageHeight) {
                    videoParams.height = DensityUtil3.dp2px( 172)
                    videoParams.width = DensityUtil3.dp2px( 172)
                } else if (imageWidth > imageHeight) {
                    videoParams.height = DensityUtil3.dp2px( 172)
                    videoParams.width = DensityUtil3.dp2px( 230)
                } else {
                    videoParams.height = DensityUtil3.dp2px( 230)
                    videoParams.width = DensityUtil3.dp2px( 172)
                }
                videoContainer.layoutParams = videoParams
            }
        }
    }



    //当前触发点赞动画的item
    private var pendingPosition:Int=0

    /**
     * Becomes true only after a like animation ends. Until then setPendingLikeItem only records
     * the position, and bindLikeState ignores payload 1.
     */
    private var animationIdle=false

    private var likeAnimating=false

    /**
     * Set by setPendingLikeItem; it must be true together with animationIdle before payload 1
     * redraws the like icon.
     */
    private var scrolled=false

    /**
     * Returns the layout position, header included, recorded by setPendingLikeItem.
     */
    fun getPendingPosition():Int{
        return pendingPosition
    }

    fun getVideoPlayer(): VideoView? {
        return videoView
    }

    /**
     * Takes a data index and stores it as a layout position; with a header, data index 4 becomes
     * 5. A payload 1 refresh is posted right away only if an animation has already finished and
     * the row is on screen. Otherwise LikeAnimatorListener posts it when the running animation
     * ends.
     */
    protected  fun setPendingLikeItem(position: Int){
        scrolled=true
        pendingPosition=position
        if (hasHeaderLayout()){
            pendingPosition+=1
        }
        if (!animationIdle){
            return
        }

        if (isItemVisible(pendingPosition)){
            notifyItemChanged(pendingPosition,1)
        }

    }

    /**
     * Links the Lottie like animation back to the adapter. The static icon is hidden while the
     * animation plays; on end the adapter is marked idle and the pending row gets payload 1, so
     * its icon and count are redrawn.
     */
    private class LikeAnimatorListener(private val view:ImageView,private val adapter: ContentStreamAdapter):Animator.AnimatorListener{
        override fun onAnimationStart(animation: Animator) {
            view.visibility=View.INVISIBLE
        }

        override fun onAnimationEnd(animation: Animator) {
            adapter.animationIdle=true
            adapter.likeAnimating=false
            if (adapter.scrolled){
                // Only visible rows are refreshed. An off-screen row picks up likeFlag from a full
                // bind when it scrolls back.
                if (adapter.isItemVisible(adapter.pendingPosition)){
                    adapter.notifyItemChanged(adapter.pendingPosition,1)
                }
            }
        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {

        }

    }

    /**
     * type is the payload value. 3 plays the like or unlike animation. 1 redraws the icon and like
     * count once an animation has finished and a like was recorded. Anything else, including 0
     * from a full bind and 2, only rewrites the comment count.
     */
    protected  fun bindLikeState(helper: BaseViewHolder,item: ContentItemBean,type: Int){

        val icon=helper.getView<ImageView>(R.id.iv_status_like)
        val lottieView=helper.getView<RecycleLottieAnimatorView>(R.id.iv_status_like_lottie)
        if (type==3){
            lottieView.visibility=View.VISIBLE
            //播放点赞动画
            if (!item.likeFlag){
                lottieView.setAnimation(LottiePathUtil.getAnimationPath("new_like/like/zandata.json"))
                lottieView.setImageAssetsFolder(LottiePathUtil.getAnimationPath("new_like/like/images"))
            }else{
                lottieView.setAnimation(LottiePathUtil.getAnimationPath("new_like/cancel/cancelzandata.json"))
                lottieView.setImageAssetsFolder(LottiePathUtil.getAnimationPath("new_like/cancel/images"))
            }
            lottieView.D()
            // The listener hides the static icon when the animation starts and triggers the
            // follow-up payload 1 refresh when it ends.
            lottieView.l(LikeAnimatorListener(icon,this))
            lottieView.C()
        }else if (type==1&&animationIdle&&scrolled){
            icon.isSelected=item.likeFlag
            lottieView.visibility=View.INVISIBLE
            icon.visibility=View.VISIBLE
            bindLikeCount(helper,item)
        }else{
            bindCommentCount(helper,item)
        }
    }
    protected fun bindLikeCount(helper: BaseViewHolder,item: ContentItemBean){
        helper.getView<TextView>(R.id.tv_status_like_num).text=formatByThousand(item.likeCount)
    }

    /**
     * Does nothing while the shared player is playing. Otherwise it walks the visible layout
     * positions from first to last and starts, looped, the first video row (type 2) whose
     * container is not clipped vertically. No later rows are checked after a start.
     */
    public fun autoPlayVisibleVideo(recyclerView: RecyclerView?){
        if (recyclerView==null){
            return
        }
        if (videoView?.isPlaying==true){
            return
        }
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
        val firstVisibleItemPosition = layoutManager?.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager?.findLastVisibleItemPosition()
        if (firstVisibleItemPosition!=null&&lastVisibleItemPosition!=null){
            for (item in firstVisibleItemPosition..lastVisibleItemPosition) {
                val viewHolder = recyclerView.layoutManager?.findViewByPosition(item)
                val videoPlayer=viewHolder?.findViewById<FrameLayout>(R.id.player_container_video)
                if (videoPlayer!=null){
                    // The tag is the holder that bindCommonHeader stores on full binds; rows
                    // without it are skipped.
                    val holder= viewHolder.tag as? BaseViewHolder ?: continue
                    // 2: video item
                    if (holder.itemViewType==2){

                        val container=holder.getView<StatusVideoPrepareView>(
                            R.id.prepare_view
                        )
                        //检测这个view是否属于当前可视范围
                        val isCompletelyVisible = isViewFullyVisible(videoPlayer)
                        if (isCompletelyVisible) {
                            LogUtils.e(TAG_VIDEO, "start playing position ${holder.layoutPosition} ")
                            // Converts the layout position to a data index, since playVideoAt
                            // reads data by that index.
                            val realPosition=if (hasHeaderLayout()) holder.layoutPosition-1 else holder.layoutPosition
                            playVideoAt(realPosition,container,videoPlayer,true)
                            break
                        }
                    }

                }
            }
        }
    }

    /**
     * Data index of the row the shared player is in, or -1 when nothing is playing.
     */
    var playingPosition=-1

    protected fun initVideoView(){
        videoView = CacheVideoView(mContext)
        videoView?.setOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playState: Int) {
                // When the player reports state 0, it is taken out of its container and the row is
                // kept in restorePosition so restorePlayer can start it again.
                if (playState==0){
                    VideoPlaybackHelper.removeFromParent(videoView)
                    restorePosition=playingPosition
                    playingPosition=-1

                }
            }

        })
        // Scale type 5 and the StatusVideoController are set once for the life of the adapter.
        videoView?.setScreenScaleType(5)
        videoController = StatusVideoController(mContext)
        videoView?.setVideoController(videoController)
    }

    /**
     * getLocalVisibleRect gives the part of the view not clipped by its parents, and the view
     * counts as fully visible only if neither its top nor its bottom is cut. For example, a 500 px
     * container with its top 100 px scrolled off yields top 100, so this returns false.
     */
    private fun isViewFullyVisible(videoPlayer: FrameLayout): Boolean {
        // 获取视频播放器在屏幕上的位置信息
        val videoRect = Rect()
        videoPlayer.getLocalVisibleRect(videoRect)

        // 获取视频播放器的高度
        val videoHeight = videoPlayer.height

        // 如果父容器的顶部和底部边缘与视频播放器一致，则表示完全可见
        return videoRect.top == 0 && videoRect.bottom == videoHeight
    }

    /**
     * position is a layout position, checked against the range the layout manager currently shows.
     */
    private fun isItemVisible(position:Int):Boolean{
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        return position in firstVisible..lastVisible
    }

    /**
     * Full bind: goes to convertStatus with no payloads.
     */
    override fun convert(holder: BaseViewHolder, item: ContentItemBean) {
        convertStatus(holder, item, listOf())
    }

    /**
     * Empty payloads fall back to a full bind. Otherwise convertStatus gets the payload list, so
     * each bind method can limit itself to a partial update.
     */
    override fun convert(holder: BaseViewHolder, item: ContentItemBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        if (payloads.isEmpty()){
            convert(holder,item)
        }else{
            convertStatus(holder,item,payloads)
        }
    }

    /**
     * Zero or negative timestamps give an empty string. Otherwise the time is formatted against
     * the server clock, and a null result also becomes empty.
     */
    protected  fun formatTime(context: Context,date: Date):String{
        val timeMillis=date.time
        return if (timeMillis>0){
            TimeUtils.getCommentTimeString(context,timeMillis.toString(),GlobalSettingService.instance.getServerMilliTime())?:""
        }else{
            ""
        }

    }
    /**
     * A full bind fills the shared header: user, time, menu, divider, delete button, source link,
     * and like and comment state. A partial bind only passes each payload 1, 2 or 3 to
     * bindLikeState, and every payload must be an Int because each is cast. A full bind with no
     * user info returns before tracking; all other binds send a tracking event.
     */
    @SuppressLint("SetTextI18n")
    protected  fun bindCommonHeader(holder: BaseViewHolder, item: ContentItemBean,payloads: List<Any>){
        if (payloads.isEmpty()){
            val userInfoBean=item.userInfo
            if (userInfoBean==null)
                return
            // autoPlayVisibleVideo reads the holder back from this tag.
            holder.itemView.tag=holder
            val icon=holder.getView<View>(R.id.iv_status_more)
            // 3: empty status item
            if (!UserIdHelper.userBelongOwn(item.userId)&&holder.itemViewType==3){
                makeGone(icon)
            }else{
                makeVisible(icon)
            }

            val divider=holder.getView<View>(R.id.iv_divider)
            val headerCount=if (hasHeaderLayout()) 1 else 0
            // The first data row, right after any header, has no divider above it.
            if (holder.layoutPosition==headerCount){
                makeGone(divider)
            }else{
                makeVisible(divider)
            }



            val otherInfoView=holder.getView<ImageView>(R.id.iv_status_icon)
            item.stateData?.let {
                ImageLoader.with(this.context)
                    .load(it.stateImageUrl)
                    .apply(RequestOptions().placeholder(R.drawable.icon_status_placeholder).centerCrop())
                    .into(otherInfoView)
            }

            holder.getView<TextView>(R.id.tv_user_name).text=userInfoBean.showNickName
            item.createAt?.let{
                holder.getView<TextView>(R.id.iv_status_time).text= formatTime(
                    holder.itemView.context,
                    it
                )
            }
            if (UserIdHelper.userBelongOwn(userInfoBean.userId)){
                makeVisible(holder.getView<View>(R.id.iv_delete))
            }else{
                makeGone(holder.getView<View>(R.id.iv_delete))
            }

            // fromType 1 shows a link that opens the poster's profile.
            if (item.fromType==1){
                val startMainView=holder.getView<TextView>(R.id.iv_status_from_space)
                makeVisible(startMainView)
                startMainView.setOnClickListener {
                    openUserProfile(userInfoBean,startMainView,it)
                }
            }else{
                makeGone(holder.getView(R.id.iv_status_from_space))
            }
            // Called with 0, so only the comment count is written. The like icon is reset directly
            // below instead of through payload 1, which is ignored before any animation has
            // finished.
            bindLikeState(holder,item,0)
            val likeIcon=holder.getView<ImageView>(R.id.iv_status_like)
            val likeLottie=holder.getView<RecycleLottieAnimatorView>(R.id.iv_status_like_lottie)
            likeIcon.isSelected=item.likeFlag
            likeLottie.visibility=View.INVISIBLE
            likeIcon.visibility=View.VISIBLE
            bindLikeCount(holder,item)
            bindCommentCount(holder,item)



        }else{
            payloads.forEachIndexed { index, any ->
                if (any as Int ==1||any ==2||any ==3){
                    bindLikeState(holder,item,any)
                }
            }

        }
        trackStatusView(item)

    }
    /**
     * Opens the profile page with the clicked view's context, passing the poster's id and the
     * source page as route parameters.
     */
    private fun openUserProfile(
        contentUserInfo: ContentUserInfoBean,
        thisApply: TextView,
        it: View?
    ) {
        val routerParams = mutableMapOf<String, Any>()
        routerParams["userid"]= contentUserInfo.userId
        routerParams["previousPage"] = "PageStateFeeds"
        routerParams["isOverFull"] = true
        PageRouter2.navigate(thisApply.context, "profile_page", routerParams)
    }

    /**
     * Dispatch by view type; the numbers must match the addItemType calls in init. A type without
     * a branch here gets no binding from this adapter.
     */
    private fun convertStatus(helper: BaseViewHolder, item: ContentItemBean, payloads: List<Any>) {
        when (helper.itemViewType) {
            // photo
            0 -> {
                convertPhotoStatus(helper, item,payloads)
            }
            // video
            2 -> {
                convertVideoStatus(helper, item,payloads)
            }
            // text
            4 -> {
                convertTextStatus(helper, item,payloads)
            }
            // empty
            3 -> {
                convertEmptyStatus(helper, item,payloads)
            }
            // live
            1 -> {
                convertLiveStatus(helper, item,payloads)
            }
            // unknown
            9901 -> {
                convertUnknownStatus(helper, item,payloads)
            }
            // multi media
            5 -> {
                convertMultiMediaStatus(helper, item,payloads)

            }
            // team-up flow
            201 -> {
                convertFlowStatus(helper, item,payloads)

            }
            // exchange flow
            202 -> {
                convertFlowStatus(helper, item,payloads)

            }
            // vote flow
            301-> {
                convertFlowStatus(helper, item,payloads)
            }
        }
    }

    /**
     * Shared by team-up, exchange and vote cards. Each branch sets title, badge colour and icon,
     * and fills the text from its own content bean. If contentInfo is of another class, the branch
     * leaves the recycled views as they were. Only exchange cards show a cover image.
     */
    private fun convertFlowStatus(helper: BaseViewHolder, item: ContentItemBean, payloads: List<Any>) {
        bindCommonHeader(helper,item,payloads)

        val tvFlowTitle=helper.getView<AppCompatTextView>(R.id.tv_flow_status_content)
        val ivFlowIcon=helper.getView<ImageView>(R.id.iv_flow_status_content)
        val llActionTitle=helper.getView<LinearLayoutCompat>(R.id.ll_action_title)
        val ivFlowImageCover=helper.getView<ImageView>(R.id.iv_image)
        val tvContent=helper.getView<TextView>(R.id.tv_status_content)
        when(helper.itemViewType){
            201->{
                val content=item.contentInfo as? ContentTeamupBean
                if (content!=null){
                    tvFlowTitle.setText(ResourceUtil.getStringResFromApp(R.string.content_post_popup_teamup))
                    llActionTitle.setBackgroundResource(R.drawable.bg_fbccff_round_20)
                    ivFlowIcon.setImageResource(R.drawable.icon_flow_status2)
                    ivFlowImageCover.visibility=View.GONE
                    tvContent.setText(content.introduction)
                }
            }
            202->{
                val content=item.contentInfo as? ContentExchangeBean
                if (content!=null){
                    tvFlowTitle.setText(ResourceUtil.getStringResFromApp(R.string.content_post_popup_interchangemoment))
                    llActionTitle.setBackgroundResource(R.drawable.bg_fff24d_round_20)
                    ivFlowIcon.setImageResource(R.drawable.icon_flow_status3)
                    tvContent.setText(content.activityTitle)
                    ivFlowImageCover.visibility=View.VISIBLE
                    ImageLoader.with(context).load(content.imageUrl).placeholder(R.drawable.icon_status_place_holder_cornerless).into(ivFlowImageCover)
                }
            }
            301->{
                val content=item.contentInfo as? ContentVoteBean
                if (content!=null){
                    tvFlowTitle.setText(ResourceUtil.getStringResFromApp(R.string.content_post_popup_vote))
                    llActionTitle.setBackgroundResource(R.drawable.bg_4dddff_round_20)
                    ivFlowIcon.setImageResource(R.drawable.icon_flow_status1)
                    ivFlowImageCover.visibility=View.GONE
                    tvContent.setText(content.name)
                }
            }
        }
    }



    /**
     * A new MediaGridAdapter is built on every bind, partial ones included, and is handed
     * content.itemList.
     */
    private fun convertMultiMediaStatus(helper: BaseViewHolder, item: ContentItemBean, payloads: List<Any>) {
        bindCommonHeader(helper,item,payloads)
        val content=item.contentInfo as? ContentMultipleInfoBean
        if (content!=null){
            val description=helper.getView<TextView>(
                R.id.tv_description
            )
            refreshVisible(description,content.contentText.isNotEmpty())
            description.text=content.contentText

            val recyclerView=helper.getView<RecyclerView>(R.id.rv_stream_multi_media)
            val mediaAdapter=MediaGridAdapter()
            // Recycled rows keep their decorations, so spacing is added only once instead of
            // growing on each bind.
            if (recyclerView.itemDecorationCount==0){

                recyclerView.addItemDecoration(
                    SpacingDecoration(
                        DensityUtil3.dp2px(3),
                        0,
                        true
                    )
                )
            }
            recyclerView.adapter=mediaAdapter
            // The detail screen is started from the top activity, so clicks are ignored unless the
            // app is in the foreground or visible.
            mediaAdapter.setOnMediaClickListener { view, position -> if (AppStateObservable.isAppForegroundOrVisible()){

                MediaContentDetailActivity.start(AppStateObservable.getTopActivity(),item,position,view)
            }  }
            mediaAdapter.I0(content.itemList)
        }
    }

    /**
     * Live rows only show a sized thumbnail and description; the shared player is never started
     * for them here.
     */
    private fun convertLiveStatus(helper: BaseViewHolder, item: ContentItemBean, payloads: List<Any>) {
        bindCommonHeader(helper,item,payloads)
        val visibleBean= item.contentInfo as? ContentMediaBean
        if (visibleBean!=null){

            val description=helper.getView<TextView>(
                R.id.tv_description
            )
            description.text=visibleBean.contentText
            refreshVisible(description,visibleBean.contentText.isNotEmpty())

            val videoPlayerContainer = helper.getView<FrameLayout>(R.id.player_container_live)
            val videoThumb =helper.getView<StatusVideoPrepareView>(
                R.id.prepare_view
            ).findViewById<ImageView>(R.id.iv_thumb)
            setImageSize(visibleBean.imageWidth,visibleBean.imageHeight,videoPlayerContainer)
            ImageLoader.with(this.context).load(visibleBean.imageUrl).placeholder(R.drawable.icon_status_place_holder_cornerless)
                .into(videoThumb)

        }
    }

    /**
     * Bound for view type 9901; on full binds its button opens this app's store page.
     */
    private fun convertUnknownStatus(
        helper: BaseViewHolder,
        item: ContentItemBean,
        payloads: List<Any>
    ) {
        //未找到对应类型id 提示升级
        bindCommonHeader(helper,item,payloads)
        if (payloads.isEmpty()){
            helper.getView<View>(R.id.tv_unknown_upgrade).setOnSafeClickListener {
                MarketHelper.openAppDetailInGooglePlay(YacBaseApplication.context.packageName)
            }
        }

    }

    protected fun convertEmptyStatus(
        helper: BaseViewHolder,
        item: ContentItemBean,
        payloads: List<Any>
    ) {
        bindCommonHeader(helper,item,payloads)

    }

    /**
     * The post text is written only on full binds.
     */
    protected fun convertTextStatus(helper: BaseViewHolder, item: ContentItemBean, payloads: List<Any>){
        bindCommonHeader(helper,item,payloads)
        if (payloads.isEmpty()){
            helper.getView<TextView>(R.id.tv_status_content).text=item.contentText
        }

    }
    /**
     * True until the first playVideoAt; it gates the auto-start in convertVideoStatus.
     */
    protected var autoPlayPending=true
    /**
     * Data index the player was in when it last reached state 0; -1 means there is nothing to
     * restore.
     */
    protected var restorePosition=-1
    /**
     * Sets the image size and description and loads the picture. Nothing is filled if contentInfo
     * isn't a ContentImageBean.
     */
    private fun convertPhotoStatus(helper: BaseViewHolder, item: ContentItemBean, payloads: List<Any>){
        bindCommonHeader(helper,item,payloads)
        val visibleBean= item.contentInfo as? ContentImageBean
        if (visibleBean!=null){
            val imageView=helper.getView<ImageView>(R.id.iv_status_photo)
            setImageSize(visibleBean.imageWidth,visibleBean.imageHeight,imageView)
            val description=helper.getView<TextView>(
                R.id.tv_description
            )
            if (visibleBean.contentText.isNotEmpty()){
                makeVisible(description)
                description.text=visibleBean.contentText
                }else{
                makeGone(description)
            }

            ImageLoader.with(this.context).load(visibleBean.imageUrl).placeholder(R.drawable.icon_status_place_holder_cornerless).into(imageView)
        }


    }

    /**
     * Partial binds touch only the header, so a like refresh never reloads the thumbnail or
     * restarts playback.
     */
    private fun convertVideoStatus(helper: BaseViewHolder, item: ContentItemBean, payloads: List<Any>){
        bindCommonHeader(helper,item,payloads)
        if (payloads.isEmpty()){
            val description=helper.getView<TextView>(
                R.id.tv_description
            )

            var videoInfo= item.contentInfo as? ContentMediaBean
            if (videoInfo==null)
                return

            refreshVisible(description,videoInfo.contentText.isNotEmpty())
            description.text=videoInfo.contentText

            val videoPlayerContainer = helper.getView<FrameLayout>(R.id.player_container_video)
            val container =helper.getView<StatusVideoPrepareView>(
                R.id.prepare_view
            )
            val videoThumb = container.findViewById<ImageView>(R.id.iv_thumb)
            setImageSize(videoInfo.imageWidth,videoInfo.imageHeight,videoPlayerContainer)

            ImageLoader.with(this.context).load(videoInfo.imageUrl).placeholder(R.drawable.icon_status_place_holder_cornerless).into(videoThumb)
            // Auto-starts while autoPlayPending is set, either at layout position 0 (possible only
            // with no header) or at the position given to setPendingPlayPosition. For example,
            // with a header and pendingPlayPosition 3, the row at layout 3 plays data index 2.
            if ((helper.layoutPosition==0|| pendingPlayPosition==helper.layoutPosition)&&autoPlayPending){
                val realPosition=if (hasHeaderLayout()) helper.layoutPosition-1 else helper.layoutPosition
                playVideoAt(realPosition,container,videoPlayerContainer,true)
            }
        }
    }

    /**
     * Removes every item with this content id and rebinds the whole list; when nothing is left,
     * the empty view is shown. An already empty list is left alone.
     */
    @SuppressLint("NotifyDataSetChanged")
    public fun deleteStatus(contentId:String){
        if (data.isNotEmpty()){
            data.removeIf { bean -> bean.contentId==contentId }
            notifyDataSetChanged()
            if (data.size<1){
                showEmptyState()
            }
        }
    }

    /**
     * Pauses and releases the shared player, leaves fullscreen if needed, and clears
     * playingPosition so the next playVideoAt doesn't release again.
     */
    fun releaseVideoView(){
        videoView?.run {
            pause()
            release()
            if (isFullScreen){
                stopFullScreen()
            }
        }
        playingPosition=-1
        LogUtils.e("video","releaseVideoView ")
    }

    fun setPendingPlayPosition(position:Int){
        pendingPlayPosition=position
    }

    /**
     * Replays the row saved in restorePosition with the last looping mode. restorePosition is a
     * data index, so the header is added back before the layout manager lookup. Returns without
     * effect when no row is saved, the row is not laid out, or it has no video container.
     */
    fun restorePlayer(){
        if (restorePosition==-1){
            return
        }
        val view = layoutManager.findViewByPosition(if (hasHeaderLayout()) restorePosition+1 else restorePosition)?:return
        val videoPlayer=view.findViewById<FrameLayout>(R.id.player_container_video)?:return
        val prepareView=view.findViewById<StatusVideoPrepareView>(R.id.prepare_view)
        playVideoAt(restorePosition,prepareView,videoPlayer,looping)
    }

    /**
     * Sends a view event for the post with page name, content id, content type and poster id.
     * bindCommonHeader calls it on every bind, partial ones included.
     */
    fun trackStatusView(bean: ContentItemBean){
        val pageParams=LocalTrack.PageParams()
        pageParams.withParam("page",
            "PageStateFeeds")
        pageParams.withParam("doc_id",
            bean.contentId)
        pageParams.withParam("doc_type",
            bean.contentType)
        pageParams.withParam("friend_id",
            bean.userId)
        LocalTrack.rview(pageParams.toJson())
    }

    interface ClickListener{

    }
}
