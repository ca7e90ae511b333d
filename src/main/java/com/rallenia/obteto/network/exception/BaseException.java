/*
 * Checked exception root with the usual no-argument, cause and message constructors.
 * handleException lets subclasses say whether the error should be handled.
 */
package com.rallenia.obteto.network.exception;

public class BaseException extends Exception {

    private static final long serialVersionUID = 5097308030289759581L;

    public BaseException() {
        super();
    }

    public BaseException(Throwable cause) {
        super(cause);
    }

    public BaseException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * Handle this exception?
     */
    public boolean handleException() {
        // Always true here; subclasses override it to opt out.
        return true;
    }

}
