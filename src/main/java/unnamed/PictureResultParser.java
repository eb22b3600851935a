package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.entity.LocalMedia;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.utils.FileUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the answer of the system image picker. The picked image is copied into the app's cache,
 * so the entry's path (and its cut path, the picker's final image) is a readable local file.
 * An empty list when nothing was picked or the image cannot be read.
 */
public class PictureResultParser {

    public static List<LocalMedia> parse(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        // Both a null intent and an intent without a URI give an empty list.
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            return result;
        }
        Context context = MiChatApplication.getContext();
        String type = context.getContentResolver().getType(uri);
        // The MIME type decides the extension: image/png gives png.
        String extension = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        String name = uri.getLastPathSegment();
        if (extension == null) {
            // Otherwise the extension is what follows the name's last dot, where a dot at index 0
            // does not count: photo.jpeg gives jpeg, and .hidden gives jpg.
            extension = name != null && name.lastIndexOf('.') > 0 ? name.substring(name.lastIndexOf('.') + 1) : "jpg";
        }
        File dir = new File(context.getCacheDir(), "picked");
        dir.mkdirs();
        File copy = new File(dir, System.currentTimeMillis() + "." + extension);
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new IOException("no content at " + uri);
            }
            FileUtil.copy(in, copy);
        } catch (IOException | RuntimeException e) {
            AppLogger.e("picked image unreadable: " + e);
            copy.delete();
            return result;
        }
        LocalMedia media = new LocalMedia();
        media.setPath(copy.getPath());
        // The cut path is the same copy, because nothing is cropped here.
        media.setCutPath(copy.getPath());
        // May be null when the resolver reports no type.
        media.setMimeType(type);
        media.setSize(copy.length());
        result.add(media);
        return result;
    }
}
