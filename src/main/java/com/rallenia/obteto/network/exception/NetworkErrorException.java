/*
 * Checked network error with no behaviour of its own: it passes a message or cause up to
 * BaseException and keeps handleException returning true.
 */
package com.rallenia.obteto.network.exception;

public class NetworkErrorException extends BaseException {
    private static final long serialVersionUID = 2141872117296401637L;

    public NetworkErrorException() {
        super();
    }

    public NetworkErrorException(Throwable cause) {
        super(cause);
    }

    public NetworkErrorException(String detailMessage) {
        super(detailMessage);
    }

}
