import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import org.objectweb.asm.*;

/**
 * Compose members whose real JVM names contain '-' (inline-class mangling such as {@code Updater.set-impl} or
 * {@code ColorKt.toArgb-8_81llA}) can't be written in Java source, and synthetic ones (Kotlin's {@code $default}
 * methods) can't be called from it, so the decompiled Compose-in-Java files keep the scrambled names of the shipped
 * build ({@code Updater.b(...)}). The table (tools/compose-members.txt) lists each one:
 * owner class, scrambled name, real descriptor, real name. A line whose two names are the same names a real member that
 * javac can't call as it is: a synthetic one (a Kotlin constructor with value-class parameters and defaults), or one
 * whose generic signature the decompiled call doesn't fit; the compile-time copy shows it non-synthetic and erased.
 * This program maps them at the bytecode level:
 * <ul>
 * <li>{@code augment table classes backup} (process-sources, after unpack-aars): for each owner in the table, keeps
 *     the library's class file in the backup folder and writes into the class folder a copy that also has, per
 *     table line, a method with the scrambled name and the real descriptor and static-ness (its body throws), so
 *     that javac accepts the calls. Restores an earlier augmented copy first, so it can run again.</li>
 * <li>{@code rewrite table classes backup} (process-classes): in every class of the class folder, points each call
 *     (owner or a subtype of it, scrambled name, descriptor) at the real name, and renames a method that a class
 *     compiled in this build declares to override a scrambled member; then puts the library's own class
 *     files back. A class that still refers to a scrambled member afterwards fails the build.</li>
 * <li>{@code stubs table libClasses outDir}: writes only the augmented copies into outDir, for quick compile checks
 *     outside Maven (put outDir first on the class path).</li>
 * </ul>
 */
public class ComposeMembers {
    static final String MARK = "$composeMembersPlaceholders";
    static final String STAMP = "augmented.stamp";

    record Entry(String owner, String name, String desc, String real) {}

    public static void main(String[] args) throws IOException {
        if (args.length != 4) {
            System.err.println("usage: ComposeMembers augment|rewrite|stubs table classes backup|outDir");
            System.exit(2);
        }
        List<Entry> table = readTable(Paths.get(args[1]));
        Path classes = Paths.get(args[2]), other = Paths.get(args[3]);
        switch (args[0]) {
            case "augment" -> augment(table, classes, other, classes);
            case "stubs" -> augment(table, classes, null, other);
            case "rewrite" -> rewrite(table, classes, other);
            default -> { System.err.println("unknown mode " + args[0]); System.exit(2); }
        }
    }

    static List<Entry> readTable(Path file) throws IOException {
        List<Entry> out = new ArrayList<>();
        Set<String> keys = new HashSet<>();
        int n = 0;
        for (String line : Files.readAllLines(file)) {
            n++;
            int hash = line.indexOf('#');
            String s = (hash >= 0 ? line.substring(0, hash) : line).trim();
            if (s.isEmpty()) continue;
            String[] f = s.split("\\s+");
            if (f.length != 4) throw new IllegalArgumentException(file + ":" + n + ": expected owner name descriptor realName");
            Entry e = new Entry(f[0], f[1], f[2], f[3]);
            if (!keys.add(e.owner + '.' + e.name + e.desc)) throw new IllegalArgumentException(file + ":" + n + ": duplicate " + s);
            out.add(e);
        }
        return out;
    }

    // ---------- augment ----------

    static void augment(List<Entry> table, Path classes, Path backup, Path outDir) throws IOException {
        Map<String, List<Entry>> byOwner = table.stream().collect(Collectors.groupingBy(Entry::owner, TreeMap::new, Collectors.toList()));
        for (Map.Entry<String, List<Entry>> o : byOwner.entrySet()) {
            String rel = o.getKey() + ".class";
            Path target = classes.resolve(rel);
            if (!Files.exists(target)) throw new IllegalStateException("owner class not found: " + target);
            byte[] original = Files.readAllBytes(target);
            if (backup != null) {
                Path saved = backup.resolve(rel);
                if (isAugmented(original)) {
                    if (!Files.exists(saved)) throw new IllegalStateException(target + " is augmented but has no backup; rebuild clean");
                    original = Files.readAllBytes(saved);
                } else {
                    Files.createDirectories(saved.getParent());
                    Files.write(saved, original);
                }
            }
            Path out = outDir.resolve(rel);
            Files.createDirectories(out.getParent());
            Files.write(out, addPlaceholders(original, o.getValue()));
        }
        if (backup != null) Files.write(backup.resolve(STAMP), new byte[0]); // classes compiled after this may declare overrides
        System.out.println("ComposeMembers: " + table.size() + " scrambled members on " + byOwner.size() + " classes");
    }

    static boolean isAugmented(byte[] b) {
        boolean[] found = {false};
        new ClassReader(b).accept(new ClassVisitor(Opcodes.ASM9) {
            @Override public FieldVisitor visitField(int a, String n, String d, String s, Object v) {
                if (n.equals(MARK)) found[0] = true;
                return null;
            }
        }, ClassReader.SKIP_CODE);
        return found[0];
    }

    record Real(int access, String signature, String[] exceptions) {}

    static byte[] addPlaceholders(byte[] original, List<Entry> entries) {
        ClassReader cr = new ClassReader(original);
        Map<String, Real> methods = new HashMap<>();
        boolean[] isInterface = {false};
        cr.accept(new ClassVisitor(Opcodes.ASM9) {
            @Override public void visit(int v, int access, String n, String s, String sup, String[] itf) {
                isInterface[0] = (access & Opcodes.ACC_INTERFACE) != 0;
            }
            @Override public MethodVisitor visitMethod(int access, String n, String d, String s, String[] ex) {
                methods.put(n + d, new Real(access, s, ex));
                return null;
            }
        }, ClassReader.SKIP_CODE);
        Set<String> unhide = new HashSet<>();
        for (Entry e : entries) if (e.name.equals(e.real)) unhide.add(e.name + e.desc);
        ClassWriter cw = new ClassWriter(cr, 0);
        cr.accept(new ClassVisitor(Opcodes.ASM9, cw) {
            @Override public MethodVisitor visitMethod(int access, String n, String d, String s, String[] ex) {
                // a synthetic member (Kotlin's constructors with value-class parameters, $default methods) that the
                // code calls: javac sees no synthetic member, so the compile-time copy drops the flag
                // and its generic signature, which can't take a ComposableLambda (a Function2 returning Object, not Unit)
                if (unhide.contains(n + d)) {
                    access &= ~Opcodes.ACC_SYNTHETIC;
                    s = null;
                }
                return super.visitMethod(access, n, d, s, ex);
            }
            @Override public void visitEnd() {
                cv.visitField(Opcodes.ACC_PRIVATE | Opcodes.ACC_STATIC | Opcodes.ACC_FINAL | Opcodes.ACC_SYNTHETIC, MARK, "Z", null, null).visitEnd();
                for (Entry e : entries) {
                    Real real = methods.get(e.real + e.desc);
                    if (real == null) throw new IllegalStateException("no method " + e.real + e.desc + " in " + e.owner);
                    if (e.name.equals(e.real)) continue; // made visible in visitMethod
                    if (methods.containsKey(e.name + e.desc)) throw new IllegalStateException(e.owner + " already has " + e.name + e.desc);
                    boolean isStatic = (real.access & Opcodes.ACC_STATIC) != 0;
                    int access = real.access & ~(Opcodes.ACC_ABSTRACT | Opcodes.ACC_NATIVE | Opcodes.ACC_SYNTHETIC | Opcodes.ACC_BRIDGE
                            | Opcodes.ACC_PRIVATE | Opcodes.ACC_PROTECTED) | Opcodes.ACC_PUBLIC;
                    // no generic signature: a static member of a generic value class names the class type variable, which javac
                    // rejects; the decompiled calls are written against erased types anyway
                    MethodVisitor mv = cv.visitMethod(access, e.name, e.desc, null, real.exceptions);
                    mv.visitCode();
                    mv.visitTypeInsn(Opcodes.NEW, "java/lang/UnsupportedOperationException");
                    mv.visitInsn(Opcodes.DUP);
                    mv.visitLdcInsn("placeholder for " + e.real + ": the build points calls at the real member");
                    mv.visitMethodInsn(Opcodes.INVOKESPECIAL, "java/lang/UnsupportedOperationException", "<init>", "(Ljava/lang/String;)V", false);
                    mv.visitInsn(Opcodes.ATHROW);
                    mv.visitMaxs(3, (Type.getArgumentsAndReturnSizes(e.desc) >> 2) - (isStatic ? 1 : 0));
                    mv.visitEnd();
                    methods.put(e.name + e.desc, real);
                }
                super.visitEnd();
            }
        }, 0);
        return cw.toByteArray();
    }

    // ---------- rewrite ----------

    static void rewrite(List<Entry> table, Path classes, Path backup) throws IOException {
        // name+desc -> owner -> real name
        Map<String, Map<String, String>> byNameDesc = new HashMap<>();
        for (Entry e : table) if (!e.name.equals(e.real)) byNameDesc.computeIfAbsent(e.name + e.desc, k -> new HashMap<>()).put(e.owner, e.real);
        Hierarchy h = new Hierarchy(classes);
        Set<Path> owners = new HashSet<>();
        for (Entry e : table) owners.add(classes.resolve(e.owner + ".class"));
        List<Path> files;
        try (Stream<Path> s = Files.walk(classes)) {
            files = s.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
        }
        int rewritten = 0, calls = 0;
        List<String> leftOver = new ArrayList<>();
        Path stamp = backup.resolve(STAMP);
        long since = Files.exists(stamp) ? Files.getLastModifiedTime(stamp).toMillis() : Long.MAX_VALUE;
        for (Path file : files) {
            if (owners.contains(file)) continue;
            byte[] b = Files.readAllBytes(file);
            Map<String, String> map = scan(b, byNameDesc, h);
            // a class compiled in this build that overrides a scrambled member of an owner (a Java class implementing
            // NestedScrollConnection) declares it under the real name
            Map<String, String> decls = Files.getLastModifiedTime(file).toMillis() >= since ? overrides(b, byNameDesc, h) : Map.of();
            if (map.isEmpty() && decls.isEmpty()) continue;
            byte[] out = remap(b, map, decls);
            calls += map.size() + decls.size();
            Map<String, String> again = scan(out, byNameDesc, h);
            if (!again.isEmpty()) leftOver.add(classes.relativize(file) + " " + again.keySet());
            Files.write(file, out);
            rewritten++;
        }
        // put the library's own class files back
        for (Path owner : owners) {
            Path saved = backup.resolve(classes.relativize(owner).toString());
            if (Files.exists(saved)) Files.copy(saved, owner, StandardCopyOption.REPLACE_EXISTING);
            if (isAugmented(Files.readAllBytes(owner))) leftOver.add(owner + " is still the augmented copy (no backup)");
        }
        System.out.println("ComposeMembers: " + calls + " scrambled member references in " + rewritten + " classes pointed at real members");
        if (!leftOver.isEmpty()) {
            leftOver.forEach(l -> System.err.println("ComposeMembers: still refers to a scrambled member: " + l));
            System.exit(1);
        }
    }

    /** Member references (owner.name+desc) of class b that resolve to a table entry, mapped to the real name. */
    static Map<String, String> scan(byte[] b, Map<String, Map<String, String>> byNameDesc, Hierarchy h) {
        ClassReader cr = new ClassReader(b);
        char[] buf = new char[cr.getMaxStringLength()];
        Map<String, String> found = new HashMap<>();
        for (int i = 1; i < cr.getItemCount(); i++) {
            int off = cr.getItem(i);
            if (off == 0) continue;
            int tag = b[off - 1];
            if (tag != 10 && tag != 11) continue; // Methodref, InterfaceMethodref
            String owner = cr.readClass(off, buf);
            int nat = cr.getItem(cr.readUnsignedShort(off + 2));
            String name = cr.readUTF8(nat, buf), desc = cr.readUTF8(nat + 2, buf);
            Map<String, String> owners = byNameDesc.get(name + desc);
            if (owners == null) continue;
            String real = h.resolve(owner, name, desc, owners);
            if (real != null) found.put(owner + '.' + name + desc, real);
        }
        return found;
    }

    /** Instance methods that class b declares under a scrambled name of one of its supertypes, mapped to the real name. */
    static Map<String, String> overrides(byte[] b, Map<String, Map<String, String>> byNameDesc, Hierarchy h) {
        ClassReader cr = new ClassReader(b);
        Map<String, String> found = new HashMap<>();
        List<String> supers = new ArrayList<>();
        if (cr.getSuperName() != null) supers.add(cr.getSuperName());
        supers.addAll(List.of(cr.getInterfaces()));
        cr.accept(new ClassVisitor(Opcodes.ASM9) {
            @Override public MethodVisitor visitMethod(int access, String n, String d, String s, String[] ex) {
                Map<String, String> owners = byNameDesc.get(n + d);
                if (owners != null && (access & Opcodes.ACC_STATIC) == 0) {
                    for (String sup : supers) {
                        String real = h.resolve(sup, n, d, owners);
                        if (real != null) { found.put(n + d, real); break; }
                    }
                }
                return null;
            }
        }, ClassReader.SKIP_CODE);
        return found;
    }

    static byte[] remap(byte[] b, Map<String, String> map, Map<String, String> decls) {
        ClassReader cr = new ClassReader(b);
        ClassWriter cw = new ClassWriter(0); // fresh constant pool: the scrambled references must not stay in it
        cr.accept(new ClassVisitor(Opcodes.ASM9, cw) {
            @Override public MethodVisitor visitMethod(int access, String n, String d, String s, String[] ex) {
                String name = decls.getOrDefault(n + d, n);
                return new MethodVisitor(Opcodes.ASM9, super.visitMethod(access, name, d, s, ex)) {
                    @Override public void visitMethodInsn(int op, String owner, String name, String desc, boolean itf) {
                        super.visitMethodInsn(op, owner, map.getOrDefault(owner + '.' + name + desc, name), desc, itf);
                    }
                    @Override public void visitInvokeDynamicInsn(String name, String desc, Handle bsm, Object... bsmArgs) {
                        Object[] a = bsmArgs.clone();
                        for (int i = 0; i < a.length; i++) a[i] = mapConst(a[i], map);
                        super.visitInvokeDynamicInsn(name, desc, (Handle) mapConst(bsm, map), a);
                    }
                    @Override public void visitLdcInsn(Object value) {
                        super.visitLdcInsn(mapConst(value, map));
                    }
                };
            }
        }, 0);
        return cw.toByteArray();
    }

    static Object mapConst(Object o, Map<String, String> map) {
        if (o instanceof Handle hd) {
            String real = map.get(hd.getOwner() + '.' + hd.getName() + hd.getDesc());
            if (real != null) return new Handle(hd.getTag(), hd.getOwner(), real, hd.getDesc(), hd.isInterface());
        }
        return o;
    }

    /** Supertypes of classes in the class folder (javac names the receiver's static type as a call's owner). */
    static class Hierarchy {
        final Path classes;
        final Map<String, Object[]> cache = new HashMap<>(); // name -> {List<String> supers}

        Hierarchy(Path classes) { this.classes = classes; }

        @SuppressWarnings("unchecked")
        String resolve(String owner, String name, String desc, Map<String, String> owners) {
            Deque<String> todo = new ArrayDeque<>(List.of(owner));
            Set<String> seen = new HashSet<>();
            while (!todo.isEmpty()) {
                String c = todo.poll();
                if (!seen.add(c)) continue;
                if (owners.containsKey(c)) return owners.get(c);
                Object[] info = info(c);
                if (info == null) continue;
                // a method of the same name and descriptor in a subtype overrides the placeholder (as javac saw it)
                todo.addAll((List<String>) info[0]);
            }
            return null;
        }

        Object[] info(String c) {
            return cache.computeIfAbsent(c, k -> {
                Path p = classes.resolve(k + ".class");
                if (!Files.exists(p)) return null;
                try {
                    List<String> supers = new ArrayList<>();
                    ClassReader cr = new ClassReader(Files.readAllBytes(p));
                    if (cr.getSuperName() != null) supers.add(cr.getSuperName());
                    supers.addAll(List.of(cr.getInterfaces()));
                    return new Object[] {supers};
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
        }
    }
}
