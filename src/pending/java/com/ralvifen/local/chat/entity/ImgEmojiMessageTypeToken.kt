/*
 * Captures the ImgEmojiMessage type so that Gson can deserialize into it.
 */
package com.ralvifen.local.chat.entity

import com.google.gson.reflect.TypeToken

class ImgEmojiMessageTypeToken : TypeToken<ImgEmojiMessage>()
