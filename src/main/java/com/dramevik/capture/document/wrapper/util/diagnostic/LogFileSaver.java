/*
 * Appends log messages to a text file under the debug directory, one file per recognition mode.
 * open builds the folder for the storing type and opens an appending FileWriter. write adds one
 * line and flushes, and close releases the writer. Any write before open is ignored because the
 * writer is still null. Checked exceptions from open and close are rethrown unchecked; write
 * swallows its IOException.
 */
package com.dramevik.capture.document.wrapper.util.diagnostic;

import com.dramevik.capture.document.wrapper.codes.RecognitionMode;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class LogFileSaver implements FileSaver {

    public static final Companion DEFAULT = new Companion(null);

    private static final String DEFAULT_DESCRIPTION = DEFAULT.toString();
    
    private final String dataDirectoryPath;
    private final StoringType storingType;
    private final RecognitionMode subPreset;

    private FileWriter writer;

    public LogFileSaver(String dataDirectoryPath, StoringType storingType, RecognitionMode subPreset) {
        this.dataDirectoryPath = dataDirectoryPath;
        this.storingType = storingType;
        this.subPreset = subPreset;
    }

    /**
     * Adds a trailing slash if missing and creates the directory tree. The result of mkdirs is not
     * checked, so a failure only shows when FileWriter cannot create the file.
     */
    private File getDataDirectory() {
        String dataDirectoryPath = this.dataDirectoryPath;
        String str = "/";
        if (!StringsKt.endsWith(dataDirectoryPath, str, false)) {
            dataDirectoryPath = dataDirectoryPath + str;
        }
        File file = new File(dataDirectoryPath);

        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    @Override
    public void open() {
        try {
            File dir = getDataDirectory();
            String dirName;
            // The choice depends on the enum ordinal, so reordering StoringType swaps the
            // behaviour. Ordinal 0 reuses the fixed "SingleSession/" folder. Ordinal 1 makes a new
            // folder named from the current time down to milliseconds.
            int i = this.storingType.ordinal();
            if (i == 0) {
                dirName = "SingleSession/";
            } else if (i == 1) {
                StringBuilder sb = new StringBuilder();
                // The pattern yields day.month.year hour:minute:second.millis plus a trailing
                // slash. hh is the 12-hour field.
                sb.append("dd.MM.yyyy hh:mm:ss.SSS");
                String str = "/";
                sb.append(str);
                String simpleDateFormatPattern = sb.toString();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(simpleDateFormatPattern);
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                dirName = simpleDateFormat.format(calendar.getTime());
            } else {
                throw new NoWhenBranchMatchedException();
            }
            File dirPrepareForSession = new File(dir, dirName);
            if (!dirPrepareForSession.exists()) {
                dirPrepareForSession.mkdirs();
            }

            // The subPreset's toString is part of the name, so each recognition mode writes its
            // own file inside the session folder.
            String fileName = "LowLevelLogs_" + subPreset + ".txt";

            File file = new File(dirPrepareForSession, fileName);

            // For LAST_SESSION_ONLY the previous run's file is deleted so the appending writer
            // starts empty. In the timestamped case the folder is new, so append mode simply
            // creates the file.
            if (file.exists() && this.storingType == StoringType.LAST_SESSION_ONLY) {
                file.delete();
            }

            this.writer = new FileWriter(file, true);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void write(String message) {
        try {
            FileWriter writer = this.writer;
            if (writer != null) {
                // Flushing after every line keeps the file current even if close is never called.
                writer.append(message + "\n");
            }
            FileWriter writer2 = this.writer;
            if (writer2 != null) {
                writer2.flush();
            }
        } catch (IOException e) {
            // The exception is discarded and that message is lost.
            e.getMessage();
        }
    }

    @Override
    public void close() {
        try {
            FileWriter writer = this.writer;
            if (writer != null) {
                writer.close();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased at runtime, so the original throwable propagates unchanged.
        // Declaring a RuntimeException return type lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
