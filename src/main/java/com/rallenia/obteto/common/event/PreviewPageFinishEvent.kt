/*
 * Carries one read-only id string, fixed at construction.
 */
package com.rallenia.obteto.common.event

class PreviewPageFinishEvent(val currentId: String)
