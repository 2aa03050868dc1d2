package com.dramevik.capturesdk;

import com.jalravik.mph_bio_sdk.android.sdk.diagnostic.debug.settings.DataStoringType;

import java.io.File;

import morpho.rt.rtv.FileContainer;

public final class SessionStorage {

    public final ContextHolder2 storagePathProvider;
    public final String captureMode;
    public final DataStoringType storingType;
    public final String dataDirectoryPath;

    public File dataDirectory;
    public File sessionDirectory;

    public int sessionCounter;
    public int fileCounter;

    public SessionStorage(ContextHolder2 storagePathProvider, DataStoringType storingType, String dataDirectoryPath, String captureMode) {
        this.storagePathProvider = storagePathProvider;
        this.storingType = storingType;
        this.dataDirectoryPath = dataDirectoryPath;

        this.captureMode = captureMode;

        this.sessionCounter = 1;
        this.fileCounter = 1;

    }

    public final File ensureDataDirectory() {
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder baseBuilder = new StringBuilder();
        File externalFilesDir = this.storagePathProvider.context.getExternalFilesDir(null);
        String absolutePath;
        if (externalFilesDir == null || (absolutePath = externalFilesDir.getAbsolutePath()) == null) {
            absolutePath = "";
        }
        String path = stringBuilder.append(baseBuilder.append(absolutePath).append('/').toString()).append(this.dataDirectoryPath).toString();
        String directoryPath = !ae.k_2.c0(path, "/", false, 2) ? i.f_2.a(path, "/") : path;
        File file3 = new File(directoryPath);
        if (!file3.exists()) {
            file3.mkdirs();
        }
        this.dataDirectory = file3;
        return file3;
    }

    public final FileContainer createSessionFile(String fileName) {
        File file = new File(this.sessionDirectory, fileName);
        if (file.exists()) {
            try {
                file.delete();
            } catch (Exception e) {
                e.getMessage();
            }
        }
        StringBuilder sb = new StringBuilder();
        String string = sb.append(this.sessionDirectory.getPath()).append('/').append(fileName).toString();
        return new FileContainer(string, false, false);
    }
}
