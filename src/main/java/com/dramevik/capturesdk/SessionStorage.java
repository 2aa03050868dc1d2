/*
 * Lays out captured data on disk: a data directory under the app's external files directory,
 * numbered session folders inside it, and numbered files within each session. Calls must follow
 * the order ensureDataDirectory, initiateSessions, startNewSession, since each relies on the
 * directory the previous one set. The file helpers use sessionDirectory and fail with a
 * NullPointerException before a session starts. sessionCounter names sessions, and fileCounter,
 * reset per session, numbers both images and analytics files.
 */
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
        // Without external storage the base is empty, so the path starts at "/" followed by
        // dataDirectoryPath.
        if (externalFilesDir == null || (absolutePath = externalFilesDir.getAbsolutePath()) == null) {
            absolutePath = "";
        }
        // Example: base "/x/files" and dataDirectoryPath "captures" give "/x/files/captures", and
        // the next line adds a trailing slash.
        String path = stringBuilder.append(baseBuilder.append(absolutePath).append('/').toString()).append(this.dataDirectoryPath).toString();
        String directoryPath = !path.endsWith("/") ? path + "/" : path;
        File file3 = new File(directoryPath);
        // The mkdirs result is not checked, so the returned File may name a directory that does
        // not exist.
        if (!file3.exists()) {
            file3.mkdirs();
        }
        this.dataDirectory = file3;
        return file3;
    }

    /**
     * Continues the numbering of the sessions already stored in the data directory.
     */
    public final void initiateSessions() {
        File[] sessions = this.dataDirectory == null ? null : this.dataDirectory.listFiles();
        // Every entry counts, files included: two entries give session 3, and a missing or
        // unlistable directory gives 1.
        this.sessionCounter = (sessions == null ? 0 : sessions.length) + 1;
    }

    public final File startNewSession() {
        // Post-increment: the folder takes the current number, as in "<mode>_session_3", and the
        // counter moves to 4.
        this.sessionDirectory = new File(this.dataDirectory, this.captureMode + "_session_" + this.sessionCounter++);
        this.sessionDirectory.mkdirs();
        this.fileCounter = 1;
        return this.sessionDirectory;
    }

    public final File getSessionDirectory() {
        return this.sessionDirectory;
    }

    public final File createLogsFile() {
        return createBinaryFile(this.sessionDirectory, "msc_logs.txt");
    }

    public final File createMatcherLogsFile() {
        return createBinaryFile(this.sessionDirectory, "matcher_logs.txt");
    }

    /**
     * Shares fileCounter with getNextSessionFileName, so mixed calls give image_1.jpg and then
     * face_analytics_2.bin.
     */
    public final String getNextImageName() {
        return "image_" + this.fileCounter++ + ".jpg";
    }

    public final String getNextSessionFileName() {
        return "face_analytics_" + this.fileCounter++ + ".bin";
    }

    public static File createMetadataFile(File directory) {
        return createBinaryFile(directory, "metadata.bin");
    }

    /**
     * Creates the directory but not the file; the caller gets only the path.
     */
    public static File createBinaryFile(File directory, String fileName) {
        directory.mkdirs();
        return new File(directory, fileName);
    }

    public final FileContainer createSessionFile(String fileName) {
        File file = new File(this.sessionDirectory, fileName);
        // An earlier file of that name is removed before the container is made; a failed delete is
        // not reported.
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
