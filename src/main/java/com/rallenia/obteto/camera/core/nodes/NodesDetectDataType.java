/*
 * Checks whether an int bit mask holds every bit of another.
 */
package com.rallenia.obteto.camera.core.nodes;

/**
 * 检测数据的类型标志
 */
public class NodesDetectDataType {

    public static boolean containsFlag(int flag, int i) {
        return (flag & i) == i;
    }
}
