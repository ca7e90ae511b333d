/*
 * Builds namespaced keys on top of XStorageManager. Each read or write joins the current user, the
 * global flag and a category into a domain string, and puts the joined tags in front of the key.
 * The shared instance keeps the user and the last non-null category, so a later call that passes a
 * null category reuses the one stored most recently.
 */
package com.ralvifen.xarc.xstorage

import kotlin.LazyThreadSafetyMode

class CuttStorage private constructor(){

    private var userId = "default"
    private var category = "default"

    fun switchUser(userId:String){
        this.userId = userId;
    }

    companion object {
        @JvmStatic
        val instance: CuttStorage by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CuttStorage() }
    }


    fun <T> getValue(forKey:String, type: YacStorageType = YacStorageType.DISK, isGlobal: Boolean = false, category: String?, tags:Array<String>, defaultValue: T?, tclass: Class<T>):T?{
        if (category != null){
            this.category = category
        }
        // domain is made of user, scope and category; the key is prefixed by the joined tags
        var domain = "${userId}_${isGlobal}_${this.category}"
        // Tags are joined with underscores. For userId "u1", isGlobal false, category "c", tags
        // ["a","b"] and key "k", the domain is "u1_false_c" and the key is "a_b_k". With no tags
        // the key becomes "_k".
        val sb = StringBuilder()
        for (t in tags) {
            if (sb.isEmpty()) {
                sb.append(t)
            } else {
                sb.append("_$t")
            }
        }
        val finalKey = "${sb}_${forKey}"
        return XStorageManager.getValue(finalKey, type, domian=domain, defaultValue = defaultValue, tclass=tclass)
    }

    /**
     * Builds the domain and key exactly as getValue does, so a value is found again only with the
     * same user, flag, category and tag order.
     */
    fun <T> setValue(value: T, forKey: String, type: YacStorageType = YacStorageType.DISK, isGlobal: Boolean = false, category: String?, vararg tags: String){
        if (category != null){
            this.category = category
        }
        val domain = "${userId}_${isGlobal}_${this.category}"
        val sb = StringBuilder()
        for (t in tags) {
            if (sb.isEmpty()) {
                sb.append(t)
            } else {
                sb.append("_$t")
            }
        }

        val finalKey = "${sb}_${forKey}"
        XStorageManager.setValue(value, finalKey, type, domian=domain)
    }

}
