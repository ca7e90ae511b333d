/*
 * Shows a full-screen, transparent dialog after a profile task reward is claimed. It reads
 * rewardUrl, taskFinishCount and taskTotal from its arguments. It loads the reward image, then
 * plays a background animation and a pop-in scale of the image. onCreate sets the frameless style
 * before the dialog exists, and onCreateDialog and onStart clear the window background, status bar
 * colour and dimming. onViewCreated runs initData and initListener on the binding created in
 * onCreateView, and the close and confirm buttons dismiss the dialog.
 */
package com.rallenia.obteto.local.profile.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.rallenia.obteto.R
import com.rallenia.obteto.common.ui.widget.dialog.NoLeakDialogFragment
import com.rallenia.obteto.common.utils.LottiePathUtil
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.databinding.FragmentProfileTaskRewardSuccessBinding
import com.rallenia.obteto.extend.safeDismiss

/**
 * Profile任务奖励领取成功弹窗
 */
class ProfileTaskRewardSuccessFragment : NoLeakDialogFragment() {

    // 绑定的视图类
    private lateinit var viewBind: FragmentProfileTaskRewardSuccessBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // viewBind is lateinit, so initData and initListener may only run after this assignment,
        // which the onViewCreated order guarantees.
        viewBind = FragmentProfileTaskRewardSuccessBinding.inflate(inflater, container, false)
        return viewBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initData(savedInstanceState)
        initListener()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before onCreateDialog builds the dialog, or the frameless
        // translucent theme would not apply.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.statusBarColor = resources.getColor(android.R.color.transparent)
        // Together with the transparent status bar colour, these flags let the content draw behind
        // the status bar.
        dialog.window?.decorView?.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        // This removes the default dimming of the screen behind the dialog, so only the layout's
        // own background shows.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    /**
     * 初始化数据
     */
    fun initData(savedInstanceState: Bundle?) {
        val rewardUrl = arguments?.getString("rewardUrl")
        // Both missing arguments and a missing key give 0.
        val taskFinishCount = arguments?.getInt("taskFinishCount") ?: 0
        val taskTotal = arguments?.getInt("taskTotal") ?: 0

        // With 3 finished tasks out of 5, the string's two placeholders receive "3" and "5". With
        // 0, the subtitle keeps its layout text.
        if (taskFinishCount > 0) {
            viewBind.tvRewardSubTitle.text = getString(
                R.string.mine_profile_missioncard_content_congratulation,
                taskFinishCount.toString(), taskTotal.toString()
            )
        }

        // 加载奖励资源和动画
        Glide.with(viewBind.ivRewardRes)
            .asBitmap()
            .load(rewardUrl)
            .into(object : CustomTarget<Bitmap>() {
                // Both animations start only once the bitmap is ready, so the image and background
                // appear together. If the load does not succeed, neither animation plays.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    viewBind.rlavRewardBg.setImageAssetsFolder(LottiePathUtil.getAnimationPath("profile/task/images"))
                    viewBind.rlavRewardBg.setAnimation(LottiePathUtil.getAnimationPath("profile/task/profile_task_reward.json"))
                    viewBind.ivRewardRes.setImageBitmap(resource)

                    // The four keyframes are spread over the 600 ms set duration, about 200 ms per
                    // step. The image grows from nothing, overshoots to 1.16, dips to 0.9 and
                    // settles at full size.
                    val scaleX =
                        ObjectAnimator.ofFloat(viewBind.ivRewardRes, "scaleX", 0f, 1.16f, 0.9f, 1f)
                    val scaleY =
                        ObjectAnimator.ofFloat(viewBind.ivRewardRes, "scaleY", 0f, 1.16f, 0.9f, 1f)
                    val set = AnimatorSet()
                    set.playTogether(scaleX, scaleY)
                    set.duration = 600L
                    set.start()
                    viewBind.rlavRewardBg.playAnimation()
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })

    }

    /**
     * 初始化监听
     */
    fun initListener() {
        viewBind.ivClose.setOnSafeClickListener {
            safeDismiss()
        }
        viewBind.tvConfirm.setOnSafeClickListener {
            // Confirm reuses the close button's handler, so both buttons dismiss the dialog the
            // same way.
            viewBind.ivClose.performClick()
        }
        // The empty listener consumes taps on the background, so they do nothing.
        viewBind.root.setOnSafeClickListener { }
    }

}
