/*
 * Two paint styles, outline and fill, in that ordinal order.
 */
package com.rallenia.obteto.editor.view.visualizer;

public enum PaintStyle {
    OUTLINE, FILL
}
