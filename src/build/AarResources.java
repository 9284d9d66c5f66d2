/*
 * Builds what javac, surefire and Robolectric need from Android AARs by running one pass over
 * key=value arguments. For each app AAR, main clears its output folder, unpacks it with
 * extractAar, and rewrites its values files with fixValuesForAapt1 and then declareForwardIds.
 * Only after those rewrites is the AAR's res dir added to the aapt command. aapt must finish
 * before the library R classes are written, because their numbers come from the merged R.txt it
 * emits, and the extraR copies need the app R.java it writes. Jetify runs only inside extractJar
 * for jetify-listed artifacts, and a failure ends the JVM with exit code 2 or aapt's code.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Run by Maven (antrun) with the JDK's single-file source launcher, in generate-sources:
 *   java src/build/AarResources.java key=value...
 * Needs no tool but the JDK and Debian's aapt. It
 *  1. extracts classes.jar (and libs/*.jar) of every app AAR into target/classes, and of every
 *     test-only AAR (androidx.test:monitor ...) into target/test-classes, so javac and surefire see them;
 *  2. extracts res/, AndroidManifest.xml, R.txt of every app AAR into target/aar/NAME/;
 *  3. runs aapt over src/main/res + all AAR res dirs (app first = highest priority) against
 *     framework-res.apk, writing the app's R.java, target/aar/R.txt and target/resources.ap_, then
 *     an R.java for each library package, holding the symbols of the library's R.txt (as AGP does);
 *  4. writes target/test-classes/com/android/tools/test_config.properties for Robolectric.
 */
public class AarResources {
    public static void main(String[] args) throws Exception {
        Map<String, String> a = new HashMap<>();
        // Each argument is split at its first '=', so every argument must contain one, and a value
        // may itself hold '=' (x=a=b stores a=b under x).
        for (String s : args) { int i = s.indexOf('='); a.put(s.substring(0, i), s.substring(i + 1)); }
        Path base = Paths.get(a.get("basedir"));
        Path build = Paths.get(a.get("buildDir"));
        Path classes = Paths.get(a.get("classesDir"));
        Path testClasses = Paths.get(a.get("testClassesDir"));
        // Without aarDir, the lists and extracted AARs live in buildDir/aar.
        Path aarDir = Paths.get(a.getOrDefault("aarDir", build.resolve("aar").toString()));
        String appPackage = a.get("appPackage");
        String frameworkRes = a.get("frameworkRes");
        // A bare "aapt" is looked up on the PATH by ProcessBuilder.
        String aapt = a.getOrDefault("aapt", "aapt");

        // readList returns an empty list when a list file is absent, so a missing test-aars.txt
        // just means no test AARs.
        List<Path> mainAars = readList(aarDir.resolve("main-aars.txt"));
        List<Path> testAars = readList(aarDir.resolve("test-aars.txt"));

        // -f overwrites earlier outputs and -m writes R.java into package directories under -J;
        // each AAR res dir is appended as a further -S in mainAars order.
        List<String> cmd = new ArrayList<>(Arrays.asList(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-S", base.resolve("src/main/res").toString()));
        // A package can have several R.txt files when more than one AAR declares it; the TreeMap
        // gives sorted generation order.
        Map<String, List<Path>> libraryRTxt = new TreeMap<>(); // library package -> its R.txt files
        // AARs built against the old Support Library, by artifactId (e.g. jetify=ultraviewpager)
        Set<String> jetify = new HashSet<>(Arrays.asList(a.getOrDefault("jetify", "").split(",")));
        for (Path aar : mainAars) {
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            // The artifactId is the grandparent directory name, so the path must follow the Maven
            // repository layout; .../ultraviewpager/VERSION/file.aar yields ultraviewpager.
            boolean jet = jetify.contains(aar.getParent().getParent().getFileName().toString());
            Path out = aarDir.resolve(name);
            // Clearing the folder first keeps files of an earlier run, such as a stale
            // aapt1_ids.xml, from reaching aapt.
            deleteTree(out);
            extractAar(aar, classes, out, jet);
            Path res = out.resolve("res");
            // A res tree with no regular file anywhere is not passed to aapt.
            if (Files.isDirectory(res) && hasFiles(res)) {
                // This must precede declareForwardIds: it turns <id name=.../> into <item
                // type="id" .../>, the only form ID_DECL counts as a declaration.
                fixValuesForAapt1(res);
                declareForwardIds(res);
                cmd.add("-S"); cmd.add(res.toString());
            }
            Path rTxt = out.resolve("R.txt");
            // An empty R.txt yields no library R class.
            if (Files.exists(rTxt) && Files.size(rTxt) > 0) {
                String pkg = manifestPackage(out.resolve("AndroidManifest.xml"));
                // An AAR whose manifest names the app package gets no separate class, because
                // aapt's app R.java already covers that package; manifestPackage throws if the
                // package attribute is missing.
                if (!pkg.equals(appPackage)) libraryRTxt.computeIfAbsent(pkg, k -> new ArrayList<>()).add(rTxt);
            }
        }
        // Test AARs get no resOut, so only their jars are unpacked, with no resources and no
        // jetifying.
        for (Path aar : testAars) extractAar(aar, testClasses, null, false);

        Path gen = build.resolve("generated-sources/r");
        // Wiping the generated tree drops R.java files of libraries no longer listed.
        deleteTree(gen);
        Files.createDirectories(gen);
        Path apk = build.resolve("resources.ap_");
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // --output-text-symbols makes aapt write aarDir/R.txt, which the library R pass reads
        // below.
        cmd.addAll(Arrays.asList("-I", frameworkRes, "-J", gen.toString(), "-F", apk.toString(),
                "--output-text-symbols", aarDir.toString()));
        // A missing framework-res.apk stops the build with exit code 2 before aapt is started.
        if (!Files.isRegularFile(Paths.get(frameworkRes))) fail(frameworkRes + " missing: apt-get install -y android-framework-res");
        Process p;
        try {
            // inheritIO sends aapt's messages straight to the Maven console.
            p = new ProcessBuilder(cmd).inheritIO().start();
        } catch (IOException e) {
            fail("cannot run " + aapt + " (" + e.getMessage() + "): apt-get install -y aapt android-framework-res");
            // fail never returns; the return only lets the compiler see p as assigned.
            return;
        }
        int rc = p.waitFor();
        if (rc != 0) {
            System.err.println("aapt failed (" + rc + "): " + String.join(" ", cmd));
            System.exit(rc);
        }

        // R of each library: the symbols its R.txt names, with the final values of the app's table
        // (what AGP does; aapt's --extra-packages would write the whole table once per package: ~30x more javac work)
        Map<String, String> values = new HashMap<>();
        // A line such as "int id foo 0x7f0a0001" is stored as key "id foo" with value "int
        // 0x7f0a0001"; the limit of 4 keeps an int[] value like "{ 0x1, 0x2 }" whole.
        for (String line : Files.readAllLines(aarDir.resolve("R.txt"), StandardCharsets.UTF_8)) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) values.put(f[1] + " " + f[2], f[0] + " " + f[3]);
        }
        int missing = 0;
        for (Map.Entry<String, List<Path>> lib : libraryRTxt.entrySet()) {
            TreeMap<String, TreeMap<String, String>> byType = new TreeMap<>();
            for (Path rTxt : lib.getValue()) {
                for (String line : Files.readAllLines(rTxt, StandardCharsets.UTF_8)) {
                    // Lines with fewer than three fields, such as blank ones, are skipped.
                    String[] f = line.split(" ", 4);
                    if (f.length < 3) continue;
                    String v = values.get(f[1] + " " + f[2]);
                    if (v == null) { missing++; continue; } // symbols of older versions of its dependencies
                    // Nested TreeMaps sort the inner classes by type and the fields by name, so
                    // the output is the same on every run.
                    byType.computeIfAbsent(f[1], k -> new TreeMap<>()).put(f[2], v);
                }
            }
            StringBuilder j = new StringBuilder("/* generated from R.txt by AarResources */\npackage ")
                    .append(lib.getKey()).append(";\n\npublic final class R {\n");
            for (Map.Entry<String, TreeMap<String, String>> t : byType.entrySet()) {
                j.append("  public static final class ").append(t.getKey()).append(" {\n");
                for (Map.Entry<String, String> e : t.getValue().entrySet()) {
                    // "int[] { 0x1, 0x2 }" splits into "int[]" and "{ 0x1, 0x2 }"; only array
                    // values are trimmed.
                    String[] tv = e.getValue().split(" ", 2); // "int" | "int[]", value
                    j.append("    public static final ").append(tv[0]).append(' ').append(e.getKey()).append(" = ")
                            .append(tv[0].equals("int[]") ? tv[1].trim() : tv[1]).append(";\n");
                }
                j.append("  }\n");
            }
            j.append("}\n");
            // The package com.a.b is written to gen/com/a/b/R.java, where javac expects it.
            Path rJava = gen.resolve(lib.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(rJava.getParent());
            Files.write(rJava, j.toString().getBytes(StandardCharsets.UTF_8));
        }

        // modules of the app that read the same table under their own package (extraR=com.nn.rdtdvideo,...)
        Path appR = gen.resolve(appPackage.replace('.', '/')).resolve("R.java");
        // Each extraR package gets a copy of the app R.java whose first package line is swapped;
        // Pattern.quote keeps the dots of the app package literal.
        for (String pkg : a.getOrDefault("extraR", "").split(",")) {
            if (pkg.isEmpty()) continue;
            String r = new String(Files.readAllBytes(appR), StandardCharsets.UTF_8)
                    .replaceFirst("package " + Pattern.quote(appPackage) + ";", "package " + pkg + ";");
            Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.write(out, r.getBytes(StandardCharsets.UTF_8));
        }

        // Robolectric reads this classpath resource to find the manifest, the resource apk and the
        // R package.
        Path props = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(props.getParent());
        Files.write(props, Arrays.asList(
                "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml"),
                "android_resource_apk=" + apk,
                "android_custom_package=" + appPackage), StandardCharsets.UTF_8);
        System.out.println("AarResources: " + mainAars.size() + " app AARs, " + testAars.size()
                + " test AARs; R for " + appPackage + " + " + libraryRTxt.size() + " library packages"
                + (missing > 0 ? " (" + missing + " R.txt symbols not in the merged table, skipped)" : ""));
    }

    // aapt2-era library resources that Debian's aapt (aapt1) rejects
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    /**
     * The two alternatives cover both attribute orders, so the android: name is in group 1 or
     * group 2.
     */
    static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile(
            "<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"|<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"");

    /** Rewrites res/values*&#47;*.xml of a library in place:
     *  {@code <id name="x"/>} (aapt1: "Found tag id where item is expected") becomes {@code <item type="id" name="x"/>};
     *  {@code <attr format=".." name="android:x"/>} in a styleable (aapt1: "Attribute android:x has already been
     *  defined") loses its format. */
    static void fixValuesForAapt1(Path res) throws IOException {
        // Only directories directly under res whose names start with values, such as values or
        // values-v21, are scanned.
        try (DirectoryStream<Path> dirs = Files.newDirectoryStream(res, "values*")) {
            for (Path dir : dirs) {
                try (DirectoryStream<Path> files = Files.newDirectoryStream(dir, "*.xml")) {
                    for (Path f : files) {
                        String s = new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
                        String t = ID_TAG.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
                        Matcher m = ANDROID_ATTR_FORMAT.matcher(t);
                        StringBuffer sb = new StringBuffer();
                        while (m.find()) {
                            String name = m.group(1) != null ? m.group(1) : m.group(2);
                            // The match ends at the closing quote of the last of the two
                            // attributes, so the rest of the tag stays; <attr format="color"
                            // name="android:textColor"/> becomes <attr name="android:textColor"/>.
                            m.appendReplacement(sb, Matcher.quoteReplacement("<attr name=\"" + name + "\""));
                        }
                        m.appendTail(sb);
                        t = sb.toString();
                        // A file is rewritten only when one of the two patterns changed it.
                        if (!t.equals(s)) Files.write(f, t.getBytes(StandardCharsets.UTF_8));
                    }
                }
            }
        }
    }

    /**
     * Only a whole quoted attribute value counts as a reference, and "@+id/x" does not match
     * because of the '+'.
     */
    static final Pattern ID_REF = Pattern.compile("\"@id/([A-Za-z0-9_.]+)\"");
    static final Pattern ID_DECL = Pattern.compile(
            "<item\\b[^>]*\\btype=\"id\"[^>]*\\bname=\"([^\"]+)\"|<item\\b[^>]*\\bname=\"([^\"]+)\"[^>]*\\btype=\"id\"");

    /** aapt2 accepts forward references ("@id/x" before "@+id/x"), aapt1 does not ("No resource found that matches
     *  the given name"): declare every id that the library's XML files reference in res/values/aapt1_ids.xml. */
    static void declareForwardIds(Path res) throws IOException {
        // A TreeSet writes the generated ids in sorted order.
        TreeSet<String> refs = new TreeSet<>();
        Set<String> declared = new HashSet<>();
        try (java.util.stream.Stream<Path> s = Files.walk(res)) {
            for (Path f : (Iterable<Path>) s.filter(x -> x.toString().endsWith(".xml"))::iterator) {
                String text = new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
                // Files in values* folders supply declarations; every other XML file, such as
                // layouts, supplies references.
                boolean values = f.getParent().getFileName().toString().startsWith("values");
                Matcher m = (values ? ID_DECL : ID_REF).matcher(text);
                while (m.find()) {
                    if (values) declared.add(m.group(1) != null ? m.group(1) : m.group(2));
                    else refs.add(m.group(1));
                }
            }
        }
        refs.removeAll(declared);
        // No file is written when every referenced id is already declared.
        if (refs.isEmpty()) return;
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : refs) sb.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
        sb.append("</resources>\n");
        // The values folder is created in case the library has none.
        Files.createDirectories(res.resolve("values"));
        Files.write(res.resolve("values/aapt1_ids.xml"), sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void fail(String msg) {
        System.err.println("AarResources: " + msg);
        // Exit code 2 separates these failures from aapt's own exit code.
        System.exit(2);
    }

    static List<Path> readList(Path f) throws IOException {
        List<Path> out = new ArrayList<>();
        if (!Files.exists(f)) return out;
        String s = new String(Files.readAllBytes(f), StandardCharsets.UTF_8).trim();
        if (s.isEmpty()) return out;
        // Entries are split on File.pathSeparator, ':' on Unix and ';' on Windows; whitespace is
        // trimmed and blank entries are dropped.
        for (String e : s.split(Pattern.quote(File.pathSeparator))) if (!e.trim().isEmpty()) out.add(Paths.get(e.trim()));
        return out;
    }

    /** classes.jar and libs/*.jar -> classesOut; res/, AndroidManifest.xml, R.txt, assets/ -> resOut (if not null). */
    static void extractAar(Path aar, Path classesOut, Path resOut, boolean jetify) throws IOException {
        try (ZipFile z = new ZipFile(aar.toFile())) {
            for (Enumeration<? extends ZipEntry> en = z.entries(); en.hasMoreElements(); ) {
                ZipEntry e = en.nextElement();
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (InputStream in = z.getInputStream(e)) { extractJar(in, classesOut, jetify); }
                } else if (resOut != null && (n.startsWith("res/") || n.startsWith("assets/")
                        || n.equals("AndroidManifest.xml") || n.equals("R.txt"))) {
                    // safe throws on entries that would resolve outside resOut.
                    Path t = safe(resOut, n);
                    Files.createDirectories(t.getParent());
                    try (InputStream in = z.getInputStream(e)) { Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING); }
                }
            }
        }
    }

    static void extractJar(InputStream jar, Path out, boolean jetify) throws IOException {
        ZipInputStream zin = new ZipInputStream(new BufferedInputStream(jar));
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            // Jar manifests and signature files are dropped; every jar would write the same
            // MANIFEST.MF into the shared folder.
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
            Path t = safe(out, n);
            Files.createDirectories(t.getParent());
            if (jetify && n.endsWith(".class")) {
                // Jetify returns the bytes unchanged when the class holds no android/support/
                // text.
                Files.write(t, Jetify.rewrite(zin.readAllBytes(), n));
            } else if (n.startsWith("META-INF/services/") && Files.exists(t)) {
                // several jars may register services under the same name: merge instead of overwrite
                byte[] more = zin.readAllBytes();
                // The new service lines are appended after a newline, so the last line of the
                // existing file is kept separate.
                Files.write(t, ("\n" + new String(more, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
            } else {
                // For any other duplicate name, the jar unpacked later wins.
                Files.copy(zin, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static Path safe(Path dir, String entry) throws IOException {
        // After normalize, an entry like "../x" lands outside dir and is rejected with an
        // IOException.
        Path t = dir.resolve(entry).normalize();
        if (!t.startsWith(dir.normalize())) throw new IOException("bad zip entry " + entry);
        return t;
    }

    static String manifestPackage(Path manifest) throws IOException {
        String s = new String(Files.readAllBytes(manifest), StandardCharsets.UTF_8);
        // DOTALL lets the manifest tag span lines, and [^>] stops the search at the end of the
        // opening tag.
        Matcher m = Pattern.compile("<manifest\\b[^>]*?\\bpackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL).matcher(s);
        if (!m.find()) throw new IOException("no package attribute in " + manifest);
        return m.group(1);
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (java.util.stream.Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (java.util.stream.Stream<Path> s = Files.walk(p)) {
            // Reverse path order deletes children before their parents; failed deletes are
            // ignored.
            s.sorted(Comparator.reverseOrder()).forEach(x -> x.toFile().delete());
        }
    }

    /**
     * A minimal Jetifier for old AARs built against the Android Support Library (e.g. UltraViewPager 1.0.7.8):
     * rewrites android/support/... class names in a class file's constant pool to their androidx names.
     * Only the constant pool changes (everything else refers to it by index), so lengths may change freely.
     */
    static class Jetify {
        static final String[][] MAP = {
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/view/PagerAdapter", "androidx/viewpager/widget/PagerAdapter"},
            {"android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"},
            {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
            {"android/support/v4/app/FragmentPagerAdapter", "androidx/fragment/app/FragmentPagerAdapter"},
            {"android/support/v4/app/FragmentStatePagerAdapter", "androidx/fragment/app/FragmentStatePagerAdapter"},
            {"android/support/v4/app/FragmentManager", "androidx/fragment/app/FragmentManager"},
            {"android/support/v4/app/FragmentActivity", "androidx/fragment/app/FragmentActivity"},
            {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
            {"android/support/v7/widget/LinearLayoutManager", "androidx/recyclerview/widget/LinearLayoutManager"},
            {"android/support/v7/widget/GridLayoutManager", "androidx/recyclerview/widget/GridLayoutManager"},
        };
        static final Pattern NAME;
        static {
            StringBuilder alt = new StringBuilder();
            for (String[] m : MAP) alt.append(alt.length() > 0 ? "|" : "").append(Pattern.quote(m[0]));
            // The lookahead accepts a mapped name only when ';', '$', '<' or the end follows it,
            // so "Landroid/support/v4/view/ViewPager$Foo;" becomes
            // "Landroidx/viewpager/widget/ViewPager$Foo;". The annotation prefix already ends in
            // '/', so the (?<=/) branch lets it match any class in that package.
            NAME = Pattern.compile("(" + alt + "|android/support/annotation/)(?=[;$<]|$|(?<=/))");
        }

        static byte[] rewrite(byte[] c, String entry) throws IOException {
            // The raw byte scan skips parsing for classes that never mention the support library.
            if (!contains(c, "android/support/".getBytes(StandardCharsets.UTF_8))) return c;
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(c));
            ByteArrayOutputStream bos = new ByteArrayOutputStream(c.length + 256);
            DataOutputStream out = new DataOutputStream(bos);
            out.writeInt(in.readInt());          // magic
            out.writeShort(in.readUnsignedShort()); // minor
            out.writeShort(in.readUnsignedShort()); // major
            // The count is one more than the number of entries, because constant-pool indexes
            // start at 1.
            int count = in.readUnsignedShort();
            out.writeShort(count);
            for (int i = 1; i < count; i++) {
                int tag = in.readUnsignedByte();
                out.writeByte(tag);
                switch (tag) {
                    case 1: { // Utf8
                        // readUTF and writeUTF use the same length-prefixed modified UTF-8 as
                        // class files, so a rewritten string gets its new length.
                        String v = in.readUTF();
                        if (v.contains("android/support/")) {
                            Matcher m = NAME.matcher(v);
                            StringBuffer sb = new StringBuffer();
                            while (m.find()) {
                                // Every match is either a MAP key or the annotation prefix, so to
                                // is set before the replacement.
                                String from = m.group(1), to = from.equals("android/support/annotation/") ? "androidx/annotation/" : null;
                                for (String[] e : MAP) if (e[0].equals(from)) to = e[1];
                                m.appendReplacement(sb, Matcher.quoteReplacement(to));
                            }
                            m.appendTail(sb);
                            v = sb.toString();
                            // Names left over (classes not in MAP) are only reported; the class is
                            // still written.
                            if (v.contains("android/support/")) System.err.println("jetify: unmapped support class in " + entry + ": " + v);
                        }
                        out.writeUTF(v);
                        break;
                    }
                    case 3: case 4: out.writeInt(in.readInt()); break;                       // Integer, Float
                    // Long and Double take two constant-pool slots, so the index skips one.
                    case 5: case 6: out.writeLong(in.readLong()); i++; break;               // Long, Double take 2 slots
                    case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break; // Class, String, MethodType, Module, Package
                    case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(in.readInt()); break;  // refs, NameAndType, Dynamic, InvokeDynamic
                    case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break; // MethodHandle
                    // An unknown tag stops the extraction, because the length of the entry cannot
                    // be known.
                    default: throw new IOException("bad constant pool tag " + tag + " in " + entry);
                }
            }
            // Everything after the constant pool refers to entries by index, so it is copied byte
            // for byte.
            in.transferTo(out);                  // the rest of the class file is unchanged
            out.flush();
            return bos.toByteArray();
        }

        static boolean contains(byte[] h, byte[] n) {
            outer:
            for (int i = 0; i + n.length <= h.length; i++) {
                // The needle is compared at every offset; an empty needle counts as found.
                for (int j = 0; j < n.length; j++) if (h[i + j] != n[j]) continue outer;
                return true;
            }
            return false;
        }
    }
}
