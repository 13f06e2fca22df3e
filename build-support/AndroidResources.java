// Android resource step for a Maven build without the Android Gradle plugin.
// Run by exec-maven-plugin in generate-sources as a single-file Java program (JDK 11+):
//   java build-support/AndroidResources.java key=value ...
// It
//  1. unpacks every AAR listed (in Maven's order) by dependency:build-classpath -DincludeTypes=aar,
//     puts classes.jar (+ libs/*.jar) contents into target/classes, keeps res/ and the package name;
//  2. copies app res + each AAR's res into target/android/res/NN-name, dropping folders only newer
//     platforms understand (-vNN with NN > maxApi) and turning res/navigation (unknown to aapt 1)
//     into res/xml/navigation__X.xml plus an alias <item type="navigation" name="X">@xml/navigation__X</item>;
//  3. writes target/android/AndroidManifest.xml (package= and uses-sdk injected when missing);
//  4. pins every id of the checked-in R.java files with a generated values/public.xml
//     (pass 1 of aapt finds which names exist, pass 2 compiles with the pins);
//  5. runs aapt (Debian's, Android 10) against framework-res.apk, writes resources.ap_ and R.txt,
//     and the R classes of the library packages (--extra-packages) into generated sources;
//  6. checks that every checked-in id and styleable array matches the compiled table;
//  7. writes com/android/tools/test_config.properties for Robolectric (binary resources mode).
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Drives an Android resource build with aapt 1 from key=value options, running the numbered steps
 * of main strictly in order, since each step reads files or static state the one before left
 * behind. sanitizeValues fills MACROS while copyRes copies values folders, so expandMacros only
 * works after every copyRes call. The pinning step fills PERM and sets PERMUTE before pass 2, and
 * after pass 2 permuteApk and remapText apply that same type-id swap to the compiled package,
 * R.txt and the generated R sources. unshade is an independent jar rewrite that main runs first,
 * and only when unshadeIn is given.
 */
public class AndroidResources {
    /**
     * Filled once in main from the arguments and read everywhere through p() or get; if a key
     * repeats, the later argument's value wins.
     */
    static Map<String, String> opt = new LinkedHashMap<>();
    /**
     * Set only when the checked-in attr type id is not 0x01; it tells main to rewrite the compiled
     * outputs after pass 2.
     */
    static boolean PERMUTE = false;
    /**
     * Always holds a two-way swap, such as {1=4, 4=1} when attr is wanted at 0x04, so each of the
     * two type ids maps onto the other.
     */
    static final Map<Integer, Integer> PERM = new TreeMap<>(); // type id at aapt time -> final type id

    /**
     * Only app-package ids (top byte 0x7f) are touched, and only their type byte (bits 16–23) is
     * replaced, while the entry bits are kept; with PERM {1=4, 4=1}, 0x7f010005 becomes
     * 0x7f040005, and 0x01010000 or 0x7f020003 come back unchanged.
     */
    static int remapId(int v) {
        if ((v >>> 24) != 0x7f) return v;
        Integer t = PERM.get((v >> 16) & 0xff);
        return t == null ? v : (v & 0xff00ffff) | (t << 16);
    }

    /**
     * Rewrites each literal "0x7f" followed by six hex digits, for example in R.txt or a generated
     * R.java; "int attr foo 0x7f010002" becomes "int attr foo 0x7f040002" under the swap above,
     * printed in lowercase.
     */
    static String remapText(String s) {
        Matcher m = Pattern.compile("0x7f([0-9a-fA-F]{6})").matcher(s);
        StringBuffer sb = new StringBuffer();
        while (m.find()) m.appendReplacement(sb, String.format("0x%08x", remapId((int) Long.parseLong("7f" + m.group(1), 16))));
        m.appendTail(sb);
        return sb.toString();
    }

    /** Rewrites resources.arsc and every compiled XML of the package with the type-id permutation PERM. */
    static void permuteApk(Path in, Path outZip) throws IOException {
        // ByteBuffer.wrap shares the byte array, so the in-place patches made by permuteArsc or
        // permuteXml end up in the bytes written at the end of the loop; only resources.arsc and
        // .xml entries that begin with the chunk type 0x0003 are patched.
        try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(in));
             ZipOutputStream zout = new ZipOutputStream(Files.newOutputStream(outZip))) {
            ZipEntry e;
            while ((e = zin.getNextEntry()) != null) {
                byte[] b = zin.readAllBytes();
                java.nio.ByteBuffer bb = java.nio.ByteBuffer.wrap(b).order(java.nio.ByteOrder.LITTLE_ENDIAN);
                if (e.getName().equals("resources.arsc")) permuteArsc(bb);
                else if (e.getName().endsWith(".xml") && b.length > 8 && bb.getShort(0) == 0x0003) permuteXml(bb);
                // The new entry keeps only the name, so entries that are not stored are
                // recompressed with ZipOutputStream's default method.
                ZipEntry n = new ZipEntry(e.getName());
                if (e.getMethod() == ZipEntry.STORED) { // kept stored: such assets are opened as file descriptors
                    // ZipOutputStream needs the size, compressed size and CRC of a STORED entry
                    // before putNextEntry, or it throws.
                    CRC32 crc = new CRC32();
                    crc.update(b);
                    n.setMethod(ZipEntry.STORED);
                    n.setSize(b.length);
                    n.setCompressedSize(b.length);
                    n.setCrc(crc.getValue());
                }
                zout.putNextEntry(n);
                zout.write(b);
                zout.closeEntry();
            }
        }
    }

    /**
     * The byte at at+3 is the value's type code and the word at at+4 is its data; only the four
     * listed codes send the data through remapId, and any other value is left as is.
     */
    static void remapValue(java.nio.ByteBuffer b, int at) { // Res_value at 'at'
        int type = b.get(at + 3) & 0xff;
        if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) b.putInt(at + 4, remapId(b.getInt(at + 4)));
    }

    /**
     * Chunks start after the file header (its header size at offset 2, total size at offset 4),
     * and each chunk gives its type, header size and size at offsets 0, 2 and 4. For 0x0180 every
     * 4-byte word after the header is remapped, for 0x0102 the value of each attribute, and for
     * 0x0104 the one value 4 bytes past the header.
     */
    static void permuteXml(java.nio.ByteBuffer b) {
        int pos = b.getShort(2) & 0xffff, end = b.getInt(4);
        while (pos < end) {
            int type = b.getShort(pos) & 0xffff, hs = b.getShort(pos + 2) & 0xffff, size = b.getInt(pos + 4);
            if (type == 0x0180) for (int i = pos + hs; i < pos + size; i += 4) b.putInt(i, remapId(b.getInt(i)));
            else if (type == 0x0102) {
                // Attribute start, size and count come from offsets 8, 10 and 12 of the extension,
                // and the value lies 12 bytes into each attribute; with aStart 20 and aSize 20,
                // the value of attribute 2 is at ext+20+40+12.
                int ext = pos + hs, aStart = b.getShort(ext + 8) & 0xffff, aSize = b.getShort(ext + 10) & 0xffff, n = b.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < n; i++) remapValue(b, ext + aStart + i * aSize + 12);
            } else if (type == 0x0104) remapValue(b, pos + hs + 4);
            pos += size;
        }
    }

    /**
     * Only package chunks (0x0200) whose id at offset 8 is 0x7f are patched, so framework or stub
     * packages inside the table are never changed.
     */
    static void permuteArsc(java.nio.ByteBuffer b) {
        int pos = b.getShort(2) & 0xffff, end = b.getInt(4);
        while (pos < end) {
            int type = b.getShort(pos) & 0xffff, size = b.getInt(pos + 4);
            if (type == 0x0200 && b.getInt(pos + 8) == 0x7f) permutePackage(b, pos);
            pos += size;
        }
    }

    /**
     * The type string pool, whose offset is at package offset 268, is permuted first. Then each
     * child chunk of type 0x0202 or 0x0201 has its type id byte at offset 8 swapped through PERM,
     * and 0x0201 chunks also have every entry's values remapped.
     */
    static void permutePackage(java.nio.ByteBuffer b, int pkg) {
        int hs = b.getShort(pkg + 2) & 0xffff, size = b.getInt(pkg + 4);
        permuteTypeStrings(b, pkg + b.getInt(pkg + 268));
        int pos = pkg + hs;
        while (pos < pkg + size) {
            int type = b.getShort(pos) & 0xffff, chs = b.getShort(pos + 2) & 0xffff, csize = b.getInt(pos + 4);
            if (type == 0x0202 || type == 0x0201) {
                int id = b.get(pos + 8) & 0xff;
                Integer nid = PERM.get(id);
                if (nid != null) b.put(pos + 8, (byte) (int) nid);
            }
            if (type == 0x0201) {
                // Entry count is at +12 and the entries' start at +16, relative to the chunk; the
                // offset table follows the chunk header, and an offset of -1 marks an entry that
                // is absent in this configuration.
                int count = b.getInt(pos + 12), entries = pos + b.getInt(pos + 16);
                for (int i = 0; i < count; i++) {
                    int off = b.getInt(pos + chs + 4 * i);
                    if (off == -1) continue;
                    // With flag bit 1 set, the word at e+8 is remapped and the count at e+12 gives
                    // how many 12-byte pairs follow the entry header, each an id word and then a
                    // value, and both are remapped. Otherwise a single value follows the entry
                    // header.
                    int e = entries + off, esize = b.getShort(e) & 0xffff, flags = b.getShort(e + 2) & 0xffff;
                    if ((flags & 1) != 0) {
                        b.putInt(e + 8, remapId(b.getInt(e + 8)));
                        int n = b.getInt(e + 12);
                        for (int k = 0; k < n; k++) {
                            int m = e + esize + 12 * k;
                            b.putInt(m, remapId(b.getInt(m)));
                            remapValue(b, m + 4);
                        }
                    } else remapValue(b, e + esize);
                }
            }
            pos += csize;
        }
    }

    /** Type names sit in the type string pool at index id-1: permute them the same way. */
    static void permuteTypeStrings(java.nio.ByteBuffer b, int sp) {
        // Header size, string count, flags and strings start come from offsets 2, 8, 16 and 20 of
        // the pool; the styles start at offset 24 bounds the string data further down.
        int hs = b.getShort(sp + 2) & 0xffff, count = b.getInt(sp + 8), flags = b.getInt(sp + 16), start = sp + b.getInt(sp + 20);
        // Flag 0x100 selects UTF-8 strings; otherwise they are UTF-16.
        boolean utf8 = (flags & 0x100) != 0;
        byte[][] raw = new byte[count][];
        for (int i = 0; i < count; i++) {
            // Each string's whole byte run, with its length prefixes and terminator, is copied, so
            // it can be moved to another slot intact.
            int s = start + b.getInt(sp + hs + 4 * i), len;
            if (utf8) {
                int p = s;
                // A UTF-8 string has a character length, then a byte length (each 1 byte, or 2
                // when the high bit is set), then the bytes and a zero terminator; "anim" takes
                // 1+1+4+1 = 7 bytes.
                p += ((b.get(p) & 0x80) != 0) ? 2 : 1;
                int u8 = b.get(p) & 0xff;
                if ((u8 & 0x80) != 0) { u8 = ((u8 & 0x7f) << 8) | (b.get(p + 1) & 0xff); p += 2; } else p += 1;
                len = p - s + u8 + 1;
            } else {
                // A UTF-16 string has a length of one 16-bit unit, or two when the high bit is
                // set, then 2 bytes per unit and a 2-byte terminator; "attr" takes 2+8+2 = 12
                // bytes.
                int u16 = b.getShort(s) & 0xffff, p = s + 2;
                if ((u16 & 0x8000) != 0) { u16 = ((u16 & 0x7fff) << 16) | (b.getShort(s + 2) & 0xffff); p += 2; }
                len = p - s + u16 * 2 + 2;
            }
            raw[i] = new byte[len];
            b.get(s, raw[i]);
        }
        // Copying raw keeps the names of types not in PERM in place; each pair then moves the name
        // at index key-1 to index value-1, so with {1=4, 4=1} slots 0 and 3 trade names, and pairs
        // past the pool's count are ignored.
        byte[][] perm = raw.clone();
        for (Map.Entry<Integer, Integer> e : PERM.entrySet())
            if (e.getKey() <= count && e.getValue() <= count) perm[e.getValue() - 1] = raw[e.getKey() - 1];
        // identical names ("<empty>" for unused type ids) share one copy, as aapt wrote them
        int dataEnd = b.getInt(sp + 24) != 0 ? sp + b.getInt(sp + 24) : sp + b.getInt(sp + 4);
        // The permutation only reorders the same strings, so laying the unique runs back from
        // start, with equal byte runs shared, fits in the space they filled before. ISO-8859-1
        // maps each byte to one char, so equal bytes give equal keys.
        Map<String, Integer> seen = new HashMap<>();
        int off = 0;
        for (int i = 0; i < count; i++) {
            String k = new String(perm[i], StandardCharsets.ISO_8859_1);
            Integer at = seen.get(k);
            if (at == null) {
                at = off;
                seen.put(k, at);
                b.put(start + off, perm[i]);
                off += perm[i].length;
            }
            // Each index entry now points at the offset of its string's run, which may be shared.
            b.putInt(sp + hs + 4 * i, at);
        }
        // Bytes between the last written run and the end of the string data are zeroed, so no
        // leftover string text remains.
        for (int i = start + off; i < dataEnd; i++) b.put(i, (byte) 0);
    }

    public static void main(String[] args) throws Exception {
        // Each argument splits at its first '=', so a value may itself contain '='; an argument
        // without '=' makes substring throw.
        for (String a : args) {
            int i = a.indexOf('=');
            opt.put(a.substring(0, i), a.substring(i + 1));
        }
        long t0 = System.currentTimeMillis();
        // When unshadeIn is given, unshadeOut must be given too, or p() throws.
        if (opt.containsKey("unshadeIn")) unshade(p("unshadeIn"), p("unshadeOut"));
        Path out = p("out");
        Path classes = p("classes");
        Path genSrc = p("genSrc");
        String ns = opt.get("namespace");
        // Folders qualified with a version above this number are dropped by copyRes; the default
        // is 29.
        int maxApi = Integer.parseInt(opt.getOrDefault("maxApi", "29"));

        // 1. AARs
        List<Path> aars = new ArrayList<>();
        // aarList holds one classpath string joined with the platform path separator; entries that
        // are not .aar are skipped, and an empty file gives no AARs.
        String cp = Files.readString(p("aarList")).trim();
        if (!cp.isEmpty())
            for (String s : cp.split(File.pathSeparator))
                if (s.endsWith(".aar")) aars.add(Paths.get(s));
        // AARs found in extraAars come after the listed ones, sorted by path.
        if (opt.containsKey("extraAars") && Files.isDirectory(p("extraAars")))
            try (Stream<Path> s = Files.list(p("extraAars"))) { s.filter(f -> f.toString().endsWith(".aar")).sorted().forEach(aars::add); }
        List<Path> libRes = new ArrayList<>();
        List<String> libNames = new ArrayList<>();
        LinkedHashSet<String> libPackages = new LinkedHashSet<>();
        Files.createDirectories(classes);
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = out.resolve("aars").resolve(name);
            Path stamp = dir.resolve(".unpacked");
            // The stamp key combines file size and modification time; an AAR is unpacked again
            // only when the key differs, and otherwise the earlier unpacked copy is reused.
            String key = Files.size(aar) + ":" + Files.getLastModifiedTime(aar).toMillis();
            if (!Files.exists(stamp) || !Files.readString(stamp).equals(key)) {
                deleteTree(dir);
                unzip(aar, dir, null);
                Files.writeString(stamp, key);
            }
            // classes.jar and then the libs jars are merged into the same classes folder, so a
            // later file with the same name replaces an earlier one, except META-INF/services
            // files, which unzip merges.
            if (Files.exists(dir.resolve("classes.jar"))) unzip(dir.resolve("classes.jar"), classes, "classes");
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs))
                try (Stream<Path> s = Files.list(libs)) {
                    for (Path j : s.filter(f -> f.toString().endsWith(".jar")).sorted().collect(Collectors.toList()))
                        unzip(j, classes, "classes");
                }
            Path mf = dir.resolve("AndroidManifest.xml");
            if (Files.exists(mf)) {
                // Takes the first package="..." in the manifest text as the library's package.
                Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(mf));
                if (m.find()) libPackages.add(m.group(1));
            }
            // Only AARs with a res folder contribute, and libNames stays parallel to libRes so
            // that index i names the same AAR in both lists.
            if (Files.isDirectory(dir.resolve("res"))) {
                libRes.add(dir.resolve("res"));
                libNames.add(name);
            }
        }

        // 2. resource directories
        Path resRoot = out.resolve("res");
        // Cleared so that folders dropped or renamed since an earlier run do not linger.
        deleteTree(resRoot);
        List<Path> resDirs = new ArrayList<>();
        // The app goes to 00-app and library i to i+1 in AAR order, so a third library with
        // resources named foo lands in 03-foo.
        Path appResOut = resRoot.resolve("00-app");
        copyRes(p("res"), appResOut, maxApi);
        resDirs.add(appResOut);
        for (int i = 0; i < libRes.size(); i++) {
            Path d = resRoot.resolve(String.format("%02d-%s", i + 1, libNames.get(i)));
            copyRes(libRes.get(i), d, maxApi);
            resDirs.add(d);
        }

        // Must follow every copyRes call, because sanitizeValues records the macros during the
        // copy; a macro defined in any directory is then expanded in all of them.
        expandMacros(resDirs);

        // 3. manifest
        Path manifest = out.resolve("AndroidManifest.xml");
        String m = Files.readString(p("manifest"));
        // The namespace option supplies package= only when the first manifest tag has none.
        if (!Pattern.compile("<manifest[^>]*\\spackage\\s*=", Pattern.DOTALL).matcher(m).find())
            m = m.replaceFirst("<manifest", "<manifest package=\"" + ns + "\"");
        // When no <uses-sdk appears anywhere, it is inserted right after the end of the first
        // <manifest ...> tag, using the minSdk and targetSdk options.
        if (!m.contains("<uses-sdk")) {
            Matcher mm = Pattern.compile("<manifest[^>]*>", Pattern.DOTALL).matcher(m);
            mm.find();
            m = m.substring(0, mm.end()) + "\n    <uses-sdk android:minSdkVersion=\"" + opt.get("minSdk")
                    + "\" android:targetSdkVersion=\"" + opt.get("targetSdk") + "\" />" + m.substring(mm.end());
        }
        Files.writeString(manifest, m);

        // 4. checked-in R classes -> pins
        Map<String, Integer> pins = new TreeMap<>();           // "type/field" -> id
        Map<String, int[]> pinnedStyleables = new TreeMap<>(); // name -> array
        Set<String> checkedInPackages = new HashSet<>();
        // rSources is a comma-separated list of roots; roots that are not directories are skipped,
        // every R.java under the others is read in sorted order, and put() throws if two files
        // give one name different values.
        for (String root : opt.getOrDefault("rSources", "").split(",")) {
            Path r = Paths.get(root.trim());
            if (!Files.isDirectory(r)) continue;
            List<Path> rFiles;
            try (Stream<Path> s = Files.walk(r)) {
                rFiles = s.filter(f -> f.getFileName().toString().equals("R.java")).sorted().collect(Collectors.toList());
            }
            for (Path f : rFiles) {
                String pkg = parseRJava(Files.readString(f), pins, pinnedStyleables, f);
                checkedInPackages.add(pkg);
            }
        }
        // The app namespace and the packages that already have checked-in R classes get no
        // generated R class; what remains goes to --extra-packages.
        libPackages.remove(ns);
        libPackages.removeAll(checkedInPackages);
        // app packages whose code uses an R class that is not checked in: generated like the libraries' ones
        for (String x : opt.getOrDefault("generatedRPackages", "").split(",")) if (!x.isBlank()) libPackages.add(x.trim());

        // Both aapt passes start from this list, so pass 1 sees the same manifest, includes,
        // resource folders (app first, then libraries in AAR order) and assets as pass 2.
        List<String> base = new ArrayList<>(List.of(opt.getOrDefault("aapt", "aapt"), "package", "-f",
                "--auto-add-overlay", "--no-version-vectors", "--non-constant-id", "-m",
                "-M", manifest.toString(), "-I", opt.get("framework")));
        // Built after macro expansion, so the stub sees the final XML; it is null when every
        // referenced android attribute already exists.
        Path stub = androidStub(resDirs, out);
        if (stub != null) { base.add("-I"); base.add(stub.toString()); }
        for (Path d : resDirs) { base.add("-S"); base.add(d.toString()); }
        if (opt.containsKey("assets") && Files.isDirectory(p("assets"))) { base.add("-A"); base.add(opt.get("assets")); }

        Path txtTable = out.resolve("R.txt");
        int pinned = 0, skippedAttr = 0;
        // With no pins there is no pass 1 and no public.xml, aapt assigns every id freely, and the
        // verification below has nothing to compare.
        if (!pins.isEmpty()) {
            // pass 1: which names exist, and their real (unmangled) names
            Path p1 = out.resolve("pass1");
            deleteTree(p1);
            Files.createDirectories(p1.resolve("gen"));
            List<String> c1 = new ArrayList<>(base);
            c1.addAll(List.of("-F", p1.resolve("resources.ap_").toString(), "-J", p1.resolve("gen").toString()));
            run(c1, out.resolve("aapt-pass1.log"));
            // Maps keys in R-field form back to real resource names, so a pin on style/Theme_App
            // can name Theme.App in public.xml.
            Map<String, String> realNames = dumpNames(p1.resolve("resources.ap_"), out.resolve("aapt-dump.txt"));
            // aapt 1 insists that attr is type 0x01 ("First type is not attr!"); aapt2-era R classes have
            // attr at 0x04 and anim at 0x01. Compile with attr at 0x01 and move the types afterwards.
            Map<String, Integer> want = new TreeMap<>();
            // Records each type's id byte from its pins; attr/foo = 0x7f040123 gives want attr=4.
            // All ids of one type share the byte, so the overwrites agree.
            for (Map.Entry<String, Integer> e : pins.entrySet()) want.put(e.getKey().substring(0, e.getKey().indexOf('/')), (e.getValue() >> 16) & 0xff);
            Map<String, Integer> atAapt = new HashMap<>(want);
            // With want {anim=1, attr=4}, aapt is run with attr=1 and anim=4, and PERM becomes
            // {1=4, 4=1}, which restores anim=1 and attr=4 afterwards.
            if (want.containsKey("attr") && want.get("attr") != 1) {
                int dAttr = want.get("attr");
                atAapt.put("attr", 1);
                // the type that wants 0x01 (anim) sits in attr's final slot meanwhile: a plain swap
                for (Map.Entry<String, Integer> w : want.entrySet()) if (w.getValue() == 1) atAapt.put(w.getKey(), dAttr);
                PERM.put(1, dAttr);
                PERM.put(dAttr, 1);
                PERMUTE = true;
                System.out.println("[android-res] type ids moved after aapt (aapt -> final): " + PERM);
            }
            StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- generated from the checked-in R.java files -->\n<resources>\n");
            StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            List<String> stale = new ArrayList<>();
            // Pins naming no resource from pass 1 are set aside; each other pin is written with
            // the aapt-time type byte, so attr/foo 0x7f040010 becomes public id 0x7f010010 while
            // attr sits at 0x01.
            for (Map.Entry<String, Integer> e : pins.entrySet()) {
                String real = realNames.get(e.getKey());
                String type = e.getKey().substring(0, e.getKey().indexOf('/'));
                if (real == null) { stale.add(e.getKey()); continue; }
                int aaptId = (e.getValue() & 0xff00ffff) | (atAapt.get(type) << 16);
                pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\" />%n", type, real, aaptId));
                // Pinned ids are also declared as id items next to their public entry.
                if (type.equals("id")) ids.append(String.format("  <item type=\"id\" name=\"%s\" />%n", real));
                pinned++;
            }
            pub.append("</resources>\n");
            ids.append("</resources>\n");
            Files.createDirectories(appResOut.resolve("values"));
            // Both files go into the app's own values folder only, which is what pass 2 reads
            // through its first -S.
            Files.writeString(appResOut.resolve("values/zz_public.xml"), pub);
            Files.writeString(appResOut.resolve("values/zz_pinned_ids.xml"), ids);
            if (!stale.isEmpty()) {
                Files.write(out.resolve("unresolved-r-fields.txt"), stale);
                System.out.println("[android-res] " + stale.size() + " checked-in R fields name no resource (ignored; listed in unresolved-r-fields.txt)");
            }
        }

        // 5. pass 2: the real package
        Path gen = out.resolve("gen");
        deleteTree(gen);
        Files.createDirectories(gen);
        List<String> c2 = new ArrayList<>(base);
        // --output-text-symbols writes R.txt into out, which is the txtTable path read in step 6.
        c2.addAll(List.of("-F", out.resolve("resources.ap_").toString(), "-J", gen.toString(),
                "--output-text-symbols", out.toString()));
        // Library packages are joined with ':'.
        if (!libPackages.isEmpty()) { c2.add("--extra-packages"); c2.add(String.join(":", libPackages)); }
        // The exact pass 2 command is saved, so it can be rerun by hand.
        Files.writeString(out.resolve("aapt-command.txt"), String.join(" ", c2) + "\n");
        run(c2, out.resolve("aapt.log"));

        // After pass 2, ids still carry the aapt-time type bytes; the same swap is applied to the
        // binary package, R.txt and every generated .java, so all of them agree with the
        // checked-in R classes. The package is written to a temp file and then moved over the
        // original.
        if (PERMUTE) {
            Path ap = out.resolve("resources.ap_"), tmp = out.resolve("resources.ap_.tmp");
            permuteApk(ap, tmp);
            Files.move(tmp, ap, StandardCopyOption.REPLACE_EXISTING);
            Files.writeString(txtTable, remapText(Files.readString(txtTable)));
            List<Path> rs;
            try (Stream<Path> st = Files.walk(gen)) { rs = st.filter(x -> x.toString().endsWith(".java")).collect(Collectors.toList()); }
            for (Path r : rs) Files.writeString(r, remapText(Files.readString(r)));
        }

        // 6. verify pins
        Map<String, Integer> table = new HashMap<>();
        Map<String, int[]> tableArrays = new HashMap<>();
        // Limit 4 keeps an array's braces and commas whole in t[3]. "int id button 0x7f0b0012"
        // gives table id/button, while styleable index fields ("int styleable ...") are left out.
        for (String line : Files.readAllLines(txtTable)) {
            String[] t = line.split(" ", 4);
            if (t[0].equals("int") && !t[1].equals("styleable")) table.put(t[1] + "/" + t[2], (int) Long.parseLong(t[3].substring(2), 16));
            if (t[0].equals("int[]")) tableArrays.put(t[2], parseArray(t[3]));
        }
        List<String> bad = new ArrayList<>();
        // Only names that are found in the table are compared; names with no resource were
        // reported earlier as unresolved.
        for (Map.Entry<String, Integer> e : pins.entrySet()) {
            if (skippedAttr > 0 && e.getKey().startsWith("attr/")) continue;
            Integer got = table.get(e.getKey());
            if (got != null && !got.equals(e.getValue()))
                bad.add(String.format("%s: R.java 0x%08x, compiled 0x%08x", e.getKey(), e.getValue(), got));
        }
        if (skippedAttr > 0) System.out.println("[android-res] WARNING: " + skippedAttr + " attr ids not pinned (aapt 1 needs attr as type 0x01)");
        // Styleable arrays must match element by element and in order.
        if (skippedAttr == 0) for (Map.Entry<String, int[]> e : pinnedStyleables.entrySet()) {
            int[] got = tableArrays.get(e.getKey());
            if (got != null && !Arrays.equals(got, e.getValue()))
                bad.add("styleable " + e.getKey() + ": R.java " + hex(e.getValue()) + ", compiled " + hex(got));
        }
        // Every mismatch is listed before the build exits with status 1.
        if (!bad.isEmpty()) {
            System.err.println("[android-res] checked-in R ids differ from the compiled resources:");
            bad.forEach(b -> System.err.println("  " + b));
            System.exit(1);
        }

        // R classes of the libraries
        deleteTree(genSrc);
        for (String pkg : libPackages) {
            Path rel = Paths.get(pkg.replace('.', '/'), "R.java");
            Files.createDirectories(genSrc.resolve(rel).getParent());
            Files.copy(gen.resolve(rel), genSrc.resolve(rel), StandardCopyOption.REPLACE_EXISTING);
        }

        // 7. Robolectric's build-system API
        Path tc = p("testConfig");
        Files.createDirectories(tc.getParent());
        Properties props = new Properties();
        props.setProperty("android_merged_manifest", manifest.toAbsolutePath().toString());
        props.setProperty("android_merged_resources", appResOut.toAbsolutePath().toString());
        props.setProperty("android_merged_assets", opt.containsKey("assets") ? p("assets").toAbsolutePath().toString() : "");
        props.setProperty("android_resource_apk", out.resolve("resources.ap_").toAbsolutePath().toString());
        props.setProperty("android_custom_package", ns);
        try (Writer w = Files.newBufferedWriter(tc)) { props.store(w, "generated by build-support/AndroidResources.java"); }

        System.out.printf("[android-res] %d AARs, %d res dirs, %d library R classes, %d ids pinned, %.1fs%n",
                aars.size(), resDirs.size(), libPackages.size(), pinned, (System.currentTimeMillis() - t0) / 1000.0);
    }

    /**
     * kotlin-parcelize-compiler on Central is built for kotlin-compiler-embeddable (IntelliJ classes
     * relocated to org.jetbrains.kotlin.com.intellij); kotlin-maven-plugin runs the plain kotlin-compiler.
     * Undo the relocation in the class files' constant pools so that -Xplugin can load it.
     */
    static void unshade(Path in, Path outJar) throws IOException {
        // The rewrite is skipped when the output jar is newer than the input.
        if (Files.exists(outJar) && Files.getLastModifiedTime(outJar).compareTo(Files.getLastModifiedTime(in)) > 0) return;
        Files.createDirectories(outJar.getParent());
        try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(in));
             ZipOutputStream zout = new ZipOutputStream(Files.newOutputStream(outJar))) {
            ZipEntry e;
            while ((e = zin.getNextEntry()) != null) {
                byte[] b = zin.readAllBytes();
                // Class files have their constant pools rewritten, service files have the
                // relocated prefix replaced textually, and every other entry is copied unchanged
                // under a fresh, compressed entry.
                if (e.getName().endsWith(".class")) b = unshadeClass(b);
                else if (e.getName().startsWith("META-INF/services/"))
                    b = new String(b, StandardCharsets.UTF_8).replace("org.jetbrains.kotlin.com.intellij.", "com.intellij.").getBytes(StandardCharsets.UTF_8);
                zout.putNextEntry(new ZipEntry(e.getName()));
                zout.write(b);
                zout.closeEntry();
            }
        }
    }

    /**
     * Copies magic, minor and major version, then the constant pool, changing only CONSTANT_Utf8
     * entries (tag 1) in both slash and dot forms. The rest of the class is copied byte for byte,
     * which works because later parts refer to pool indexes, not byte offsets. readUTF and
     * writeUTF use the class file's modified UTF-8 with a 2-byte length.
     */
    static byte[] unshadeClass(byte[] b) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bos = new ByteArrayOutputStream(b.length);
        DataOutputStream out = new DataOutputStream(bos);
        out.writeInt(in.readInt()); out.writeShort(in.readUnsignedShort()); out.writeShort(in.readUnsignedShort());
        int n = in.readUnsignedShort();
        out.writeShort(n);
        // Pool indexes run from 1 to n-1; long and double constants (tags 5 and 6) take two slots,
        // so i is advanced once more.
        for (int i = 1; i < n; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: { String u = in.readUTF();
                    out.writeUTF(u.replace("org/jetbrains/kotlin/com/intellij/", "com/intellij/")
                                  .replace("org.jetbrains.kotlin.com.intellij.", "com.intellij.")); break; }
                case 3: case 4: out.writeInt(in.readInt()); break;
                case 5: case 6: out.writeLong(in.readLong()); i++; break;
                case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
                case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(in.readInt()); break;
                case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
                // An unknown tag throws, because its length cannot be known and the rest of the
                // pool would be misread.
                default: throw new IOException("constant pool tag " + tag);
            }
        }
        in.transferTo(out);
        return bos.toByteArray();
    }

    /**
     * Fails with the missing key's name instead of a null path.
     */
    static Path p(String k) {
        String v = opt.get(k);
        if (v == null) throw new IllegalArgumentException("missing " + k + "=");
        return Paths.get(v);
    }

    static String hex(int[] a) {
        return a == null ? "null" : Arrays.stream(a).mapToObj(x -> String.format("0x%08x", x)).collect(Collectors.joining(",", "{", "}"));
    }

    /**
     * "{ 0x7f040001, 0x7f040002 }" gives [0x7f040001, 0x7f040002]; "{}" or an empty string gives
     * an empty array.
     */
    static int[] parseArray(String s) {
        s = s.replaceAll("[{}\\s]", "");
        if (s.isEmpty()) return new int[0];
        return Arrays.stream(s.split(",")).mapToInt(AndroidResources::parseInt).toArray();
    }

    /**
     * Parses through long and then casts, so hex values with the top bit set also fit;
     * "0x7f040001" gives 2130968577.
     */
    static int parseInt(String s) {
        s = s.trim();
        return s.startsWith("0x") || s.startsWith("0X") ? (int) Long.parseLong(s.substring(2), 16) : (int) Long.parseLong(s);
    }

    /** Parses a checked-in R.java: fills pins ("type/field" -> id) and styleable arrays; returns its package. */
    static String parseRJava(String src, Map<String, Integer> pins, Map<String, int[]> arrays, Path f) {
        // Comments are stripped first, so commented-out fields are never pinned.
        src = src.replaceAll("(?s)/\\*.*?\\*/", "").replaceAll("//[^\n]*", "");
        Matcher pk = Pattern.compile("package\\s+([\\w.]+)\\s*;").matcher(src);
        String pkg = pk.find() ? pk.group(1) : "";
        // Each nested class other than R starts its own section at its "{", and the section runs
        // to the next such class or to the end of the text; "public static final class id {" gives
        // type id.
        Matcher cls = Pattern.compile("class\\s+(\\w+)\\s*\\{").matcher(src);
        List<int[]> bounds = new ArrayList<>();
        List<String> types = new ArrayList<>();
        while (cls.find()) if (!cls.group(1).equals("R")) { types.add(cls.group(1)); bounds.add(new int[]{cls.end()}); }
        for (int i = 0; i < types.size(); i++) {
            String type = types.get(i);
            int start = bounds.get(i)[0];
            int end = i + 1 < types.size() ? bounds.get(i + 1)[0] : src.length();
            String body = src.substring(start, end);
            if (type.equals("styleable")) {
                // Arrays are read with or without "new int[]"; the styleable index ints in the
                // same class are skipped by the continue below.
                Matcher am = Pattern.compile("int\\s*\\[\\]\\s*(\\w+)\\s*=\\s*(?:new\\s+int\\s*\\[\\]\\s*)?\\{([^}]*)\\}").matcher(body);
                while (am.find()) put(arrays, am.group(1), parseArray(am.group(2)), f);
                continue;
            }
            // Matches decimal or hex int initialisers, stored under "type/field".
            Matcher fm = Pattern.compile("int\\s+(\\w+)\\s*=\\s*(0[xX][0-9a-fA-F]+|-?\\d+)\\s*;").matcher(body);
            while (fm.find()) put(pins, type + "/" + fm.group(1), parseInt(fm.group(2)), f);
        }
        return pkg;
    }

    /**
     * A repeated key with an equal value, or an equal array by content, is accepted; a different
     * value throws and names the file.
     */
    static <V> void put(Map<String, V> map, String k, V v, Path f) {
        V old = map.putIfAbsent(k, v);
        boolean same = old == null || (old instanceof int[] ? Arrays.equals((int[]) old, (int[]) v) : old.equals(v));
        if (!same) throw new IllegalStateException(f + ": " + k + " disagrees with another checked-in R class");
    }

    /** "type/mangled_name" -> real resource name, from aapt dump resources. */
    static Map<String, String> dumpNames(Path apk, Path log) throws Exception {
        // The dump goes into the log file, which is then parsed. For a line giving the resource
        // style/Theme.App, the key becomes style/Theme_App, since '.', ':' and '-' become '_' as
        // in R field names.
        List<String> cmd = List.of(opt.getOrDefault("aapt", "aapt"), "dump", "resources", apk.toString());
        run(cmd, log);
        Map<String, String> names = new HashMap<>();
        Pattern sp = Pattern.compile("spec resource 0x[0-9a-f]+ [^:]+:([^/]+)/(.+?):");
        for (String line : Files.readAllLines(log)) {
            Matcher mm = sp.matcher(line);
            if (mm.find()) names.put(mm.group(1) + "/" + mm.group(2).replaceAll("[.:-]", "_"), mm.group(2));
        }
        return names;
    }

    /**
     * stdout and stderr both go to the log; a non-zero exit prints the command and the first 60
     * log lines, then exits with status 1.
     */
    static void run(List<String> cmd, Path log) throws Exception {
        Process pr = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(log.toFile()).start();
        int rc = pr.waitFor();
        if (rc != 0) {
            System.err.println("[android-res] failed (" + rc + "): " + String.join(" ", cmd));
            List<String> lines = Files.readAllLines(log);
            lines.stream().limit(60).forEach(System.err::println);
            System.exit(1);
        }
    }

    /**
     * The digits must be followed by '-' or the end, so values-v31 gives 31 and layout-sw600dp-v13
     * gives 13.
     */
    static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)(?=-|$)");

    /** Copies one res/ tree into dst, dropping -vNN folders above maxApi and converting navigation folders. */
    static void copyRes(Path src, Path dst, int maxApi) throws IOException {
        // dst is created even when src is missing, so every listed resource folder exists for
        // aapt.
        Files.createDirectories(dst);
        if (!Files.isDirectory(src)) return;
        Map<String, List<String>> navAliases = new TreeMap<>();
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(src)) {
            for (Path folder : ds) {
                if (!Files.isDirectory(folder)) continue;
                String fn = folder.getFileName().toString();
                Matcher v = VERSION_QUALIFIER.matcher(fn);
                // With maxApi 29, values-v31 is dropped and values-v28 kept; folders with no
                // version qualifier are always kept.
                if (v.find() && Integer.parseInt(v.group(1)) > maxApi) continue;
                // navigation-land/main.xml becomes xml-land/navigation__main.xml, and main is
                // recorded under the qualifier "-land" for the alias file.
                if (fn.equals("navigation") || fn.startsWith("navigation-")) {
                    String quals = fn.substring("navigation".length());
                    Path x = dst.resolve("xml" + quals);
                    Files.createDirectories(x);
                    try (DirectoryStream<Path> files = Files.newDirectoryStream(folder)) {
                        for (Path f : files) {
                            String n = f.getFileName().toString().replaceAll("\\.xml$", "");
                            Files.copy(f, x.resolve("navigation__" + n + ".xml"));
                            navAliases.computeIfAbsent(quals, k -> new ArrayList<>()).add(n);
                        }
                    }
                    continue;
                }
                // Other folders are copied whole; values folders are then rewritten in place by
                // sanitizeValues.
                copyTree(folder, dst.resolve(fn));
                if (fn.equals("values") || fn.startsWith("values-"))
                    try (DirectoryStream<Path> files = Files.newDirectoryStream(dst.resolve(fn), "*.xml")) {
                        for (Path f : files) sanitizeValues(f);
                    }
            }
        }
        // Runs over the copied tree before the navigation alias files exist.
        declareIds(dst);
        // One alias file per qualifier, such as values-land/zz_navigation_aliases.xml.
        for (Map.Entry<String, List<String>> e : navAliases.entrySet()) {
            Path vd = dst.resolve("values" + e.getKey());
            Files.createDirectories(vd);
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            for (String n : e.getValue())
                sb.append("  <item type=\"navigation\" name=\"").append(n).append("\">@xml/navigation__").append(n).append("</item>\n");
            Files.writeString(vd.resolve("zz_navigation_aliases.xml"), sb.append("</resources>\n"));
        }
    }

    static final Pattern ANDROID_ATTR_REF = Pattern.compile(
            "<(?:attr|item)\\s+name=\"android:(\\w+)\"|\\sandroid:(\\w+)\\s*=|\\?android:(?:attr/)?(\\w+)|@android:attr/(\\w+)");

    /**
     * framework-res.apk is API 29; newer AndroidX/material resources name newer platform attributes
     * (android:lStar, ...). Build a tiny extra "android" package (id 0x01) that declares just those
     * attributes at their real ids, read from android.R$attr in the android-all jar, and give it to
     * aapt as a second -I. Returns null when nothing is missing.
     */
    static Path androidStub(List<Path> dirs, Path out) throws Exception {
        // The framework's attr names are cached in framework-attrs.txt and dumped only when that
        // file is absent, so later runs skip the aapt dump.
        Path known = out.resolve("framework-attrs.txt");
        if (!Files.exists(known)) {
            Path log = out.resolve("framework-dump.txt");
            run(List.of(opt.getOrDefault("aapt", "aapt"), "dump", "resources", opt.get("framework")), log);
            Pattern sp = Pattern.compile("spec resource 0x01[0-9a-f]+ android:attr/(\\w+):");
            TreeSet<String> names = new TreeSet<>();
            for (String line : Files.readAllLines(log)) { Matcher m = sp.matcher(line); if (m.find()) names.add(m.group(1)); }
            Files.delete(log);
            Files.write(known, names);
        }
        // Any android attribute named in a copied XML that the framework list lacks is collected,
        // sorted and without duplicates.
        Set<String> have = new HashSet<>(Files.readAllLines(known));
        TreeSet<String> missing = new TreeSet<>();
        for (Path d : dirs) {
            List<Path> xmls;
            try (Stream<Path> s = Files.walk(d)) { xmls = s.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList()); }
            for (Path x : xmls) {
                Matcher m = ANDROID_ATTR_REF.matcher(Files.readString(x));
                while (m.find())
                    for (int g = 1; g <= 4; g++)
                        if (m.group(g) != null && !have.contains(m.group(g))) missing.add(m.group(g));
            }
        }
        if (missing.isEmpty()) return null;
        Map<String, Integer> ids = new TreeMap<>();
        List<String> unknown = new ArrayList<>();
        // The android-all jar is loaded with no parent loader and the class is not initialised;
        // names that are not fields there are only reported and get no entry in the stub.
        try (java.net.URLClassLoader cl = new java.net.URLClassLoader(new java.net.URL[]{p("androidAll").toUri().toURL()}, null)) {
            Class<?> attr = Class.forName("android.R$attr", false, cl);
            for (String n : missing) {
                try { ids.put(n, attr.getField(n).getInt(null)); } catch (NoSuchFieldException e) { unknown.add(n); }
            }
        }
        if (!unknown.isEmpty()) System.out.println("[android-res] android attrs in neither framework-res nor android.R$attr: " + unknown);
        Path dir = out.resolve("android-stub");
        deleteTree(dir);
        // public.xml pins each attribute to the platform's own id, so references compiled against
        // the stub carry the real numbers.
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\" />\n");
        StringBuilder attrs = new StringBuilder("<resources>\n"), pub = new StringBuilder("<resources>\n");
        for (Map.Entry<String, Integer> e : ids.entrySet()) {
            attrs.append("  <attr name=\"").append(e.getKey()).append("\" />\n");
            pub.append(String.format("  <public type=\"attr\" name=\"%s\" id=\"0x%08x\" />%n", e.getKey(), e.getValue()));
        }
        Files.writeString(dir.resolve("res/values/attrs.xml"), attrs.append("</resources>\n"));
        Files.writeString(dir.resolve("res/values/public.xml"), pub.append("</resources>\n"));
        Path apk = out.resolve("android-stub.apk");
        run(List.of(opt.getOrDefault("aapt", "aapt"), "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()), out.resolve("aapt-stub.log"));
        System.out.println("[android-res] platform attrs newer than framework-res, declared in android-stub.apk: " + ids.keySet());
        return apk;
    }

    static final Pattern ID_REF = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)");

    /** aapt 1 resolves @id/x only after some file declared it with @+id/x: declare every id up front. */
    static void declareIds(Path dir) throws IOException {
        // Collects the union of ids over the whole folder; a layout with @+id/title and a menu
        // with @id/title give one item "title".
        TreeSet<String> ids = new TreeSet<>();
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(dir)) { xmls = s.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList()); }
        for (Path x : xmls) {
            Matcher m = ID_REF.matcher(Files.readString(x));
            while (m.find()) ids.add(m.group(1));
        }
        // No file is written when no ids are referenced.
        if (ids.isEmpty()) return;
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\" />\n");
        Files.createDirectories(dir.resolve("values"));
        Files.writeString(dir.resolve("values/zz_declared_ids.xml"), sb.append("</resources>\n"));
    }

    /**
     * Filled by sanitizeValues and read by expandMacros; a later macro with the same name
     * overwrites an earlier one.
     */
    static final Map<String, String> MACROS = new HashMap<>();
    /**
     * Leading whitespace is consumed, so removed macros leave no blank lines; DOTALL lets a value
     * span several lines.
     */
    static final Pattern MACRO = Pattern.compile("\\s*<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    static final Pattern ATTR_TAG = Pattern.compile("<attr\\b[^>]*>");

    /** Rewrites aapt2-only syntax in a values file into what aapt 1 accepts. */
    static void sanitizeValues(Path f) throws IOException {
        // o keeps the original, so the file is written back only if something changed.
        String s = Files.readString(f), o = s;
        // <id name="x"/>  ->  <item type="id" name="x"/>
        s = s.replaceAll("<id(\\s)", "<item type=\"id\"$1").replace("</id>", "</item>");
        // <macro name="m">v</macro>: remembered, expanded at its uses (expandMacros), removed here
        Matcher mm = MACRO.matcher(s);
        StringBuffer sb = new StringBuffer();
        // Each macro is stored with its trimmed value and then removed from the file.
        while (mm.find()) { MACROS.put(mm.group(1), mm.group(2).trim()); mm.appendReplacement(sb, ""); }
        mm.appendTail(sb);
        s = sb.toString();
        // <attr name="android:foo" format="..."/> in a declare-styleable: aapt 1 reads it as a redefinition
        Matcher am = ATTR_TAG.matcher(s);
        sb = new StringBuffer();
        while (am.find()) {
            String t = am.group();
            // Only attributes named android: lose their format; the app's own attrs keep theirs.
            if (t.contains("name=\"android:")) t = t.replaceAll("\\sformat=\"[^\"]*\"", "");
            am.appendReplacement(sb, Matcher.quoteReplacement(t));
        }
        am.appendTail(sb);
        s = sb.toString();
        // <dimen name="x">30%</dimen>: aapt 1 wants the fraction format spelled out
        s = s.replaceAll("<dimen(\\s+name=\"[^\"]+\")\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>", "<item$1 type=\"dimen\" format=\"fraction\">$2</item>");
        // aapt2-only blocks
        s = s.replaceAll("(?s)<overlayable\\b.*?</overlayable>", "");
        // Files without changes are left untouched.
        if (!s.equals(o)) Files.writeString(f, s);
    }

    /** Replaces @macro/name references (aapt2 feature) by the macro's value in every copied XML file. */
    static void expandMacros(List<Path> dirs) throws IOException {
        // Up to five rounds let a macro whose value names another macro be resolved, for example
        // @macro/a to @macro/b to b's value; an unknown name throws with the file's path.
        if (MACROS.isEmpty()) return;
        Pattern ref = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
        for (Path d : dirs) {
            List<Path> xmls;
            try (Stream<Path> s = Files.walk(d)) { xmls = s.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList()); }
            for (Path x : xmls) {
                String s = Files.readString(x);
                if (!s.contains("@macro/")) continue;
                for (int round = 0; round < 5 && s.contains("@macro/"); round++) {
                    Matcher m = ref.matcher(s);
                    StringBuffer sb = new StringBuffer();
                    while (m.find()) {
                        String v = MACROS.get(m.group(1));
                        if (v == null) throw new IllegalStateException(x + ": unknown macro " + m.group(1));
                        m.appendReplacement(sb, Matcher.quoteReplacement(v));
                    }
                    m.appendTail(sb);
                    s = sb.toString();
                }
                // Only files that contained @macro/ are rewritten.
                Files.writeString(x, s);
            }
        }
    }

    /**
     * Mirrors the folder structure under dst and replaces files that already exist.
     */
    static void copyTree(Path src, Path dst) throws IOException {
        Files.walkFileTree(src, new SimpleFileVisitor<>() {
            public FileVisitResult preVisitDirectory(Path d, BasicFileAttributes a) throws IOException {
                Files.createDirectories(dst.resolve(src.relativize(d).toString()));
                return FileVisitResult.CONTINUE;
            }
            public FileVisitResult visitFile(Path f, BasicFileAttributes a) throws IOException {
                Files.copy(f, dst.resolve(src.relativize(f).toString()), StandardCopyOption.REPLACE_EXISTING);
                return FileVisitResult.CONTINUE;
            }
        });
    }

    /** Unzips; in "classes" mode skips the jar manifest and signatures and appends META-INF/services files. */
    static void unzip(Path zip, Path dst, String mode) throws IOException {
        // Directory entries are skipped, since parent folders are created for each file; names
        // containing ".." are skipped so nothing lands outside dst.
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            ZipEntry e;
            while ((e = in.getNextEntry()) != null) {
                String n = e.getName();
                if (e.isDirectory() || n.contains("..")) continue;
                Path t = dst.resolve(n);
                if (mode != null) {
                    // In classes mode, the jar manifest, signature files, multi-release versions
                    // and module-info are left out of the merged classes folder.
                    if (n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")
                            || n.startsWith("META-INF/versions/") || n.equals("module-info.class")) continue;
                    // An existing services file keeps its lines and gains only new ones, in
                    // first-seen order.
                    if (n.startsWith("META-INF/services/") && Files.exists(t)) {
                        Set<String> lines = new LinkedHashSet<>(Files.readAllLines(t));
                        lines.addAll(Arrays.asList(new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\\R")));
                        Files.write(t, lines);
                        continue;
                    }
                }
                Files.createDirectories(t.getParent());
                Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Reverse order puts children before their parents, so each folder is empty when it is
     * deleted; a missing path does nothing.
     */
    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        try (Stream<Path> s = Files.walk(d)) {
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
