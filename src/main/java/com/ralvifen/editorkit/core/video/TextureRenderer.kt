/*
 * Draws one textured full-screen quad with OpenGL ES 2.0, either from an external OES texture with
 * a texture-coordinate matrix or from a plain 2D texture filled from a Bitmap. The constructor
 * flag picks the shader pair and texture target, and init compiles the program, looks up its
 * handles, uploads the quad into GPU buffers and creates the single texture. Each draw call then
 * sets the matrices, binds that texture and its buffers, and issues one indexed draw. All GL calls
 * need a current GL context on the calling thread, so construction must happen on the same context
 * where draw later runs.
 */
package com.ralvifen.editorkit.core.video

import android.graphics.Bitmap
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.GLUtils
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.nio.IntBuffer

/**
 * When isExternalEOS is true the video shaders and GL_TEXTURE_EXTERNAL_OES are used; when false
 * the text shaders and GL_TEXTURE_2D are used, and the texMatrix argument of draw has no uniform
 * to feed.
 */
class TextureRenderer(private val isExternalEOS: Boolean = true) {

    /**
     * The texMatrix uniform transforms each quad UV before sampling, so the caller can flip or
     * crop the source image without touching the vertex data.
     */
    private val vidVertexShaderCode: String = """
        precision highp float;
        attribute vec3 vertexPosition;
        attribute vec2 uvs;
        varying vec2 varUvs;
        uniform mat4 texMatrix;
        uniform mat4 mvp;
      
        void main()
        {
            varUvs = (texMatrix * vec4(uvs.x, uvs.y, 0, 1.0)).xy;
            gl_Position = mvp * vec4(vertexPosition, 1.0);
        }
        """

    /**
     * samplerExternalOES only compiles with the GL_OES_EGL_image_external extension enabled by the
     * first line of the shader.
     */
    private val vidFragmentShaderCode: String = """
        #extension GL_OES_EGL_image_external : require
        precision mediump float;
        
        varying vec2 varUvs;
        uniform samplerExternalOES texSampler;
        
        void main()
        {
            gl_FragColor = texture2D(texSampler, varUvs);
        }
        """

    /**
     * UVs pass through unchanged here, so a Bitmap is sampled exactly as uploaded.
     */
    private val textVertexShaderCode: String =
        """                       
        precision highp float;
        attribute vec3 vertexPosition;
        attribute vec2 uvs;
        varying vec2 varUvs;
        uniform mat4 mvp;
        
        void main()
        {
            varUvs = uvs;
            gl_Position = mvp * vec4(vertexPosition, 1.0);
        }
        """

    private val textFragmentShaderCode: String = """
        precision mediump float;         
        varying vec2 varUvs;
        uniform sampler2D texSampler;
        
        void main()
        {
            gl_FragColor = texture2D(texSampler, varUvs);
        }
        """

    // Interleaved quad vertices: x, y, z, u, v per vertex
    private var vertices: FloatArray = floatArrayOf(
        -1.0f, -1.0f, 0.0f, 0.0f,
        0.0f, -1.0f, 1.0f, 0.0f,
        0.0f, 1.0f, 1.0f, 1.0f,
        0.0f, 1.0f, 1.0f, 1.0f,
        -1.0f, 0.0f, 1.0f, 0.0f
    )

    /**
     * Two triangles share the diagonal from vertex 0 at (-1,-1) with UV (0,0) to vertex 2 at (1,1)
     * with UV (1,1), which covers the whole quad.
     */
    private var indices: IntArray = intArrayOf(2, 1, 0, 0, 3, 2)

    /**
     * Index 0 holds the vertex buffer and index 1 holds the element buffer, matching the binds in
     * draw.
     */
    private var bufferHandles = IntArray(2)
    private val textureHandles = IntArray(1)

    private var vertexHandle = 0
    private var uvsHandle = 0
    private var texMatrixHandle = 0
    private var mvpHandle = 0
    private var samplerHandle = 0
    private var program = 0

    private var vertexBuffer: FloatBuffer
    private var indexBuffer: IntBuffer

    init {
        // Four bytes per float, so 20 floats need 80 bytes; native byte order is what GL expects
        // when it reads the memory.
        val bb = ByteBuffer.allocateDirect(vertices.size * 4)
        bb.order(ByteOrder.nativeOrder())
        vertexBuffer = bb.asFloatBuffer()
        vertexBuffer.put(vertices)
        (vertexBuffer as Buffer).position(0)


        val ib = ByteBuffer.allocateDirect(indices.size * 4)
        ib.order(ByteOrder.nativeOrder())
        indexBuffer = ib.asIntBuffer()
        indexBuffer.put(indices)
        (indexBuffer as Buffer).position(0)

        val fragmentCode = if (isExternalEOS) vidFragmentShaderCode else textFragmentShaderCode
        val vertexCode = if (isExternalEOS) vidVertexShaderCode else textVertexShaderCode
        val vertexShader: Int = loadShader(GLES20.GL_VERTEX_SHADER, vertexCode)
        val fragShader: Int = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentCode)
        program = GLES20.glCreateProgram()
        GLES20.glAttachShader(program, vertexShader)
        GLES20.glAttachShader(program, fragShader)
        GLES20.glLinkProgram(program)

        vertexHandle = GLES20.glGetAttribLocation(program, "vertexPosition")
        uvsHandle = GLES20.glGetAttribLocation(program, "uvs")
        // Only the video vertex shader declares texMatrix, so in text mode this handle stays 0.
        if (isExternalEOS) {
            texMatrixHandle = GLES20.glGetUniformLocation(program, "texMatrix")
        }
        mvpHandle = GLES20.glGetUniformLocation(program, "mvp")
        samplerHandle = GLES20.glGetUniformLocation(program, "texSampler")

        // The data is uploaded once here, and draw later points its attributes at byte offsets
        // inside these bound buffers instead of at client memory.
        GLES20.glGenBuffers(2, bufferHandles, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, bufferHandles[0]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, vertices.size * 4, vertexBuffer, GLES20.GL_DYNAMIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, bufferHandles[1]);
        GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, indices.size * 4, indexBuffer, GLES20.GL_DYNAMIC_DRAW);

        val texTarget = if (isExternalEOS) GLES11Ext.GL_TEXTURE_EXTERNAL_OES else GLES20.GL_TEXTURE_2D

        GLES20.glGenTextures(1, textureHandles, 0);
        GLES20.glBindTexture(texTarget, textureHandles[0]);

        GLES20.glTexParameteri(texTarget, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(texTarget, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(texTarget, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(texTarget, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);

        // Blending is enabled on the current context, so alpha in the sampled texture blends over
        // what is already drawn.
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
    }

    /**
     * Returns the shader handle after compiling it from the given source.
     */
    private fun loadShader(type: Int, shaderCode: String): Int {
        return GLES20.glCreateShader(type).also { shader ->
            GLES20.glShaderSource(shader, shaderCode)
            GLES20.glCompileShader(shader)
        }
    }

    /**
     * A null matrix skips that uniform, so the program keeps the last value set for it.
     */
    fun draw(mvpMatrix: FloatArray?, texMatrix: FloatArray?, bitmap: Bitmap?) {
        GLES20.glUseProgram(program)

        if (texMatrix != null) {
            GLES20.glUniformMatrix4fv(texMatrixHandle, 1, false, texMatrix, 0)
        }
        if (mvpMatrix != null) {
            GLES20.glUniformMatrix4fv(mvpHandle, 1, false, mvpMatrix, 0)
        }

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        val textTarget = if (isExternalEOS) GLES11Ext.GL_TEXTURE_EXTERNAL_OES else GLES20.GL_TEXTURE_2D
        GLES20.glBindTexture(textTarget, textureHandles[0])
        // A non-null bitmap is uploaded again on every call; an alignment of 1 lets rows of any
        // byte width unpack correctly.
        if (bitmap != null) {
            GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1)
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
        }
        GLES20.glTexParameteri(textTarget, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(textTarget, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(textTarget, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(textTarget, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, bufferHandles[0]);
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, bufferHandles[1]);
        GLES20.glEnableVertexAttribArray(vertexHandle)
        // The stride is 5 floats (20 bytes): the position is read from offset 0 and the UVs from
        // offset 12.
        GLES20.glVertexAttribPointer(
            vertexHandle, 3,
            GLES20.GL_FLOAT, false,
            5 * 4, 0
        )

        GLES20.glEnableVertexAttribArray(uvsHandle)
        GLES20.glVertexAttribPointer(
            uvsHandle, 2,
            GLES20.GL_FLOAT, false,
            5 * 4, 3 * 4
        );

        // Six indices make the two triangles, read from the element buffer bound above.
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, indices.size, GLES20.GL_UNSIGNED_INT, 0)
    }

    /**
     * Exposes the texture name created in init so that callers can supply its content.
     */
    fun getTexId(): Int {
        return textureHandles[0]
    }
}
