import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Rewrites, in place, the res/ folders of unpacked AARs so that Debian's aapt v1 and aapt2 2.19
 * (Android 10 tools), linking against the API-29 framework-res.apk, accept what the AARs' newer
 * build tools accepted. Also writes the --extra-packages list and (for aapt v1) an ids file.
 * Run with the JDK's source launcher (no build step):
 * <pre>java AarRes.java --aapt AAPT --framework FRAMEWORK_RES --max-sdk 29 [--ids-out RES_OUT]
 *     [--packages-out FILE] [--scan APP_RES_DIR]... AAR_DIR...</pre>
 * AAR_DIR: an unpacked AAR, whose res/ is rewritten; --scan folders are only read (for ids).
 *
 * <ul>
 *   <li>res/xxx-vNN folders above --max-sdk are deleted</li>
 *   <li>{@code <dimen>30%</dimen>} becomes an item of format fraction</li>
 *   <li>{@code <id name="x"/>} becomes {@code <item type="id" name="x"/>}</li>
 *   <li>a format on {@code <attr name="android:...">} in a styleable is dropped</li>
 *   <li>{@code <macro>} (aapt2, API 31) definitions are removed and every {@code @macro/x}
 *       is replaced by its value</li>
 *   <li>android: attributes that framework-res.apk lacks (android:lStar...) are dropped from
 *       styles and XML files; in a styleable each becomes an app attr android_NAME, so that
 *       the field R.styleable.X_android_NAME, read by the library's code, still exists</li>
 *   <li>inline {@code <aapt:attr>} XML is moved to its own file, referenced by name</li>
 *   <li>every {@code @+id/x} of every folder is declared in IDS_RES_OUT/values/ids.xml, since
 *       aapt v1 rejects an {@code @id/x} used above its {@code @+id/x} in the same file</li>
 * </ul>
 */
public class AarRes {
    static final String AAPT_NS = "http://schemas.android.com/aapt";
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final String XMLNS_NS = "http://www.w3.org/2000/xmlns/";
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");
    static final Pattern ATTR_TAG = Pattern.compile("<attr\\b[^>]*>");
    static final Pattern ANDROID_REF = Pattern.compile("android:([A-Za-z_][A-Za-z0-9_]*)");

    public static void main(String[] args) throws Exception {
        String aapt = null, framework = null;
        int maxSdk = Integer.MAX_VALUE;
        Path idsOut = null, packagesOut = null;
        List<Path> aarDirs = new ArrayList<>(), scanDirs = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--aapt": aapt = args[++i]; break;
                case "--framework": framework = args[++i]; break;
                case "--max-sdk": maxSdk = Integer.parseInt(args[++i]); break;
                case "--ids-out": idsOut = Path.of(args[++i]); break;
                case "--packages-out": packagesOut = Path.of(args[++i]); break;
                case "--scan": scanDirs.add(Path.of(args[++i])); break;
                default: aarDirs.add(Path.of(args[i]));
            }
        }
        if (packagesOut != null) writePackages(aarDirs, packagesOut);
        List<Path> resDirs = new ArrayList<>();
        for (Path aar : aarDirs) if (Files.isDirectory(aar.resolve("res"))) resDirs.add(aar.resolve("res"));
        Set<String> frameworkAttrs = frameworkAttrs(aapt, framework);
        Set<String> ids = new java.util.TreeSet<>();
        for (Path res : scanDirs) collectIds(res, ids);
        int dropped = 0;
        for (Path res : resDirs) dropped += dropNewerThan(res, maxSdk);
        List<Path> xmls = new ArrayList<>();
        for (Path res : resDirs) {
            if (!Files.isDirectory(res)) continue;
            try (Stream<Path> s = Files.walk(res)) {
                xmls.addAll(s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()));
            }
        }
        // macros first: they may be used in any file of any library
        Map<String, String> macros = new HashMap<>();
        for (Path p : xmls) {
            if (!isValues(p)) continue;
            Matcher m = MACRO.matcher(read(p));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        int changed = 0;
        for (Path p : xmls) {
            String s = read(p), t = s;
            if (isValues(p)) {
                t = MACRO.matcher(t).replaceAll("");
                t = FRACTION_DIMEN.matcher(t).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                t = ID_TAG.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");
                t = ATTR_TAG.matcher(t).replaceAll(mr -> Matcher.quoteReplacement(
                        mr.group().contains("name=\"android:") ? mr.group().replaceAll("\\s+format=\"[^\"]*\"", "") : mr.group()));
            }
            t = expandMacros(t, macros);
            t = dropUnknownAndroidAttrs(t, frameworkAttrs, isValues(p));
            if (!t.equals(s)) {
                Files.writeString(p, t, StandardCharsets.UTF_8);
                changed++;
            }
            if (!isValues(p) && t.contains(AAPT_NS)) {
                changed += extractInline(p);
            }
        }
        for (Path res : resDirs) collectIds(res, ids);
        if (idsOut != null) Files.createDirectories(idsOut.resolve("values"));
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) sb.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
        if (idsOut != null) Files.writeString(idsOut.resolve("values/ids.xml"), sb.append("</resources>\n").toString());
        System.out.println("AarRes: " + ids.size() + " ids, " + dropped + " folders above SDK " + maxSdk + " dropped, " + resDirs.size() + " res folders, " + macros.size() + " macros, "
                + changed + " files rewritten");
    }

    static final Pattern PLUS_ID = Pattern.compile("\"@\\+id/([A-Za-z0-9_.]+)\"");

    static void collectIds(Path res, Set<String> ids) throws IOException {
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> s = Files.walk(res)) {
            for (Path p : s.filter(x -> x.toString().endsWith(".xml") && !isValues(x)).collect(Collectors.toList())) {
                Matcher m = PLUS_ID.matcher(read(p));
                while (m.find()) ids.add(m.group(1));
            }
        }
    }

    static final Pattern MANIFEST_PACKAGE = Pattern.compile("<manifest\\b[^>]*?\\spackage=\"([^\"]+)\"");

    /**
     * aar.packages=a:b:c, for --extra-packages: the package of each AAR whose classes use its
     * own R class (most without res/ don't: 23 of 41 here; each R.java is ~2 MB for javac).
     */
    static void writePackages(List<Path> aarDirs, Path out) throws IOException {
        java.util.TreeSet<String> pkgs = new java.util.TreeSet<>();
        for (Path aar : aarDirs) {
            Path manifest = aar.resolve("AndroidManifest.xml");
            if (!Files.exists(manifest)) continue;
            Matcher m = MANIFEST_PACKAGE.matcher(read(manifest));
            if (m.find() && usesOwnR(aar, m.group(1))) pkgs.add(m.group(1));
        }
        Files.createDirectories(out.toAbsolutePath().getParent());
        Files.writeString(out, "aar.packages=" + String.join(":", pkgs) + "\n");
    }

    /** Whether a class of the AAR's classes.jar or libs/*.jar names PKG/R$... */
    static boolean usesOwnR(Path aar, String pkg) throws IOException {
        byte[] needle = (pkg.replace('.', '/') + "/R$").getBytes(StandardCharsets.US_ASCII);
        List<Path> jars = new ArrayList<>();
        if (Files.exists(aar.resolve("classes.jar"))) jars.add(aar.resolve("classes.jar"));
        if (Files.isDirectory(aar.resolve("libs"))) {
            try (Stream<Path> s = Files.list(aar.resolve("libs"))) {
                s.filter(x -> x.toString().endsWith(".jar")).forEach(jars::add);
            }
        }
        for (Path jar : jars) {
            try (java.util.zip.ZipFile z = new java.util.zip.ZipFile(jar.toFile())) {
                for (var e : java.util.Collections.list(z.entries())) {
                    if (!e.getName().endsWith(".class")) continue;
                    byte[] b = z.getInputStream(e).readAllBytes();
                    outer:
                    for (int i = 0; i + needle.length <= b.length; i++) {
                        for (int j = 0; j < needle.length; j++) if (b[i + j] != needle[j]) continue outer;
                        return true;
                    }
                }
            }
        }
        return false;
    }

    static final Pattern SDK_QUALIFIER = Pattern.compile("-v(\\d+)(-|$)");

    /** Deletes res/xxx-vNN folders with NN above maxSdk (their attributes and resources are newer). */
    static int dropNewerThan(Path res, int maxSdk) throws IOException {
        if (!Files.isDirectory(res)) return 0;
        int n = 0;
        try (Stream<Path> s = Files.list(res)) {
            for (Path d : s.collect(Collectors.toList())) {
                Matcher m = SDK_QUALIFIER.matcher(d.getFileName().toString());
                if (m.find() && Integer.parseInt(m.group(1)) > maxSdk) {
                    try (Stream<Path> w = Files.walk(d)) {
                        w.sorted(java.util.Comparator.reverseOrder()).forEach(x -> x.toFile().delete());
                    }
                    n++;
                }
            }
        }
        return n;
    }

    static boolean isValues(Path p) {
        return p.getParent().getFileName().toString().startsWith("values");
    }

    static String read(Path p) throws IOException {
        return Files.readString(p, StandardCharsets.UTF_8);
    }

    static String expandMacros(String t, Map<String, String> macros) {
        for (int round = 0; round < 10 && t.contains("@macro/"); round++) {
            t = MACRO_REF.matcher(t).replaceAll(m -> {
                String v = macros.get(m.group(1));
                if (v == null) throw new IllegalStateException("unknown macro " + m.group(1));
                return Matcher.quoteReplacement(v);
            });
        }
        return t;
    }

    /** Removes declarations and uses of android: attributes that the framework doesn't define. */
    static String dropUnknownAndroidAttrs(String t, Set<String> known, boolean values) {
        Set<String> unknown = new HashSet<>();
        Matcher m = ANDROID_REF.matcher(t);
        while (m.find()) {
            String name = m.group(1);
            // only attribute-like names (lower camel case), never styles like android:Theme
            if (Character.isLowerCase(name.charAt(0)) && !known.contains(name)) unknown.add(name);
        }
        for (String u : unknown) {
            String q = Pattern.quote("android:" + u);
            if (values) {
                // keep the styleable index the library's code reads (R.styleable.X_android_lStar):
                // an app attr named android_lStar gives that same field name and is never set
                t = t.replaceAll("<attr\\s+name=\"" + q + "\"\\s*/>", "<attr name=\"android_" + u + "\" format=\"float|integer|reference|color|dimension|boolean|string\"/>");
                t = t.replaceAll("(?s)\\s*<item\\s+name=\"" + q + "\"\\s*>.*?</item>", "");
            } else {
                t = t.replaceAll("\\s+" + q + "=\"[^\"]*\"", "");
            }
        }
        return t;
    }

    /** Attribute names of the android package, as aapt reads them from framework-res.apk. */
    static Set<String> frameworkAttrs(String aapt, String frameworkRes) throws Exception {
        Process pr = new ProcessBuilder(aapt, "dump", "resources", frameworkRes).redirectErrorStream(true).start();
        Set<String> attrs = new HashSet<>();
        Matcher m = Pattern.compile("android:attr/([A-Za-z0-9_]+)").matcher(
                new String(pr.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        while (m.find()) attrs.add(m.group(1));
        if (pr.waitFor() != 0 || attrs.size() < 1000) throw new IllegalStateException("aapt dump failed");
        return attrs;
    }

    /** Moves each {@code <aapt:attr name="android:x"><child/></aapt:attr>} to FILE__aapt_N.xml. */
    static int extractInline(Path file) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        Document doc = f.newDocumentBuilder().parse(file.toFile());
        String base = file.getFileName().toString().replaceFirst("\\.xml$", "");
        String type = file.getParent().getFileName().toString().replaceFirst("-.*", "");
        Element root = doc.getDocumentElement();
        int[] counter = {0};
        extract(root, root, file.getParent(), base, type, counter, f);
        root.removeAttributeNS(XMLNS_NS, "aapt");
        write(doc, file);
        return 1 + counter[0];
    }

    static void extract(Element el, Element docRoot, Path dir, String base, String type, int[] counter,
                        DocumentBuilderFactory f) throws Exception {
        NodeList kids = el.getChildNodes();
        List<Element> inline = new ArrayList<>();
        for (int i = 0; i < kids.getLength(); i++) {
            Node k = kids.item(i);
            if (k instanceof Element) {
                if (AAPT_NS.equals(k.getNamespaceURI()) && "attr".equals(k.getLocalName())) inline.add((Element) k);
                else extract((Element) k, docRoot, dir, base, type, counter, f);
            }
        }
        for (Element a : inline) {
            Element child = null;
            for (Node k = a.getFirstChild(); k != null; k = k.getNextSibling()) {
                if (k instanceof Element) child = (Element) k;
            }
            String name = base + "__aapt_" + (counter[0]++);
            Document out = f.newDocumentBuilder().newDocument();
            Element copy = (Element) out.importNode(child, true);
            out.appendChild(copy);
            NamedNodeMap rootAttrs = docRoot.getAttributes();
            for (int i = 0; i < rootAttrs.getLength(); i++) {
                Attr at = (Attr) rootAttrs.item(i);
                if (XMLNS_NS.equals(at.getNamespaceURI()) && !AAPT_NS.equals(at.getValue())) {
                    copy.setAttributeNS(XMLNS_NS, at.getName(), at.getValue());
                }
            }
            extract(copy, copy, dir, name, type, counter, f);
            write(out, dir.resolve(name + ".xml"));
            String attr = a.getAttribute("name");
            String ns = attr.startsWith("android:") ? ANDROID_NS : null;
            el.setAttributeNS(ns, attr, "@" + type + "/" + name);
            el.removeChild(a);
        }
    }

    static void write(Document doc, Path p) throws Exception {
        var t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        StringWriter w = new StringWriter();
        t.transform(new DOMSource(doc), new StreamResult(w));
        Files.writeString(p, w.toString(), StandardCharsets.UTF_8);
    }
}
