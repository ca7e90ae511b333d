/*
 * Blurs a texture with a two-pass Gaussian filter on OpenGL ES 2.0 and writes the result into the
 * caller's framebuffer. A horizontal pass draws the input into an internal framebuffer, a vertical
 * pass blurs that into a second one, and a TextureProgram copies the result into fboOut. Both
 * shader sources are generated as text from the current blur radius, with sample offsets and
 * normalised weights baked in as literals. Neighbouring taps are merged in pairs, so each pair is
 * read at one weighted offset. A radius change only sets dirty flags, and the next draw rebuilds
 * the program. Every method except setGaussianBlurRadius needs a current GL context, and after
 * release every draw and any second release throw.
 */
package com.rallenia.obteto.camera.kit.gaussian

import android.opengl.GLES20
import androidx.annotation.FloatRange
import androidx.annotation.WorkerThread
import com.rallenia.obteto.camera.preview.arch.ConstantValues
import com.rallenia.obteto.camera.preview.arch.TextureProgram
import com.rallenia.obteto.camera.preview.util.GLUtils
import com.rallenia.obteto.common.utils.Logger
import java.nio.FloatBuffer
import kotlin.math.exp
import kotlin.math.floor
import kotlin.math.log2
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * 高斯模糊处理
 */
class GaussianBlurProgram {

    /**
     * Created on the first draw and released together with this object.
     */
    private var textureProgram: TextureProgram? = null

    private var isReleased = false
    /**
     * Both flags start true, so the first draw computes the sample radius and builds the program.
     */
    private var isShaderProgramDirty = true
    private var isBlurRadiusDirty = true
    /**
     * Sigma of the Gaussian, in texels; the default 15 gives a sample radius of 36.
     */
    private var blurRadius = 15f
    /**
     * Uniform and attribute locations, refreshed each time the program is rebuilt.
     */
    private var inputImageTexture = 0
    private var texelWidthOffset = 0
    private var texelHeightOffset = 0
    private var sampleRadius = 0
    private var position = 0
    private var inputTextureCoordinate = 0
    private var gaussianBlurProgram = 0
    /**
     * Index 0 holds the horizontal-pass target and index 1 the vertical-pass target; 0 means not
     * yet created.
     */
    private val tempTextures = intArrayOf(0, 0)
    private val tempFbos = intArrayOf(0, 0)
    /**
     * Size the internal targets were made for; starting at 0 forces them to be created on the
     * first draw of any non-empty input.
     */
    private var tempTextureWidth = 0
    private var tempTextureHeight = 0

    /**
     * 获取高斯模糊片段着色器
     */
    private val fragmentShaderSource: String
        get() {
            // Calling this first clears isBlurRadiusDirty, so the vertex shader source built
            // afterwards sees the same radius.
            val radius = getSampleRadius()
            val weights = FloatArray(radius + 1)
            var sum = 0.0f
            for (i in 0..radius) {
                // Gaussian density at distance i for sigma = blurRadius; each off-centre weight
                // counts twice in sum because it is used on both sides.
                var w = (1.0 / sqrt(2 * Math.PI * blurRadius.toDouble().pow(2.0)) * exp(-i.toDouble().pow(2.0) / (2 * blurRadius.toDouble().pow(2.0)))).toFloat()
                weights[i] = w
                if (i != 0) {
                    w *= 2.0f
                }
                sum += w
            }
            for (i in 0..radius) {
                // After this, w0 + 2·(w1+…+wr) = 1, so the blur keeps overall brightness.
                weights[i] /= sum
            }
            // Number of tap pairs (1,2), (3,4)…, that is radius/2 rounded up; for radius 36 this
            // is 18.
            val optimizedSampleRadius = radius / 2 + radius % 2
            // At most 7 pairs (15 coordinates) get their positions from the vertex shader as
            // varyings; any further pairs are offset inside the fragment shader.
            val value = Math.min(optimizedSampleRadius, 7)
            val shader = StringBuilder(
                "sum += texture2D(inputImageTexture, blurCoordinates[0]) * " + weights[0] + ";\n"
            )
            for (i in 0 until value) {
                // Combined weight of the pair, emitted once for each side of the centre.
                var w = weights[2 * i + 1] + weights[2 * i + 2]
                shader.append("sum += texture2D(inputImageTexture, blurCoordinates[" + (2 * i + 1) + "]) * " + w + ";\n")
                shader.append("sum += texture2D(inputImageTexture, blurCoordinates[" + (2 * i + 2) + "]) * " + w + ";\n")
            }
            // Example: with radius 36 there are 18 pairs and value is 7, so pairs 7 to 17 are
            // added here.
            if (optimizedSampleRadius > value) {
                shader.append("highp vec2 singleStepOffset = vec2(texelWidthOffset, texelHeightOffset);\n")
                for (i in value until optimizedSampleRadius) {
                    var w = weights[2 * i + 1] + weights[2 * i + 2]
                    val offset =
                        (1 + 2 * i) * weights[2 * i + 1] + (2 * i + 2) * weights[2 * i + 2]
                    val sampleOffset = offset / w
                    // Because the sample radius is kept even, 2*i+2 never exceeds radius, so the
                    // weights index stays in range.
                    shader.append("sum += texture2D(inputImageTexture, blurCoordinates[0] + singleStepOffset * $sampleOffset) * $w;\n")
                    shader.append("sum += texture2D(inputImageTexture, blurCoordinates[0] - singleStepOffset * $sampleOffset) * $w;\n")
                }
            }
            // The array size value*2+1 must equal the one produced by vertexShaderSource, which
            // uses the same min(…, 7) cap.
            return String.format(
                FRAGMENT_SHADER_SOURCE_FORMAT,
                value * 2 + 1,
                shader.toString()
            )
        }

    /**
     * 获取高斯模糊着色器程序
     */
    private val gaussianProgram: Int
        get() {
            // The program is rebuilt only after the radius changes; the old program is deleted
            // first.
            if (isShaderProgramDirty) {
                isShaderProgramDirty = false
                // On the first build gaussianBlurProgram is still 0, and GL silently ignores
                // deleting 0.
                GLES20.glDeleteProgram(gaussianBlurProgram)
                gaussianBlurProgram = GLUtils.createProgram(vertexShaderSource, fragmentShaderSource)
                position = GLES20.glGetAttribLocation(gaussianBlurProgram, "position")
                inputTextureCoordinate =
                    GLES20.glGetAttribLocation(gaussianBlurProgram, "inputTextureCoordinate")
                texelWidthOffset =
                    GLES20.glGetUniformLocation(gaussianBlurProgram, "texelWidthOffset")
                texelHeightOffset =
                    GLES20.glGetUniformLocation(gaussianBlurProgram, "texelHeightOffset")
                inputImageTexture =
                    GLES20.glGetUniformLocation(gaussianBlurProgram, "inputImageTexture")
            }
            return gaussianBlurProgram
        }

    /**
     * 获取高斯采样半径
     */
    private fun getSampleRadius(): Int {
        if (isBlurRadiusDirty) { // round up to the nearest even number
            isBlurRadiusDirty = false
            // Example for blurRadius 15: sqrt(2π·225) ≈ 37.6, divided by 256 ≈ 0.147, log2 ≈
            // -2.77, times -450 ≈ 1245, square root ≈ 35.3, floored to 35.
            var r = floor(
                sqrt(
                    -2 * blurRadius.toDouble().pow(
                        2.0
                    ) * log2(
                        sqrt(
                            2 * Math.PI * blurRadius.toDouble().pow(2.0)
                        ) * 1 / 256
                    )
                )
            ).toInt()
            // Continuing the example, 35 becomes 36.
            r += r % 2
            sampleRadius = r
        }
        return sampleRadius
    }

    /**
     * 顶点着色器
     */
    private val vertexShaderSource: String
        get() {
            val radius = getSampleRadius()
            val weights = FloatArray(radius + 1)
            // The weights are not normalised here; this does not matter, because only the ratios
            // within each pair are used for the offsets.
            for (i in 0..getSampleRadius()) {
                weights[i] = (1.0 / sqrt(2 * Math.PI * blurRadius.toDouble().pow(2.0)) * exp(-i.toDouble().pow(2.0) / (2 * blurRadius.toDouble().pow(2.0)))).toFloat()
            }
            val optimizedSampleRadius = radius / 2 + radius % 2
            val optimizedTexCoordsCount = Math.min(optimizedSampleRadius, 7)
            val optimizedWeight = FloatArray(optimizedTexCoordsCount)
            for (i in 0 until optimizedTexCoordsCount) {
                val offset = (1 + 2 * i) * weights[2 * i + 1] + (2 * i + 2) * weights[2 * i + 2]
                // These offsets must match the ones computed in fragmentShaderSource, so pair i is
                // read at the same distance in both shaders.
                optimizedWeight[i] = offset / (weights[2 * i + 1] + weights[2 * i + 2])
            }
            // blurCoordinates[0] is the centre tap; each odd index is offset one way and the
            // following even index the other way.
            val shader = StringBuilder("blurCoordinates[0] = " + "inputTextureCoordinate.xy;\n")
            for (i in 0 until optimizedTexCoordsCount) {
                shader.append(
                    "blurCoordinates[" + (2 * i + 1) + "] = inputTextureCoordinate.xy + singleStepOffset * " + optimizedWeight[i] + ";\n"
                )
                shader.append(
                    "blurCoordinates[" + (2 * i + 2) + "] = inputTextureCoordinate.xy - singleStepOffset * " + optimizedWeight[i] + ";\n"
                )
            }
            return String.format(
                VERTEX_SHADER_SOURCE_FORMAT,
                optimizedTexCoordsCount * 2 + 1,
                shader.toString()
            )
        }

    private fun checkReleased() {
        if (isReleased) {
            // Reached when draw or release is called after release.
            throw RuntimeException("GaussianBlurProgram[$this] has been released.")
        }
    }

    /**
     * 应用高斯模糊
     *
     * @param vertexPositionBuffer  顶点坐标
     * @param texturePositionBuffer 纹理坐标
     * @param textureIn             输入纹理
     * @param textureWidth          纹理宽度
     * @param textureHeight         纹理高度
     * @param fboOut                输出FBO
     * @param fboWidth              FBO宽度
     * @param fboHeight             FBO高度
     * @param vertexMatrix          顶点矩阵
     * @param textureMatrix         纹理矩阵
     */
    @WorkerThread
    fun draw(
        vertexPositionBuffer: FloatBuffer,
        texturePositionBuffer: FloatBuffer,
        textureIn: Int,
        textureWidth: Int,
        textureHeight: Int,
        fboOut: Int,
        fboWidth: Int,
        fboHeight: Int,
        vertexMatrix: FloatArray = ConstantValues.IDENTITY_MAT_2x2,
        textureMatrix: FloatArray = ConstantValues.IDENTITY_MAT_4x4
    ) {
        //检查有效性
        checkReleased()
        //输入纹理尺寸变化的时候刷新
        if (tempTextureWidth != textureWidth || tempTextureHeight != textureHeight) {
            // Runs on the first draw and whenever the input size changes; the two internal targets
            // always match the input size.
            Logger.d(
                "GaussianBlurProgram",
                "size changed from " + tempTextureWidth + " X " + tempTextureHeight + " to " + textureWidth + " X " + textureHeight + " with texture " + tempTextures[0] + " " + tempTextures[1]
            )
            tempTextureWidth = textureWidth
            tempTextureHeight = textureHeight
            // On the first run the names are still 0, and GL ignores deleting 0.
            GLES20.glDeleteTextures(tempTextures.size, tempTextures, 0)
            GLES20.glDeleteFramebuffers(tempFbos.size, tempFbos, 0)
            GLUtils.createFramebuffers(
                tempFbos,
                tempTextures,
                tempTextureWidth,
                tempTextureHeight
            )
            Logger.d("GaussianBlurProgram", "size changed create texture:" + tempTextures[0] + " " + tempTextures[1])
        }
        // The intermediate passes render at input size, because the internal targets have that
        // size.
        GLES20.glViewport(0,0,textureWidth,textureHeight)
        //获取高斯模糊程序
        val program = gaussianProgram
        if (!GLES20.glIsProgram(program)) {
            // A name GL does not recognise as a program, such as 0, stops the draw here before any
            // pass runs.
            throw RuntimeException("Invalid shader program.")
        }
        //指定着色程序
        GLES20.glUseProgram(program)
        //激活纹理对象
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        // Sampler unit 0 matches GL_TEXTURE0, so both passes' glBindTexture calls feed
        // inputImageTexture.
        GLES20.glUniform1i(inputImageTexture, 0)
        //应用顶点坐标
        GLES20.glEnableVertexAttribArray(position)
        // The blur passes always draw the full-screen quad from ConstantValues; the caller's
        // buffers and matrices are applied only in the final copy.
        GLES20.glVertexAttribPointer(
            position,
            2,
            GLES20.GL_FLOAT,
            false,
            0,
            GLUtils.toFloatBuffer(ConstantValues.VERTEX_COORDS)
        )
        //应用纹理坐标
        GLES20.glEnableVertexAttribArray(inputTextureCoordinate)
        GLES20.glVertexAttribPointer(
            inputTextureCoordinate,
            2,
            GLES20.GL_FLOAT,
            false,
            0,
            GLUtils.toFloatBuffer(ConstantValues.TEXTURE_COORDS)
        )
        //第一次绘制,设置输入纹理和FBO,水平方向
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, tempFbos[0])
        //绑定输入纹理
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIn)
        //应用水平
        GLES20.glUniform1f(texelWidthOffset, 1.0f / textureWidth)
        GLES20.glUniform1f(texelHeightOffset, 0.0f)
        // Four vertices as a triangle strip cover the whole quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        //第二次绘制,以上一次的纹理为输入,垂直方向
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, tempFbos[1])
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, tempTextures[0])
        //应用垂直
        GLES20.glUniform1f(texelWidthOffset, 0.0f)
        // The second pass steps one texel along y, so the two passes together give the 2D blur.
        GLES20.glUniform1f(texelHeightOffset, 1.0f / textureHeight)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        //解绑FBO
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
        //绘制到指定的FBO
        GLES20.glViewport(0, 0, fboWidth, fboHeight)
        if (textureProgram == null) {
            // One input texture: the result of the vertical pass.
            textureProgram = TextureProgram(1)
        }
        // Copies tempTextures[1] into fboOut using the caller's vertex and texture coordinates and
        // matrices.
        textureProgram?.draw(
            vertexPositionBuffer,
            texturePositionBuffer,
            intArrayOf(tempTextures[1]),
            GLES20.GL_TEXTURE_2D,
            fboOut,
            vertexMatrix,
            textureMatrix
        )
    }

    /**
     * 释放高斯模糊程序
     */
    @WorkerThread
    fun release() {
        // A second release throws instead of deleting the GL objects twice.
        checkReleased()
        Logger.d("GaussianBlurProgram", "release and delete texture:" + tempTextures[0] + " " + tempTextures[1])
        GLES20.glDeleteTextures(tempTextures.size, tempTextures, 0)
        GLES20.glDeleteFramebuffers(tempFbos.size, tempFbos, 0)
        GLES20.glDeleteProgram(gaussianBlurProgram)
        // Texture names are reset so the deleted names are not logged again.
        tempTextures[0] = 0
        tempTextures[1] = 0
        textureProgram?.release()
        isReleased = true
    }

    /**
     * 设置高斯模糊半径
     */
    fun setGaussianBlurRadius(@FloatRange(from = 1.0) blurRadius: Float) {
        // Setting the same value does nothing; a new value sets both flags, so the next draw
        // computes the sample radius before it regenerates the sources.
        if (this.blurRadius != blurRadius) {
            isShaderProgramDirty = true
            isBlurRadiusDirty = true
            this.blurRadius = blurRadius
        }
    }

    companion object {
        private const val TAG = "GaussianBlurProgram"
    }
}

/**
 * Fragment template: %d is the blurCoordinates length and %s receives the generated lines that add
 * to sum; sum starts at zero and is written straight to gl_FragColor.
 */
private const val FRAGMENT_SHADER_SOURCE_FORMAT =
    "\n    uniform sampler2D inputImageTexture;\n    uniform highp float texelWidthOffset;\n    uniform highp float texelHeightOffset;\n    varying highp vec2 blurCoordinates[%d];\n    void main() {\n        lowp vec4 sum = vec4(0.0);\n        %s\n        gl_FragColor = sum;\n    }\n    "
/**
 * Vertex template: position passes through unchanged, and singleStepOffset is built from the two
 * uniforms for the generated blurCoordinates lines.
 */
private const val VERTEX_SHADER_SOURCE_FORMAT =
    "\n    attribute vec4 position;\n    attribute vec4 inputTextureCoordinate;\n    uniform float texelWidthOffset;\n    uniform float texelHeightOffset;\n    varying vec2 blurCoordinates[%d];\n    void main() {\n        gl_Position = position;\n        vec2 singleStepOffset = vec2(texelWidthOffset, texelHeightOffset);\n        %s\n    }\n    "
