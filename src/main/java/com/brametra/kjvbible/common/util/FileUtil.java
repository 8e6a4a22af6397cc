package com.brametra.kjvbible.common.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.brametra.kjvbible.common.controller.CustomApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Clipboard and image files: the share card is drawn into a PNG in the app's external cache (sent
 * by ShareAtv through Uri.fromFile) or kept in the app's external Pictures folder.
 */
public class FileUtil {
    private static FileUtil mInstance;
    /**
     * The file last written by writeBitmapToFile.
     */
    private File mFile;

    public static FileUtil getmInstance() {
        if (mInstance == null) {
            mInstance = new FileUtil();
        }
        return mInstance;
    }

    public void copyToClipBoard(String text, String label) {
        ClipboardManager clipboardManager = (ClipboardManager) CustomApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText(label, text));
    }

    public void writeBitmapToFile(View view) {
        mFile = new File(CustomApplication.getContext().getExternalCacheDir(), "share_verse.png");
        writeBitmap(view, mFile);
    }

    public File getFile() {
        return mFile;
    }

    public void saveBitmapToFile(View view) {
        File file = new File(CustomApplication.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "verse_" + System.currentTimeMillis() + ".png");
        if (writeBitmap(view, file)) {
            Toast.makeText(CustomApplication.getContext(), "Image saved: " + file.getPath(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Draws the laid-out view into a bitmap of its size and writes it as PNG; false when writing
     * fails.
     */
    private boolean writeBitmap(View view, File file) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
