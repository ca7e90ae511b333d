/*
 * Supplies the animation's images through Lottie's image delegate, replacing each frame image
 * named bear_1.png to bear_6.png with the matching picture of the message's emoji.
 */
package com.ralvifen.local.chat.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.airbnb.lottie.ImageAssetDelegate
import com.airbnb.lottie.LottieImageAsset
import com.ralvifen.local.chat.entity.ImgEmojiMessage
import io.rong.imlib.model.Message

class EmojiAssetDelegate(
    private val message: Message,
    private val handler: ConversationFullScreenLottieHandler
) : ImageAssetDelegate {
    override fun fetchBitmap(asset: LottieImageAsset): Bitmap? {
        val messageContent = message.content as ImgEmojiMessage
        val emoji = messageContent.emoji
        // 将动画中的 bear_N.png 替换为所选表情对应的图片
        for (i in 1 until 7) {
            if (asset.fileName == "bear_${i}.png") {
                return try {
                    BitmapFactory.decodeStream(
                        handler.container.resources.assets
                            .open("lottie_en_us/img_emoji/images/" + handler.emojiMap[emoji] + "_${i}.png")
                    )
                } catch (e: Exception) {
                    // A missing or unreadable file gives null instead of throwing.
                    null
                }
            }
        }
        // Any other asset name also gets null.
        return null
    }
}
