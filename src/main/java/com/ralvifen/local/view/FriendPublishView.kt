/*
 * Shows the progress card for a post being published and lets PublishManager drive it through the
 * PublishView callbacks. onInsertCard sets up the whole card from a PublishData: it picks the
 * visibility, the status text, the buttons and the thumbnail. The later callbacks only change the
 * percentage or the failure state, or hide the card. The cancel button clears the manager's data.
 * The retry button uploads the stored PublishData again. A self-reposting Runnable adds dots to
 * the status text while the view stays visible.
 */
package com.ralvifen.local.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.request.RequestOptions
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.utils.GlideRoundTransform
import com.ralvifen.utils.PublishManager
import com.google.android.material.button.MaterialButton
import com.rallenia.obteto.R
import com.bumptech.glide.Glide

@SuppressLint("SetTextI18n")
class FriendPublishView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet) :
    RelativeLayout(context, attributeSet), PublishManager.PublishView {
    var imgView: ImageView
    var stateTextView: TextView
    var processTextView: TextView
    var cancelBtn: ImageView
    var retryBtn: MaterialButton
    /**
     * Number of dots the posting animation appends. It cycles 1, 2, 3 and then back to 1.
     */
    var animationCount = 0
    init {
        LayoutInflater.from(context).inflate(R.layout.view_publishing, this)
        imgView = findViewById(R.id.publishProcessImg)
        stateTextView = findViewById(R.id.publishStateTxt)
        processTextView = findViewById(R.id.publishProcessTxt)
        cancelBtn = findViewById(R.id.publishBtnCancel)
        retryBtn = findViewById(R.id.publishBtnRetry)
        // Hides the card before clearing, so the view does not stay visible with no data behind
        // it.
        cancelBtn.setOnClickListener {
            visibility = GONE
            PublishManager.cleanData()
        }
        retryBtn.setOnClickListener {
            val data = PublishManager.PublishData.get(null)
            // No stored data, or a dataState of 4, leaves nothing to retry, so the card just
            // hides.
            if (data == null || data.dataState == 4) {
                visibility = GONE
            } else {
                PublishManager.uploadFile(data)
            }
        }
    }

    /**
     * Schedules a Runnable every 500 ms that re-posts itself only while the view is visible and
     * the text still starts with the posting string; otherwise it removes itself. A null handler
     * (view not attached) means nothing is scheduled.
     */
    fun startPostingAnimation() {
        handler?.postDelayed(object:Runnable{
            override fun run() {
                if (visibility == VISIBLE &&
                    stateTextView.text.startsWith(context.getString(R.string.content_shoting_process_posting_and))){
                    animationCount++
                    if (animationCount>3){
                        animationCount = 1
                    }
                    var str = context.getString(R.string.content_shoting_process_posting_and)
                    for (index in 1..animationCount){
                        str += "."
                    }
                    stateTextView.text = str
                    handler?.postDelayed(this,500)
                }else{
                    handler?.removeCallbacks(this)
                }
            }
        },500)
    }

    override fun onChangeProgress(process: Int) {
        processTextView.text = "$process%"
    }

    override fun onInsertCard(publishData: PublishManager.PublishData) {
        // An empty image list leaves the card untouched, since the thumbnail needs images[0].
        if (publishData.images.size>0) {
            visibility = if (publishData.dataState == 4) {
                GONE
            } else {
                VISIBLE
            }
            // Only dataState 3 shows progress and starts the animation. Every other state is shown
            // as a failure with cancel and retry.
            if (publishData.dataState == 3) {
                stateTextView.text = context.getString(R.string.friend_publish)
                cancelBtn.visibility = GONE
                retryBtn.visibility = GONE
                processTextView.text = "${publishData.getProcess()}%"
                startPostingAnimation()
            } else {
                stateTextView.text = context.getString(R.string.failed_to_publish)
                cancelBtn.visibility = VISIBLE
                retryBtn.visibility = VISIBLE
                processTextView.text = ""
            }
            imgView.layoutParams.height = DensityUtil.dp2px(36f)
            val model = publishData.images[0]
            // The height is fixed at 36dp and the width keeps the first image's aspect ratio.
            // Example: with 36dp as 108px, an image of width 400 and height 300 gives 108 / 300 *
            // 400 = 144px.
            imgView.layoutParams.width = (DensityUtil.dp2px(36f) * 1f / model.imageHeight * model.imageWidth).toInt()
            // Rounds the corners and falls back to the error drawable if the load fails.
            val option = RequestOptions().transform(GlideRoundTransform(2))
            Glide.with(imgView)
                .load(model.containTextFile)
                .error(R.drawable.mis_default_error)
                .apply(option)
                .into(imgView)
        }
    }

    /**
     * Failure clears the percentage and brings back both buttons. The retry button then sends the
     * stored data to uploadFail again.
     */
    override fun onPublishFail() {
        stateTextView.text = context.getString(R.string.failed_to_publish)
        processTextView.text = ""
        cancelBtn.visibility = VISIBLE
        retryBtn.visibility = VISIBLE
    }

    override fun onPublishSuccess() {
        visibility = GONE
    }

    override fun onRemovePublishCard() {
        visibility = GONE
    }

}
