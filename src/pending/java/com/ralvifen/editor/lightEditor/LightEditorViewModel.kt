/*
 * Holds the light editor's current edit state (adjustment map, makeup id, filter and crop) plus a
 * history of snapshots of it for undo and redo. addEffect builds a PackageEffectData from the
 * current state through createEffect, pushes it on the undo stack and drops any redo entries. undo
 * and redo move the newest entry between the two stacks. After each change the same two ArrayList
 * objects are passed again to undoStackLiveData and redoStackLiveData, so the stacks themselves
 * are what those holders receive.
 */
package com.ralvifen.editor.lightEditor

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import com.ralvifen.common.material.FilterDataItem
import com.ralvifen.common.utils.CloneUtils
import com.ralvifen.common.utils.Logger
import com.ralvifen.editor.view.CropView
import unnamed.AdjustValue
import unnamed.BrightnessAdjustment
import unnamed.ColorTempAdjustment
import unnamed.ColorToneAdjustment
import unnamed.ContrastAdjustment
import unnamed.ExposureAdjustment
import unnamed.GrainAdjustment
import unnamed.HighlightAdjustment
import unnamed.LiveValue
import unnamed.PearlAdjustment
import unnamed.SaturationAdjustment
import unnamed.ShadowAdjustment
import unnamed.SharpenAdjustment
import unnamed.ci
import unnamed.uh

class LightEditorViewModel : ci() {
    /**
     * Oldest entry first; the last element is the most recent edit.
     */
    private val undoStack: ArrayList<PackageEffectData> = ArrayList()
    val undoStackLiveData = uh<List<PackageEffectData>>().apply {
        o(undoStack)
    }
    private val redoStack: ArrayList<PackageEffectData> = ArrayList()
    var isChanged: Boolean = false
    val redoStackLiveData = uh<List<PackageEffectData>>().apply {
        o(redoStack)
    }
    val currentLiveData = uh<PackageEffectData>()
    /**
     * Starts with one default entry per adjustment, keyed by each class's key(). If two keys
     * matched, the later put would replace the earlier one.
     */
    val effectMap = LiveValue<MutableMap<String, AdjustValue>>().apply {
        o(mutableMapOf<String, AdjustValue>().apply {
            put(ExposureAdjustment.key(), ExposureAdjustment())
            put(BrightnessAdjustment.key(), BrightnessAdjustment())
            put(ContrastAdjustment.key(), ContrastAdjustment())
            put(SaturationAdjustment.key(), SaturationAdjustment())
            put(HighlightAdjustment.key(), HighlightAdjustment())
            put(ShadowAdjustment.key(), ShadowAdjustment())
            put(PearlAdjustment.key(), PearlAdjustment())
            put(GrainAdjustment.key(), GrainAdjustment())
            put(ColorTempAdjustment.key(), ColorTempAdjustment())
            put(ColorToneAdjustment.key(), ColorToneAdjustment())
            put(SharpenAdjustment.key(), SharpenAdjustment())
        })
    }
    val makeupId = LiveValue<String>()
    val filterData = LiveValue<FilterDataItem>()
    val cropData = LiveValue<CropData>()
    val canUndoLiveData = uh<Boolean>()
    val canRedoLiveData = uh<Boolean>()
    val cropEnabledLiveData = uh<Boolean>()
    val adjustLiveData = uh<Boolean>()
    val beautyLiveData = uh<Boolean>()
    val filterLiveData = uh<Boolean>()
    val sourceLiveData = uh<Boolean>()
    val firstEffect: PackageEffectData?
        get() = undoStackLiveData.f()?.get(0)
    /**
     * True when every entry is CROP or SOURCE. It is also true for an empty stack, because all is
     * true on an empty list, and for a null result, because null compares unequal to false. For
     * example, [SOURCE, CROP] gives true and [SOURCE, FILTER] gives false.
     */
    val isOnlyCropOrSource: Boolean
        get() = undoStackLiveData.f()?.all {
            it.type == PackageType.CROP || it.type == PackageType.SOURCE
        } != false

    val lastEffect: PackageEffectData?
        get() = undoStackLiveData.f()?.last()

    data class CropData(
        val matrix: Matrix,
        val inverseMatrix: Matrix?,
        val rectF: RectF,
        val originalRect: RectF?,
        val bitmap: Bitmap?,
        val width: Int,
        val height: Int,
        val isRotate: Boolean,
        val isMirror: Boolean,
        val cropViewState2: CropView.CropState?,
    ) {
        override fun toString(): String {
            return "matrix:" +
                    matrix.run {
                        FloatArray(9).apply {
                            getValues(this)
                        }.contentToString()
                    } +
                    " rectF:" + rectF.toShortString() +
                    " width:" + width +
                    " height:" + height +
                    ",isRotate:" + isRotate +
                    ",isMirror:" + isMirror
        }

        companion object {
            // Deep-copies the matrices and rects; the bitmap is not carried over.
            fun copy(source: CropData?): CropData {
                // A null source gives an identity Matrix, the unit rect from 0,0 to 1,1, width and
                // height of 1, and both flags false. inverseMatrix and cropViewState2 are passed
                // on by reference, not duplicated.
                return CropData(
                    source?.matrix?.let { Matrix(it) } ?: Matrix(),
                    source?.inverseMatrix,
                    source?.rectF?.let { RectF(it) } ?: RectF(0F, 0F, 1F, 1F),
                    source?.originalRect?.let { RectF(it) },
                    null,
                    source?.width ?: 1,
                    source?.height ?: 1,
                    source?.isRotate ?: false,
                    source?.isMirror ?: false,
                    cropViewState2 = source?.cropViewState2
                )
            }
        }
    }

    fun redo() {
        if (redoStack.isEmpty()) {
            return
        }
        // The entry moves from the end of the redo stack to the end of the undo stack. The undo
        // stack is therefore never empty afterwards, and its last element is the entry just
        // restored.
        val effectData = redoStack.last()
        redoStack.removeAt(redoStack.size - 1)
        undoStack.add(effectData)
        undoStackLiveData.m(undoStack)
        redoStackLiveData.m(redoStack)
        currentLiveData.m(undoStack.last())
    }

    fun undo() {
        if (undoStack.isEmpty()) {
            return
        }
        val lastItem = undoStack.last()
        undoStack.removeAt(undoStack.size - 1)
        redoStack.add(lastItem)
        undoStackLiveData.m(undoStack)
        redoStackLiveData.m(redoStack)
        // After undoing the only entry the undo stack is empty, so null is passed instead of
        // calling last().
        currentLiveData.m(undoStack.let { if (it.isEmpty()) null else it.last() })
    }

    fun addEffect(type: PackageType) {
        undoStack.add(createEffect(type))
        Logger.d(TAG, "add type:$type list:${undoStack.last()}")
        undoStackLiveData.m(undoStack)
        // A new edit invalidates the redo history. The redo list is republished only when there
        // was something to clear.
        if (!redoStack.isEmpty()) {
            redoStack.clear()
            redoStackLiveData.m(redoStack)
        }
    }

    fun createEffect(type: PackageType): PackageEffectData {
        // CropData.copy gives the entry its own matrix and rect objects. makeupId.f() is turned
        // into text with toString, so a null result is stored as the string "null".
        return PackageEffectData(
            type,
            makeupId.f().toString(),
            CloneUtils.clone(filterData.f()),
            AdjustValue.toValueMap(effectMap.f()),
            CropData.copy(cropData.f()),
        )
    }

    enum class PackageType {
        SOURCE,
        FILTER,
        FILTER_PROGRESS,
        CROP,
        ADJUST,
        BEAUTY_FACE,
        BEAUTY,
    }

    class PackageEffectData(
        val type: PackageType,
        val makeupId: String?,
        val filter: FilterDataItem?,
        val adjust: Map<String, Int>?,
        val cropData: CropData,
    ) {
        /**
         * Equality compares all five fields. CropData is a data class, so its check covers every
         * constructor property, including the matrices and the bitmap.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PackageEffectData) return false

            if (type != other.type) return false
            if (makeupId != other.makeupId) return false
            if (filter != other.filter) return false
            if (adjust != other.adjust) return false
            if (cropData != other.cropData) return false

            return true
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            // Kotlin's hashCode on a nullable value returns 0 for null, so a null makeupId, filter
            // or adjust contributes 0 to the hash.
            result = 31 * result + makeupId.hashCode()
            result = 31 * result + filter.hashCode()
            result = 31 * result + adjust.hashCode()
            result = 31 * result + cropData.hashCode()
            return result
        }

        override fun toString(): String {
            return "PackageEffectData(type=$type, makeupId=$makeupId, filter=$filter, adjust=$adjust, cropData=$cropData)"
        }
    }

    companion object {
        private const val TAG = "LightEditorViewModel"
    }
}
