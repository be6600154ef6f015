package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;

/**
 * This app's small replacement for the EasyImage picker library (which is not on Maven Central),
 * written from its callers: one chooser offers the gallery apps and the camera, and the chosen
 * photo comes back to a DefaultCallback as a file of the app's own.
 */
public final class EasyImage {

    public enum ImageSource {
        GALLERY, CAMERA
    }

    /**
     * Request code of the chooser; handleActivityResult ignores every other code.
     */
    private static final int REQUEST_PICK = 7459;

    /**
     * Folder under the cache dir for camera shots and copied picks; res/xml/home_picker_paths.xml
     * shares it through the FileProvider with this authority suffix.
     */
    private static final String FOLDER = "home_picker";
    private static final String AUTHORITY_SUFFIX = ".homepicker";

    /**
     * The pending shot and the caller's type survive the round trip to the other app here.
     */
    private static final String PREFS = "home_picker";
    private static final String KEY_SHOT = "pending_shot";
    private static final String KEY_TYPE = "type";

    private EasyImage() {
    }

    /**
     * Starts a chooser over the gallery apps with the camera as an extra choice. The camera is
     * told to write into a new empty file, which stays pending until the result comes back.
     */
    public static void openChooserWithGallery(Activity activity, String title, int type) {
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        Intent chooser = Intent.createChooser(gallery, title);
        SharedPreferences.Editor pending = prefs(activity).edit().putInt(KEY_TYPE, type).remove(KEY_SHOT);
        try {
            File shot = newFile(activity, "shot", ".jpg");
            Uri shotUri = FileProvider.getUriForFile(activity, activity.getPackageName() + AUTHORITY_SUFFIX, shot);
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, shotUri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
            pending.putString(KEY_SHOT, shot.getAbsolutePath());
        } catch (IOException e) {
            // Without a file for the shot only the gallery is offered.
            e.printStackTrace();
        }
        pending.commit();
        activity.startActivityForResult(chooser, REQUEST_PICK);
    }

    /**
     * RESULT_OK with a data Uri is a gallery pick, copied into a new file; RESULT_OK without one
     * is a camera shot into the pending file. RESULT_CANCELED leaves the shot file pending for
     * lastlyTakenButCanceledPhoto.
     */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity,
                                            DefaultCallback callback) {
        if (requestCode != REQUEST_PICK) {
            return;
        }
        SharedPreferences prefs = prefs(activity);
        int type = prefs.getInt(KEY_TYPE, 0);
        String shotPath = prefs.getString(KEY_SHOT, null);
        if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCanceled(shotPath != null ? ImageSource.CAMERA : ImageSource.GALLERY, type);
        } else if (resultCode == Activity.RESULT_OK) {
            prefs.edit().remove(KEY_SHOT).commit();
            if (data != null && data.getData() != null) {
                // The camera was not used, so its empty file goes.
                if (shotPath != null) {
                    new File(shotPath).delete();
                }
                try {
                    File picked = copyToNewFile(activity, data.getData());
                    callback.onImagesPicked(Collections.singletonList(picked), ImageSource.GALLERY, type);
                } catch (IOException e) {
                    callback.onImagePickerError(e, ImageSource.GALLERY, type);
                }
            } else {
                callback.onImagesPicked(Collections.singletonList(new File(shotPath)), ImageSource.CAMERA, type);
            }
        }
    }

    /**
     * The file of the camera shot left pending by a cancelled chooser, else null. Asking clears
     * it.
     */
    public static File lastlyTakenButCanceledPhoto(Context context) {
        SharedPreferences prefs = prefs(context);
        String shotPath = prefs.getString(KEY_SHOT, null);
        prefs.edit().remove(KEY_SHOT).commit();
        return shotPath != null ? new File(shotPath) : null;
    }

    /**
     * Copies what is behind a content:// or file:// Uri, as the ContentResolver opens it; on a
     * failure the new file is deleted.
     */
    private static File copyToNewFile(Context context, Uri uri) throws IOException {
        File file = newFile(context, "picked", null);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } catch (IOException e) {
            file.delete();
            throw e;
        }
        return file;
    }

    private static File newFile(Context context, String prefix, String suffix) throws IOException {
        File folder = new File(context.getCacheDir(), FOLDER);
        folder.mkdirs();
        return File.createTempFile(prefix, suffix, folder);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
