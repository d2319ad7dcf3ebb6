/*
 * Builds one aapt resource package from the app's resources and those of every AAR, then writes R
 * sources from aapt's output. main rebuilds its work and output folders, runs each res folder
 * through copyRes, and collects package names from the AAR manifests and from rPackages. It then
 * runs aapt with one -S per folder. The app's R.java is cleaned up, made non-final and passed
 * through addLStar. Every other collected package gets a thin R whose nested classes extend the
 * app's, so every package reads the app's id values.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Links the app's res/ with the res/ of every AAR into one resource table with Debian's aapt (v1), and writes
 * the R classes: the app's R in full, and for every library package and every package whose code names an R,
 * an R whose nested classes extend the app's (one id space).
 *
 * Usage: LinkResources aarDir appRes manifest sourceRoot outDir
 * Writes outDir/resources.ap_ and outDir/generated-sources/r.
 */
public class LinkResources {
    /**
     * This is the -I base package that android: references resolve against; copyRes and addLStar
     * are written for its API level of 29.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Group 1 is the version of a qualifier folder, e.g. "values-v31" gives 31 and
     * "drawable-v23-night" gives 23.
     */
    static final Pattern VERSIONED = Pattern.compile(".*-v(\\d+)(-.*)?$");

    public static void main(String[] args) throws Exception {
        Path aars = Paths.get(args[0]), appRes = Paths.get(args[1]), manifest = Paths.get(args[2]);
        Path sources = Paths.get(args[3]), out = Paths.get(args[4]);
        Path work = out.resolve("res-link"), gen = out.resolve("generated-sources/r");
        // Both trees are rebuilt from scratch, so resources of a removed AAR or an R for a package
        // no longer referenced cannot survive from a previous run.
        deleteTree(work);
        deleteTree(gen);
        Files.createDirectories(gen);

        // The first package="..." in the manifest text decides where aapt writes R.java and which
        // package is left out of the subclass list.
        String appPackage = attr(new String(Files.readAllBytes(manifest), StandardCharsets.UTF_8), "package");
        List<String> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        Path app = work.resolve("app");
        // The app folder is copied with library=false, so only the version filter and the @id
        // rewrite apply to it; it is the first -S folder.
        copyRes(appRes, app, false);
        resDirs.add(app.toString());

        List<Path> aarFiles;
        try (Stream<Path> s = Files.list(aars)) {
            // Sorting by path keeps the order of the -S folders stable between runs.
            aarFiles = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aarFiles) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            // Each AAR gets raw/<name> for its extracted res entries and lib/<name> for the
            // rewritten copy, keyed by its file name without ".aar".
            Path raw = work.resolve("raw").resolve(name), res = work.resolve("lib").resolve(name);
            String pkg = null;
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (n.equals("AndroidManifest.xml")) {
                        pkg = attr(new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8), "package");
                    } else if (n.startsWith("res/") && !e.isDirectory()) {
                        // The "res/" prefix is dropped, e.g. "res/values/values.xml" lands at
                        // raw/<name>/values/values.xml.
                        Path t = raw.resolve(n.substring(4));
                        Files.createDirectories(t.getParent());
                        try (InputStream in = zip.getInputStream(e)) { Files.copy(in, t); }
                    }
                }
            }
            // An AAR without a manifest package still adds its resources but gets no R of its own.
            if (pkg != null) packages.add(pkg);
            // An AAR with no res/ files has no raw folder and adds no -S.
            if (Files.isDirectory(raw)) {
                copyRes(raw, res, true);
                resDirs.add(res.toString());
            }
        }
        packages.addAll(rPackages(sources));
        // The app package is removed because its full R is written below and a subclass R there
        // would overwrite it.
        packages.remove(appPackage);

        // -m puts R.java under package folders inside -J, and --auto-add-overlay lets resources
        // found only in later -S folders be added.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest.toString(), "-I", FRAMEWORK, "-J", work.resolve("r").toString(),
                "-F", out.resolve("resources.ap_").toString()));
        for (String d : resDirs) { cmd.add("-S"); cmd.add(d); }
        Files.createDirectories(work.resolve("r"));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A nonzero exit stops the run before any R is written; inheritIO sends aapt's messages to
        // this process's console.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Path appR = work.resolve("r").resolve(appPackage.replace('.', '/')).resolve("R.java");
        String r = new String(Files.readAllBytes(appR), StandardCharsets.UTF_8);
        // The non-greedy (?s) pattern removes each block comment on its own; blank lines left
        // behind are then dropped.
        r = r.replaceAll("(?s)/\\*.*?\\*/", "").replaceAll("(?m)^\\s*\n", "");
        // Dropping final from R and its nested classes is what lets the per-package R classes
        // below extend them.
        r = r.replace("public final class R", "public class R").replace("public static final class", "public static class");
        r = addLStar(r);
        write(gen.resolve(appPackage.replace('.', '/')).resolve("R.java"), r);

        List<String> types = new ArrayList<>();
        Matcher m = Pattern.compile("public static class (\\w+) \\{").matcher(r);
        while (m.find()) types.add(m.group(1));
        // For package com.lib and types [id, string], this writes `public static final class id
        // extends <app>.R.id {}` and the same for string, so com.lib.R.id.x reaches the app's
        // inherited field.
        for (String pkg : packages) {
            StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            for (String t : types) sb.append("    public static final class ").append(t).append(" extends ")
                    .append(appPackage).append(".R.").append(t).append(" {}\n");
            write(gen.resolve(pkg.replace('.', '/')).resolve("R.java"), sb.append("}\n").toString());
        }
    }

    /** Packages whose code names an R: `import a.b.R`, `a.b.R.type.name`, or an unqualified R in a file of package a.b. */
    static Set<String> rPackages(Path sources) throws IOException {
        Set<String> found = new TreeSet<>();
        // Group 1 is the package before .R, e.g. "import a.b.R;" or "import a.b.R.id" gives a.b,
        // while "import a.b.Resources" does not match.
        Pattern imp = Pattern.compile("^import\\s+([\\w.]+)\\.R(\\.\\*|\\s*;|\\s*$|\\.\\w|\\s+as\\s)", Pattern.MULTILINE);
        Pattern pkgDecl = Pattern.compile("^package\\s+([\\w.]+)", Pattern.MULTILINE);
        // The lookbehind forces the match to start at the beginning of a dotted name, e.g.
        // "com.ex.R.string.app" gives com.ex.
        Pattern qualifiedR = Pattern.compile("(?<![\\w.])([a-z]\\w*(?:\\.[a-z]\\w*)*)\\.R\\.(id|layout|string|drawable|color|dimen|style|attr|styleable|menu|array|integer|bool|font|anim|raw|xml|plurals|mipmap)\\b");
        // A preceding word character or dot rejects the match, so "x.R.id" and "MyR.id" do not
        // count as bare uses.
        Pattern bareR = Pattern.compile("(?<![\\w.])R\\.(id|layout|string|drawable|color|dimen|style|attr|styleable|menu|array|integer|bool|font|anim|raw|xml|plurals|mipmap)\\b");
        try (Stream<Path> s = Files.walk(sources)) {
            for (Path f : s.filter(x -> x.toString().endsWith(".java") || x.toString().endsWith(".kt")).collect(Collectors.toList())) {
                String text = new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
                Matcher m = imp.matcher(text);
                boolean imported = false;
                // A file that imports some R is taken to use that R, so its own package is not
                // added from its bare R uses.
                while (m.find()) { found.add(m.group(1)); imported = true; }
                // A qualified use (`a.b.R.layout.x`) names a.b's R too; android's own R is the framework's.
                Matcher q = qualifiedR.matcher(text);
                while (q.find()) if (!q.group(1).startsWith("android")) found.add(q.group(1));
                Matcher pm = pkgDecl.matcher(text);
                // The file's first package declaration names the R that a bare use refers to.
                if (!imported && pm.find() && bareR.matcher(text).find()) found.add(pm.group(1));
            }
        }
        return found;
    }

    /** Copies a res/ folder, rewriting what aapt v1 (API 29 framework) rejects. */
    static void copyRes(Path from, Path to, boolean library) throws IOException {
        // A missing source folder copies nothing, so an app without res/ still links.
        if (!Files.isDirectory(from)) return;
        // Macros from every XML file are gathered before any rewriting, so a reference resolves
        // whichever file defines it; for a repeated name the last file walked wins.
        Map<String, String> macros = new HashMap<>();
        if (library) {
            Pattern mp = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
            try (Stream<Path> s = Files.walk(from)) {
                for (Path f : s.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    Matcher m = mp.matcher(new String(Files.readAllBytes(f), StandardCharsets.UTF_8));
                    while (m.find()) macros.put(m.group(1), m.group(2));
                }
            }
        }
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String dir = f.getParent().getFileName().toString();
                Matcher v = VERSIONED.matcher(dir);
                // E.g. values-v31 is skipped while values-v29 and folders without -vN are kept.
                if (v.matches() && Integer.parseInt(v.group(1)) > 29) continue;
                Path t = to.resolve(from.relativize(f).toString());
                Files.createDirectories(t.getParent());
                // Non-XML files such as images are copied unchanged.
                if (!f.toString().endsWith(".xml")) { Files.copy(f, t); continue; }
                String x = new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
                boolean values = dir.startsWith("values");
                if (library) {
                    x = x.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
                    // Unknown macro names are left as written, and quoteReplacement keeps $ or \
                    // in a macro value from being read as group syntax.
                    x = Pattern.compile("@macro/([\\w.]+)").matcher(x).replaceAll(mr -> Matcher.quoteReplacement(macros.getOrDefault(mr.group(1), mr.group())));
                    // lStar is stripped from library XML here; addLStar puts its styleable slot
                    // back after linking.
                    x = x.replaceAll("\\s+android:lStar=\"[^\"]*\"", "").replaceAll("<attr name=\"android:lStar\"\\s*/>", "");
                    x = x.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                    x = x.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                            .replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:");
                    // E.g. <dimen name="w">50%</dimen> becomes <item name="w"
                    // type="dimen">50%</item>.
                    x = x.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
                }
                // In layouts and other non-values files, @+id lets aapt create an id that no
                // values file declares.
                if (!values) x = x.replace("\"@id/", "\"@+id/");
                write(t, x);
            }
        }
    }

    /** Puts android.R.attr.lStar back into R.styleable.ColorStateListItem, which the framework of API 29 lacks. */
    static String addLStar(String r) {
        Matcher m = Pattern.compile("public static final int\\[\\] ColorStateListItem = \\{([^}]*)\\};").matcher(r);
        // Without a ColorStateListItem array the R text is returned unchanged.
        if (!m.find()) return r;
        List<Integer> ids = new ArrayList<>();
        for (String s : m.group(1).split(",")) if (!s.isBlank()) ids.add(Integer.decode(s.trim()));
        int lStar = 0x01010647, at = 0;
        while (at < ids.size() && Integer.compareUnsigned(ids.get(at), lStar) < 0) at++;
        ids.add(at, lStar);
        String array = ids.stream().map(i -> String.format("0x%08x", i)).collect(Collectors.joining(", "));
        // Only the text between the braces is replaced, keeping the declaration around it.
        r = r.substring(0, m.start(1)) + " " + array + " " + r.substring(m.end(1));
        Matcher idx = Pattern.compile("public static final int ColorStateListItem_(\\w+) = (\\d+);").matcher(r);
        StringBuffer sb = new StringBuffer();
        while (idx.find()) {
            int i = Integer.parseInt(idx.group(2));
            // Indexes at or after the new slot move up by one, e.g. ColorStateListItem_alpha = 1
            // with at=1 becomes 2.
            idx.appendReplacement(sb, "public static final int ColorStateListItem_" + idx.group(1) + " = " + (i >= at ? i + 1 : i) + ";");
        }
        idx.appendTail(sb);
        // The new index constant is inserted just before the array declaration.
        return sb.toString().replace("public static final int[] ColorStateListItem = {",
                "public static final int ColorStateListItem_android_lStar = " + at + ";\n        public static final int[] ColorStateListItem = {");
    }

    static String attr(String xml, String name) {
        // The name is placed into the regex unescaped, and the first match anywhere in the text
        // wins; null means none.
        Matcher m = Pattern.compile(name + "=\"([^\"]+)\"").matcher(xml);
        return m.find() ? m.group(1) : null;
    }

    static void write(Path p, String s) throws IOException {
        Files.createDirectories(p.getParent());
        Files.write(p, s.getBytes(StandardCharsets.UTF_8));
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts children before their parents, so each directory is empty when it
            // is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
