/*
 * Declares one public top-level string constant, usable across packages.
 */
package com.elvaren.momarsd.clientlike.report

const val TAG: String = "IMLogReportManager"
