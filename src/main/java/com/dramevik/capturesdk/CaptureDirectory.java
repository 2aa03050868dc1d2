/*
 * Prepares a capture folder: the constructor demands that the given directory exists, empties its
 * direct entries and removes every other entry under the same parent folder. It also sets up an
 * empty preview list, a ready flag that starts false and a coroutine scope on the IO dispatcher.
 */
package com.dramevik.capturesdk;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class CaptureDirectory {
    public final File directory;
    public List<PreviewImage> previewImages;
    public final CoroutineScope scope;
    public boolean ready;

    public CaptureDirectory(File directory) {
        Intrinsics.checkNotNullParameter(directory, "directory");
        this.directory = directory;
        this.previewImages = new ArrayList<>();
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());

        // A path that exists but is a plain file passes this check; listFiles then returns null
        // and the loop below is skipped.
        if (!directory.exists()) {
            throw new IllegalArgumentException("Directory " + directory + " does not exist");
        }
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                // File.delete removes only files and empty folders, so a subfolder that still
                // holds entries stays in place.
                file.delete();
            }
        }

        // remove every other directory next to this one, together with its files
        File parentFile = this.directory.getParentFile();
        if (parentFile != null) {
            File[] siblings = parentFile.listFiles();
            if (siblings != null) {
                for (File sibling : siblings) {
                    Intrinsics.checkNotNullExpressionValue(sibling, "it");
                    // Siblings are matched by name only, so the directory itself is kept. Each
                    // other entry loses its direct children before it is deleted, which lets a
                    // folder one level deep be removed too.
                    if (!Intrinsics.areEqual(sibling.getName(), this.directory.getName())) {
                        File[] children = sibling.listFiles();
                        if (children != null) {
                            for (File child : children) {
                                child.delete();
                                child.getPath();
                            }
                        }
                        sibling.delete();
                        sibling.getPath();
                    }
                }
            }
        }
    }
}
