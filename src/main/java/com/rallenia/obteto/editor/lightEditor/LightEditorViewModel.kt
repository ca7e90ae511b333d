/*
 * Keeps the light editor's editing state along with an undo/redo history of effect snapshots.
 * addCurrentStepEffectData reads the live makeup, filter, adjustment and crop values into a
 * PackageEffectData, pushes it onto the undo stack and drops any redo entries. undo and redo move
 * snapshots between the two stacks and post the one now on top through processEffectData so
 * observers can reapply it. The Boolean LiveData fields carry flags for showing or hiding parts of
 * the view.
 */
package com.rallenia.obteto.editor.lightEditor

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF

import androidx.core.graphics.values
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.rallenia.obteto.common.material.FilterDataItem
import com.rallenia.obteto.common.utils.CloneUtils
import com.rallenia.obteto.common.utils.Logger
import com.rallenia.obteto.editor.image.gpu.adjust.AdjustFilter
import com.rallenia.obteto.editor.image.gpu.adjust.Brightening
import com.rallenia.obteto.editor.image.gpu.adjust.ColorTemp
import com.rallenia.obteto.editor.image.gpu.adjust.ColorTone
import com.rallenia.obteto.editor.image.gpu.adjust.Contrast
import com.rallenia.obteto.editor.image.gpu.adjust.Exposure
import com.rallenia.obteto.editor.image.gpu.adjust.Grain
import com.rallenia.obteto.editor.image.gpu.adjust.HighLight
import com.rallenia.obteto.editor.image.gpu.adjust.Pearl
import com.rallenia.obteto.editor.image.gpu.adjust.Saturation
import com.rallenia.obteto.editor.image.gpu.adjust.Shadow
import com.rallenia.obteto.editor.image.gpu.adjust.Sharpen
import com.rallenia.obteto.editor.view.CropView

import java.io.Serializable

/**
 *《LightEditor状态保存类》
 *
 */
class LightEditorViewModel : ViewModel() {

    companion object {
        private const val TAG = "LightEditorViewModel"
    }

    var contrastBeauty = false

    /**
     * These are the backing stacks, with the tail as the top. undoList and redoList wrap these
     * same list objects, so their value reflects a change at once, while postValue only schedules
     * observer notification on the main thread.
     */
    private val _undoList = mutableListOf<PackageEffectData>()
    private val _redoList = mutableListOf<PackageEffectData>()

    val undoList = MutableLiveData<List<PackageEffectData>>(_undoList)
    val redoList = MutableLiveData<List<PackageEffectData>>(_redoList)
    val processEffectData = MutableLiveData<PackageEffectData?>()

    /**
     * Holds one instance of each of the eleven adjustment filters, keyed by the filter's NAME.
     * Snapshots read this map through AdjustFilter.covertSimpleData.
     */
    val adjustFilter = CustomMutableLiveData<MutableMap<String, AdjustFilter>>().apply {
        value = mutableMapOf<String, AdjustFilter>().apply {
            put(Exposure.NAME, Exposure())
            put(Brightening.NAME, Brightening())
            put(Contrast.NAME, Contrast())
            put(Saturation.NAME, Saturation())
            put(HighLight.NAME, HighLight())
            put(Shadow.NAME, Shadow())
            put(Pearl.NAME, Pearl())
            put(Grain.NAME, Grain())
            put(ColorTemp.NAME, ColorTemp())
            put(ColorTone.NAME, ColorTone())
            put(Sharpen.NAME, Sharpen())
        }
    }
    val makeupId = CustomMutableLiveData<String>()
    val filter = CustomMutableLiveData<FilterDataItem>()
    val cropData = CustomMutableLiveData<CropData>()

    val singleFingerCanTranslate = MutableLiveData<Boolean>()
    val isSetImageBaseTransform = MutableLiveData<Boolean>()
    val showFacePositionView = MutableLiveData<Boolean>()
    val hideTitleBar = MutableLiveData<Boolean>()
    val hideStepView = MutableLiveData<Boolean>()
    val showContrastView = MutableLiveData<Boolean>()

    val showCompositionView = MutableLiveData<Boolean>()

    /**
     * 获取当前美颜数据
     */
    private fun getCurrentEffectData(type: PackageType): PackageEffectData {
        // Because this is a string template, a null makeupId is stored as the text "null", not as
        // null.
        val makeupId = "${this.makeupId.value}"
        val filter = CloneUtils.clone(this.filter.value as Serializable?) as FilterDataItem?
        val adjust = AdjustFilter.covertSimpleData(adjustFilter.value)
        val cropData = CropData.convertSimpleData(this.cropData.value)
        return PackageEffectData(type, makeupId, filter, adjust, cropData)
    }

    /**
     * 获取当前美颜数据快照
     */
    fun getCurrentEffectData(): PackageEffectData? {
        // Returns the newest recorded snapshot, the top of the undo stack, unlike the private
        // overload that builds a fresh snapshot from the live values.
        return undoList.value?.last()
    }

    /**
     * 添加当前美颜步骤快照
     */
    fun addCurrentStepEffectData(type: PackageType) {
        _undoList.add(getCurrentEffectData(type))
        Logger.d(TAG, "add type:$type list:${_undoList.last()}")
        undoList.postValue(_undoList)
        // Recording a new step starts a new branch, so steps that were undone can no longer be
        // redone.
        if (_redoList.isNotEmpty()) {
            _redoList.clear()
            redoList.postValue(_redoList)
        }
    }

    fun getSourceEffectData(): PackageEffectData? {
        // Returns the oldest snapshot, the bottom of the undo stack.
        return undoList.value?.get(0)
    }

    /**
     * Returns true when every recorded step is SOURCE or CROP; an empty or unset history also
     * yields true.
     */
    fun isOnlyCropEffectData(): Boolean {
        undoList.value?.forEach {
            if (it.type != PackageType.CROP && it.type != PackageType.SOURCE) return false
        }
        return true
    }

    /**
     * 反撤回,Redo
     */
    fun redo() {
        // Pops the newest undone snapshot back onto the undo stack and publishes it, since it is
        // now the current state.
        if (_redoList.isEmpty()) return
        val data = _redoList.last()
        _redoList.removeAt(_redoList.size - 1)

        _undoList.add(data)

        undoList.postValue(_undoList)
        redoList.postValue(_redoList)

        processEffectData.postValue(_undoList.last())
    }

    /**
     * 撤回,Undo
     */
    fun undo() {
        if (_undoList.isEmpty()) return
        val data = _undoList.last()
        _undoList.removeAt(_undoList.size - 1)

        _redoList.add(data)

        undoList.postValue(_undoList)
        redoList.postValue(_redoList)

        // Once the stack is emptied there is no state to restore, so observers receive null.
        processEffectData.postValue(if (_undoList.isEmpty()) null else _undoList.last())
    }


    data class PackageEffectData(
        val type: PackageType,
        val makeupId: String?,
        val filter: FilterDataItem?,
        val adjust: Map<String, Int>?,
        val cropData: CropData,
    )

    enum class PackageType {
        SOURCE,
        FILTER,
        FILTER_PROGRESS,
        CROP,
        ADJUST,
        BEAUTY_FACE,
        BEAUTY
    }

    /**
     * Holds the crop state inside a snapshot. rectF is in normalized 0..1 coordinates, which
     * getDisplayRect scales by width and height.
     */
    data class CropData(
        val matrix: Matrix,
        val tempMatrix: Matrix?,
        val rectF: RectF,
        val imageRect: RectF?,
        val bitmap: Bitmap? = null,
        val width: Int,
        val height: Int,
        val isRotate: Boolean,
        val isMirror: Boolean,
        val cropCache: CropView.CropState?
    ) {

        companion object {
            /**
             * Builds a copy for a snapshot: matrix, rectF and imageRect become new instances, the
             * bitmap is dropped, and tempMatrix and cropCache keep the same references. A null
             * input gives an identity matrix, rect (0, 0, 1, 1), size 1x1, and no rotation or
             * mirror.
             */
            fun convertSimpleData(data: CropData?): CropData {
                return CropData(
                    data?.matrix?.let { Matrix(it) } ?: Matrix(),
                    data?.tempMatrix,
                    data?.rectF?.let { RectF(it) } ?: RectF(0f, 0f, 1f, 1f),
                    data?.imageRect?.let { RectF(it) },
                    null,
                    data?.width ?: 1,
                    data?.height ?: 1,
                    data?.isRotate ?: false,
                    data?.isMirror ?: false,
                    data?.cropCache,
                )
            }
        }

        /**
         * Applies matrix, then undoes tempMatrix by post-concatenating its inverse. Matrix.invert
         * leaves invertTemp as identity when tempMatrix is singular, so in that case the result is
         * just matrix.
         */
        fun getDisplayMatrix(): Matrix {
            val displayMatrix = Matrix(matrix)
            tempMatrix?.also {
                val invertTemp = Matrix()
                it.invert(invertTemp)
                displayMatrix.postConcat(invertTemp)
            }
            return displayMatrix
        }

        fun getDisplayRect(): RectF {
            // For example, rectF (0.1, 0.2, 0.9, 0.8) with width 1000 and height 500 gives (100,
            // 100, 900, 400).
            return RectF(rectF.left * width, rectF.top * height, rectF.right * width, rectF.bottom * height)
        }

        override fun toString(): String {
            return "matrix:${matrix.values().contentToString()} rectF:${rectF.toShortString()} width:$width height:$height,isRotate:$isRotate,isMirror:$isMirror"
        }
    }
}
