/*
 * Screen that binds switches and buttons to persisted preferences. In onCreate each control is
 * loaded from its stored value and writes back on change. The preferences this screen owns live in
 * the companion in the Setting store, so other code can read them without the activity; the rest
 * come from CommonPreferences. The screen also lets the user override the device model and export
 * bundled assets to shared storage.
 */
package com.rallenia.obteto.camera.activity

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.CompoundButton

import com.rallenia.obteto.camera.R
import com.rallenia.obteto.camera.databinding.ActivityCameraSettingBinding
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.base.BaseContext
import com.rallenia.obteto.common.filter.FilterConfig
import com.rallenia.obteto.common.material.Adapter
import com.rallenia.obteto.common.material.MaterialManager
import com.rallenia.obteto.common.preference.CommonPreferences
import com.rallenia.obteto.common.preference.Preferences

import java.io.File

class SettingActivity : BaseActivity() {
    /**
     * Inflated on first use, once the activity has a window for layoutInflater.
     */
    private val binding by lazy { ActivityCameraSettingBinding.inflate(layoutInflater) }

    /**
     * Single-choice dialog for overriding the device model. The selection is stored only when OK
     * is pressed, and cancel leaves the preference untouched.
     */
    private fun dialogCheckBox(device: CharSequence) {
        val deviceType = arrayOf<String>("huawei", "oppo", "vivo", "xiaomi")
        var chooseNmae: CharSequence = device

        // If device equals none of the entries, indexOf gives -1 and no item starts checked.
        // Pressing OK without picking then stores device itself.
        AlertDialog.Builder(this)
            .setSingleChoiceItems(deviceType, deviceType.indexOf(device)) { _, i ->
                chooseNmae = deviceType[i]
            }
            .setNegativeButton(getString(R.string.select_cancel)) { dialogInterface: DialogInterface, _: Int ->
                dialogInterface.dismiss()
            }
            .setPositiveButton(getString(R.string.fine)) { _: DialogInterface, _: Int ->
                CommonPreferences.changeDevice.set(chooseNmae.toString())
                // The label shows the value read back from the preference rather than the local
                // choice.
                binding.phoneModel.text = CommonPreferences.changeDevice.get()
            }.create().show()


    }

    /**
     * Called in onCreate and after each click so the label tracks the stored level. 0, the
     * default, and any value outside 1 to 4 show unknown.
     */
    private fun refreshVideoBitrateButton() {
        binding.btnVideoBitrateLevel.text = when (videoBitrateLevel.get()) {
            1 -> "low"
            2 -> "mid"
            3 -> "high"
            4 -> "more_high"
            else -> "unknown"
        }
    }

    companion object {
        private const val LOCALLY_PREFERENCE_NAME = "Setting"
        /**
         * FLAG_ACTIVITY_NEW_TASK lets this start from a Context that is not an activity, such as
         * an application context.
         */
        fun start(activity: Context) {
            val intent = Intent(activity, SettingActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
        }

        /**
         * All preferences here share the Setting store and stay false or 0 until changed.
         */
        val saveSourcePicture: Preferences.BooleanPreference = Preferences.BooleanPreference(
            LOCALLY_PREFERENCE_NAME,
            "key_save_source_picture",
            false
        )

        val saveUnpack: Preferences.BooleanPreference = Preferences.BooleanPreference(
            LOCALLY_PREFERENCE_NAME,
            "key_debug_mode",
            false
        )
        val firstDayUnpack: Preferences.BooleanPreference = Preferences.BooleanPreference(
            LOCALLY_PREFERENCE_NAME,
            "key_first_day_unpack_photo",
            false
        )
        val allPhotoSwitch: Preferences.BooleanPreference = Preferences.BooleanPreference(
            LOCALLY_PREFERENCE_NAME,
            "key_all_photo_switch",
            false
        )
        val saveEffectPicture: Preferences.BooleanPreference = Preferences.BooleanPreference(
            LOCALLY_PREFERENCE_NAME,
            "key_save_effect_picture",
            false
        )

        @JvmStatic
        val dumpFaceInfo: Preferences.BooleanPreference = Preferences.BooleanPreference(
            LOCALLY_PREFERENCE_NAME,
            "key_dump_face_info",
            false
        )

        @JvmField
        val videoBitrateLevel: Preferences.IntPreference = Preferences.IntPreference(
            LOCALLY_PREFERENCE_NAME,
            "key_video_bitrate_level",
            0
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the layout from binding.root, so the binding views written below are the ones
        // on screen.
        setContentView(binding.root)
        refreshVideoBitrateButton()
        binding.btnVideoBitrateLevel.setOnClickListener {
            // Cycles 0, 1, 2, 3, 4 and back to 0, e.g. from 4 the next value is (4 + 1) % 5 = 0.
            val next = (videoBitrateLevel.get() + 1) % 5
            videoBitrateLevel.set(next)
            refreshVideoBitrateButton()
        }
        binding.btnBack.setOnClickListener { finish() }
        // The label starts from Adapter.deviceModel, and its current text is what the dialog
        // preselects.
        binding.phoneModel.text = Adapter.deviceModel
        binding.phoneModel.setOnClickListener {
            dialogCheckBox(binding.phoneModel.text)
        }
        // Each control gets its stored value before its listener is attached, so loading the
        // screen triggers no preference writes.
        binding.beautyMaleOpen.isChecked = CommonPreferences.beautyMaleOpen.get()
        binding.beautyMaleOpen.setOnCheckedChangeListener { _, isChecked ->
            CommonPreferences.beautyMaleOpen.set(isChecked)
        }
        binding.beautyPreviewOpen.isChecked = CommonPreferences.beautyPreviewOpen.get()
        binding.beautyPreviewOpen.setOnCheckedChangeListener { _, isChecked ->
            CommonPreferences.beautyPreviewOpen.set(isChecked)
        }
        binding.switchHdMode.isChecked = CommonPreferences.hdMode.get()
        binding.switchHdMode.setOnCheckedChangeListener { _, isChecked ->
            CommonPreferences.hdMode.set(isChecked)
        }
        binding.switchTakeSource.isChecked = saveSourcePicture.get()

        binding.switchTakeSource.setOnCheckedChangeListener { _, isChecked ->
            saveSourcePicture.set(isChecked)
        }

        binding.switchTakeEffect.isChecked = saveEffectPicture.get()
        binding.switchTakeEffect.setOnCheckedChangeListener { _, isChecked ->
            saveEffectPicture.set(isChecked)
        }

        binding.showFacePoint.isChecked = CommonPreferences.showFacePoint.get()
        binding.showFacePoint.setOnCheckedChangeListener { _, isChecked ->
            CommonPreferences.showFacePoint.set(isChecked)
        }

        binding.dumpFaceInfo.isChecked = dumpFaceInfo.get()
        binding.dumpFaceInfo.setOnCheckedChangeListener { _, isChecked ->
            dumpFaceInfo.set(isChecked)
        }


        binding.useMaterialExternal.isChecked = CommonPreferences.useMaterialExternalPath.get()
        binding.useMaterialExternal.setOnCheckedChangeListener { _, isChecked ->
            CommonPreferences.useMaterialExternalPath.set(isChecked)
        }

        // Copies the asset tree at FilterConfig.resourceRootPath(false) and the material assets
        // into one folder on external storage, with the asset path repeated under it.
        binding.btnExport.setOnClickListener {
            val src = FilterConfig.resourceRootPath(false)
            val to = File("/sdcard/DocumentTest", src)
            val from2 = File(
                "/sdcard/DocumentTest", "material"
            )

            // Both targets are cleared first so files from an earlier export that are gone from
            // the assets don't remain.
            to.deleteRecursively()
            from2.deleteRecursively()

            // BaseContext.getContext() supplies the context for the copy rather than this
            // activity.
            MaterialManager.copyAssets(BaseContext.getContext(), FilterConfig.resourceRootPath(false), to.absolutePath)
            MaterialManager.copyAssets(BaseContext.getContext(), "material", from2.absolutePath)
        }

        // These three switches each store a plain boolean, and the listeners ignore the button
        // parameter.
        binding.switchAlwaysUnpack.isChecked = saveUnpack.get()
        binding.switchAlwaysUnpack.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            saveUnpack.set(isChecked)
        }
        binding.switchFirstDay.isChecked = firstDayUnpack.get()
        binding.switchFirstDay.setOnCheckedChangeListener { widget: CompoundButton?, isChecked: Boolean ->
            firstDayUnpack.set(isChecked)
        }
        binding.switchAllPhoto.isChecked = allPhotoSwitch.get()
        binding.switchAllPhoto.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            allPhotoSwitch.set(isChecked)
        }
    }
}
