/*
 * Gson-serialized holder of an int type and a string payload.
 */
package com.rallenia.obteto.local.chat.bean;

import com.google.gson.annotations.Expose;

public class UnityData {
    @Expose(serialize = true)
    public int type;

    @Expose(serialize = true)
    public String u3dData;
}
