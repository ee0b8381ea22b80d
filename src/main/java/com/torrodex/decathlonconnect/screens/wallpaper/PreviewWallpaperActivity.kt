/*
 * Shows a cropped wallpaper and lets the user confirm it or pick a replacement. The first image
 * comes from EXTRA_PATH_STRING. "Use another image" opens a dialog wired to three launchers: a URI
 * pick lands in onUriPicked, a granted permission starts a photo via onPermissionResult, and a
 * path-based result lands in onPathPicked. Both pick handlers start a new crop with a final flag
 * of false. A successful crop result replaces the shown image and stored path in onCropped, and
 * validating returns that path as "path" with RESULT_OK.
 */
package com.torrodex.decathlonconnect.screens.wallpaper

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.torrodex.decathlonconnect.R
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk
import unnamed.PreviewWallpaperBinding
import unnamed.WallpaperDialogs
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectGenericToolbar
import androidx.appcompat.app.AppCompatActivity

class PreviewWallpaperActivity : AppCompatActivity() {

    lateinit var binding: PreviewWallpaperBinding
    private lateinit var userDeviceSdk: UserDeviceSdk
    /**
     * Returned on validate. It stays null if the intent had no path, so the result then carries a
     * null "path".
     */
    private var wallpaperPath: String? = null
    /**
     * Recorded by the dialog callback or by takePictureToFile before the launched activity runs.
     * onPathPicked reads it once that activity returns, since its result data is not used.
     */
    private var pendingPath: String? = null

    private val cropLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onCropped(it)
    }

    private val pathLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onPathPicked(it)
    }

    private val previewLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onUriPicked(it)
    }

    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        onPermissionResult(isGranted)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PreviewWallpaperBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The cast throws if the caller did not pass the device.
        userDeviceSdk = intent.getSerializableExtra("EXTRA_USER_DEVICE_SDK") as UserDeviceSdk

        binding.toolbar.apply {

            setTitle(getString(R.string.settings_section_watchface_dial), DecathlonConnectGenericToolbar.TitlePosition.CENTER)
            showBackArrow()
            setClickListener(object : DecathlonConnectGenericToolbar.ClickListener{
                override fun onRightActionClicked() {

                }

                override fun onLeftActionClicked() {
                    finish()
                }
            })
        }

        // If the file cannot be decoded, decodeFile yields null and the preview stays empty.
        intent.getStringExtra("EXTRA_PATH_STRING")?.let {
            binding.imagePreview.setImageBitmap(BitmapFactory.decodeFile(it))
        }

        wallpaperPath = intent.getStringExtra("EXTRA_PATH_STRING")

        binding.useAnotherImageButton.setOnClickListener {
            WallpaperDialogs.showWallpaperOptionsDialog(
                this,
                previewLauncher,
                pathLauncher,
                permissionLauncher
            ) { pendingPath = it }
        }

        binding.validateButton.setOnClickListener { onDoneClicked(it) }
    }

    /**
     * Only an OK result with a recorded pendingPath starts a crop; a cancel or a null pendingPath
     * does nothing.
     */
    private fun onPathPicked(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            pendingPath?.let {
                WallpaperDialogs.launchCropWallpaper(
                    this,
                    cropLauncher,
                    userDeviceSdk,
                    "path",
                    it,
                    false
                )
            }
        }
    }

    /**
     * The picked content URI is read from the result intent's data and passed on as a string under
     * the "uri" key.
     */
    private fun onUriPicked(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            result.data?.data?.let {
                WallpaperDialogs.launchCropWallpaper(
                    this,
                    cropLauncher,
                    userDeviceSdk,
                    "uri",
                    it.toString(),
                    false
                )
            }
        }
    }

    /**
     * A grant starts photo capture and keeps the returned target path. A denial shows an
     * explanatory dialog and starts nothing.
     */
    private fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            pendingPath = WallpaperDialogs.takePictureToFile(this, pathLauncher)
        } else {
            WallpaperDialogs.showPermissionDeniedDialog(this)
        }
    }

    /**
     * Only an OK result carrying a "path" extra updates the stored path and the image. Otherwise
     * the previous wallpaper stays in place.
     */
    private fun onCropped(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            result.data?.let {
                it.getStringExtra("path")?.let { wallpaperPath ->
                    this.wallpaperPath = wallpaperPath

                    binding.imagePreview.setImageBitmap(BitmapFactory.decodeFile(wallpaperPath))
                }
            }
        }
    }

    /**
     * Returns whatever path is current: the original one or the latest successful crop.
     */
    private fun onDoneClicked(view: View) {
        val intent = Intent().apply {
            putExtra("path", wallpaperPath)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    companion object
}
