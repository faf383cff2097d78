package me.iwf.photopicker.utils;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the PhotoPicker library: not the real library, and there is no picker screen. An
 * Intent with action "me.iwf.photopicker.PICK" carrying the picker options as extras; whatever
 * answers it returns the picked photos' URIs as a string list in extra "SELECTED_PHOTOS".
 */
public class PhotoPickerIntent extends Intent {
    public PhotoPickerIntent(Context context) {
        // Context unused: the real intent names the picker activity, not an action.
        super("me.iwf.photopicker.PICK");
    }

    public void setPhotoCount(int photoCount) {
        putExtra("MAX_COUNT", photoCount);
    }

    public void setShowCamera(boolean showCamera) {
        putExtra("SHOW_CAMERA", showCamera);
    }

    public void setShowGif(boolean showGif) {
        putExtra("SHOW_GIF", showGif);
    }
}
