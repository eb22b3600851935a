package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * Opens the system image picker; the picked image comes back to the activity's onActivityResult
 * under the request code, where PictureResultParser reads it.
 */
public class ImagePicker {

    public static void pickHeadPhoto(Activity activity, int requestCode) {
        pickImage(activity, requestCode);
    }

    /**
     * The photo sent for review is picked the same way as the head photo.
     */
    public static void pickCheckPhoto(Activity activity, int requestCode) {
        pickImage(activity, requestCode);
    }

    private static void pickImage(Activity activity, int requestCode) {
        // ACTION_PICK over the external images collection; the picker returns the chosen image as
        // a content URI.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // If no app can pick images, startActivityForResult throws ActivityNotFoundException.
        activity.startActivityForResult(intent, requestCode);
    }
}
