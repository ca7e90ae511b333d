/*
 * Edge the bars grow from; BarVisualizer checks for TOP and treats any other value as the bottom.
 */
package com.rallenia.obteto.editor.view.visualizer;

public enum PositionGravity {
    TOP, BOTTOM,
}
