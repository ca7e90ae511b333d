/*
 * Holds one XApp subtype instance; app() throws until init has stored one.
 */
package com.rallenia.obteto.xarc.xbase

class AppHolder<T : XApp> {

    private var app: T? = null


    fun app(): T {
        return app!!
    }


    fun init(app: T) {
        this.app = app
    }

}
