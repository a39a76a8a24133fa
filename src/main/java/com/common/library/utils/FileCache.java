/*
 * Stores and reads Serializable objects on disk, one file per key under a FileCache folder inside
 * the app's cache directory. get builds a new instance on each call, and the constructor creates
 * that folder, so put, getAsObject and remove work right away. Errors are printed and swallowed,
 * and getAsObject returns null both for a missing file and for any read or deserialization
 * failure.
 */
package com.common.library.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Small disk cache: one file per key in the app's cache folder, objects by Java serialization.
 */
public class FileCache {
    private final File mDir;

    private FileCache(File dir) {
        mDir = dir;
        mDir.mkdirs();
    }

    public static FileCache get(Context context) {
        return new FileCache(new File(context.getCacheDir(), "FileCache"));
    }

    public void put(String key, Serializable value) {
        // Opening the stream replaces any earlier file for the same key, and try-with-resources
        // closes it even when writeObject throws.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(mDir, key)))) {
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Object getAsObject(String key) {
        File file = new File(mDir, key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getAsString(String key) {
        Object value = getAsObject(key);
        return value == null ? null : value.toString();
    }

    public boolean remove(String key) {
        return new File(mDir, key).delete();
    }
}
