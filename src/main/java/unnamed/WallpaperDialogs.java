/*
 * Helper routines for picking a custom wallpaper image. An options dialog offers taking a photo,
 * choosing from the gallery, or cancelling. Taking a photo checks the camera permission on API 23
 * and later: it then requests the permission, shows an explanation dialog, or launches the camera
 * into a cache file whose path goes to the caller's listener. Results come back through the
 * ActivityResultLaunchers the caller registered. Cropping is started separately through
 * launchCropWallpaper, which starts CropWallpaperActivity with the needed extras.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.screens.wallpaper.CropWallpaperActivity;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WallpaperDialogs {

    /**
     * extraType becomes the extra's key and value its value, so the caller chooses which input the
     * crop screen receives. The preview flag and the device object travel under fixed keys.
     */
    public static final void launchCropWallpaper(Activity activity, ActivityResultLauncher<Intent> registerActivityResultCropPicture, UserDeviceSdk userDeviceSdk, String extraType, String value, boolean launchPreview) {
        Intent intent = new Intent(activity, (Class<?>) CropWallpaperActivity.class);
        intent.putExtra(extraType, value);
        intent.putExtra("launch_preview_activity", launchPreview);
        intent.putExtra("extra_user_device_sdk", userDeviceSdk);
        registerActivityResultCropPicture.launch(intent);
    }

    public static void launchCropWallpaperWithDefaults(Activity activity, ActivityResultLauncher activityResultLauncher, UserDeviceSdk userDeviceSdk, String extraType, String value, boolean launchPreview, int mask, Object handler) {
        // When bit 16 of mask is set, launchPreview is replaced by true. Example: mask 16 with
        // launchPreview false still launches with preview.
        if ((mask & 16) != 0) {
            launchPreview = true;
        }
        launchCropWallpaper(activity, activityResultLauncher, userDeviceSdk, extraType, value, launchPreview);
    }

    public static final void launchChoosePicture(ActivityResultLauncher<Intent> registerActivityResultChoosePicture) {
        // OPEN_DOCUMENT limited to openable content of any image type.
        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("image/*");
        registerActivityResultChoosePicture.launch(intent);
    }

    /**
     * Explains that the camera permission is needed. The OK button only dismisses the dialog.
     */
    public static final void showPermissionDeniedDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        AlertDialog.Builder withTitle = builder.setTitle(R.string.generic_permission_needed);
        AlertDialog.Builder withMessage = withTitle.setMessage(R.string.permission_settings_watchface_camera);
        withMessage.setPositiveButton(R.string.generic_button_ok, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                WallpaperDialogs.dismissPermissionDialog(dialogInterface, i);
            }
        }).show();
    }

    public static final void dismissPermissionDialog(DialogInterface dialogInterface, int whichButton) {
        dialogInterface.dismiss();
    }

    /**
     * The positive button takes a picture, the neutral button opens the gallery and the negative
     * button cancels. Each handler dismisses the dialog first.
     */
    public static final void showWallpaperOptionsDialog(final Activity activity, final ActivityResultLauncher<Intent> registerActivityResultChoosePicture, final ActivityResultLauncher<Intent> registerActivityResultTakePicture, final ActivityResultLauncher<String> requestPermissionCamera, final Function1<? super String, Unit> pictureWallpaperPathListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        AlertDialog.Builder withTitle = builder.setTitle(R.string.settings_section_watchface_custom);
        AlertDialog.Builder withMessage = withTitle.setMessage(R.string.settings_section_watchface_popup_title);
        AlertDialog.Builder withPicture = withMessage.setPositiveButton(R.string.settings_section_watchface_popup_picture, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                WallpaperDialogs.onTakePictureSelected(activity, pictureWallpaperPathListener, registerActivityResultTakePicture, requestPermissionCamera, dialogInterface, i);
            }
        });
        withPicture.setNeutralButton(R.string.settings_section_watchface_popup_camera_roll, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                WallpaperDialogs.onChoosePictureSelected(registerActivityResultChoosePicture, dialogInterface, i);
            }
        }).setNegativeButton(R.string.generic_button_cancel, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                WallpaperDialogs.dismissOptionsDialog(dialogInterface, i);
            }
        }).show();
    }

    public static final void onTakePictureSelected(Activity this_showWallpaperOptionsDialog, Function1 pictureWallpaperPathListener, ActivityResultLauncher registerActivityResultTakePicture, ActivityResultLauncher requestPermissionCamera, DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // Below API 23 there are no runtime permissions, so the camera is launched straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (LocationPermissionHelper.hasCameraPermission(this_showWallpaperOptionsDialog)) {
                // The path passed to the listener can be an empty string if takePictureToFile
                // failed.
                pictureWallpaperPathListener.invoke(takePictureToFile(this_showWallpaperOptionsDialog, registerActivityResultTakePicture));
                return;
            } else if (this_showWallpaperOptionsDialog.shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
                showPermissionDeniedDialog(this_showWallpaperOptionsDialog);
                return;
            } else {
                // The permission result arrives through the caller's launcher callback. The
                // listener is not invoked on this path.
                requestPermissionCamera.launch("android.permission.CAMERA");
                return;
            }
        }
        pictureWallpaperPathListener.invoke(takePictureToFile(this_showWallpaperOptionsDialog, registerActivityResultTakePicture));
    }

    public static final void onChoosePictureSelected(ActivityResultLauncher registerActivityResultChoosePicture, DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        launchChoosePicture(registerActivityResultChoosePicture);
    }

    public static final void dismissOptionsDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /**
     * Targets one fixed file, wallpaper.png, in the cache wallpapers directory, so each capture
     * overwrites the last. It passes the FileProvider content URI as the capture output and
     * returns the file's path, or an empty string on failure.
     */
    public static final String takePictureToFile(Activity activity, ActivityResultLauncher<Intent> registerActivityResultTakePicture) {
        try {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            File file = new File(activity.getBaseContext().getCacheDir(), "/wallpapers/");
            if (!file.exists()) {
                // If the directory cannot be created, an empty path is returned and the camera is
                // not launched.
                if (!file.mkdir()) {
                    return "";
                }
                file.mkdirs();
            }
            File pictureFile = new File(file, "wallpaper.png");
            // getUriForFile throws when the file lies outside the provider's configured paths. The
            // catch below turns that into a toast and an empty path.
            intent.putExtra("output", FileProvider.getUriForFile(activity.getBaseContext(), "com.torrodex.decathlonconnect.fileprovidernull", pictureFile));
            registerActivityResultTakePicture.launch(intent);
            // The caller receives the path right away, before the camera has written anything.
            return pictureFile.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, R.string.generic_error_unknown, Toast.LENGTH_LONG).show();
            return "";
        }
    }
}
