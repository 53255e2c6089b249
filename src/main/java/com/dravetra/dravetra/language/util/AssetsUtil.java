/*
 * Reads a whole asset or filesystem file into a UTF-8 string for the language code. Any
 * IOException is printed and produces an empty string, so callers test the result with
 * TextUtils.isEmpty rather than for null.
 */
package com.dravetra.dravetra.language.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetsUtil {

    /**
     * Opens the name relative to the app's assets; the finally block closes the stream even when
     * reading fails.
     */
    public static String readAssetFile(String fileName, Context context) {
        String resultStr = "";
        InputStream input = null;
        try {
            input = context.getAssets().open(fileName);
            int size = input.available();
            // Read the entire asset into a local byte buffer.
            byte[] buffer = new byte[size];
            input.read(buffer);
            resultStr = new String(buffer, "UTF-8");
            input.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(input);
        }
        return resultStr;
    }

    /**
     * Ignores a null stream, which occurs when opening threw, and prints a close failure instead
     * of rethrowing it.
     */
    private static void closeQuietly(InputStream input) {
        if (input == null) {
            return;
        }
        try {
            input.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same contract as readAssetFile but for an absolute path; a missing file raises
     * FileNotFoundException and yields an empty string.
     */
    public static String readFile(String filePath) {
        String resultStr = "";
        InputStream input = null;
        try {
            File file = new File(filePath);
            input = new FileInputStream(file);
            int size = input.available();
            // Read the entire file into a local byte buffer.
            byte[] buffer = new byte[size];
            input.read(buffer);
            resultStr = new String(buffer, "UTF-8");
            input.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(input);
        }
        return resultStr;
    }
}
