/*
 * Hosts a video player dialog for the whole life of the activity. onCreate makes the status bar
 * transparent with dark icons, reads three string extras (a missing extra becomes an empty
 * string), hands them to the dialog, shows it, and finishes the activity when the dialog is
 * dismissed. pause and resume are forwarded to the dialog's player, and onDestroy releases the
 * player, abandons the video audio focus and dismisses the dialog if it is still showing.
 */
package com.ralvifen.local.purse.ui

import android.os.Bundle

import com.ralvifen.common.base.BaseActivity

import com.rallenia.obteto.R

import service.NativeAudioFocusService

import com.gyf.immersionbar.ImmersionBar

/**
 * @description 视频播放界面
 */
class PurseVideoPlayerActivity : BaseActivity() {

    /**
     * Created lazily on its first access in onCreate, so every later lifecycle callback reuses the
     * same dialog and player.
     */
    val videoPlayerDialog by lazy {
        PurseVideoPlayerDialog(this)
    }

    companion object {
        const val PREVIOUS_PAGE = "previousPage"
        const val VIDEO_URL = "videoUrl"
        const val GOODES_NAME = "goodsName"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设置状态栏的字体颜色,就是将状态栏沉浸进来
        val bar = ImmersionBar.with(this)
        bar.statusBarColor(R.color.transparent)
        bar.statusBarDarkFont(true)
        bar.fitsSystemWindows(true)
        bar.init()

        val previousPage = intent.getStringExtra(PREVIOUS_PAGE) ?: ""
        val videoUrl = intent.getStringExtra(VIDEO_URL) ?: ""
        val goodsName = intent.getStringExtra(GOODES_NAME) ?: ""

        videoPlayerDialog.setData(
            previousPage = previousPage,
            videoUrl = videoUrl,
            goodsName = goodsName,
        )

        videoPlayerDialog.show()

        // Dismissing the dialog ends the activity, so the dialog is the whole visible page.
        videoPlayerDialog.setOnDismissListener {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        videoPlayerDialog.getPlayer().release()
        // Gives up the exclusive audio focus held under the video_play key once the player has
        // been released.
        NativeAudioFocusService.getInstance()
            .invokeMethod("abandonAudioFocus", "video_play", "AUDIOFOCUS_GAIN_EXCLUSIVE")
        if (videoPlayerDialog.isShowing) videoPlayerDialog.dismiss()
    }

    override fun onPause() {
        super.onPause()
        videoPlayerDialog.getPlayer().pause()
    }

    override fun onResume() {
        super.onResume()
        videoPlayerDialog.getPlayer().resume()
    }
}
