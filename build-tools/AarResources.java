// Build step run by the pom (JDK single-file launcher): unpacks the AARs, rewrites the few
// resource forms that Debian's aapt (v1) cannot read, runs aapt over the app's and the
// libraries' res, and writes an R class for the app and for each library package.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AarResources {
    /**
     * Filled once by main from arguments of the form key=value, split at the first '=' so
     * "res=a=b" gives key "res" and value "a=b"; a repeated key keeps its last value, and an
     * argument with no '=' makes substring(0, -1) throw StringIndexOutOfBoundsException.
     */
    static Map<String, String> args = new HashMap<>();

    /**
     * The order matters: each AAR is unpacked and its res rewritten, then one aapt run covers the
     * app and every library, and only then can writeLibraryRs read the R.txt that run wrote into
     * rDir.
     */
    public static void main(String[] argv) throws Exception {
        for (String a : argv) {
            int i = a.indexOf('=');
            args.put(a.substring(0, i), a.substring(i + 1));
        }
        // A missing key reaches Paths.get as null, which throws NullPointerException before any
        // work is done.
        Path aarFiles = Paths.get(args.get("aarFiles")), aars = Paths.get(args.get("aars"));
        Path rDir = Paths.get(args.get("rDir"));
        Files.createDirectories(aars);
        List<Path> unpacked = new ArrayList<>();
        try (Stream<Path> s = Files.list(aarFiles)) {
            // Sorting by path gives a fixed unpack order, and that order is also the order of the
            // library -S and -A options below; "core-1.0.aar" unpacks into aars/core-1.0.
            for (Path aar : s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList())) {
                String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                Path dir = aars.resolve(name);
                // The marker is written only after unzip and the res rewrite both finish, so a
                // rerun skips finished AARs, while one stopped midway is unpacked again over its
                // old files and its rewrites run once more.
                if (!Files.exists(dir.resolve(".unpacked"))) {
                    unzip(aar, dir);
                    if (Files.isDirectory(dir.resolve("res"))) fixRes(dir.resolve("res"));
                    Files.writeString(dir.resolve(".unpacked"), "");
                }
                unpacked.add(dir);
            }
        }
        // The app's res is the first -S, and aapt gives the first match, left to right,
        // precedence; --auto-add-overlay lets the later library directories add resources the app
        // lacks, -m puts R.java under package folders in rDir, and --output-text-symbols writes
        // the R.txt read by writeLibraryRs.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", args.get("manifest"), "-I", args.get("framework"),
                "-J", rDir.toString(), "-F", args.get("apk"), "--output-text-symbols", rDir.toString(),
                "-S", args.get("res")));
        for (Path d : unpacked) if (Files.isDirectory(d.resolve("res"))) { cmd.add("-S"); cmd.add(d.resolve("res").toString()); }
        // The app's assets go first and only when that directory exists; library assets follow in
        // the same sorted order as their res.
        if (Files.isDirectory(Paths.get(args.get("assets")))) { cmd.add("-A"); cmd.add(args.get("assets")); }
        for (Path d : unpacked) if (Files.isDirectory(d.resolve("assets"))) { cmd.add("-A"); cmd.add(d.resolve("assets").toString()); }
        // Created before aapt runs, because both -J and --output-text-symbols write into it.
        Files.createDirectories(rDir);
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // inheritIO sends aapt's output to this process's console; a non-zero exit stops the build
        // before any library R class is written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        writeLibraryRs(unpacked, rDir);
    }

    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // After normalize, an entry such as "../x" points outside dir and is skipped by
                // the next check; directory entries are optional, so parent folders are created as
                // each file is written.
                Path out = dir.resolve(e.getName()).normalize();
                if (!out.startsWith(dir)) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                // The copy reads only to the end of the current entry, and REPLACE_EXISTING lets
                // an interrupted unpack be redone over its leftovers.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Matches a macro definition whose body holds no '<'; group 1 is the name, group 2 the body.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");

    /**
     * The first pass gathers macros from every XML file under res so a file can use a macro
     * defined in another; the second pass rewrites each file and writes it back only when its text
     * changed.
     */
    static void fixRes(Path res) throws IOException {
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) {
            xmls = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        Map<String, String> macros = new HashMap<>();
        for (Path f : xmls) {
            Matcher m = MACRO.matcher(Files.readString(f, StandardCharsets.UTF_8));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : xmls) {
            String text = Files.readString(f, StandardCharsets.UTF_8), t = text;
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            if (!macros.isEmpty()) {
                // Definitions are removed so aapt never sees the macro elements; when no macros
                // exist, files keep their references as they are.
                t = MACRO.matcher(t).replaceAll("");
                // Several rounds expand macros whose body refers to another macro: with a =
                // "@macro/b" and b = "@dimen/x", round 1 yields "@macro/b" and round 2 "@dimen/x";
                // an unknown name is kept as its own text, so it stays until the tenth round ends
                // the loop, as a cycle does.
                for (int round = 0; round < 10 && t.contains("@macro/"); round++) {
                    Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(t);
                    StringBuilder sb = new StringBuilder();
                    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                    m.appendTail(sb);
                    t = sb.toString();
                }
            }
            if (values) {
                // Both spellings of an empty id element become an id item; the second pattern
                // takes the form with an empty body.
                t = t.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                t = t.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // An attr that names an android: attribute loses its format, whichever of the two
                // attributes comes first.
                t = t.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
                t = t.replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"", "<attr name=\"$1\"");
                // A percentage dimen becomes a fraction item: <dimen name="w">50%</dimen> turns
                // into <item name="w" type="dimen" format="fraction">50%</item>.
                t = t.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([0-9.]+%)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
            } else {
                // In layout and other non-values XML each "@id/ reference becomes "@+id/, which
                // also declares the id; a second run leaves "@+id/ unchanged.
                t = t.replace("\"@id/", "\"@+id/");
            }
            if (!t.equals(text)) Files.writeString(f, t, StandardCharsets.UTF_8);
        }
    }

    static void writeLibraryRs(List<Path> unpacked, Path rDir) throws IOException {
        Map<String, String> ids = new HashMap<>();
        for (String line : Files.readAllLines(rDir.resolve("R.txt"))) {
            // R.txt lines read "type class name value", as in "int id title 0x7f0a0001"; the limit
            // of 4 keeps a styleable value such as "{ 0x7f010001, 0x7f010002 }" whole in w[3], and
            // the map key is "class name".
            String[] w = line.split(" ", 4);
            if (w.length == 4) ids.put(w[1] + " " + w[2], w[3]);
        }
        // Sorted maps and sets give the same package, class and field order on every run.
        Map<String, Set<String>> byPackage = new TreeMap<>();
        for (Path d : unpacked) {
            Path rtxt = d.resolve("R.txt"), manifest = d.resolve("AndroidManifest.xml");
            // A library with no R.txt or no manifest gets no R class.
            if (!Files.exists(rtxt) || !Files.exists(manifest)) continue;
            // The package comes from the first package="..." in the manifest text; two AARs naming
            // one package share a single key set and a single R class.
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
            if (!m.find()) continue;
            Set<String> keys = byPackage.computeIfAbsent(m.group(1), k -> new TreeSet<>());
            for (String line : Files.readAllLines(rtxt)) {
                String[] w = line.split(" ", 4);
                // Only symbols listed in the library's own R.txt that also appear in the app's
                // R.txt are kept, and each one takes the value the app's aapt run assigned.
                if (w.length == 4 && ids.containsKey(w[1] + " " + w[2])) keys.add(w[1] + " " + w[2]);
            }
        }
        for (Map.Entry<String, Set<String>> e : byPackage.entrySet()) {
            // A package with no matching symbols gets no file.
            if (e.getValue().isEmpty()) continue;
            Map<String, StringBuilder> classes = new TreeMap<>();
            for (String key : e.getValue()) {
                String[] w = key.split(" ");
                String value = ids.get(key);
                // A value starting with "{" is a styleable array and is emitted as "new int[]{ ...
                // }"; every field is public static and not final.
                boolean array = value.startsWith("{");
                classes.computeIfAbsent(w[0], k -> new StringBuilder())
                        .append("    public static ").append(array ? "int[] " : "int ").append(w[1]).append(" = ")
                        .append(array ? "new int[]" + value : value).append(";\n");
            }
            StringBuilder src = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> c : classes.entrySet())
                src.append("  public static final class ").append(c.getKey()).append(" {\n").append(c.getValue()).append("  }\n");
            src.append("}\n");
            // Package "a.b" is written to rDir/a/b/R.java, beside the R.java that -J produced, and
            // overwritten on each run.
            Path out = rDir.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, src.toString());
        }
    }
}
