/*
 * Marks a class with its action key, kept in class files but hidden from reflection.
 */
package com.rallenia.obteto.routepath

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class RouteAction(val value: String)
