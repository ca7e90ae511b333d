/*
 * Generic response holder with a status code defaulting to -1, three strings defaulting to empty,
 * a typed result and an untyped errorResult; Gson reads and writes it through
 * BaseResponseEntityAdapter.
 */
package com.ralvifen.http;

import androidx.annotation.Keep;

import com.google.gson.annotations.JsonAdapter;

import unnamed.BaseResponseEntityAdapter;

@Keep
@JsonAdapter(BaseResponseEntityAdapter.class)
public class BaseResponseEntity<T> {

    public int code = -1;
    public String status = "";
    public String reason = "";
    public String msg = "";
    public T result;
    public Object errorResult = null;

    public BaseResponseEntity() {
    }

    public BaseResponseEntity(int code, String reason, String msg) {
        this.code = code;
        this.reason = reason;
        this.msg = msg;
    }
}
