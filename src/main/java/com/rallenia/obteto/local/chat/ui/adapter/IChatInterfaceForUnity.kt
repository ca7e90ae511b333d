/*
 * Declares Unity-facing callbacks that each take a JSONObject of parameters; every body is empty,
 * so implementers override only the calls they handle.
 */
package com.rallenia.obteto.local.chat.ui.adapter

import org.json.JSONObject

interface IChatInterfaceForUnity {

    fun updateLoadingStatus(params: JSONObject) {
        //返回的值是Json
    }

    fun operateInputView(params: JSONObject) {

    }

    fun sendActiveActionMessage(params: JSONObject) {

    }

    //拖拽操作
    fun unitySessionDrag(params: JSONObject) {

    }

    fun activeActionSynchronize(params: JSONObject) {

    }

    fun callNativeSystemAbility(params: JSONObject) {

    }


}
