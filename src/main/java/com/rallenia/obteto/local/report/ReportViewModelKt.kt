/*
 * Result codes passed as the first callback argument of ReportViewModel's report calls.
 */
@file:JvmName("ReportViewModelKt")

package com.rallenia.obteto.local.report

const val ReportResult_Success = 0
const val ReportResult_Failed = 1
