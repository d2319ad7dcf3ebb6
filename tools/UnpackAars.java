import java.io.*;
import java.nio.file.*;
import java.util.zip.*;

/** Extracts the classes of each AAR (classes.jar and libs/*.jar) into a class folder: UnpackAars (aarDir outDir)... */
public class UnpackAars {
    public static void main(String[] args) throws IOException {
        // An unpaired last argument is ignored, and an AAR folder that does not exist is skipped.
        for (int i = 0; i + 1 < args.length; i += 2) {
            Path aars = Paths.get(args[i]), out = Paths.get(args[i + 1]);
            if (!Files.isDirectory(aars)) continue;
            Files.createDirectories(out);
            try (DirectoryStream<Path> ds = Files.newDirectoryStream(aars, "*.aar")) {
                for (Path aar : ds) unpackAar(aar, out);
            }
        }
    }

    static void unpackAar(Path aar, Path out) throws IOException {
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : java.util.Collections.list(zip.entries())) {
                String n = e.getName();
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (InputStream in = zip.getInputStream(e)) { unpackJar(in, out); }
                }
            }
        }
    }

    static void unpackJar(InputStream jar, Path out) throws IOException {
        ZipInputStream zin = new ZipInputStream(jar);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            // META-INF is skipped except .kotlin_module files and META-INF/services/ entries.
            if (e.isDirectory() || (n.startsWith("META-INF/") && !n.endsWith(".kotlin_module") && !n.startsWith("META-INF/services/"))) continue;
            Path target = out.resolve(n).toAbsolutePath().normalize();
            // An entry whose normalized path leaves the output folder, e.g. "../x.class", is
            // skipped.
            if (!target.startsWith(out.toAbsolutePath().normalize())) continue;
            Files.createDirectories(target.getParent());
            Files.copy(zin, target, StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
