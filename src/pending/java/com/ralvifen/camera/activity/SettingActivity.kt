/*
 * Debug settings screen. Each switch is seeded from a persisted preference and writes its new
 * state back when changed, while extra buttons cycle the video bitrate level, pick a device model
 * and export bundled material assets to external storage. Preferences and change handlers live in
 * the companion object, so they are shared across instances and reachable from outside the
 * activity. onCreate reads every value before attaching its listener, and the device picker writes
 * only when the choice is confirmed.
 */
package com.ralvifen.camera.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import com.ralvifen.camera.R
import com.ralvifen.camera.databinding.ActivityCameraSettingBinding
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.base.BaseContext
import com.ralvifen.common.filter.FilterConfig
import com.ralvifen.common.material.Adapter
import com.ralvifen.common.material.MaterialManager
import com.ralvifen.common.preference.CommonPreferences
import com.ralvifen.common.preference.Preferences
import java.io.File

@Suppress("KotlinConstantConditions")
class SettingActivity : BaseActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate; the layout and
     * updateBitrateLevelText both read it.
     */
    val binding by lazy { ActivityCameraSettingBinding.inflate(layoutInflater) }

    companion object {

        /**
         * Every handler here ignores the button and only persists isChecked.
         */
        fun onExternalPathChanged(button: CompoundButton, isChecked: Boolean) {
            CommonPreferences.useMaterialExternalPath.set(isChecked)
        }

        fun savePicturePreference(): Preferences.BooleanPreference {
            return saveSourcePicture
        }

        /**
         * Like the other local preferences, this is stored under the Setting group with a default
         * of false.
         */
        val saveSourcePicture = Preferences.BooleanPreference(
            "Setting",
            "key_save_source_picture", false
        )

        fun saveEffectPreference(): Preferences.BooleanPreference {
            return saveEffectPicture
        }

        /**
         * JvmField exposes this as a static field on SettingActivity for Java callers; the click
         * handler keeps it between 0 and 4.
         */
        @JvmField
        val videoBitrateLevel: Preferences.IntPreference = Preferences.IntPreference(
            "Setting",
            "key_video_bitrate_level", 0
        )

        /**
         * These private flags are written only through the handlers below and read in onCreate.
         */
        private val debugMode = Preferences.BooleanPreference(
            "Setting",
            "key_debug_mode", false
        )

        private val firstDayUnpackPhoto = Preferences.BooleanPreference(
            "Setting",
            "key_first_day_unpack_photo", false
        )

        private val allPhotoSwitch = Preferences.BooleanPreference(
            "Setting",
            "key_all_photo_switch", false
        )

        private val saveEffectPicture = Preferences.BooleanPreference(
            "Setting",
            "key_save_effect_picture", false
        )

        private val dumpFaceInfo = Preferences.BooleanPreference(
            "Setting",
            "key_dump_face_info", false
        )

        /**
         * Closes the dialog; which is not used.
         */
        private fun dismissDialog(di: DialogInterface, which: Int) {
            di.dismiss()
        }

        fun onCopyMaterialClick(view: View) {
            // Both copies go to fixed paths under /sdcard/DocumentTest, one named by
            // FilterConfig's resource root and one named material.
            val targetDir = File("/sdcard/DocumentTest", FilterConfig.resourceRootPath(false))
            val fileDTable = File("/sdcard/DocumentTest", "material")

            // Existing copies are deleted first so that files no longer in the assets do not
            // linger.
            targetDir.deleteRecursively()
            fileDTable.deleteRecursively()

            MaterialManager.copyAssets(BaseContext.context, FilterConfig.resourceRootPath(false), targetDir.absolutePath)
            MaterialManager.copyAssets(BaseContext.context, "material", fileDTable.absolutePath)
        }

        fun onDebugModeChanged(button: CompoundButton, isChecked: Boolean) {
            debugMode.set(isChecked)
        }

        fun onFirstDayUnpackChanged(button: CompoundButton, isChecked: Boolean) {
            firstDayUnpackPhoto.set(isChecked)
        }

        fun onAllPhotoChanged(button: CompoundButton, isChecked: Boolean) {
            allPhotoSwitch.set(isChecked)
        }

        fun onBeautyMaleChanged(button: CompoundButton, isChecked: Boolean) {
            CommonPreferences.beautyMaleOpen.set(isChecked)
        }

        fun onBeautyPreviewChanged(button: CompoundButton, isChecked: Boolean) {
            CommonPreferences.beautyPreviewOpen.set(isChecked)
        }

        fun onHdModeChanged(button: CompoundButton, isChecked: Boolean) {
            CommonPreferences.hdMode.set(isChecked)
        }

        fun onSavePictureChanged(button: CompoundButton, isChecked: Boolean) {
            saveSourcePicture.set(isChecked)
        }

        fun onSaveEffectChanged(button: CompoundButton, isChecked: Boolean) {
            saveEffectPicture.set(isChecked)
        }

        fun onShowFacePointChanged(button: CompoundButton, isChecked: Boolean) {
            CommonPreferences.showFacePoint.set(isChecked)
        }

        fun onDumpFaceInfoChanged(button: CompoundButton, isChecked: Boolean) {
            dumpFaceInfo.set(isChecked)
        }

    }

    /**
     * Maps the stored level to a label; 0, the default, and any value outside 1 to 4 show unknown.
     */
    fun updateBitrateLevelText() {
        binding.btnVideoBitrateLevel.text = when (videoBitrateLevel.get()) {
            1 -> "low"
            2 -> "mid"
            3 -> "high"
            4 -> "more_high"
            else -> "unknown"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        updateBitrateLevelText()
        binding.btnVideoBitrateLevel.setOnClickListener {
            // Cycles the level through 0 to 4: from 4, (4 + 1) % 5 gives 0, and the label goes
            // back to unknown.
            videoBitrateLevel.set((videoBitrateLevel.get() + 1) % 5)
            updateBitrateLevelText()
        }
        binding.btnBack.setOnClickListener {
            finish()
        }


        // The label starts from Adapter.getDeviceModel(), not from the device saved by the picker.
        binding.phoneModel.text = Adapter.getDeviceModel()
        binding.phoneModel.setOnClickListener {
            showDevicePicker(binding.phoneModel.text)
        }

        // Each switch gets its stored value before its listener is attached, so seeding does not
        // trigger a write.
        binding.beautyMaleOpen.isChecked = CommonPreferences.beautyMaleOpen.get()
        binding.beautyMaleOpen.setOnCheckedChangeListener { buttonView, isChecked -> onBeautyMaleChanged(buttonView, isChecked) }

        binding.beautyPreviewOpen.isChecked = CommonPreferences.beautyPreviewOpen.get()
        binding.beautyPreviewOpen.setOnCheckedChangeListener { buttonView, isChecked -> onBeautyPreviewChanged(buttonView, isChecked) }

        binding.switchHdMode.isChecked = CommonPreferences.hdMode.get()
        binding.switchHdMode.setOnCheckedChangeListener { buttonView, isChecked -> onHdModeChanged(buttonView, isChecked) }

        binding.switchTakeSource.isChecked = saveSourcePicture.get()
        binding.switchTakeSource.setOnCheckedChangeListener { buttonView, isChecked -> onSavePictureChanged(buttonView, isChecked) }

        binding.switchTakeEffect.isChecked = saveEffectPicture.get()
        binding.switchTakeEffect.setOnCheckedChangeListener { buttonView, isChecked -> onSaveEffectChanged(buttonView, isChecked) }

        binding.showFacePoint.isChecked = CommonPreferences.showFacePoint.get()
        binding.showFacePoint.setOnCheckedChangeListener { buttonView, isChecked -> onShowFacePointChanged(buttonView, isChecked) }

        binding.dumpFaceInfo.isChecked = dumpFaceInfo.get()
        binding.dumpFaceInfo.setOnCheckedChangeListener { buttonView, isChecked -> onDumpFaceInfoChanged(buttonView, isChecked) }

        binding.useMaterialExternal.isChecked = CommonPreferences.useMaterialExternalPath.get()
        binding.useMaterialExternal.setOnCheckedChangeListener { buttonView, isChecked -> onExternalPathChanged(buttonView, isChecked) }

        // Export deletes and recopies both material directories through onCopyMaterialClick.
        binding.btnExport.setOnClickListener {
            onCopyMaterialClick(it)
        }

        // switchAlwaysUnpack stores into debugMode, key_debug_mode.
        binding.switchAlwaysUnpack.isChecked = debugMode.get()
        binding.switchAlwaysUnpack.setOnCheckedChangeListener { buttonView, isChecked -> onDebugModeChanged(buttonView, isChecked) }

        binding.switchFirstDay.isChecked = firstDayUnpackPhoto.get()
        binding.switchFirstDay.setOnCheckedChangeListener { buttonView, isChecked -> onFirstDayUnpackChanged(buttonView, isChecked) }

        binding.switchAllPhoto.isChecked = allPhotoSwitch.get()
        binding.switchAllPhoto.setOnCheckedChangeListener { buttonView, isChecked -> onAllPhotoChanged(buttonView, isChecked) }
    }

    /**
     * Offers four fixed device names; the choice is kept in curDevice and is persisted only when
     * the positive button is pressed.
     */
    fun showDevicePicker(element: CharSequence) {
        val devices = arrayOf("huawei", "oppo", "vivo", "xiaomi")
        // Starts as the shown text, so confirming without picking saves that text unchanged.
        var curDevice: CharSequence = element
        // Preselects the shown name; if it matches none of the four, indexOf gives -1 and nothing
        // is checked.
        AlertDialog.Builder(this).setSingleChoiceItems(
            devices,
            devices.indexOf(element)
        ) { _, which ->
            curDevice = devices[which]

        }.setNegativeButton(getString(R.string.select_cancel)) {
                // Cancel only dismisses; curDevice is dropped and no preference changes.
                di: DialogInterface,
                which: Int ->
            dismissDialog(di, which)
        }.setPositiveButton(getString(R.string.fine)) {
                di: DialogInterface,
                which: Int ->
            CommonPreferences.changeDevice.set(curDevice.toString())
            // The label is refreshed from the stored preference rather than directly from
            // curDevice.
            binding.phoneModel.text = CommonPreferences.changeDevice.get()

        }.create().show()
    }


}
