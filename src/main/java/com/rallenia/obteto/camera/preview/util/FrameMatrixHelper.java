/*
 * Picks preset float matrices from ConstantValues for a device orientation given in degrees.
 * getFrameMatrix has two tables chosen by cameraType; getOrientationMatrix has one. An orientation
 * other than 0, 90, 180 or 270 logs an error and yields null.
 */
package com.rallenia.obteto.camera.preview.util;

import com.rallenia.obteto.camera.core.util.Logger;
import com.rallenia.obteto.camera.preview.arch.ConstantValues;

public class FrameMatrixHelper {
    private static final String TAG = "FrameMatrixHelper";

    /**
     * The returned arrays are the shared ConstantValues fields themselves, so writing into one
     * changes it for every later caller.
     */
    public static float[] getFrameMatrix(int cameraType, final int deviceOrientation) {
        if(cameraType == 2){
            switch (deviceOrientation) {
                case 0:
                    return ConstantValues.FRAME_MATRIX_0;
                case 90:
                    return ConstantValues.FRAME_MATRIX_90;
                case 180:
                    return ConstantValues.FRAME_MATRIX_180;
                case 270:
                    return  ConstantValues.FRAME_MATRIX_270;
                default:
                    if (Logger.isLoggable()) {
                        Logger.error(TAG, "invalid deviceOrientation");
                    }
            }
            return null;
        }

        // Any cameraType other than 2 uses the table shifted one step back: orientation 90 gives
        // FRAME_MATRIX_0, 0 gives FRAME_MATRIX_270, and so on.
        switch (deviceOrientation) {
            case 0:
                return ConstantValues.FRAME_MATRIX_270;
            case 90:
                return ConstantValues.FRAME_MATRIX_0;
            case 180:
                return ConstantValues.FRAME_MATRIX_90;
            case 270:
                return  ConstantValues.FRAME_MATRIX_180;
            default:
                if (Logger.isLoggable()) {
                    Logger.error(TAG, "invalid deviceOrientation");
                }
        }
        return null;
    }

    /**
     * Same degree values as getFrameMatrix but with no camera type; mat stays null on the default
     * branch.
     */
    public static float[] getOrientationMatrix(int orientation) {
        float[] mat = null;
        switch (orientation) {
            case 0:
                mat = ConstantValues.ORIENTATION_MATRIX_0;
                break;
            case 90:
                mat = ConstantValues.ORIENTATION_MATRIX_90;
                break;
            case 180:
                mat = ConstantValues.ORIENTATION_MATRIX_180;
                break;
            case 270:
                mat = ConstantValues.ORIENTATION_MATRIX_270;
                break;
            default:
                if (Logger.isLoggable()) {
                    Logger.error(TAG, "invalid orientation");
                }
                break;
        }
        return mat;
    }
}
