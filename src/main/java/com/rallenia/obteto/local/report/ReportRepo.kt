/*
 * Process-wide holder for the report template being built, read and changed by the report screens;
 * clean() drops it.
 */
package com.rallenia.obteto.local.report

object ReportRepo {
    var reportTemplate: ReportTemplate? = null

    fun clean() {
        reportTemplate = null
    }
}
