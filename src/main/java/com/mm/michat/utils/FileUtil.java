package com.mm.michat.utils;

import com.mm.michat.app.MiChatApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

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
        // Blank paths such as "  " also give null.
        return path == null || path.trim().length() == 0 ? null : new File(path);
    }

    /**
     * Writes the stream to the file and closes both.
     */
    public static void copy(InputStream in, File file) throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
    }
}
