/*
 * Declares conversion of a third-party SDK code into an internal code.
 */
package com.rallenia.obteto.live.conference

interface ICodeConvert {

    /**
     * 转换code
     */
    fun convertCode(thirdCode:Int):Int

}
