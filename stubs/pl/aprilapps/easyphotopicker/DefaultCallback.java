package pl.aprilapps.easyphotopicker;

import java.io.File;
import java.util.List;

/**
 * Part of this app's small replacement for the EasyImage picker library (which is not on Maven
 * Central): receives the outcome of EasyImage.handleActivityResult.
 */
public abstract class DefaultCallback {

    public abstract void onImagePickerError(Exception e, EasyImage.ImageSource source, int type);

    public abstract void onImagesPicked(List<File> imageFiles, EasyImage.ImageSource source, int type);

    public abstract void onCanceled(EasyImage.ImageSource source, int type);
}
