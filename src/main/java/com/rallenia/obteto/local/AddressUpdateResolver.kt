/*
 * Gives a result resolver whose success and failure callbacks both ignore their input.
 */
package com.rallenia.obteto.local

import com.rallenia.obteto.xarc.xrouter.ResultResolver

private class AddressUpdateResolver : ResultResolver{
    override fun success(result: Any?) {

    }

    override fun fail(code: Int, msg: String?, tips: String?) {

    }
}
