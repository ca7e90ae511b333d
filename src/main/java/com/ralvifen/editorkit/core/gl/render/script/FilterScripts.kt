/*
 * Holds preset filter scripts as text constants. Each script is a series of commands separated by
 * semicolons, and image assets are named in quotes. Two presets have a private setter, so only
 * this object can replace them, while callers always read the current text.
 */
package com.ralvifen.editorkit.core.gl.render.script

import androidx.annotation.Keep

@Keep
object FilterScripts {

    /**
     * 古早效果
     */
    @JvmStatic
    val FILTER_BROWN =
        "lookupTable \"1-青蓝滤镜基准图.png\" ;lookupTable \"4-后处理基准图最终.png\" ;toneMapStart key 88.00;noise distribute 0.0 binarization 0.0 intensity 6.50 size 77.00 texture \"noise.png\" ;toneMapEnd;" +
                "fastBlur -46.00 ;blend texture file \"彩噪压缩.jpg\" align tile 0.1 softLight 16.00;blend texture file \"5-暗角素材柔光正方形.png\" align center opacity 100.00;"

    /**
     * ins
     */
    @JvmStatic
    val FILTER_INS =
        "curve graph rgb point 0 0 point 46 40 point 73 62 point 90 75 point 99 81 point 113 91 point 122 97 point 167 130 point 180 140 point 219 177 point 237 207 point 245 227 point 255 255 " +
            "red point 0 0 point 255 255 green point 0 0 point 255 255 blue point 0 0 point 255 255 ;toneMapStart key 0; curve divide range 2.0 1.0 dark 1.00 light 0.0 ;toneMapEnd;"

    /**
     * 曝光过度
     */
    @JvmStatic
    var EXPOSE_SCRIPT = "linearMatrix exposure 4.00;"
        /**
         * Only code inside FilterScripts can reassign this. Outside callers read whatever text it
         * holds at the time.
         */
        private set

    /**
     * 青蓝
     */
    @JvmStatic
    var FILTER_GREEN_BLUE =
        "lookupTable \"1-青蓝滤镜基准图.png\" ;lookupTable \"4-后处理基准图最终.png\" ;toneMapStart key 88.00;noise distribute 0.0 binarization 0.0 intensity 6.50 size 77.00 texture \"noise.png\" ;toneMapEnd;" +
                "blur key 0.0 radius -43.00 solid 43.00 strength 100.0 ;blend texture file \"彩噪压缩.jpg\" align tile 0.1 softLight 16.00;blend texture file \"5-暗角素材柔光正方形.png\" align none opacity 100.00;"
        /**
         * Uses the same lookup, tone-map and noise steps as FILTER_BROWN. It differs only in its
         * blur command and in the align value of its last blend.
         */
        private set


    /**
     * 纸质
     */
    @JvmStatic
    val FILTER_PAPER =
        "lookupTable \"baozhi.png\" ;blend texture file \"彩噪压缩.jpg\" align tile 0.30 softLight 17.00;blur key -100.0 radius -28.00 strength 20.00 ;"


    /**
     * 双开镜头
     */
    @JvmStatic
    val FILTER_DOUBLE_VIEW =
        "lookupTable \"双开CCD.png\" ;toneMapStart key 0.0;noise distribute 0.0 binarization 0.0 intensity 11.00 size -21.00 texture \"noise.png\" ;toneMapEnd;"

    /**
     * 曝光过度
     */
    @JvmStatic
    val FILTER_EXPOSURE = "curve brightnessPS ParamA;"

}
