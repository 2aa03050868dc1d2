package com.jalravik.lkms.android.sdk.lkms_core.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;

/** The Class FileUtils. */
public class FileUtils {

    /** The Constant TAG. */
    private static final String TAG = FileUtils.class.getSimpleName();

    /**
     * Writes the given bytes to a file under the external storage directory.
     *
     * @param content the content of the file
     * @param fileName the file name, relative to the external storage directory
     */
    public static void DumpFile(byte content[], String fileName) {
        FileOutputStream fop = null;
        File file;

        String path;

        // fileName is appended with no separator, so it must start with "/": "/out.bin" gives
        // "<root>/out.bin", but "out.bin" gives "<root>out.bin".
        path =
                Environment.getExternalStorageDirectory().getPath()+fileName;

        file = new File(path);

        try {
            // Any existing file is overwritten, and failures are only printed, so the caller
            // cannot tell whether the write happened.
            fop = new FileOutputStream(file);

            BufferedOutputStream bos = new BufferedOutputStream(fop);

           bos.write(content);
           // Closing the buffered stream flushes its bytes into the file stream.
           bos.close();
           fop.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Open asset as a byte array.
     *
     * @param context the context
     * @param file the file
     * @return the byte[]
     */
    public static byte[] OpenAssetAsByteArray(Context context, String file) {
        try {
            InputStream inputStream;
            AssetManager assetManager = context.getResources().getAssets();

            inputStream = assetManager.open(file);

            byte[] data = new byte[1024];
            int readLength = 0;
            ByteArrayOutputStream ostream = new ByteArrayOutputStream();
            // Reads in chunks of up to 1024 bytes while the stream reports bytes available. A read
            // of -1 also ends the loop.
            while (inputStream.available() > 0) {
                readLength = inputStream.read(data);
                if (readLength == -1)
                    break;
                ostream.write(data, 0, readLength);
            }
            data = ostream.toByteArray();

            inputStream.close();
            ostream.close();
            return data;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returns null when the asset cannot be opened or read.
        return null;

    }

    /**
     * Unpackage asset to sd card.
     *
     * @param context the context
     * @param sourceAssetsSubDirectory the source assets sub directory
     * @param destSDCardSubDirectory the dest sd card sub directory
     * @param assetFile the asset file
     * @return true, if successful
     */
    public static boolean UnpackageAssetToSDCard(Context context,
            String sourceAssetsSubDirectory, String destSDCardSubDirectory,
            String assetFile) {
        try {

            File destSubDir;
            File outputFile;

            String path;

            // Both parts are joined by plain concatenation, so the slashes must be in the
            // arguments: "/dir/" plus "a.bin" gives "<root>/dir/a.bin". The asset path is built
            // the same way, e.g. "models/" plus "a.bin".
            path =
                    Environment.getExternalStorageDirectory().getPath()
                            + destSDCardSubDirectory;

            destSubDir = new File(path);
            if (!destSubDir.exists()) {
                if (!destSubDir.mkdirs()) {
                    return false;
                }
            }

            outputFile = new File(path + assetFile);
            // An existing file is removed first. If it cannot be deleted, the method returns false
            // without writing.
            if (outputFile.exists()) {
                if (!outputFile.delete()) {
                    return false;
                }
            }

            InputStream stream =
                    context.getAssets().open(sourceAssetsSubDirectory + assetFile);

            // The whole asset is read in one call into a buffer sized by available(). A shorter
            // read returns false.
            int length = stream.available();
            byte[] buffer = new byte[length];
            int readSize = stream.read(buffer);
            if (readSize < length) {

                return false;
            }

            stream.close();

            // write the buffer to a FileOutputStream
            FileOutputStream output = new FileOutputStream(outputFile);

            output.write(buffer);

            // Close streams
            output.close();

        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    
    
    }
    
    /**
     * dirPath is resolved as a child of external storage, so unlike the other methods it needs no
     * leading slash. The result of mkdirs is ignored, so a missing directory shows up as a logged
     * IOException.
     */
    public static void createTextFile(String dirPath,String fileName,String data){
    	  try {
			File rootDir = new File(Environment.
			        getExternalStorageDirectory(), dirPath);
			if (!rootDir.exists()) {
			    rootDir.mkdirs();
			}

			File file = new File(rootDir, fileName);
			// FileWriter(file) truncates any existing file, so append adds data to the new, empty
			// content. Errors are logged, not thrown.
			FileWriter writer = new FileWriter(file);

			writer.append(data);
			writer.flush();
			writer.close();
		} catch (IOException e) {
			Log.e(TAG, "", e);
		}
    }
}
