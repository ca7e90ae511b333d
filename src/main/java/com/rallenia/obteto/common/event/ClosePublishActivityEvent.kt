/*
 * Declares an empty class, so instances differ from each other only by type.
 */
package com.rallenia.obteto.common.event

class ClosePublishActivityEvent
