/*
 * Reads two path-separator lists of AAR files, unpacks each one under target/aars, and copies its
 * classes into classes (runtime AARs) or test-classes (test-only AARs). While unpacking, it
 * collects each non-empty res directory and each R.txt, keyed by the package in that AAR's
 * manifest. A single aapt run then builds the app's R sources, the resource apk and one merged
 * R.txt from all the res directories. Each library R class then takes its ids from that merged
 * file, so every R shares aapt's numbering, and the Robolectric properties file is written last.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step run by the pom at generate-sources (java tools/AndroidBuild.java BASEDIR TARGET FRAMEWORK_APK):
 * unpacks the AARs' classes onto the class paths, makes R (app, extra packages, and each AAR's package) and the resource apk with Debian's aapt,
 * and writes the test config that Robolectric reads.
 */
public class AndroidBuild {
    static final String APP = "com.PrineTix.AboveStramer1";
    static final String EXTRA = "com.pridaren.realm_of_eternity.answer:com.lihang";

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]).toAbsolutePath(), target = Paths.get(args[1]).toAbsolutePath();
        String frameworkApk = args[2];
        List<Path> runtime = aarList(target.resolve("aars-runtime.txt"));
        List<Path> test = new ArrayList<>(aarList(target.resolve("aars-test.txt")));
        // An AAR on both lists is unpacked only once, into classes, so test-classes gets only
        // test-only archives.
        test.removeAll(runtime);
        List<String> resDirs = new ArrayList<>();
        // Insertion order follows unpack order; a later AAR declaring the same package replaces
        // the earlier R.txt.
        Map<String, Path> rTxt = new LinkedHashMap<>();
        for (Path aar : runtime) unpack(aar, target, target.resolve("classes"), resDirs, rTxt);
        for (Path aar : test) unpack(aar, target, target.resolve("test-classes"), resDirs, rTxt);

        Path gen = target.resolve("generated-sources/r"), sym = target.resolve("r-symbols");
        // Clearing gen first drops R.java files of packages no longer present.
        deleteTree(gen);
        Files.createDirectories(gen);
        Files.createDirectories(sym);
        Path apk = target.resolve("resources.ap_");
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-J", gen.toString(), "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", frameworkApk, "-F", apk.toString(), "--extra-packages", EXTRA,
                "--output-text-symbols", sym.toString(), "-S", base.resolve("src/main/res").toString()));
        for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
        if (Files.isDirectory(base.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString()); }
        Process proc = new ProcessBuilder(cmd).inheritIO().start();
        // A nonzero exit stops the build before R.txt, possibly stale or absent, is read.
        if (proc.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Map<String, String> ids = new HashMap<>();
        // A line such as "int string app_name 0x7f0b0001" gives the key "string app_name"; the
        // limit of 4 keeps a styleable array value containing spaces in one field.
        for (String line : Files.readAllLines(sym.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            ids.put(f[1] + " " + f[2], f[3]);
        }
        for (Map.Entry<String, Path> e : rTxt.entrySet()) writeLibraryR(e.getKey(), e.getValue(), ids, gen);

        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + apk + "\n" + "android_custom_package=" + APP + "\n");
    }

    static List<Path> aarList(Path file) throws IOException {
        List<Path> out = new ArrayList<>();
        if (!Files.exists(file)) return out;
        // trim removes a trailing newline, and blank pieces, as from an empty file, are skipped.
        for (String s : Files.readString(file).trim().split(File.pathSeparator)) if (!s.isBlank()) out.add(Paths.get(s));
        return out;
    }

    static void unpack(Path aar, Path target, Path classesDir, List<String> resDirs, Map<String, Path> rTxt) throws IOException {
        // For example, foo-1.0.aar unpacks to target/aars/foo-1.0, and deleting it first clears
        // files left by an earlier run.
        Path dir = target.resolve("aars").resolve(aar.getFileName().toString().replace(".aar", ""));
        deleteTree(dir);
        unzip(aar, dir);
        Files.createDirectories(classesDir);
        if (Files.exists(dir.resolve("classes.jar"))) unzip(dir.resolve("classes.jar"), classesDir);
        if (Files.isDirectory(dir.resolve("libs")))
            try (var libs = Files.list(dir.resolve("libs"))) {
                for (Path jar : (Iterable<Path>) libs::iterator) if (jar.toString().endsWith(".jar")) unzip(jar, classesDir);
            }
        Path res = dir.resolve("res");
        // findAny adds the directory only when it has at least one entry.
        if (Files.isDirectory(res)) try (var s = Files.list(res)) { if (s.findAny().isPresent()) resDirs.add(res.toString()); }
        Path manifest = dir.resolve("AndroidManifest.xml");
        // An empty R.txt or a missing manifest gives that AAR no R class; the package is the first
        // package="..." attribute found.
        if (Files.exists(dir.resolve("R.txt")) && Files.size(dir.resolve("R.txt")) > 0 && Files.exists(manifest)) {
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
            if (m.find()) rTxt.put(m.group(1), dir.resolve("R.txt"));
        }
    }

    /** An AAR's own R class, with the entries its R.txt lists and the ids aapt gave them. */
    static void writeLibraryR(String pkg, Path txt, Map<String, String> ids, Path gen) throws IOException {
        // aapt -J already wrote the app's R, so a library in the app's package is skipped rather
        // than overwriting it.
        if (pkg.equals(APP)) return;
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : Files.readAllLines(txt)) {
            String[] f = line.split(" ", 4);
            if (f.length < 3) continue;
            String value = ids.get(f[1] + " " + f[2]);
            // Entries missing from the merged R.txt are dropped instead of keeping the library's
            // own value; the TreeMap sorts the inner classes by resource kind.
            if (value == null) continue;
            types.computeIfAbsent(f[1], k -> new StringBuilder())
                    .append("    public static ").append(f[0]).append(' ').append(f[2]).append(" = ").append(value).append(";\n");
        }
        StringBuilder out = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet())
            out.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        out.append("}\n");
        Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, out);
    }

    static void unzip(Path zip, Path to) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = to.resolve(e.getName()).normalize();
                // Because && binds tighter than ||, an entry is skipped either when its normalized
                // path falls outside the destination or when it is a META-INF .SF file.
                if (!out.startsWith(to) || e.getName().startsWith("META-INF/") && e.getName().endsWith(".SF")) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                // Jars share one classes directory, so a later entry with the same path overwrites
                // an earlier one.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        // Reverse order puts children before their parents, so each directory is empty when its
        // turn comes; File.delete failures return false and are ignored.
        try (var s = Files.walk(p)) { s.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete()); }
    }
}
