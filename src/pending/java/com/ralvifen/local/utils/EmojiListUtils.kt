/*
 * Keeps a list of emoji items and turns their hex code strings into character strings, and plays a
 * one-shot send animation whose image assets come from a shared bitmap queue. loadEmojiItems
 * replaces the item list and clears the built characters. loadEmojiChars fills in the built-in
 * codes when no items are loaded, then builds and caches one string per item. Bitmaps go into the
 * queue through recycleBitmap, and each image asset the animation requests takes one out.
 */
package com.ralvifen.local.utils

import android.animation.Animator
import android.graphics.Bitmap
import android.view.View
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.ralvifen.common.utils.LottiePathUtil
import com.ralvifen.utils.GsonUtils
import com.rallenia.obteto.R
import org.json.JSONArray
import com.airbnb.lottie.LottieImageAsset
import unnamed.LottieUtil
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

object EmojiListUtils {
    private val emojiCode1: Array<String> by lazy {
        arrayOf("0x2764", "0x1f251", "0x1F929", "0x1F602", "0x1f4a9", "0x1f97a", "0x1F62D", "0x1F643")
    }
    private val emojiListItem: ArrayList<EmojiItem> by lazy { arrayListOf<EmojiItem>() }
    private val emojiQueue: Queue<Bitmap> by lazy { ConcurrentLinkedQueue<Bitmap>() }
private val compilePhoneArray by lazy { arrayOf("DUB-AL20", "Mi Note 3", "MHA-AL00", "OPPO A83t") }

    /**
     * 加载表情包代码集合
     */
    fun loadEmojiItems(array: JSONArray?) {
        // Items from an earlier load are dropped, not merged.
        if (emojiListItem.size > 0)
            emojiListItem.clear()
        emojiBitmap.clear()
        array?.let {
            for (index in 0 until it.length()) {
                // Each element is turned back into JSON text and parsed by Gson, so a malformed
                // element throws and leaves the items parsed before it in place.
                emojiListItem.add(GsonUtils.gson.fromJson(it.get(index).toString(), EmojiItem::class.java))
            }
        }
    }

    /**
     * Despite the name, this holds strings, one per item that has a non-null code.
     */
    private val emojiBitmap by lazy { arrayListOf<String>() }
    /**
     * 获取所有定义的表情包
     */
    fun loadEmojiChars(): ArrayList<String> {
        // The built-in codes are used only when nothing has been loaded.
        if (emojiListItem.isEmpty()) {
            for (name in emojiCode1) {
                val item = EmojiItem()
                item.code = name
                emojiListItem.add(item)
            }
        }
        // Characters are built once per item list; loading new items clears them, so the next
        // call rebuilds the returned list.
        if (emojiBitmap.isEmpty()) {
            emojiListItem.forEach { item ->
                var code = 0x1F602
                if (item != null && item.code != null) {
                    if (item.code!!.contains("0x")) {
                        // For example, "0x2764" splits into "" and "2764", which parses in base 16
                        // to 10084. Non-hex text after the prefix throws here uncaught.
                        code = item.code!!.split("0x")[1].toInt(16)
                    }
                    emojiBitmap.add(String(Character.toChars(code)))
                }
            }
        }
        // This is the cached list itself, so changes a caller makes to it show up in later calls.
        return emojiBitmap
    }

    fun codeToEmoji(emojiCode: String): String {
        return try {
            // The input must be bare hex: "0x2764" fails to parse and yields "", as does a value
            // outside the code point range.
            val code = Integer.parseInt(emojiCode, 16);
            val emoji = String(Character.toChars(code))
            emoji
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 获取表情包代码json
     */
    fun getUnicodeJson(i: Int) = JSONArray().also { arr ->
        arr.put(emojiListItem?.get(i)?.code?.replace("0x", "U+"))
    }.toString()

    /**
     * 播放动画
     */
    fun playSendAnimation(animatorFl: FrameLayout, onFinish: () -> Unit) {
        // With an empty queue nothing is shown and onFinish is never called.
        if (emojiQueue.size > 0) {
            // A new view is inflated for each call and removed again when the animation ends.
            val battleView = FrameLayout.inflate(animatorFl.context, R.layout.view_bottom_lottie_state, null)
            animatorFl.addView(battleView)
            val lottieView = battleView.findViewById<LottieAnimationView>(R.id.state_interaction_lottie_inner)
            lottieView.setAnimation(LottiePathUtil.getAnimationPath("state_im_send/send_im_state.json"))
            lottieView.repeatCount = 0
            //设置图库id
            lottieView.setImageAssetDelegate { asset ->
                fetchBitmap(asset)
            }
            lottieView.C()
            lottieView.l(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}

                // Teardown runs before the view is detached, and onFinish comes last, after the
                // view is gone.
                override fun onAnimationEnd(animation: Animator) {
                    LottieUtil.release(lottieView)
                    lottieView.run {
                        D()
                        clearAnimation()
                    }
                    lottieView.visibility = View.GONE
                    animatorFl.removeView(battleView)
                    onFinish()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}
            })
        }
    }


    /**
     * The asset is ignored: each request takes the next queued bitmap, and gets null once the
     * queue is empty.
     */
    private fun fetchBitmap(asset: LottieImageAsset): Bitmap? {
        val bitmap = emojiQueue.poll()
        return bitmap
    }

    /**
     * The concurrent queue lets bitmaps be added from a thread other than the one playing the
     * animation.
     */
    fun recycleBitmap(bitmap: Bitmap) {
        emojiQueue.add(bitmap)
    }
}
