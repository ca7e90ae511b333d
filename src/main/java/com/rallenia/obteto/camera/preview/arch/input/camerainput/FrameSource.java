package com.rallenia.obteto.camera.preview.arch.input.camerainput;

/**
 * Written from its callers (no copy in the tree): what ImageRenderManager holds as its frame
 * source, an OrientationHelper; it calls no member through this type.
 */
public interface FrameSource {
}
