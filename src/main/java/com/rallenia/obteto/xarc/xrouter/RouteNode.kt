/*
 * Pairs a route name, Manager's storage key, with its handler.
 */
package com.rallenia.obteto.xarc.xrouter

open class RouteNode(val name:String,val handler:RouteHandler)
