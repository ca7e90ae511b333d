/*
 * Shows the progress of a shared post-publish operation as a banner. The banner adds itself to a
 * supplied parent group when publishing starts or when an earlier failure is still pending. It
 * removes itself on success, cancel or ignore. The init block inflates the layout, wires the retry
 * and ignore buttons to the shared view model, and starts a coroutine that collects
 * publishStatusFlow and switches to the main thread for every UI change. Collection stops once the
 * parent group detaches from the window. Callers assign onPublishSuccessListener to hear about
 * begin, success, failure and dismiss events.
 */
package com.rallenia.obteto.local.publish.view

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.local.publish.provider.GlobalViewModelProvider
import com.rallenia.obteto.local.publish.viewmodel.PostPublishViewModel
import com.rallenia.obteto.local.publish.viewmodel.PublishStatus
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * parentViewGroup is the container this banner adds itself to and removes itself from; the view is
 * not attached until a status or stored failure calls for it.
 */
class PostPublishStatusView @JvmOverloads constructor(
    context: Context,
    parentViewGroup: ViewGroup,
    marginTop: Int = 0,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Comes from a global provider, so every instance of this banner watches the same publish
     * state.
     */
    private val sharedViewModel: PostPublishViewModel = GlobalViewModelProvider.getPostPublishViewModel()
    // Views
    private val postImage: ImageView
    private val okIcon: ImageView
    private val retry: TextView
    private val ignore: TextView
    private val publishStatus: TextView

    // Listener
    @JvmField
    var onPublishSuccessListener: OnPostPublishStatusListener? = null
    /**
     * Runs on the main looper so the delayed removal after success touches views on the UI thread.
     */
    private val uiHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Kept so the parent's detach listener can stop the flow collection.
     */
    private var collectJob: Job? = null

    init {
        // With attachToRoot true, inflate returns this view itself, so the RelativeLayout params
        // and top margin below apply to the banner when the parent adds it.
        val view = LayoutInflater.from(context).inflate(R.layout.post_publishing_view, this, true)
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(0, marginTop, 0, 0)
        view.layoutParams = layoutParams

        postImage = findViewById(R.id.post_image)
        okIcon = findViewById(R.id.ok_icon)
        retry = findViewById(R.id.retry)
        ignore = findViewById(R.id.ignore)
        publishStatus = findViewById(R.id.publish_status)

        // Retry only asks the view model to publish again; the new progress reaches the banner
        // through the collected flow.
        retry.setOnSafeClickListener {
            sharedViewModel.retryPublish()
            clickWidgetTrack("resend")
        }
        // Clearing the stored failure data means a banner built later will not restore the failure
        // again through the check at the end of init.
        ignore.setOnSafeClickListener {
            onPublishSuccessListener?.onPostPublishStatusViewDismiss()
            sharedViewModel.removePublishFailureData()
            clickWidgetTrack("ignore")
            removeView()
        }

        publishStatus.text = String.format(getString(R.string.content_shoting_process_posting), "0%")
        // GlobalScope ties collection to no lifecycle, so only the detach listener below cancels
        // it; each status is handled inside withContext(Main) because it changes views.
        collectJob = GlobalScope.launch {
            sharedViewModel.publishStatusFlow.collect { status ->
                withContext(Dispatchers.Main) {
                    when (status) {
                        is PublishStatus.InProgress -> {
                            // Adding happens only while detached, so repeated progress updates
                            // just refresh the text; for example, progress 40 formats the posting
                            // string with "40%".
                            if (parent == null) {
                                parentViewGroup.addView(this@PostPublishStatusView)
                                onPublishSuccessListener?.onBeginPublish()
                                showPostImage(status.publishData)
                            }
                            showInitView(status)
                            LogUtils.d(TAG, " progress: ${status.progress}")
                        }

                        is PublishStatus.Success -> {
                            publishStatus.text = getString(R.string.content_shoting_process_posted)
                            okIcon.visibility = View.VISIBLE
                            retry.visibility = View.GONE
                            ignore.visibility = View.GONE
                            onPublishSuccessListener?.onPublishSuccess()
                            // Leaves the success state visible for 2000 ms before the banner
                            // resets and detaches.
                            uiHandler.postDelayed({
                                removeView()
                            }, 2000)
                            LogUtils.d(TAG, " Success")
                        }

                        is PublishStatus.Failure -> {
                            showFailureView()
                            onPublishSuccessListener?.onPublishFailure()
                            ToastUtils.show(getString(R.string.content_post_toast_failed))
                            LogUtils.d(TAG, " Failure")
                        }

                        is PublishStatus.Cancel -> {
                            removeView()
                            LogUtils.d(TAG, " Cancel")
                        }
                    }
                }
            }
        }
        // Registered on the parent group rather than on the banner, so collection ends when the
        // container leaves the window; the listener then unregisters itself.
        parentViewGroup.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) {
                collectJob?.cancel()
                parentViewGroup.removeOnAttachStateChangeListener(this)
            }
        })
        // When nothing is publishing but an earlier failure was stored, the banner attaches
        // straight away in its failure state with the post's image.
        if (!sharedViewModel.isPublishing() && sharedViewModel.hasPublishFailureData()) {
            val failureData: HashMap<String, Any>? = sharedViewModel.getPublishFailureData()
            if (failureData != null && parent == null) {
                parentViewGroup.addView(this)
                onPublishSuccessListener?.onBeginPublish()
                showPostImage(failureData)
                showFailureView()
            }
        }
    }

    private fun clickWidgetTrack(actionId: String) {
        LocalTrack.clickCard {
            setPage("PageNewsFlow")
            setCard("post_card")
            addParams("action_id", actionId)
        }
    }

    val currentPublishStatus: PublishStatus?
        get() = sharedViewModel.currentPublishStatus

    val isPublishing: Boolean
        get() = sharedViewModel.isPublishing()


    private fun removeView() {
        // Resets to the 0% state before detaching, so a later re-add does not briefly show stale
        // success or failure controls.
        showInitView(PublishStatus.InProgress(0, HashMap()))
        val viewGroup = parent as? ViewGroup
        viewGroup?.removeView(this)
    }

    private fun showFailureView() {
        publishStatus.text = getString(R.string.content_shoting_process_failed)
        okIcon.visibility = View.GONE
        retry.visibility = View.VISIBLE
        ignore.visibility = View.VISIBLE
    }

    private fun showInitView(publishStatusInProgress: PublishStatus.InProgress) {
        publishStatus.text = String.format(getString(R.string.content_shoting_process_posting), publishStatusInProgress.progress.toString() + "%")
        okIcon.visibility = View.GONE
        retry.visibility = View.GONE
        ignore.visibility = View.GONE
    }

    private fun showPostImage(params: HashMap<String, Any>) {
        // Only an empty list hides the image; a missing or non-list value leaves the image visible
        // and passes a null first path to Glide.
        val copiedPathsList = params["copiedPaths"] as? ArrayList<String?>
        LogUtils.d(TAG, " copiedPathsList: $copiedPathsList")
        if (copiedPathsList != null && copiedPathsList.isEmpty()) {
            postImage.visibility = View.GONE
        } else {
            postImage.visibility = View.VISIBLE
            val context = postImage.context
            // Glide.with refuses a destroyed Activity, so loading stops early in that case.
            if (context is Activity) {
                if (context.isDestroyed) {
                    return
                }
            }
            LogUtils.d(TAG, " copiedPathsList: ${copiedPathsList?.get(0)}")
            Glide.with(context)
                .load(copiedPathsList?.get(0))
                .into(postImage)

        }
    }

    companion object {
        private const val TAG = "PostPublishViewModel"
    }

}
