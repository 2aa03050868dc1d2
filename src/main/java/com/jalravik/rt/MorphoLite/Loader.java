/*
 * Loads native libraries once per process. load(String) chooses between the system search path and
 * a caller-given base directory. load(boolean) then loads each dependency from getLibraries and
 * finally MorphoLite, recording an OK or KO line per library. The loaded flag, base path and load
 * log are static state reported by getStatus, getPath and toString.
 */
package com.jalravik.rt.MorphoLite;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class Loader
{
    private static final String ms_o_LibraryPath = System.getProperty("java.library.path");
    /**
     * Set only after a load completes without throwing, so a failed load leaves it false and the
     * next load call tries again.
     */
    private static boolean  ms_z_isLoaded;
    private static String   ms_o_Path;
    private static String   ms_o_loadResult;

    public Loader() {}

    public static List<String> getLibraries()
    {
        ArrayList<String> o_Libraries = new ArrayList<>();

        // On Windows, dependencies are listed only when a base path was given. A platform that is
        // neither Windows nor Android yields an empty list, so only MorphoLite is loaded.
        if (System.getProperty("os.name").startsWith("Windows") && ms_o_Path != null) {
            o_Libraries.add("libspp");
            getLibraryDirectory();
            o_Libraries.add("libMovie");
            o_Libraries.add("FndFaceCoding");
            o_Libraries.add("EcmFace");
            o_Libraries.add("MI_Code");
        }

        if (System.getProperty("java.runtime.name").startsWith("android")) {
            o_Libraries.add("gnustl_shared");
            o_Libraries.add("MI_Code");
            o_Libraries.add("EcmFace");
        }

        return o_Libraries;
    }

    /**
     * With a base path the directory is path/lib/tuple/, for example
     * /opt/ml/lib/x86_64-linux-gnu/; otherwise the raw java.library.path value is used as one
     * directory.
     */
    private static File getLibraryDirectory()
    {
        if (ms_o_Path != null) {
            String o_Arch = "lib/" + getTuple() + "/";
            return new File(ms_o_Path, o_Arch);
        }
        else {
            return new File(ms_o_LibraryPath);
        }
    }

    private static String getLibraryName(File p_o_Directory, String p_o_Library)
    {
        File ao_List[] = p_o_Directory.listFiles();

        for (int i=0; i<ao_List.length; i++) {
            if (ao_List[i].isFile()) {
                if (ao_List[i].getName().startsWith(p_o_Library)) {
                    String o_Name = ao_List[i].getName();
                    int    q_Ix   = o_Name.lastIndexOf(".");
                    return o_Name.substring(0, q_Ix);
                }
            }
        }

        return null;
    }

    public static String getPath()
    {
        return ms_o_Path;
    }

    public static String getStatus()
    {
        StringBuilder o_Status = new StringBuilder();

        o_Status.append("Loaded = ");
        o_Status.append(ms_z_isLoaded ? "True\n" : "False\n");

        if (ms_o_Path != null) {
            o_Status.append("Path = ");
            o_Status.append(ms_o_Path);
            o_Status.append("\n");
        }
        
        if (ms_o_loadResult != null) {
            o_Status.append(ms_o_loadResult);
            o_Status.append("\n");
        }

        return o_Status.toString();
    }

    private static String getTuple()
    {
        // Any os.arch containing 64 maps to x86_64 and everything else to i386; only an os.name of
        // exactly Linux gives linux-gnu, and all others give win32.
        String o_Arch = System.getProperty("os.arch").contains("64") ? "x86_64" : "i386";
        String o_System = System.getProperty("os.name").equals("Linux") ? "linux-gnu" : "win32";
        return o_Arch + "-" + o_System;
    }

    public static void load(boolean p_z_Path)
    {
        StringBuilder o_LoadResult = new StringBuilder();

        // Dependencies load in list order before MorphoLite; the first failure stores the log so
        // far and stops the whole load with a RuntimeException.
        for (String o_Library: getLibraries()) {
            try {
                o_LoadResult.append(o_Library);
                loadLibrary(o_Library, p_z_Path);
                o_LoadResult.append(" : OK\n");
            }
            catch (Throwable r_Ex) {
                o_LoadResult.append(" : KO\n");
                o_LoadResult.append(r_Ex.toString());
                o_LoadResult.append("\n");
                ms_o_loadResult = o_LoadResult.toString();
                throw new RuntimeException(r_Ex);
            }
        }

        try {
            o_LoadResult.append("MorphoLite");
            loadLibrary("MorphoLite", p_z_Path);
            o_LoadResult.append(" : OK\n");
        }
        catch (Throwable r_Ex) {
            o_LoadResult.append(" : KO\n");
            o_LoadResult.append(r_Ex.toString());
            o_LoadResult.append("\n");
            throw new RuntimeException(r_Ex);
        }
        finally {
            // Runs whether MorphoLite loaded or not, so getStatus shows the last library
            // attempted.
            ms_o_loadResult = o_LoadResult.toString();
        }
    }

    public static synchronized void loadLibrary(String p_o_Name, boolean p_z_Path)
    {
        // In path mode the file name comes from System.mapLibraryName, so MI_Code becomes
        // MI_Code.dll on Windows or libMI_Code.so on Linux. If that file does not exist, the call
        // returns without loading anything.
        if (p_z_Path) {
            boolean z_IsWindows = System.getProperty("os.name").startsWith("Windows");
            File o_Directory = getLibraryDirectory();
            File o_File = new File(o_Directory, System.mapLibraryName(p_o_Name));
            if (o_File.exists()) {
                String o_Path = System.getProperty("java.library.path");
                // On Windows, java.library.path points at the library directory only for the
                // duration of System.load and is then restored.
                if (z_IsWindows) {
                    System.setProperty("java.library.path", o_Directory.getAbsolutePath());
                }
                System.load(o_File.getPath());
                if (z_IsWindows) {
                    System.setProperty("java.library.path", o_Path);
                }
            }
        }
        else {
            System.loadLibrary(p_o_Name);
        }
    }

    @Override
    @Deprecated
    public String toString()
    {
        StringBuilder o_Result = new StringBuilder();
        o_Result.append("Loaded=").append(ms_z_isLoaded ? "true\n" : "false\n");

        if (ms_z_isLoaded) {
            o_Result.append("Path=").append(ms_o_Path);
            o_Result.append(ms_o_loadResult);
        }

        return o_Result.toString();
    }

    public static void load()
    {
        load((String) null);
    }

    public static void load(String p_o_Path)
    {
        // A null or blank path selects System.loadLibrary; any other path is trimmed, kept in
        // ms_o_Path for directory lookup and status, and selects file loading.
        if (!ms_z_isLoaded) {
            if (p_o_Path == null || p_o_Path.trim().equals("")) {
                Loader.load(false);
            }
            else {
                ms_o_Path = p_o_Path.trim();
                Loader.load(true);
            }
            ms_z_isLoaded = true;
        }
    }
}
