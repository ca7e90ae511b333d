/*
 * Property delegate whose value init builds on first read. reset swaps in a new Lazy so the next
 * read runs init again, and isInitialized tells whether the current one has run.
 */
package com.rallenia.obteto.utils

import kotlin.reflect.KProperty

class ResettableLazy<PROPTYPE>(val init:()->PROPTYPE) {

    var lazyHolder: Lazy<PROPTYPE> = makeInitBlock()

    operator fun getValue(thisRef: Any?, property: KProperty<*>):PROPTYPE {
        return lazyHolder.value
    }

    fun isInitialized(): Boolean{
        return lazyHolder.isInitialized()
    }

    fun makeInitBlock():Lazy<PROPTYPE>{
        return lazy { init() }
    }

    fun reset(){
        lazyHolder = makeInitBlock()
    }
}

fun<PROPTYPE> resettableLazy(init:()->PROPTYPE): ResettableLazy<PROPTYPE>{
    return ResettableLazy(init)
}
