package com.dramevik.capturesdk;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Collects the preview frames of a capture as JPEG files in a directory, for the capture video.
 */
public final class PreviewImageCollector {
    public final File directory;
    /**
     * Scope on the IO dispatcher for the disk work of the frames. It is never cancelled in this
     * class.
     */
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
    public List<PreviewImage> previewImages = new ArrayList<>();
    public boolean ready;

    public PreviewImageCollector(File directory) {
        this.directory = directory;
    }
}
