/*
 * Routes a frame's input texture to the first node observer that claims it. If no observer claims
 * it, the texture is drawn into the result framebuffer with the shared TextureProgram. nodesServer
 * must be set before processInputTexture runs, and textureProgram before any default draw, because
 * both are used without null checks.
 */
package com.rallenia.obteto.camera.preview.arch.producer.sourceprocessor;

import com.rallenia.obteto.camera.core.nodes.NodesServer;
import com.rallenia.obteto.camera.core.nodes.observer.NodesInputTextureProcessor;
import com.rallenia.obteto.camera.preview.arch.ConstantValues;
import com.rallenia.obteto.camera.preview.arch.TextureProgram;
import com.rallenia.obteto.camera.preview.arch.Viewport;
import com.rallenia.obteto.camera.preview.gles.res.Fbo;

import java.nio.FloatBuffer;
import java.util.ArrayList;

public class InputTextureProcessor2 implements InputTextureProcessor{
    public NodesServer nodesServer;
    public TextureProgram textureProgram;

    public void setNodesServer(NodesServer nodesServer) {
        this.nodesServer = nodesServer;
    }

    public void setTextureProgram(TextureProgram textureProgram) {
        this.textureProgram = textureProgram;
    }

    public final void drawTexture(Viewport viewport, int[] textureIds, int textureCount, Fbo fbo, FloatBuffer vertexBuffer,
                             float[] mvpMatrix, float[] texMatrix){
        // The viewport is applied before the draw call. fbo must be non-null because its
        // framebuffer id is read for the draw target.
        viewport.apply();
        textureProgram.draw(ConstantValues.DEFAULT_COORDS, vertexBuffer,
                textureIds, textureCount, fbo.getFramebufferId(), mvpMatrix, texMatrix);
    }

    /**
     * 获取矩阵
     */
    public final float[] getRotationMatrix(int rotation) {
        // Only the exact values 0, 90, 180 and 270 map to their own matrices; anything else, such
        // as -90 or 360, gets DEFAULT_ROTATION_MATRIX.
        if (rotation == 0) {
            return ConstantValues.ROTATION_0_MATRIX;
        } else if (rotation == 90) {
            return ConstantValues.ROTATION_90_MATRIX;
        } else if (rotation == 180) {
            return ConstantValues.ROTATION_180_MATRIX;
        } else if (rotation == 270) {
            return ConstantValues.ROTATION_270_MATRIX;
        } else {
            return ConstantValues.DEFAULT_ROTATION_MATRIX;
        }
    }

    @Override
    public boolean processInputTexture(InputTextureProcessSrcData srcData, InputTextureProcessResultData resultData) {
        ArrayList<?> frequentlyObservers = nodesServer.getFrequentlyObservers();
        // A null list returns without drawing anything, while an empty list falls through to the
        // default draw below.
        if(frequentlyObservers==null){
            return false;
        }
        // Scans in list order and stops at the first NodesInputTextureProcessor whose
        // requireProcess accepts the OES flag. That observer's result is returned, and later
        // observers are not asked.
        for(int i=0; i<frequentlyObservers.size(); i++){
            if(frequentlyObservers.get(i) instanceof NodesInputTextureProcessor){
                if(((NodesInputTextureProcessor) frequentlyObservers.get(i)).requireProcess(srcData.oesTexture)){
                    return ((NodesInputTextureProcessor) frequentlyObservers.get(i))
                            .processInputTexture(srcData, resultData);
                }
            }
        }
        // 执行默认逻辑
        drawTexture(srcData.viewport, srcData.textureIds, srcData.textureCount, resultData.fbo, srcData.vertexBuffer,
                srcData.mvpMatrix, srcData.texMatrix);
        // false is returned even after the default draw, so this result looks the same as the
        // null-list return.
        return false;
    }
}
