/*
 * Lets the user crop an image to the watch's wallpaper shape and hands back the cropped file.
 * onCreate reads the device from the intent and builds an IDOWallpaper for its type. It then loads
 * a bitmap from a file path or a content URI extra into the crop view, where setCropBitmap fixes
 * the aspect ratio and wires the buttons. Saving starts an asynchronous PNG crop at the
 * wallpaper's exact size. onCropImageComplete then opens PreviewWallpaperActivity or returns the
 * path directly, and a finished preview's result is forwarded as this activity's own result.
 */
package com.torrodex.decathlonconnect.screens.wallpaper

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.canhub.cropper.CropImageView
import com.torrodex.decathlonconnect.R
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk
import unnamed.CropWallpaperBinding
import dec.geo.sdk.businesslayer.data.verifit.IDOWallpaper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.appcompat.app.AppCompatActivity
import java.io.IOException

class CropWallpaperActivity : AppCompatActivity(),
    CropImageView.OnSetImageUriCompleteListener,
    CropImageView.OnCropImageCompleteListener {

    lateinit var binding: CropWallpaperBinding
    private lateinit var wallpaperInfo: IDOWallpaper
    private lateinit var userDeviceSdk: UserDeviceSdk
    /**
     * Defaults to true when the caller omits the extra. When false, the cropped path goes straight
     * back to the caller without the preview step.
     */
    private var launchPreviewActivity = true

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * activity is started; the preview's result lands in onCropResult.
     */
    private val previewLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onCropResult(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CropWallpaperBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val path = intent.getStringExtra("path")
        val uri = intent.getStringExtra("uri")
        launchPreviewActivity = intent.getBooleanExtra("launch_preview_activity", true)
        // The cast throws if the extra is missing or of another type.
        userDeviceSdk = intent.getSerializableExtra("extra_user_device_sdk") as UserDeviceSdk
        // Must be set before any setCropBitmap call, which reads its ratio.
        wallpaperInfo = IDOWallpaper(userDeviceSdk.getSdkDeviceType())

        // The path and uri extras are handled independently; if both are present, each calls
        // setCropBitmap and the later call replaces the image.
        path?.let {
            val bitmap = BitmapFactory.decodeFile(it)
            setCropBitmap(bitmap)
        }

        uri?.let { uriStr ->
            try {
                val bitmapUri = Uri.parse(uriStr)

                // From API 28, ImageDecoder decodes on an IO coroutine. Older versions use
                // MediaStore.getBitmap synchronously on the main thread.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val source = ImageDecoder.createSource(contentResolver, bitmapUri)
                    // Decode off the main thread; decoding failures are ignored
                    CoroutineScope(Dispatchers.IO).launch {
                        runCatching {
                            val bitmap = ImageDecoder.decodeBitmap(source)
                            // setCropBitmap touches views, so the decoded bitmap is handed back to
                            // the UI thread.
                            runOnUiThread {
                                setCropBitmap(bitmap)
                            }
                        }
                    }

                } else {
                    MediaStore.Images.Media.getBitmap(contentResolver, bitmapUri)
                        .let {
                            setCropBitmap(it)
                        }
                }

            } catch (e: IOException) {
                e.printStackTrace()
                showGenericError()
            }
        }
    }

    /**
     * Buttons are wired only here, so they do nothing until a bitmap has loaded. A second call
     * re-registers the same listeners.
     */
    private fun setCropBitmap(bitmap: Bitmap) {
        binding.cropImageView.apply {
            setImageBitmap(bitmap)
            setOnSetImageUriCompleteListener(this@CropWallpaperActivity)
            setOnCropImageCompleteListener(this@CropWallpaperActivity)
            wallpaperInfo.ratio.apply {
                // The crop frame is locked to the ratio pair of the device's wallpaper (first as
                // width, second as height).
                setAspectRatio(first, second)
            }
        }

        binding.btBack.setOnClickListener { onCancelClicked(it) }
        binding.btRotate.setOnClickListener { onRotateClicked(it) }
        binding.btCrop.setOnClickListener { onSaveClicked(it) }
    }

    override fun onSetImageUriComplete(view: CropImageView, uri: Uri, error: Exception?) {}

    /**
     * Reached after croppedImageAsync finishes, because this activity registered itself as the
     * listener. A null file path shows the error toast and leaves the user on this screen.
     */
    override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
        val path = result.getUriFilePath(applicationContext, false)

        if (null != path) {
            if (launchPreviewActivity) {
                val intent = Intent(this, PreviewWallpaperActivity::class.java).apply {
                    putExtra("EXTRA_PATH_STRING", path)
                    putExtra("EXTRA_USER_DEVICE_SDK", userDeviceSdk)
                }
                previewLauncher.launch(intent)
            } else {
                val intent = Intent().apply {
                    putExtra("path", path)
                }
                setResult(RESULT_OK, intent)
                finish()
            }
        } else {
            showGenericError()
        }
    }

    private fun onCancelClicked(view: View) {
        finish()
    }

    private fun onRotateClicked(view: View) {
        binding.cropImageView.apply {
            // Each tap adds 90 degrees, so four taps bring the image back to its start.
            rotateImage(90)
        }
    }

    private fun onSaveClicked(view: View) {
        binding.cropImageView.apply {
            // RESIZE_EXACT scales the crop to exactly the wallpaper's width × height regardless of
            // the selection size. PNG at quality 100 keeps the output lossless.
            croppedImageAsync(
                saveCompressFormat = Bitmap.CompressFormat.PNG,
                saveCompressQuality = 100,
                reqWidth = wallpaperInfo.width,
                reqHeight = wallpaperInfo.height,
                options = CropImageView.RequestSizeOptions.RESIZE_EXACT
            )
        }
    }

    /**
     * Passes the preview's data through unchanged. Any other result code, including backing out of
     * the preview, becomes RESULT_CANCELED, and this activity finishes either way.
     */
    private fun onCropResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            setResult(RESULT_OK, result.data)
        } else {
            setResult(RESULT_CANCELED)
        }
        this.finish()
    }

    private fun showGenericError() {
        Toast.makeText(this, R.string.generic_error_unknown, Toast.LENGTH_LONG).show()
    }

    companion object
}
