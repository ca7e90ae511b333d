/*
 * Four speed levels; BarVisualizer turns each ordinal into 4 minus the ordinal frames per
 * transition.
 */
package com.rallenia.obteto.editor.view.visualizer;

public enum AnimSpeed {
    SLOW, NORMAL, MEDIUM, FAST,
}
