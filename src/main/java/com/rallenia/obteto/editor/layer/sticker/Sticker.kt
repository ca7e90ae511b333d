package com.rallenia.obteto.editor.layer.sticker

import com.rallenia.obteto.editor.layer.ViewPortrait

/**
 * 定义贴纸接口包含贴纸各个阶段
 */
interface Sticker: StickerPortrait, ViewPortrait
