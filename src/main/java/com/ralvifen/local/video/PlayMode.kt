package com.ralvifen.local.video

/**
 * Each mode carries an integer code, 1 to 3.
 */
enum class PlayMode(val value: Int) {
    //播放当前
    SINGLE(1),

    //循环播放列表
    CYCLE(2),

    //随机播放
    RANDOM(3)
}
