/*
 * Keeps the device's licences as one Java-serialized list in a single file under the app's files
 * directory. Each read loads the whole list, each add reads, appends and rewrites the whole list,
 * and clear deletes the file. One shared instance serves the current file location, and every
 * method is synchronized on it, so reads and rewrites through it do not interleave across threads.
 */
package com.jalravik.lkms.android.sdk.lkms_core.content_provider;

import android.content.ContentResolver;
import android.content.Context;

import com.jalravik.lkms.android.sdk.lkms_core.license.ILkmsLicense;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * The licences of this device, kept in a file in the app's private storage.
 */
public class MorphoLkmsStoreDB {

    private static final String FILE_NAME = "lkms_licenses";

    private static MorphoLkmsStoreDB instance;

    private final File file;

    private MorphoLkmsStoreDB(File file) {
        this.file = file;
    }

    public static synchronized MorphoLkmsStoreDB getInstance(Context context) {
        File file = new File(context.getFilesDir(), FILE_NAME);
        // A new instance is made on first use, or when this context's files directory differs from
        // the one the held instance uses.
        if (instance == null || !instance.file.equals(file)) {
            instance = new MorphoLkmsStoreDB(file);
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public synchronized List<ILkmsLicense> listLicenses(ContentResolver resolver) {
        // A missing file means nothing was added since the last clear; that case gives an empty,
        // modifiable list.
        if (!file.exists()) {
            return new ArrayList<>();
        }
        // A file that cannot be read, or that holds unknown classes, surfaces as an
        // IllegalStateException carrying the cause.
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (List<ILkmsLicense>) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Unable to read the licence store", e);
        }
    }

    public synchronized ILkmsLicense getLicense(ContentResolver resolver, String licenseId) {
        for (ILkmsLicense license : listLicenses(resolver)) {
            // The first match in stored order wins. addLicense does not check ids, so a repeated
            // id returns the licence added first. No match throws NoSuchElementException rather
            // than returning null.
            if (license.getId().equals(licenseId)) {
                return license;
            }
        }
        throw new NoSuchElementException("No licence " + licenseId);
    }

    public synchronized void addLicense(ContentResolver resolver, ILkmsLicense license) {
        // Copies into a fresh list before appending, so the list just read is not changed in place
        // before the full rewrite.
        ArrayList<ILkmsLicense> licenses = new ArrayList<>(listLicenses(resolver));
        licenses.add(license);
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(licenses);
        } catch (IOException e) {
            throw new IllegalStateException("Unable to write the licence store", e);
        }
    }

    public synchronized void clearLicenses(ContentResolver resolver) {
        // A missing file counts as already cleared; only a failed delete throws.
        if (file.exists() && !file.delete()) {
            throw new IllegalStateException("Unable to clear the licence store");
        }
    }
}
