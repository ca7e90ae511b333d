/*
 * Lets a report bean turn itself into string keys and values.
 */
package com.elvaren.momarsd.clientlike.report.bean

interface IMapBean {
    fun toMap(): Map<String, String>
}
