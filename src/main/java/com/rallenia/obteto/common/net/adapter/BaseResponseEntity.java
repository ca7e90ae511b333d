/*
 * Response envelope with code, status, reason, msg, a typed result and an untyped errorResult.
 * Gson always builds it through BaseEncryptAdapter, which creates instances with the no-arg
 * constructor. So a subclass needs an accessible no-arg constructor, or parsing returns null.
 */
package com.rallenia.obteto.common.net.adapter;

import androidx.annotation.Keep;

import com.google.gson.annotations.JsonAdapter;

/**
 * 服务器返回数据的基类，如果有类似如下格式的返回数据，记得继承自此类
 * {"status":"! ","code":0,"msg":"","result":"","request_id":"1c8ed8f0-1eda-4f4b-abb9-9210fa97a72f"}
 * ps:不要和协议工程师撕, 人家也不容易,
 * 如果有多处返回数据的格式不一致, 那对方一定是被逼无奈的, 所以对于这种一个同学写了一个BaseResponseEntity<br>
 * , 另一个同学又写了一个BaseRResponseEntity, 又有甚者写了BaseaaaaResponseEntity的情况, 直接撕了就是. ...😎
 */
@JsonAdapter(BaseEncryptAdapter.class)
@Keep
public class BaseResponseEntity<T> {

    /**
     * 默认构造器
     */
    public BaseResponseEntity() {
    }

    /**
     * 自定义构造器
     */
    public BaseResponseEntity(int code, String reason, String msg) {
        // Used by the observers to build synthetic failures. result and errorResult stay null.
        this.code = code;
        this.reason = reason;
        this.msg = msg;
    }

    public int code = -1;//默认-1 因为status一般为"!"或者""或空 所以当请求失败的时候就需要-1

    public String status = "";

    public String reason = "";

    //描述信息，等同于reason
    public String msg = "";

    /**
     * Filled only when code is 0 and conversion to T succeeds; otherwise it stays null.
     */
    public T result;

    //错误信息体
    public Object errorResult = null;


}
