/*
 * Turns unpacked AARs and the app's res, assets and manifest into inputs that the aapt v1 tool
 * accepts, runs it once, and writes library R classes from its symbol table. main reads key=value
 * options into the shared opt map and then calls the helpers in a fixed order: unpack builds the
 * Lib list, the framework dump fills fwPublic, and collectMacros fills macros before any copyRes
 * can expand them. copyRes and the rewrite methods fill renamedAttrs, stats and log as they go, so
 * the compat attrs file can only be written after the last library copy. Table parses aapt's R.txt
 * format for both the full table and each library's own list, and writeR joins the two. Any
 * failure stops the run with an exception; the aar, res and assets trees are deleted again at the
 * start of each run.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Build helper for an Android app built by Maven without AGP, for Robolectric tests.
 * Run as a single-file Java program: java tools/AndroidRes.java key=value ...
 *
 * 1. unzips the AARs listed (in Maven classpath order) in aarList / testAarList;
 *    classes.jar and libs/*.jar go into classesDir / testClassesDir;
 * 2. copies each AAR's res/ into work/res/NN-name, rewriting what aapt v1 (framework API 29) rejects:
 *    drops -vNN dirs above fwApi; inlines aapt2 &lt;macro&gt;s; &lt;id name/&gt; to &lt;item type="id"/&gt;;
 *    framework attrs unknown to fwApi: declare-styleable entries renamed android:X to android_X (so the
 *    R.styleable field names the library's bytecode uses still exist), style items and XML attributes dropped;
 * 3. copies the app's res/ into work/res/00-app: res/navigation/X.xml becomes res/xml/navigation_X.xml plus a
 *    values alias &lt;item type="navigation" name="X"&gt;@xml/navigation_X&lt;/item&gt; (aapt v1 knows no navigation dir);
 *    if committedR is given, writes values/zz_public_from_r.xml pinning each id of the committed R.java whose
 *    resource res/ defines (every R.id is declared as an id item);
 * 4. merges the manifests (app + library components, providers' meta-data merged, ${applicationId} replaced);
 * 5. runs aapt package -> work/resources.ap_ + work/R.txt (full table);
 * 6. writes R.java for every library package (from the AAR's R.txt names, ids from the full table) into rOut;
 *    the app package's own R is not written (it is committed) but is checked against the table.
 */
public class AndroidRes {
  static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
  static final String TOOLS_NS = "http://schemas.android.com/tools";
  /**
   * Options from the command line; a later argument with the same key replaces an earlier one.
   */
  static Map<String, String> opt = new HashMap<>();
  /**
   * Filled once in main before any copy; every framework check below is a membership test on
   * "type/name".
   */
  static Set<String> fwPublic = new HashSet<>(); // "attr/lStar", "color/system_accent1_100", ...
  /**
   * Macro name to its trimmed text, gathered from every library's values files; a name defined
   * twice keeps the definition read last.
   */
  static Map<String, String> macros = new HashMap<>();
  /**
   * Local names of framework attrs renamed in declare-styleable entries; being a TreeSet, each
   * name is written once and in sorted order to the compat attrs file.
   */
  static Set<String> renamedAttrs = new TreeSet<>();
  static int fwApi;
  /**
   * Written to filter-log.txt only at the end of a run that succeeds.
   */
  static List<String> log = new ArrayList<>();
  /**
   * Count per kind of rewrite, printed in the summary line; TreeMap keeps the kinds sorted.
   */
  static Map<String, Integer> stats = new TreeMap<>();

  public static void main(String[] args) throws Exception {
    long t0 = System.currentTimeMillis();
    // Each argument is split at its first '=', so a value may itself contain '='; an argument with
    // no '=' gives indexOf -1 and substring throws.
    for (String a : args) { int i = a.indexOf('='); opt.put(a.substring(0, i), a.substring(i + 1)); }
    Path work = Paths.get(req("work"));
    String aapt = opt.getOrDefault("aapt", "aapt");
    String fw = opt.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk");
    fwApi = Integer.parseInt(opt.getOrDefault("fwApi", "29"));
    // Only these three trees are cleared here; aapt-gen and rOut are cleared just before they are
    // written, and R.txt and resources.ap_ are written again by aapt.
    deleteTree(work.resolve("aar")); deleteTree(work.resolve("res")); deleteTree(work.resolve("assets"));
    Files.createDirectories(work);

    // 1. AARs
    List<Lib> libs = unpack(readList(opt.get("aarList")), work.resolve("aar/main"), Paths.get(req("classesDir")));
    // Test AARs are unzipped only for their classes; the Lib list returned is discarded, so their
    // resources, manifests and R classes are not processed.
    if (opt.containsKey("testAarList"))
      unpack(readList(opt.get("testAarList")), work.resolve("aar/test"), Paths.get(req("testClassesDir")));

    // framework public resources
    Process p = new ProcessBuilder(aapt, "dump", "resources", fw).redirectErrorStream(true).start();
    // Matches aapt dump lines of the form "spec resource 0x... android:type/name: flags=0x...";
    // the groups are type, name and the hex spec flags.
    Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:(\\w+)/([\\w.]+): flags=0x([0-9a-f]+)");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
      for (String l; (l = r.readLine()) != null; ) {
        Matcher m = spec.matcher(l);
        // Only entries with that flag bit set are recorded, so fwPublic holds the framework
        // resources that references may name; the flags are parsed as a long because an
        // eight-digit hex value can exceed the signed int range.
        if (m.find() && (Long.parseLong(m.group(3), 16) & 0x40000000L) != 0) fwPublic.add(m.group(1) + "/" + m.group(2));
      }
    }
    // An empty set counts as failure too, since every later check would then reject every
    // framework reference.
    if (p.waitFor() != 0 || fwPublic.isEmpty()) throw new IllegalStateException("aapt dump resources " + fw + " failed");

    // 2. library resources
    for (Lib l : libs) if (Files.isDirectory(l.dir.resolve("res"))) collectMacros(l.dir.resolve("res"));
    List<Path> resDirs = new ArrayList<>();
    Path appRes = work.resolve("res/00-app");
    // The app's dir is the first entry of resDirs, so it is the first -S passed to aapt.
    resDirs.add(appRes);
    // Library dirs are numbered from 01 in classpath order; an AAR with no res or only empty dirs
    // is skipped without using a number.
    int n = 1;
    for (Lib l : libs) {
      Path src = l.dir.resolve("res");
      if (!Files.isDirectory(src) || isEmptyTree(src)) continue;
      // The dir name is the AAR file name without ".aar", e.g. the third library with resources,
      // from foo-1.0.aar, goes to res/03-foo-1.0.
      Path dst = work.resolve(String.format("res/%02d-%s", n++, l.name));
      copyRes(src, dst, false);
      resDirs.add(dst);
    }
    // synthetic attrs for renamed framework attrs
    if (!renamedAttrs.isEmpty()) {
      // Declares each renamed attr as a plain attr accepting all listed formats, so the android_X
      // names left in declare-styleable entries resolve when aapt builds the styleable arrays.
      StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
      for (String a : renamedAttrs)
        sb.append("  <attr name=\"android_").append(a).append("\" format=\"reference|float|integer|boolean|color|dimension|string|fraction\"/>\n");
      sb.append("</resources>\n");
      // Takes the next number, so this dir sorts after every library dir; resDirs gets the parent
      // of values, since aapt expects a res root.
      Path d = work.resolve(String.format("res/%02d-aapt1-compat/values", n++));
      Files.createDirectories(d);
      Files.writeString(d.resolve("aapt1_compat_attrs.xml"), sb);
      resDirs.add(d.getParent());
    }

    // 3. app resources
    String appPackage;
    Path manifest = Paths.get(req("manifest"));
    Document man = parse(manifest);
    // getAttribute returns an empty string when the manifest has no package attribute, which the
    // next line rejects.
    appPackage = opt.getOrDefault("appPackage", man.getDocumentElement().getAttribute("package"));
    if (appPackage.isEmpty()) throw new IllegalStateException("no app package: set appPackage=");
    // Created even without app res, because zz_public_from_r.xml is written into it.
    Files.createDirectories(appRes.resolve("values"));
    // The res option is optional; without it 00-app holds only the generated values files.
    if (opt.containsKey("res") && Files.isDirectory(Paths.get(opt.get("res")))) copyRes(Paths.get(opt.get("res")), appRes, true);
    Map<String, String> committed = Collections.emptyMap();
    if (opt.containsKey("committedR")) {
      committed = parseRJava(Paths.get(opt.get("committedR")));
      // R field names lose the '.' of names such as style Theme.App: map them back from the values files
      Map<String, String> dotted = new HashMap<>();
      for (Path d : resDirs) collectDottedNames(d, dotted);
      // appRes is also the first entry of resDirs, so this second pass makes the app's dotted
      // spelling win over a library's for the same key.
      collectDottedNames(appRes, dotted);
      StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- generated from ")
          .append(opt.get("committedR")).append(" -->\n<resources>\n");
      // pin only what src/main/res defines (the committed R lists more); every R.id is declared as an id item
      Set<String> defined = definedResources(appRes);
      // Keys the app res does not define are removed, but ids are always kept because the loop
      // below declares each one; e.g. a committed style/Theme_App stays only if an app values file
      // declares style Theme.App.
      committed.keySet().removeIf(k -> !k.startsWith("id/") && !defined.contains(k));
      for (Map.Entry<String, String> e : committed.entrySet()) {
        String[] tn = e.getKey().split("/");
        // Declaring the id makes a resource exist to pin even when no layout or values file
        // creates it.
        if (tn[0].equals("id")) sb.append("  <item type=\"id\" name=\"").append(tn[1]).append("\"/>\n");
        // The public entry carries the dotted resource name where one is known, e.g.
        // style/Theme_App is written as name Theme.App, because public declarations name
        // resources, not R fields.
        sb.append("  <public type=\"").append(tn[0]).append("\" name=\"").append(dotted.getOrDefault(e.getKey(), tn[1])).append("\" id=\"").append(e.getValue()).append("\"/>\n");
      }
      sb.append("</resources>\n");
      Files.writeString(appRes.resolve("values/zz_public_from_r.xml"), sb);
    }

    // assets: libraries first, app last (app wins)
    Path assets = work.resolve("assets");
    Files.createDirectories(assets);
    // Libraries are copied in reverse classpath order with replacement, so an earlier library
    // overwrites a later one's asset of the same path, and the app's assets, copied last,
    // overwrite all.
    for (int i = libs.size() - 1; i >= 0; i--) copyTree(libs.get(i).dir.resolve("assets"), assets);
    if (opt.containsKey("assets")) copyTree(Paths.get(opt.get("assets")), assets);

    // 4. manifest
    Path merged = work.resolve("AndroidManifest.xml");
    mergeManifest(man, appPackage, libs, merged);

    // 5. aapt
    Path ap = work.resolve("resources.ap_");
    Path gen = work.resolve("aapt-gen");
    deleteTree(gen); Files.createDirectories(gen);
    // --output-text-symbols makes aapt write R.txt into work, which Table.read loads in step 6;
    // --auto-add-overlay lets the later -S dirs add resources that the first does not have.
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
        "-M", merged.toString(), "-I", fw, "-A", assets.toString(), "-J", gen.toString(),
        "--output-text-symbols", work.toString(), "-F", ap.toString()));
    for (Path d : resDirs) { cmd.add("-S"); cmd.add(d.toString()); }
    // The failure message below names this file, which holds the exact command line.
    Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    Process ap1 = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    // All output, with stderr merged in, is read before waitFor, so a long log cannot fill the
    // pipe and block aapt.
    String out = new String(ap1.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    if (ap1.waitFor() != 0) { System.err.println(out); throw new IllegalStateException("aapt failed; command in " + work.resolve("aapt-command.txt")); }
    if (!out.isBlank() && opt.containsKey("verbose")) System.out.println(out);

    // 6. R classes
    Table table = Table.read(work.resolve("R.txt"));
    Path rOut = Paths.get(req("rOut"));
    deleteTree(rOut);
    Set<String> done = new HashSet<>();
    // Seeding the app package means no R is written for it here, and done.add rejects a second AAR
    // with a package already seen, so only the first such AAR in classpath order gets an R.
    done.add(appPackage);
    int rClasses = 0;
    for (Lib l : libs) {
      if (l.pkg == null || !done.add(l.pkg)) continue;
      Path rtxt = l.dir.resolve("R.txt");
      // An AAR with no R.txt, or an empty one, gets no R class.
      if (!Files.isRegularFile(rtxt) || Files.size(rtxt) == 0) continue;
      writeR(l.pkg, Table.read(rtxt), table, rOut); rClasses++;
    }
    // committed R check
    int bad = 0;
    // Every kept committed id must equal aapt's id for the same type/name; all differences are
    // printed before the run fails, so one run lists them all.
    for (Map.Entry<String, String> e : committed.entrySet()) {
      Integer id = table.ids.get(e.getKey());
      if (id == null || id.intValue() != Integer.decode(e.getValue()).intValue()) {
        bad++;
        System.err.println("[AndroidRes] committed R " + e.getKey() + "=" + e.getValue() + " but table has " + (id == null ? "nothing" : String.format("0x%08x", id)));
      }
    }
    if (bad > 0) throw new IllegalStateException(bad + " committed R ids differ from the compiled resource table");
    // Reached only when nothing above threw, so a failed run leaves any earlier filter-log.txt as
    // it was.
    Files.write(work.resolve("filter-log.txt"), log);
    System.out.printf("[AndroidRes] %d AARs, %d res dirs, %d R classes, %d committed ids verified, rewrites %s, %d ms%n",
        libs.size(), resDirs.size(), rClasses, committed.size(), stats, System.currentTimeMillis() - t0);
  }

  /** "type/name" (dots as underscores, as in R) of every resource in an app res dir. */
  static Set<String> definedResources(Path res) throws Exception {
    Set<String> out = new HashSet<>();
    try (Stream<Path> s = Files.list(res)) {
      for (Path d : s.filter(Files::isDirectory).collect(Collectors.toList())) {
        String dn = d.getFileName().toString();
        try (Stream<Path> f = Files.list(d)) {
          for (Path x : f.collect(Collectors.toList())) {
            String fn = x.getFileName().toString();
            // Outside values dirs each file is one resource typed by the dir name before any
            // qualifier and named by the file name without its extension and any .9, e.g.
            // drawable-hdpi/ic_pin.9.png gives drawable/ic_pin.
            if (!dn.startsWith("values")) { out.add(dn.split("-")[0] + "/" + fn.replaceFirst("(\\.9)?\\.[^.]+$", "")); continue; }
            for (Element e : children(parse(x).getDocumentElement())) {
              // An item takes its type attribute, and tags such as string-array or integer-array
              // become array; e.g. <string name="app.title"> gives string/app_title.
              String t = e.getTagName().equals("item") ? e.getAttribute("type") : e.getTagName().replaceFirst("^\\w+-array$", "array");
              out.add(t + "/" + e.getAttribute("name").replace('.', '_'));
            }
          }
        }
      }
    }
    return out;
  }

  static String req(String k) { String v = opt.get(k); if (v == null) throw new IllegalArgumentException("missing " + k + "="); return v; }

  // ---------------------------------------------------------------- AARs
  static class Lib { String name, pkg; Path dir; }

  /**
   * The file holds one list of paths joined by the platform path separator; a missing option or
   * blank file gives an empty list.
   */
  static List<Path> readList(String file) throws IOException {
    if (file == null) return List.of();
    String s = Files.readString(Paths.get(file)).trim();
    if (s.isEmpty()) return List.of();
    return Arrays.stream(s.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
  }

  static List<Lib> unpack(List<Path> aars, Path into, Path classesDir) throws IOException {
    List<Lib> libs = new ArrayList<>();
    Files.createDirectories(classesDir);
    for (Path aar : aars) {
      Lib l = new Lib();
      l.name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
      l.dir = into.resolve(l.name);
      // The whole AAR is unzipped, with no filter.
      unzip(aar, l.dir, null);
      Path m = l.dir.resolve("AndroidManifest.xml");
      if (Files.isRegularFile(m)) {
        // The package is found by a regex on the raw text rather than by parsing; a manifest
        // without it leaves pkg null, and such a library gets no R class.
        Matcher mm = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(m));
        if (mm.find()) l.pkg = mm.group(1);
      }
      List<Path> jars = new ArrayList<>();
      // classes.jar is unzipped first, then the libs jars sorted by path; entries are replaced on
      // copy, so where two jars hold the same path the later jar in this order wins.
      if (Files.isRegularFile(l.dir.resolve("classes.jar"))) jars.add(l.dir.resolve("classes.jar"));
      if (Files.isDirectory(l.dir.resolve("libs")))
        try (Stream<Path> s = Files.list(l.dir.resolve("libs"))) { s.filter(x -> x.toString().endsWith(".jar")).sorted().forEach(jars::add); }
      // Each jar's manifest and module-info are left out, so the shared classes dir does not take
      // them from whichever jar came last.
      for (Path j : jars) unzip(j, classesDir, name -> !name.equals("META-INF/MANIFEST.MF") && !name.equals("module-info.class"));
      libs.add(l);
    }
    return libs;
  }

  static void unzip(Path zip, Path dest, java.util.function.Predicate<String> keep) throws IOException {
    try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        if (keep != null && !keep.test(e.getName())) continue;
        // Entries are resolved and normalized against dest, and one whose path leaves dest, such
        // as ../x, stops the run.
        Path t = dest.resolve(e.getName()).normalize();
        if (!t.startsWith(dest)) throw new IOException("bad entry " + e.getName());
        if (e.isDirectory()) { Files.createDirectories(t); continue; }
        Files.createDirectories(t.getParent());
        Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  // ---------------------------------------------------------------- resources
  static void collectMacros(Path res) throws Exception {
    try (Stream<Path> s = Files.list(res)) {
      for (Path d : s.filter(x -> x.getFileName().toString().startsWith("values")).collect(Collectors.toList()))
        try (Stream<Path> f = Files.list(d)) {
          for (Path x : f.filter(y -> y.toString().endsWith(".xml")).collect(Collectors.toList())) {
            // A plain text test first, so only files that mention a macro are parsed.
            if (!Files.readString(x).contains("<macro")) continue;
            Document doc = parse(x);
            for (Element e : children(doc.getDocumentElement()))
              if (e.getTagName().equals("macro")) macros.put(e.getAttribute("name"), e.getTextContent().trim());
          }
        }
    }
  }

  static void collectDottedNames(Path res, Map<String, String> out) throws Exception {
    if (!Files.isDirectory(res)) return;
    List<Path> files;
    try (Stream<Path> s = Files.walk(res)) {
      // Files.walk reaches nested dirs too; only XML files whose own parent dir name starts with
      // values are kept.
      files = s.filter(x -> x.getParent().getFileName().toString().startsWith("values") && x.toString().endsWith(".xml")).collect(Collectors.toList());
    }
    for (Path x : files) {
      // A quick text test for a name attribute containing a dot, so other files are not parsed.
      if (!Files.readString(x).matches("(?s).*name=\"[^\"]*\\.[^\"]*\".*")) continue;
      for (Element e : children(parse(x).getDocumentElement())) {
        String name = e.getAttribute("name");
        String type = e.getTagName().equals("item") ? e.getAttribute("type") : e.getTagName();
        // Keyed as R spells it, e.g. style/Theme_App maps to Theme.App.
        if (name.contains(".")) out.put(type + "/" + name.replace('.', '_'), name);
      }
    }
  }

  static String expandMacros(String s) {
    // Repeats because a macro's text may name another macro, e.g. m1 = @macro/m2 and m2 =
    // @string/x give @macro/m2 after one round and @string/x after two; after ten rounds any
    // @macro/ left stays in the text.
    for (int guard = 0; s.contains("@macro/") && guard < 10; guard++) {
      Matcher m = Pattern.compile("@macro/([\\w.]+)").matcher(s);
      StringBuffer sb = new StringBuffer();
      while (m.find()) {
        String v = macros.get(m.group(1));
        // An unknown name stops the run, as does a macro found only in app res, since
        // collectMacros reads library res only.
        if (v == null) throw new IllegalStateException("unknown macro " + m.group());
        // quoteReplacement keeps any '$' or '\' in macro text literal, which appendReplacement
        // would otherwise read as group references.
        m.appendReplacement(sb, Matcher.quoteReplacement(v));
      }
      m.appendTail(sb);
      s = sb.toString();
    }
    return s;
  }

  /**
   * Finds an API qualifier followed by '-' or the end of the name, e.g. values-v31 and
   * drawable-night-v31 both give 31.
   */
  static final Pattern API = Pattern.compile("-v(\\d+)(?:-|$)");

  static void copyRes(Path src, Path dst, boolean app) throws Exception {
    List<Path> dirs;
    // Sorted, so dirs and files are handled in the same order on every run.
    try (Stream<Path> s = Files.list(src)) { dirs = s.filter(Files::isDirectory).sorted().collect(Collectors.toList()); }
    for (Path d : dirs) {
      String dn = d.getFileName().toString();
      Matcher v = API.matcher(dn);
      // With fwApi 29, values-v31 is skipped whole while values-v28 is copied.
      if (v.find() && Integer.parseInt(v.group(1)) > fwApi) { count("dropped dir -v" + v.group(1)); log.add("drop " + d); continue; }
      boolean nav = dn.equals("navigation") || dn.startsWith("navigation-");
      // Qualifiers are kept, e.g. navigation-w600dp becomes xml-w600dp and its alias goes to
      // values-w600dp.
      String outDir = nav ? "xml" + dn.substring("navigation".length()) : dn;
      List<Path> files;
      try (Stream<Path> s = Files.list(d)) { files = s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
      for (Path f : files) {
        String fn = f.getFileName().toString();
        if (nav) {
          String name = fn.replaceFirst("\\.xml$", "");
          // e.g. navigation/main_nav.xml gives values/navigation_main_nav_alias.xml, declaring
          // navigation main_nav as @xml/navigation_main_nav, and the graph itself becomes
          // xml/navigation_main_nav.xml.
          Path alias = dst.resolve("values" + dn.substring("navigation".length())).resolve("navigation_" + name + "_alias.xml");
          Files.createDirectories(alias.getParent());
          Files.writeString(alias, "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n  <item type=\"navigation\" name=\""
              + name + "\">@xml/navigation_" + name + "</item>\n</resources>\n");
          fn = "navigation_" + fn;
          count("navigation graph -> xml + alias");
        }
        Path t = dst.resolve(outDir).resolve(fn);
        Files.createDirectories(t.getParent());
        if (fn.endsWith(".xml")) {
          Document doc = parse(f);
          // Values files get element-level rewrites, all other XML files attribute-level rewrites;
          // tools attributes are stripped from both.
          boolean changed = dn.startsWith("values") ? fixValues(doc, f) : fixXmlFile(doc.getDocumentElement(), f);
          changed |= stripTools(doc.getDocumentElement());
          // Only a changed document is written back through the transformer; unchanged and non-XML
          // files are copied byte for byte.
          if (changed) { write(doc, t); continue; }
        }
        Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static final Pattern FW_REF = Pattern.compile("[@?]android:(?:(\\w+)/)?([\\w.]+)");

  /** true if the text references a framework resource that framework-res (fwApi) does not have publicly. */
  static boolean badFwRef(String s) {
    Matcher m = FW_REF.matcher(s);
    while (m.find()) {
      // A reference without a type, such as ?android:colorAccent, is checked as an attr.
      String type = m.group(1) == null ? "attr" : m.group(1);
      // An '@' reference without a type is passed over rather than reported.
      if (s.charAt(m.start()) == '@' && m.group(1) == null) continue;
      if (!fwPublic.contains(type + "/" + m.group(2))) return true;
    }
    return false;
  }

  static boolean fixValues(Document doc, Path f) {
    boolean changed = false;
    Element root = doc.getDocumentElement();
    // children returns a new list, so removing or replacing elements of root inside this loop
    // skips none of them.
    for (Element e : children(root)) {
      String tag = e.getTagName();
      // Its text was already gathered by collectMacros, and references to it are expanded where
      // they are used.
      if (tag.equals("macro")) { root.removeChild(e); changed = true; count("macro inlined"); continue; }
      if (tag.equals("id")) { // aapt2 shorthand
        Element item = doc.createElement("item");
        item.setAttribute("type", "id");
        item.setAttribute("name", e.getAttribute("name"));
        root.replaceChild(item, e); changed = true; count("<id> -> <item type=id>"); continue;
      }
      if (tag.equals("declare-styleable")) {
        for (Element a : children(e)) {
          String name = a.getAttribute("name");
          // Only attr entries whose name has the android: prefix are touched; the substring after
          // it is the framework attr name.
          if (!a.getTagName().equals("attr") || !name.startsWith("android:")) continue;
          String local = name.substring(8);
          if (!fwPublic.contains("attr/" + local)) {
            // The renamed entry loses its format; the compat attrs file written in main declares
            // android_X with a broad format instead.
            a.setAttribute("name", "android_" + local);
            a.removeAttribute("format");
            renamedAttrs.add(local); changed = true; count("styleable android:" + local + " -> android_" + local);
            log.add("rename android:" + local + " in " + f);
          } else if (a.hasAttribute("format") || a.hasChildNodes()) {
            // A public framework attr is kept as a bare reference: its format and any child values
            // are removed, so aapt takes the framework's own definition.
            a.removeAttribute("format");
            while (a.getFirstChild() != null) a.removeChild(a.getFirstChild());
            changed = true; count("format dropped on framework attr");
          }
        }
        continue;
      }
      if (tag.equals("style")) {
        for (Element it : children(e)) {
          String name = it.getAttribute("name");
          String text = it.getTextContent();
          // An item is dropped if it sets an android: attr that is not public in the dump, or if
          // its value refers to a framework resource that is not public.
          if ((name.startsWith("android:") && !fwPublic.contains("attr/" + name.substring(8))) || badFwRef(text)) {
            e.removeChild(it); changed = true; count("style item dropped");
            log.add("drop item " + name + " in style " + e.getAttribute("name") + " of " + f);
          } else if (text.contains("@macro/")) {
            it.setTextContent(expandMacros(text)); changed = true;
          }
        }
        continue;
      }
      // getTextContent joins the text of all descendants, so the checks below see values nested in
      // child elements as well.
      String text = e.getTextContent();
      // e.g. <dimen name="x">50%</dimen> becomes <item type="dimen" name="x"
      // format="fraction">50%</item>.
      if (tag.equals("dimen") && text.trim().endsWith("%")) { // aapt2 accepts fractions in <dimen>, aapt v1 only via format
        Element item = doc.createElement("item");
        item.setAttribute("type", "dimen");
        item.setAttribute("name", e.getAttribute("name"));
        item.setAttribute("format", "fraction");
        item.setTextContent(text.trim());
        root.replaceChild(item, e); changed = true; count("<dimen>N%</dimen> -> format=fraction"); continue;
      }
      // Expanded only in elements with no child elements, since setTextContent would replace those
      // children.
      if (text.contains("@macro/") && e.getElementsByTagName("*").getLength() == 0) { e.setTextContent(expandMacros(text)); changed = true; }
      // Checked after expansion, so a macro that expands to a non-public framework reference also
      // removes the element.
      if (badFwRef(e.getTextContent())) {
        root.removeChild(e); changed = true; count("value dropped (framework ref)");
        log.add("drop " + tag + " " + e.getAttribute("name") + " of " + f);
      }
    }
    return changed;
  }

  static boolean fixXmlFile(Element el, Path f) {
    boolean changed = false;
    NamedNodeMap attrs = el.getAttributes();
    // Walks from the end because removeAttributeNode shrinks the live map; walking forward would
    // skip the attribute after each removal.
    for (int i = attrs.getLength() - 1; i >= 0; i--) {
      Attr a = (Attr) attrs.item(i);
      String v = a.getValue();
      if (v.contains("@macro/")) { a.setValue(expandMacros(v)); v = a.getValue(); changed = true; }
      // e.g. @id/title becomes @+id/title, so the id is created by the file that uses it.
      if (v.startsWith("@id/")) { // aapt v1 has no forward references to ids: create them where used
        a.setValue("@+id/" + v.substring(4)); changed = true; count("@id -> @+id");
      }
      // getLocalName and getNamespaceURI rely on the namespace-aware parse; an android: attribute
      // missing from the dump's public attrs is removed along with its value.
      boolean unknownAttr = ANDROID_NS.equals(a.getNamespaceURI()) && !fwPublic.contains("attr/" + a.getLocalName());
      if (unknownAttr || badFwRef(v)) {
        el.removeAttributeNode(a); changed = true; count("xml attribute dropped");
        log.add("drop attribute " + a.getName() + "=" + v + " in " + f);
      }
    }
    for (Element c : children(el)) changed |= fixXmlFile(c, f);
    return changed;
  }

  static boolean stripTools(Element el) {
    boolean changed = false;
    NamedNodeMap attrs = el.getAttributes();
    for (int i = attrs.getLength() - 1; i >= 0; i--) {
      Attr a = (Attr) attrs.item(i);
      // Namespace declarations such as xmlns:tools belong to the namespace-declaration namespace,
      // not TOOLS_NS, so they stay.
      if (TOOLS_NS.equals(a.getNamespaceURI())) { el.removeAttributeNode(a); changed = true; }
    }
    for (Element c : children(el)) changed |= stripTools(c);
    return changed;
  }

  static void count(String k) { stats.merge(k, 1, Integer::sum); }

  // ---------------------------------------------------------------- manifest
  static void mergeManifest(Document app, String pkg, List<Lib> libs, Path out) throws Exception {
    Element root = app.getDocumentElement();
    // The package option overrides the manifest's own value.
    root.setAttribute("package", pkg);
    Element usesSdk = first(root, "uses-sdk");
    // A missing uses-sdk is inserted as the first child of the root.
    if (usesSdk == null) { usesSdk = app.createElement("uses-sdk"); root.insertBefore(usesSdk, root.getFirstChild()); }
    // Defaults apply only where the app's manifest leaves the attribute out; set values are kept.
    if (!usesSdk.hasAttributeNS(ANDROID_NS, "minSdkVersion")) usesSdk.setAttributeNS(ANDROID_NS, "android:minSdkVersion", opt.getOrDefault("minSdk", "21"));
    if (!usesSdk.hasAttributeNS(ANDROID_NS, "targetSdkVersion")) usesSdk.setAttributeNS(ANDROID_NS, "android:targetSdkVersion", opt.getOrDefault("targetSdk", "35"));
    Element appEl = first(root, "application");
    if (appEl == null) { appEl = app.createElement("application"); root.appendChild(appEl); }
    Map<String, Element> byName = new HashMap<>();
    // Keys are tag:name, e.g. "provider:androidx.startup.InitializationProvider"; getAttributeNS
    // gives an empty string without a name, so unnamed elements of one tag share the key "tag:".
    for (Element c : children(appEl)) byName.put(c.getTagName() + ":" + c.getAttributeNS(ANDROID_NS, "name"), c);
    for (Lib l : libs) {
      Path m = l.dir.resolve("AndroidManifest.xml");
      if (!Files.isRegularFile(m)) continue;
      Element la = first(parse(m).getDocumentElement(), "application");
      if (la == null) continue;
      for (Element c : children(la)) {
        // Library elements marked tools:node="remove" are not imported.
        if ("remove".equals(c.getAttributeNS(TOOLS_NS, "node"))) continue;
        String key = c.getTagName() + ":" + c.getAttributeNS(ANDROID_NS, "name");
        Element have = byName.get(key);
        if (have == null) {
          // importNode copies the library element and its subtree into the app document, and
          // byName then points at the copy, so a later library with the same key merges into it.
          Element imp = (Element) app.importNode(c, true);
          appEl.appendChild(imp);
          byName.put(key, imp);
        } else { // merge children such as <meta-data> of androidx.startup's InitializationProvider
          Set<String> names = new HashSet<>();
          for (Element hc : children(have)) names.add(hc.getTagName() + ":" + hc.getAttributeNS(ANDROID_NS, "name"));
          for (Element cc : children(c))
            if (names.add(cc.getTagName() + ":" + cc.getAttributeNS(ANDROID_NS, "name"))) have.appendChild(app.importNode(cc, true));
        }
      }
    }
    stripTools(root);
    write(app, out);
    // The placeholder is replaced in the written text, so it is covered in every attribute and
    // element alike.
    Files.writeString(out, Files.readString(out).replace("${applicationId}", pkg));
  }

  // ---------------------------------------------------------------- R
  static class Table {
    Map<String, Integer> ids = new LinkedHashMap<>();            // type/name -> id
    Map<String, int[]> arrays = new LinkedHashMap<>();           // styleable name -> ids
    Map<String, Integer> indexes = new LinkedHashMap<>();        // styleable field -> index
    static Table read(Path p) throws IOException {
      Table t = new Table();
      for (String l : Files.readAllLines(p)) {
        l = l.trim();
        if (l.isEmpty()) continue;
        // Lines look like "int drawable ic_pin 0x7f080001" or "int[] styleable Foo { 0x..., 0x...
        // }"; the limit of four keeps the array body as one field.
        String[] w = l.split("\\s+", 4);
        if (w[0].equals("int[]")) {
          // Braces and whitespace are removed before splitting, and an empty body gives an empty
          // array.
          String body = w.length > 3 ? w[3].replaceAll("[{}\\s]", "") : "";
          t.arrays.put(w[2], body.isEmpty() ? new int[0] : Arrays.stream(body.split(",")).mapToInt(x -> Integer.decode(x)).toArray());
        } else if (w[1].equals("styleable")) t.indexes.put(w[2], Integer.decode(w[3]));
        else t.ids.put(w[1] + "/" + w[2], Integer.decode(w[3]));
      }
      return t;
    }
  }

  static void writeR(String pkg, Table names, Table full, Path rOut) throws IOException {
    // TreeMap keeps the nested classes in type order in the written source.
    Map<String, StringBuilder> classes = new TreeMap<>();
    int missing = 0;
    // Names come from the library's own R.txt and ids from the full table, so each library R lists
    // only its own names but with the ids aapt assigned in this build.
    for (String k : names.ids.keySet()) {
      String[] tn = k.split("/");
      Integer id = full.ids.get(k);
      // A name absent from the full table is still written, as 0, and counted.
      if (id == null) missing++;
      classes.computeIfAbsent(tn[0], x -> new StringBuilder())
          .append(String.format("    public static final int %s = 0x%08x;%n", tn[1], id == null ? 0 : id));
    }
    StringBuilder st = new StringBuilder();
    for (String a : names.arrays.keySet()) {
      int[] v = full.arrays.get(a);
      if (v == null) { missing++; v = new int[0]; }
      st.append("    public static final int[] ").append(a).append(" = {")
          .append(Arrays.stream(v).mapToObj(x -> String.format("0x%08x", x)).collect(Collectors.joining(","))).append("};\n");
    }
    for (String a : names.indexes.keySet()) {
      Integer v = full.indexes.get(a);
      if (v == null) missing++;
      st.append("    public static final int ").append(a).append(" = ").append(v == null ? 0 : v).append(";\n");
    }
    // The styleable class is added only when the library has arrays or indexes.
    if (st.length() > 0) classes.put("styleable", st);
    StringBuilder src = new StringBuilder("/* Generated by tools/AndroidRes.java from aapt's resource table. */\npackage ")
        .append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
    for (Map.Entry<String, StringBuilder> e : classes.entrySet())
      src.append("  public static final class ").append(e.getKey()).append(" {\n    private ").append(e.getKey()).append("() {}\n")
          .append(e.getValue()).append("  }\n");
    src.append("}\n");
    // e.g. package androidx.core is written to rOut/androidx/core/R.java.
    Path f = rOut.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(f.getParent());
    Files.writeString(f, src);
    if (missing > 0) { count("R fields absent from table (set to 0)"); log.add(pkg + ": " + missing + " R.txt entries not in the table"); }
  }

  /** type/name -> "0x7f..." for the int fields of a committed R.java (styleable skipped). */
  static Map<String, String> parseRJava(Path p) throws IOException {
    Map<String, String> m = new TreeMap<>();
    String type = null;
    Pattern cls = Pattern.compile("class\\s+(\\w+)\\s*\\{");
    Pattern fld = Pattern.compile("int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");
    for (String l : Files.readAllLines(p)) {
      Matcher c = cls.matcher(l);
      // Any class line other than R sets the current type, under which the following field lines
      // are read.
      if (c.find() && !c.group(1).equals("R")) type = c.group(1);
      Matcher f = fld.matcher(l);
      if (type != null && !type.equals("styleable") && f.find())
        m.put(type + "/" + f.group(1), String.format("0x%08x", Long.decode(f.group(2)).intValue()));
    }
    return m;
  }

  // ---------------------------------------------------------------- xml/file utils
  static Document parse(Path p) throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    // Namespace awareness is needed for getNamespaceURI, getLocalName and getAttributeNS used in
    // the rewrites and the manifest merge.
    f.setNamespaceAware(true);
    return f.newDocumentBuilder().parse(p.toFile());
  }

  static void write(Document d, Path p) throws Exception {
    Files.createDirectories(p.getParent());
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
    try (OutputStream o = Files.newOutputStream(p)) { t.transform(new DOMSource(d), new StreamResult(o)); }
  }

  static List<Element> children(Element e) {
    List<Element> r = new ArrayList<>();
    // Returns a new list of element children only, so callers may remove or replace nodes while
    // iterating it.
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) r.add((Element) n);
    return r;
  }

  static Element first(Element e, String tag) {
    for (Element c : children(e)) if (c.getTagName().equals(tag)) return c;
    return null;
  }

  static boolean isEmptyTree(Path d) throws IOException {
    // True when the tree holds only directories, or nothing at all.
    try (Stream<Path> s = Files.walk(d)) { return s.noneMatch(Files::isRegularFile); }
  }

  static void copyTree(Path src, Path dst) throws IOException {
    if (!Files.isDirectory(src)) return;
    try (Stream<Path> s = Files.walk(src)) {
      for (Path x : s.collect(Collectors.toList())) {
        // Walk order gives each directory before its contents, so the target dir exists before a
        // file is copied into it.
        Path t = dst.resolve(src.relativize(x).toString());
        if (Files.isDirectory(x)) Files.createDirectories(t);
        else Files.copy(x, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void deleteTree(Path d) throws IOException {
    if (!Files.exists(d)) return;
    try (Stream<Path> s = Files.walk(d)) {
      // Reverse path order puts every child before its parent, so each directory is already empty
      // when it is deleted.
      for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
    }
  }
}
