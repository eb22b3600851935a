package com.mm.michat.utils;

import com.mm.michat.app.MiChatApplication;

import java.io.File;

public class FileUtil {
    /**
     * Where voice memos are recorded and downloaded, under the app's own files.
     */
    public static String AUDIO_DIR = MiChatApplication.getContext().getFilesDir().getPath()
            + File.separator + "audio" + File.separator;

    /**
     * The file at the path, or null for an empty path.
     */
    public static File getFileByPath(String path) {
        return path == null || path.trim().length() == 0 ? null : new File(path);
    }
}
