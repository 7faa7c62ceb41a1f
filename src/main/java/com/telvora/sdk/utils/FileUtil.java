/*
 * Keeps key-value pairs in one JSON file; each save reads the whole file, merges the new keys and
 * rewrites it, and each load reads it again, with nothing cached in memory.
 */
package com.telvora.sdk.utils;

import android.content.Context;

import com.telvora.sdk.DialogManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A small JSON file beside the preferences (the device identifier), kept in the app's external
 * files folder, or in its internal files folder when there is no external storage.
 */
public class FileUtil {

    private static final String FILE_NAME = "ks_sdk_data.json";

    private static File getFile() {
        Context context = DialogManager.getContext();
        // The app's own external folder needs no storage permission; null means external storage
        // is unavailable, so internal storage is used instead.
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return new File(dir, FILE_NAME);
    }

    private static JSONObject read() {
        File file = getFile();
        if (!file.exists()) {
            return new JSONObject();
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            // read may return fewer bytes than asked, so this loops until the buffer is full or
            // the stream ends.
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            // Only the bytes actually read are decoded, in case the file shrank after its length
            // was taken.
            return new JSONObject(new String(data, 0, read, StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }

    /**
     * Writes the keys of values into the file; keys already there and not in values stay.
     */
    public static void save(JSONObject values) {
        JSONObject stored = read();
        try {
            Iterator<String> keys = values.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                stored.put(key, values.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // On a bad value nothing is written, so the file keeps its old content.
            return;
        }
        try (FileOutputStream out = new FileOutputStream(getFile())) {
            out.write(stored.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The saved value of key, or null when the file or the key is missing.
     */
    public static String load(String key) {
        JSONObject stored = read();
        return stored.has(key) ? stored.optString(key) : null;
    }
}
