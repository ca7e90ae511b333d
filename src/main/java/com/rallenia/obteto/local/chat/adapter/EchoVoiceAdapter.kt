/*
 * Builds an echo voice cell by inflating its layout and setting one TextView from a JSON string
 * parsed into EchoVoiceInfo.
 */
package com.rallenia.obteto.local.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.google.gson.reflect.TypeToken

import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.GsonUtil

class EchoVoiceAdapter : AbsEchoParentAdapter() {

    override fun createActiveView(context: Context, info: String?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.item_echo_voice_cell, null, false)
        // A null, empty or unparsable string gives null, so the view is still returned, just with
        // empty text, instead of throwing.
        val voiceInfo: EchoVoiceInfo? =
            if (info.isNullOrEmpty()) null
            else try {
                GsonUtil.gson.fromJson(info, object :
                    TypeToken<EchoVoiceInfo>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

        view.findViewById<TextView>(R.id.tvEchoPropVoice).text = voiceInfo?.echoKeyword


        return view
    }

}
