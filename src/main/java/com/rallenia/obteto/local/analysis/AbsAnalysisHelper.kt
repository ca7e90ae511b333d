/*
 * Base class that holds the page name the analytics helpers attach to their events.
 */
package com.rallenia.obteto.local.analysis

abstract class AbsAnalysisHelper(val page: String)
