/*
 * Prepares Android build inputs in a fixed order. main unpacks the main and test AAR libraries
 * with unpackAll, runs aapt over the app's manifest, resources and assets together with those of
 * the libraries, then writes one R class per library package. newest lets the aapt step be skipped
 * when its output is newer than every input, and manifestPackage reads package names. Library R
 * classes take their values from the R.txt that aapt writes, so they can only be written after
 * aapt succeeds.
 */
import java.io.*;
import java.nio.file.*;
import java.nio.file.attribute.FileTime;
import java.util.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;

/** generate-sources step: java build/PrepareAndroid.java BASEDIR TARGET AAPT FRAMEWORK_RES_APK (see build.md). */
public class PrepareAndroid {
  public static void main(String[] args) throws Exception {
    Path base = Paths.get(args[0]).toAbsolutePath(), target = Paths.get(args[1]).toAbsolutePath();
    // Only the main AAR directories are kept; the test AARs only supply jars to test-classes.
    List<Path> aars = unpackAll(target.resolve("aar-files"), target.resolve("aar"), target.resolve("classes"));
    unpackAll(target.resolve("aar-test-files"), target.resolve("aar-test"), target.resolve("test-classes"));
    List<String> order = new ArrayList<>();
    for (String l : Files.readAllLines(target.resolve("aar-order.txt"))) {
      String[] p = l.trim().split(":");   // group:artifact:aar:version:scope
      // Lines with at least four colon-separated fields give the key group.artifact, which must
      // equal an unpacked directory name for that library to be ordered.
      if (p.length >= 4) order.add(p[0] + "." + p[1]);
    }
    // Directories missing from the list get MAX_VALUE and go last, keeping their directory-stream
    // order because List.sort is stable. This order becomes the order of the library -S and -A
    // arguments.
    aars.sort(Comparator.comparingInt(d -> {
      int i = order.indexOf(d.getFileName().toString());
      return i < 0 ? Integer.MAX_VALUE : i;
    }));

    Path manifest = base.resolve("src/main/AndroidManifest.xml"), res = base.resolve("src/main/res");
    Path assets = base.resolve("src/main/assets"), apk = target.resolve("resources.ap_");
    Path gen = target.resolve("generated-sources/r"), symbols = target.resolve("aapt-symbols");
    long newestInput = Stream.of(manifest, res, assets, target.resolve("aar-files"), Paths.get(args[3]),
        base.resolve("build/PrepareAndroid.java")).mapToLong(PrepareAndroid::newest).max().getAsLong();
    // Missing inputs count as 0. E.g. an APK at 2000 ms and a newest input at 1999 ms skip aapt
    // and keep the R classes already in gen.
    if (Files.exists(apk) && Files.getLastModifiedTime(apk).toMillis() > newestInput && Files.isDirectory(gen)) return;

    List<String> cmd = new ArrayList<>(Arrays.asList(args[2], "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(), "-S", res.toString()));
    for (Path aar : aars) if (Files.isDirectory(aar.resolve("res"))) { cmd.add("-S"); cmd.add(aar.resolve("res").toString()); }
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    for (Path aar : aars) if (Files.isDirectory(aar.resolve("assets"))) { cmd.add("-A"); cmd.add(aar.resolve("assets").toString()); }
    // Clearing gen drops the R.java files of libraries that are no longer present.
    deleteTree(gen);
    Files.createDirectories(gen);
    Files.createDirectories(symbols);
    cmd.addAll(Arrays.asList("-I", args[3], "-J", gen.toString(), "--output-text-symbols", symbols.toString(),
        "-F", apk.toString()));
    Files.write(target.resolve("aapt-command.txt"), Collections.singletonList(String.join(" ", cmd)));
    int rc = new ProcessBuilder(cmd).inheritIO().start().waitFor();
    if (rc != 0) throw new IllegalStateException("aapt failed (" + rc + "): " + String.join(" ", cmd));

    // R.txt: "int id button 0x7f0a0001", "int[] styleable X { 0x7f030001, 0x7f030002 }", "int styleable X_y 1"
    Map<String, String> appValues = new HashMap<>();
    for (String l : Files.readAllLines(symbols.resolve("R.txt"))) {
      String[] p = l.split(" ", 4);
      // The split limit keeps a styleable array's value whole despite its spaces: "int[] styleable
      // X { 0x1, 0x2 }" maps key "styleable X" to "int[] { 0x1, 0x2 }".
      if (p.length == 4) appValues.put(p[1] + " " + p[2], p[0] + " " + p[3]);
    }
    String appPackage = manifestPackage(manifest);
    Map<String, TreeMap<String, String>> byPackage = new TreeMap<>();   // package -> "type name" -> "javaType value"
    for (Path aar : aars) {
      Path rtxt = aar.resolve("R.txt");
      if (!Files.isRegularFile(rtxt) || !Files.isRegularFile(aar.resolve("AndroidManifest.xml"))) continue;
      String pkg = manifestPackage(aar.resolve("AndroidManifest.xml"));
      for (String l : Files.readAllLines(rtxt)) {
        String[] p = l.split(" ", 4);
        // Libraries in the app's own package are skipped, since aapt already wrote that package's
        // R.java into gen.
        if (p.length < 4 || pkg.equals(appPackage)) continue;
        // The library's own value p[3] is never used: each symbol takes the app table's value for
        // the same type and name.
        String v = appValues.get(p[1] + " " + p[2]);
        if (v == null) { System.err.println("[PrepareAndroid] WARN " + aar.getFileName() + ": no " + p[1] + "/" + p[2]); continue; }
        // AARs that share a package merge into one map, which is sorted by "type name" so that
        // each type's entries sit together.
        byPackage.computeIfAbsent(pkg, k -> new TreeMap<>()).put(p[1] + " " + p[2], v);
      }
    }
    for (Map.Entry<String, TreeMap<String, String>> e : byPackage.entrySet()) {
      StringBuilder java = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
      String open = null;
      for (Map.Entry<String, String> s : e.getValue().entrySet()) {
        String[] tn = s.getKey().split(" "), tv = s.getValue().split(" ", 2);
        // A new type closes the previous nested class and opens its own: keys "attr x", "id a",
        // "id b" yield class attr with x, then class id with a and b. Maps are only created by a
        // put, so the final brace always closes an open class.
        if (!tn[0].equals(open)) {
          if (open != null) java.append("  }\n");
          java.append("  public static final class ").append(open = tn[0]).append(" {\n");
        }
        java.append("    public static final ").append(tv[0]).append(' ').append(tn[1]).append(" = ").append(tv[1]).append(";\n");
      }
      java.append("  }\n}\n");
      Path out = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.write(out, java.toString().getBytes("UTF-8"));
    }
  }

  /** Unzips FROM/*.aar into TO/NAME (once per AAR version) and their jars into CLASSES (every run). */
  static List<Path> unpackAll(Path from, Path to, Path classes) throws IOException {
    List<Path> out = new ArrayList<>();
    if (!Files.isDirectory(from)) return out;
    try (DirectoryStream<Path> ds = Files.newDirectoryStream(from, "*.aar")) {
      for (Path aar : ds) {
        Path dir = to.resolve(aar.getFileName().toString().replaceFirst("\\.aar$", ""));
        Path stamp = dir.resolve(".unpacked");
        // The empty stamp is written only after a full unzip. A missing stamp, or an AAR newer
        // than its stamp, wipes the directory and unpacks the AAR again.
        if (!Files.exists(stamp) || Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) < 0) {
          deleteTree(dir);
          unzip(aar, dir, false);
          Files.write(stamp, new byte[0]);
        }
        List<Path> jars = new ArrayList<>();
        if (Files.isRegularFile(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs"))) {
          try (DirectoryStream<Path> libs = Files.newDirectoryStream(dir.resolve("libs"), "*.jar")) { libs.forEach(jars::add); }
        }
        // Jars are unzipped into classes on every run, but unzip leaves alone files whose time
        // already matches.
        for (Path jar : jars) unzip(jar, classes, true);
        out.add(dir);
      }
    }
    return out;
  }

  static void unzip(Path zip, Path dir, boolean classesOnly) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        String n = e.getName();
        // Parents are created per file, so directory entries are skipped. From jars, the top-level
        // manifest and signature files are kept out of the classes tree.
        if (e.isDirectory() || classesOnly && n.matches("META-INF/(MANIFEST\\.MF|[^/]+\\.(SF|RSA|DSA|EC))")) continue;
        Path f = dir.resolve(n).normalize();
        // An entry whose name normalizes outside dir, such as ../x, is refused instead of written.
        if (!f.startsWith(dir)) throw new IOException("bad zip entry " + n + " in " + zip);
        long time = e.getTime() > 0 ? e.getTime() : 315532800000L;   // entry's own (old) time: javac sees no change
        if (classesOnly && Files.exists(f) && Files.getLastModifiedTime(f).toMillis() == time) continue;
        Files.createDirectories(f.getParent());
        Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING);
        Files.setLastModifiedTime(f, FileTime.fromMillis(time));
      }
    }
  }

  static long newest(Path p) {
    if (!Files.exists(p)) return 0;
    // Directories count as well as files. IOException is wrapped because this method is used as a
    // stream mapping function.
    try (Stream<Path> s = Files.walk(p)) {
      return s.mapToLong(f -> f.toFile().lastModified()).max().orElse(0);
    } catch (IOException e) { throw new UncheckedIOException(e); }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse order lists a/b before a, so each directory is already empty when it is deleted.
      for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
    }
  }

  /**
   * Returns the root element's package attribute; DOM gives an empty string when that attribute is
   * absent.
   */
  static String manifestPackage(Path manifest) throws Exception {
    return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(manifest.toFile())
        .getDocumentElement().getAttribute("package");
  }
}
