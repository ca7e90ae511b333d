/*
 * Adds a floating overlay layout on top of the photo-reply screen inherited from
 * PhotoReplyFragment and adapts it to the chat target. onViewCreated reads targetId from the JSON
 * in the "extra_params" argument and sets the reply tip. It then decides whether to show the
 * mosaic overlay with the friend's avatar or the download button. For live-photo targets, onResume
 * fades the mosaic out. targetId is shared by these callbacks and by prepareShareBundle, which
 * picks the share tips from it and from replyType.
 */
package com.ralvifen.main.im

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.ralvifen.common.utils.getDp
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.main.R
import com.ralvifen.main.databinding.ItemFloatingReplyBinding

import org.json.JSONObject

import unnamed.DrawableUtil

class FloatingReplyFragment : PhotoReplyFragment() {


    /**
     * Empty until onViewCreated parses the arguments, and an empty id is never treated as a live
     * photo.
     */
    private var targetId = ""

    /**
     * Inflated without a parent on first use, so its root has no layout params until onViewCreated
     * adds it to binding.root.
     */
    private val floatingReplyBinding: ItemFloatingReplyBinding by lazy {
        ItemFloatingReplyBinding.bind(layoutInflater.inflate(R.layout.item_floating_reply, null))
    }

    override fun prepareShareBundle(bundle: Bundle) {
        // photograph_tips holds the share-your-moment string when replyType is 1 and the
        // chat-send-photo string otherwise.
        val extraMap = hashMapOf<String, String>(
            "photograph_tips" to getString(
                if (replyType == 1)
                    R.string.map_bon_shooting_bottom_shareyourmoment
                else
                    R.string.world_floating_floating_popup_chatsendphoto
            )
        )
        // Custom tips are on for replyType 1 or a live-photo target; e.g. replyType 0 with
        // targetId "x03" still gives true.
        val customTips = replyType == 1 || isLivePhoto(targetId)

        // When custom tips are off, the bundle gets an empty map instead, so no photograph_tips
        // key is sent.
        bundle.putSerializable("extra_map", if (customTips || isLivePhoto(targetId)) extraMap else hashMapOf<String, String>())
        bundle.putBoolean("custom_tips", customTips)
    }


    override fun setTextOnMainThread(text: String) {
        // targetId and the tip text change only when the posted block runs on the handler's
        // thread, not when this method returns; a non-live id leaves the tip text untouched.
        handler.post {
            targetId = text
            if (isLivePhoto(text)) {
                binding.tvReplyTip.text = context?.getString(R.string.message_chat_livephoto_bottom_rebound)
            }
        }
    }

    override fun setupShareButton() {
        // The Lottie view shows only a static drawable. It is inserted at index 1, so the
        // container must already hold at least one child or addView throws. It is centered with a
        // 10 dp bottom margin.
        val button = LottieAnimationView(context)
        binding.shareButtonContainer.addView(
            button,
            1,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                bottomMargin = getDp(10)
                gravity = Gravity.CENTER
            })
        button.setImageDrawable(DrawableUtil.getDrawable(requireContext(), R.drawable.chatsendphotorequirebotton))
    }

    // A target id ending in "03" marks a live-photo chat; shorter ids are not.
    private fun isLivePhoto(targetId: String): Boolean {
        return try {
            // e.g. "1203" gives "03" and true; for "" or "3" the start index is negative,
            // substring throws and the catch returns false.
            val subStringTargetId = targetId.substring(targetId.length - 2)
            subStringTargetId == "03"
        } catch (ingore: Exception) {
            false
        }
    }

    override fun onResume() {
        super.onResume()

        // Reverses what onViewCreated set for a live photo. It hides the mosaic container, fades
        // the mosaic alpha from 1 to 0 over 500 ms, reapplies the live-photo tip and shows the
        // download button again.
        if (isLivePhoto(targetId)) {

            // Found through the fragment's view, because onViewCreated added the floating layout
            // to binding.root.
            view?.findViewById<View>(R.id.floating_picture_mosaic_container)?.visibility = View.GONE
            ObjectAnimator.ofFloat(floatingReplyBinding.floatingPictureMosaic, "alpha", 1f, 0f).apply {
                duration = 500
                start()
            }
            setTextOnMainThread(targetId)
            binding.ivDownload.visibility = View.VISIBLE
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Index 1 draws the overlay after the first child of binding.root and before any later
        // children.
        binding.root.addView(
            floatingReplyBinding.root,
            1
        )

        // updateLayoutParams casts to ConstraintLayout.LayoutParams, so this holds only while
        // binding.root is a ConstraintLayout; the overlay then fills it.
        floatingReplyBinding.root.updateLayoutParams<ConstraintLayout.LayoutParams> {
            width = MATCH_PARENT
            height = MATCH_PARENT
        }



        // A missing argument parses as "{}" and a missing key gives optString's "", while
        // malformed JSON falls to the catch. In each case the id stays empty, the block below is
        // skipped and the overlay views stay as inflated.
        targetId = try {
            JSONObject(arguments?.getString("extra_params") ?: "{}").optString("targetId")
        } catch (ignore: Exception) {
            ""
        }
        if (targetId.isNotEmpty()) {
            setTextOnMainThread(targetId)
            // The mosaic branch is chosen by the isShowPixel flag or a live-photo id; e.g.
            // isShowPixel false with id "9903" still shows the mosaic and hides download.
            if (arguments?.getBoolean("isShowPixel") == true || isLivePhoto(targetId)) {
                floatingReplyBinding.floatingPictureMosaic.makeVisible()
                binding.ivDownload.makeGone()
                floatingReplyBinding.floatingPictureMosaicContainer.makeVisible()

                // Glide is bound to the iv_friend_profile view in the fragment layout, while the
                // image goes into the overlay's ivFriendProfile; a missing userProfile loads an
                // empty string.
                Glide.with(view.findViewById<View>(R.id.iv_friend_profile))
                    .load(arguments?.getString("userProfile", ""))
                    .into(floatingReplyBinding.ivFriendProfile)
            } else {

                floatingReplyBinding.floatingPictureMosaic.makeGone()
                binding.ivDownload.makeVisible()
                floatingReplyBinding.floatingPictureMosaicContainer.makeGone()

            }
        }

    }
}
