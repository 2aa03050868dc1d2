/*
 * Rebuilds only when an input is newer than the stamp file, then goes through the AARs in name
 * order. It unpacks their jars into the classes directory while collecting the R packages the
 * bytecode names, and it extracts their resources with XML rewritten. Then it runs aapt over the
 * app's and the libraries' resources. It patches and compiles the generated R sources, writes
 * Robolectric's test config and touches the stamp last, so any failure leaves the next run to redo
 * everything.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step: puts the AAR libraries' classes on the compile classpath, and compiles the app's
 * resources with the libraries' resources through Debian's aapt into the compiled R classes and
 * the resource apk that Robolectric loads (with the host stand-ins' assets, stubs/host/assets).
 *
 * Arguments: the project root, the build directory, the framework-res.apk for -I, then the extra
 * packages whose R the app code names.
 */
public class AndroidResources {
    /**
     * Matches internal class names in class-file bytes: "Landroidx/core/R$styleable" gives group 1
     * "androidx/core". At least one slash is required, so an R in the default package never
     * matches.
     */
    static final Pattern R_REF = Pattern.compile("L?([a-z][a-zA-Z0-9_]*(?:/[a-zA-Z0-9_]+)+)/R\\$[a-z]+");

    public static void main(String[] args) throws Exception {
        Path root = Paths.get(args[0]), target = Paths.get(args[1]);
        String framework = args[2];
        Set<String> extra = new TreeSet<>(Arrays.asList(args).subList(3, args.length));
        Path aars = target.resolve("aar"), classes = target.resolve("classes"), aarRes = target.resolve("aar-res");
        Path genR = target.resolve("generated-sources/r"), stamp = target.resolve("android-resources.stamp");
        Path manifest = root.resolve("src/main/AndroidManifest.xml"), res = root.resolve("src/main/res"),
                assets = root.resolve("src/main/assets"), hostAssets = root.resolve("stubs/host/assets");
        // Only these inputs are compared; the newest modification time under any of them must be
        // older than the stamp to skip.
        if (Files.exists(stamp) && newest(root.resolve("pom.xml"), root.resolve("tools"), manifest, res, assets, hostAssets)
                < Files.getLastModifiedTime(stamp).toMillis()) {
            return;
        }
        // Old extracted resources and R sources are wiped so that deleted resources leave no stale
        // files. The classes directory is kept.
        deleteTree(aarRes);
        deleteTree(genR);
        Files.createDirectories(classes);
        List<Path> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        Set<String> referenced = new TreeSet<>(extra);
        List<Path> files;
        try (Stream<Path> s = Files.list(aars)) {
            // Sorting fixes the order of the library -S directories passed to aapt.
            files = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : files) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path resOut = aarRes.resolve(name);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    // Class files from classes.jar and from bundled libs jars all land in one
                    // directory; a later jar overwrites an identical path.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unjar(zip.getInputStream(e), classes, referenced);
                    } else if (n.startsWith("res/")) {
                        Path out = resOut.resolve(n);
                        Files.createDirectories(out.getParent());
                        byte[] data = zip.getInputStream(e).readAllBytes();
                        // Only XML is rewritten; images and other binary resources are copied byte
                        // for byte.
                        if (n.endsWith(".xml")) data = rewrite(n, new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                        Files.write(out, data);
                    } else if (n.equals("AndroidManifest.xml")) {
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                        if (m.find()) packages.add(m.group(1));
                    }
                }
            }
            if (Files.isDirectory(resOut.resolve("res"))) resDirs.add(resOut.resolve("res"));
        }
        // Scanned references survive only if some AAR manifest declares that package. The argument
        // packages are then added back even when no AAR declares them.
        referenced.retainAll(packages);
        referenced.addAll(extra);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", framework, "-J", genR.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        // aapt lets the first -S that defines a resource win, so the app's own res comes before
        // every library.
        if (Files.isDirectory(res)) cmd.addAll(List.of("-S", res.toString()));
        for (Path d : resDirs) cmd.addAll(List.of("-S", d.toString()));
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        if (Files.isDirectory(hostAssets)) cmd.addAll(List.of("-A", hostAssets.toString()));
        // The app's package already gets its R from the -M manifest. packageOf returns "" when
        // there is none, making this a no-op.
        referenced.remove(packageOf(manifest));
        // Colon-joined, for example "androidx.appcompat:androidx.core".
        if (!referenced.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", referenced)));
        Files.createDirectories(genR);
        // aapt's output goes straight to the build log. A nonzero exit throws before anything is
        // compiled or stamped.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        List<String> rSources;
        try (Stream<Path> s = Files.walk(genR)) {
            rSources = s.filter(f -> f.toString().endsWith(".java")).map(Path::toString).collect(Collectors.toList());
        }
        // The patch has to be in place before javac compiles these files.
        for (String f : rSources) lStarIndex(Paths.get(f));
        List<String> javac = new ArrayList<>(List.of("-nowarn", "-d", classes.toString()));
        javac.addAll(rSources);
        // Null streams send compiler messages to the standard streams; a nonzero result means at
        // least one error.
        if (javax.tools.ToolProvider.getSystemJavaCompiler().run(null, null, null, javac.toArray(new String[0])) != 0) {
            throw new IllegalStateException("javac failed on R");
        }
        // Written under classes so that it is on the test classpath at this resource path.
        Path config = classes.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + manifest + "\n"
                + "android_merged_assets=" + assets + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + packageOf(manifest) + "\n");
        Files.writeString(stamp, "");
    }

    /**
     * androidx.core reads ColorStateListItem_android_lStar, an API 31 attribute this aapt's framework
     * lacks (its declaration was dropped by {@link #rewrite}): point that index at the lStar slot.
     */
    static void lStarIndex(Path r) throws IOException {
        String java = Files.readString(r);
        Matcher m = Pattern.compile("public static final int ColorStateListItem_lStar = (\\d+);").matcher(java);
        // Returns without writing when lStar is absent or the alias already exists, so repeated
        // runs add nothing twice.
        if (!m.find() || java.contains("ColorStateListItem_android_lStar =")) return;
        // "ColorStateListItem_lStar = 4;" gains a following "ColorStateListItem_android_lStar =
        // 4;" line.
        Files.writeString(r, java.replace(m.group(), m.group() + "\n        public static final int ColorStateListItem_android_lStar = " + m.group(1) + ";"));
    }

    static String packageOf(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : "";
    }

    /** Library resources that aapt v1 (Android 10) can't read, written in the form it reads. */
    static String rewrite(String name, String xml) {
        // For example, <id name="x"/> becomes <item type="id" name="x"/>, and whole macro elements
        // are removed.
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        xml = xml.replaceAll("(?s)<macro\\b.*?</macro>", "");
        xml = xml.replaceAll("<attr name=\"android:lStar\"\\s*/>", "");
        // In layouts every @id reference becomes @+id, so an id used before its declaration is
        // created rather than unresolved.
        if (name.startsWith("res/layout")) xml = xml.replace("\"@id/", "\"@+id/");
        if (xml.contains("<declare-styleable")) {
            // Inside styleables, framework attrs lose their format in either attribute order:
            // <attr format="color" name="android:textColor"/> becomes <attr
            // name="android:textColor"/>.
            xml = xml.replaceAll("<attr format=\"[^\"]*\" (name=\"android:[^\"]+\")", "<attr $1")
                    .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
        }
        return xml;
    }

    static void unjar(InputStream in, Path classes, Set<String> referenced) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String n = e.getName();
            // && binds tighter than ||: directories are skipped, and so are META-INF entries
            // ending in .SF, .RSA or MANIFEST.MF; other META-INF files are copied.
            if (e.isDirectory() || n.startsWith("META-INF/") && (n.endsWith(".SF") || n.endsWith(".RSA") || n.endsWith("MANIFEST.MF"))) continue;
            // Reads only the current entry's bytes.
            byte[] data = jar.readAllBytes();
            if (n.endsWith(".class")) {
                // ISO-8859-1 maps each byte to exactly one char, so the ASCII class names inside
                // binary class files survive decoding.
                Matcher m = R_REF.matcher(new String(data, StandardCharsets.ISO_8859_1));
                while (m.find()) referenced.add(m.group(1).replace('/', '.'));
            }
            Path out = classes.resolve(n);
            Files.createDirectories(out.getParent());
            Files.write(out, data);
        }
    }

    static long newest(Path... paths) throws IOException {
        long t = 0;
        for (Path p : paths) {
            // Missing inputs, such as an absent assets directory, are ignored rather than failing.
            if (!Files.exists(p)) continue;
            try (Stream<Path> s = Files.walk(p)) {
                // The walk includes the root itself, so a single file such as pom.xml counts too.
                for (Path f : (Iterable<Path>) s::iterator) t = Math.max(t, Files.getLastModifiedTime(f).toMillis());
            }
        }
        return t;
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts children before their parents, so each directory is empty when it
            // is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
