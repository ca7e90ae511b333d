package com.rallenia.obteto.camera.preview.arch;

/**
 * Written from its callers (no copy in the tree): the set of TexturePrograms one render thread
 * shares (the consumer's default and alpha copy programs, the 2D screen program, the encoder's
 * frame program), with one scratch texture-id array; init makes them, release frees their GL
 * programs. Used on the GL thread only.
 */
public class RenderTexturePrograms {

    private TextureProgram defaultProgram;
    private TextureProgram alphaProgram;
    private TextureProgram texture2dProgram;
    private TextureProgram frameProgram;
    private final int[] textureIds = new int[1];

    public void init() {
        if (defaultProgram == null) {
            defaultProgram = new TextureProgram(1);
            alphaProgram = new TextureProgram(1);
            texture2dProgram = new TextureProgram(1);
            frameProgram = new TextureProgram(1);
        }
    }

    public void release() {
        for (TextureProgram program : new TextureProgram[]{defaultProgram, alphaProgram, texture2dProgram, frameProgram}) {
            if (program != null) {
                program.release();
            }
        }
        defaultProgram = null;
        alphaProgram = null;
        texture2dProgram = null;
        frameProgram = null;
    }

    public TextureProgram getDefaultProgram() {
        init();
        return defaultProgram;
    }

    public TextureProgram getProgram() {
        return getDefaultProgram();
    }

    public TextureProgram getTextureProgram() {
        return getDefaultProgram();
    }

    public TextureProgram getAlphaProgram() {
        init();
        return alphaProgram;
    }

    public TextureProgram getTexture2dProgram() {
        init();
        return texture2dProgram;
    }

    public TextureProgram getFrameProgram() {
        init();
        return frameProgram;
    }

    public int[] getTextureIds() {
        return textureIds;
    }
}
