package com.rallenia.obteto.local.share.item

/**
 * ludo 页面
 */
class LudoShareItem
