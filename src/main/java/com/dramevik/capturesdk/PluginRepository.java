/*
 * The assets are read through the application context, falling back to the given context when
 * getApplicationContext returns null. Listing swallows IO errors and returns an empty list, while
 * reading and copying rethrow them unchecked. prepareAsset copies at most once per plugin name,
 * and a failed copy deletes its partial file so a later call retries.
 */
package com.dramevik.capturesdk;

import android.content.Context;

import com.dramevik.plugin.core.features.PluginAssetLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The algorithm plug-ins packaged in the application's assets: lists them, reads them, and copies
 * them to the application's files where the capture engine opens them by path.
 */
public final class PluginRepository implements PluginAssetLoader {
    private final Context context;

    public PluginRepository(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public List<String> listAvailablePlugins(String folder) {
        try {
            String[] names = context.getAssets().list(folder);
            // AssetManager.list may return null; that case becomes an empty list.
            return names == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(names));
        } catch (IOException e) {
            return new ArrayList<>();
        }
    }

    @Override
    public byte[] loadPluginAsset(String fullPath) {
        try (InputStream in = context.getAssets().open(fullPath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public String pathOf(String pluginName) {
        // Only the plugin name decides the target path; the asset's folder is not part of it.
        return new File(context.getFilesDir(), pluginName).getAbsolutePath();
    }

    @Override
    public void prepareAsset(String fullPath, String pluginName) {
        File target = new File(pathOf(pluginName));
        // An existing file is reused, even if its content differs from the asset.
        if (target.exists()) {
            return;
        }
        try (InputStream in = context.getAssets().open(fullPath); OutputStream out = new FileOutputStream(target)) {
            copy(in, out);
        } catch (IOException e) {
            // Removes a partly written file so the exists check does not accept it next time.
            target.delete();
            throw new UncheckedIOException(e);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] chunk = new byte[8192];
        // Copies in 8 KB chunks until read returns -1 at the end of the stream.
        for (int n; (n = in.read(chunk)) > 0; ) {
            out.write(chunk, 0, n);
        }
    }
}
