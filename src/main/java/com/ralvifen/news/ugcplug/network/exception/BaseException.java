/*
 * Base checked exception for network request failures; handleException returns true unless a
 * subclass overrides it.
 */
package com.ralvifen.news.ugcplug.network.exception;

/**
 * 自定义的网络请求异常处理类
 */
public class BaseException extends Exception {

    public static final long serialVersionUID = 5097308030289759581L;

    public BaseException(){

    }

    public BaseException(Throwable e){
        super(e);
    }

    public BaseException(String msg){
        super(msg);
    }

    public boolean handleException(){
        return true;
    }
}
