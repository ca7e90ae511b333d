package com.rallenia.obteto.camera.preview.arch;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.rallenia.obteto.camera.preview.util.GLUtils;

import java.nio.FloatBuffer;

/**
 * Written from its callers (no copy in the tree): one textured-quad GL program of the render engine.
 * draw binds the target framebuffer (0 = the current surface), samples the given textures (a 2D or
 * an external OES texture, as the target says) through the texture matrix, places the quad through
 * the MVP matrix and draws it as a four-vertex triangle strip. The program is built on the GL
 * thread at its first draw, one for each texture target; the type the callers create it with
 * (1, 5 or the producer's texture type) is kept as given.
 */
public class TextureProgram {

    private static final String VERTEX_SHADER =
            "uniform mat4 uMVPMatrix;\n"
                    + "uniform mat4 uTexMatrix;\n"
                    + "attribute vec4 aPosition;\n"
                    + "attribute vec4 aTextureCoord;\n"
                    + "varying vec2 vTextureCoord;\n"
                    + "void main() {\n"
                    + "    gl_Position = uMVPMatrix * aPosition;\n"
                    + "    vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n"
                    + "}\n";

    private static final String FRAGMENT_SHADER_2D =
            "precision mediump float;\n"
                    + "varying vec2 vTextureCoord;\n"
                    + "uniform sampler2D sTexture;\n"
                    + "void main() {\n"
                    + "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n"
                    + "}\n";

    private static final String FRAGMENT_SHADER_OES =
            "#extension GL_OES_EGL_image_external : require\n"
                    + "precision mediump float;\n"
                    + "varying vec2 vTextureCoord;\n"
                    + "uniform samplerExternalOES sTexture;\n"
                    + "void main() {\n"
                    + "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n"
                    + "}\n";

    public final int type;
    private int program2d;
    private int programOes;

    public TextureProgram(int type) {
        this.type = type;
    }

    public void draw(float[] vertexCoords, float[] textureCoords, int[] textureIds, int textureTarget,
                     int framebuffer, float[] mvpMatrix, float[] texMatrix) {
        draw(GLUtils.toFloatBuffer(vertexCoords), GLUtils.toFloatBuffer(textureCoords), textureIds,
                textureTarget, framebuffer, mvpMatrix, texMatrix);
    }

    public void draw(FloatBuffer vertexBuffer, FloatBuffer textureBuffer, int[] textureIds, int textureTarget,
                     int framebuffer, float[] mvpMatrix, float[] texMatrix) {
        boolean oes = textureTarget == GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
        int program = oes ? programOes : program2d;
        if (program == 0) {
            program = GLUtils.createProgram(VERTEX_SHADER, oes ? FRAGMENT_SHADER_OES : FRAGMENT_SHADER_2D);
            if (oes) {
                programOes = program;
            } else {
                program2d = program;
            }
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer);
        GLES20.glUseProgram(program);
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int textureCoord = GLES20.glGetAttribLocation(program, "aTextureCoord");
        vertexBuffer.position(0);
        textureBuffer.position(0);
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 8, vertexBuffer);
        GLES20.glEnableVertexAttribArray(textureCoord);
        GLES20.glVertexAttribPointer(textureCoord, 2, GLES20.GL_FLOAT, false, 8, textureBuffer);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uMVPMatrix"), 1, false, mvpMatrix, 0);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uTexMatrix"), 1, false, texMatrix, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(oes ? GLES11Ext.GL_TEXTURE_EXTERNAL_OES : GLES20.GL_TEXTURE_2D, textureIds[0]);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "sTexture"), 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(textureCoord);
        GLES20.glBindTexture(oes ? GLES11Ext.GL_TEXTURE_EXTERNAL_OES : GLES20.GL_TEXTURE_2D, 0);
        GLES20.glUseProgram(0);
    }

    public void release() {
        if (program2d != 0) {
            GLES20.glDeleteProgram(program2d);
            program2d = 0;
        }
        if (programOes != 0) {
            GLES20.glDeleteProgram(programOes);
            programOes = 0;
        }
    }
}
