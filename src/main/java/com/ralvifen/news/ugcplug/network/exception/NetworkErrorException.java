/*
 * Network-error subtype of BaseException that only forwards its constructors, so it inherits
 * handleException returning true.
 */
package com.ralvifen.news.ugcplug.network.exception;

public class NetworkErrorException extends BaseException {

    public static final long serialVersionUID = 2141872117296401637L;

    public NetworkErrorException() {
        super();
    }

    public NetworkErrorException(Throwable e) {
        super(e);
    }

    public NetworkErrorException(String msg) {
        super(msg);
    }
}
