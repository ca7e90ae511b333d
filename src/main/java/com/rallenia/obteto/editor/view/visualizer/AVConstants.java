/*
 * Declares an empty public class with no constants or other members.
 */
package com.rallenia.obteto.editor.view.visualizer;

public class AVConstants {
}
