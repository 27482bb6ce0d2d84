import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper run by Maven (java src/build/AarPrep.java ...) in generate-sources:
 *  1. unzips every AAR copied by maven-dependency-plugin into target/aars/NAME/,
 *  2. unzips each AAR's classes.jar (and libs/*.jar) into the class output dir,
 *  3. runs Debian's aapt v1 over the app manifest + res + every AAR's res,
 *     writing R.java for the app and every library package and a resources apk.
 * Args: aarFilesDir testAarFilesDir explodeDir classesDir testClassesDir
 *       manifest appResDir frameworkResApk genDir resourcesApk
 */
public class AarPrep {
  public static void main(String[] a) throws Exception {
    Path aarFiles = Paths.get(a[0]), testAarFiles = Paths.get(a[1]), explode = Paths.get(a[2]);
    Path classes = Paths.get(a[3]), testClasses = Paths.get(a[4]);
    Path manifest = Paths.get(a[5]), appRes = Paths.get(a[6]), framework = Paths.get(a[7]);
    Path gen = Paths.get(a[8]), apk = Paths.get(a[9]);
    List<String> resArgs = new ArrayList<>();
    Set<String> packages = new TreeSet<>();
    for (Path aar : list(aarFiles)) {
      Path dir = explode.resolve(aar.getFileName().toString().replaceFirst("\\.aar$", ""));
      unzip(aar, dir);
      for (Path jar : jarsOf(dir)) unzip(jar, classes);
      Path res = dir.resolve("res");
      fixValues(res);
      if (Files.isDirectory(res) && list(res).size() > 0) { resArgs.add("-S"); resArgs.add(res.toString()); }
      // an R class only for libraries whose code can reference one (R.txt missing or non-empty)
      Path rTxt = dir.resolve("R.txt");
      Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
      if (m.find() && (!Files.exists(rTxt) || Files.size(rTxt) > 0)) packages.add(m.group(1));
    }
    for (Path aar : list(testAarFiles)) {
      Path dir = explode.resolve("test-" + aar.getFileName().toString().replaceFirst("\\.aar$", ""));
      unzip(aar, dir);
      for (Path jar : jarsOf(dir)) unzip(jar, testClasses);
    }
    Files.createDirectories(gen);
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(), "-I", framework.toString(), "-S", appRes.toString()));
    cmd.addAll(resArgs);
    cmd.addAll(List.of("--extra-packages", String.join(":", packages), "-J", gen.toString(), "-F", apk.toString()));
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    int rc = p.waitFor();
    if (rc != 0) { System.err.println("[AarPrep] aapt failed: " + rc); System.exit(rc); }
  }

  /** Rewrites AAPT2-only value syntax that aapt v1 rejects. */
  static void fixValues(Path res) throws IOException {
    for (Path d : list(res)) {
      boolean values = d.getFileName().toString().startsWith("values");
      for (Path f : list(d)) {
        if (!f.toString().endsWith(".xml")) continue;
        String s = Files.readString(f), t = s;
        if (!values) {
          // forward reference to an id declared later in the same file (aapt v1 wants @+id there)
          t = t.replace("\"@id/", "\"@+id/");
        } else t = t
            // <id name="x"/>  ->  <item type="id" name="x"/>
            .replaceAll("<id\\s+name=", "<item type=\"id\" name=")
            // <attr format="float" name="android:alpha"/> in a declare-styleable: framework attrs take no format
            .replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"android:", "<attr name=\"android:")
            .replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"", "<attr name=\"$1\"");
        if (!t.equals(s)) Files.writeString(f, t);
      }
    }
  }

  static List<Path> list(Path dir) throws IOException {
    if (!Files.isDirectory(dir)) return List.of();
    try (Stream<Path> s = Files.list(dir)) { return s.sorted().collect(Collectors.toList()); }
  }

  static List<Path> jarsOf(Path dir) throws IOException {
    List<Path> jars = new ArrayList<>();
    if (Files.isRegularFile(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
    for (Path p : list(dir.resolve("libs"))) if (p.toString().endsWith(".jar")) jars.add(p);
    return jars;
  }

  static void unzip(Path zip, Path dest) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        String n = e.getName();
        if (n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")) continue;
        Path out = dest.resolve(n).normalize();
        if (!out.startsWith(dest)) continue;
        if (e.isDirectory()) { Files.createDirectories(out); continue; }
        Files.createDirectories(out.getParent());
        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }
}
