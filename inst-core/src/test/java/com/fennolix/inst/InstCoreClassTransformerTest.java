package com.fennolix.inst;

import static org.junit.Assert.*;

import cpw.mods.fml.relauncher.IFMLLoadingPlugin;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.Manifest;
import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.launchwrapper.IClassTransformer;
import org.junit.Test;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.RemappingClassAdapter;
import org.objectweb.asm.commons.SimpleRemapper;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.util.Textifier;
import org.objectweb.asm.util.TraceMethodVisitor;

public class InstCoreClassTransformerTest {
    private static final String CLEARS = "    ALOAD 1\n    ICONST_0\n    PUTFIELD %s : Z\n";
    /**
     * Descriptors in the names used before renaming, because SimpleRemapper looks a method up by
     * owner, a dot, its name and its original descriptor.
     */
    private static final String TICK = "(Lnet/minecraft/world/World;IIILjava/util/Random;)V", NEIGHBOR = "(Lnet/minecraft/world/World;IIILnet/minecraft/block/Block;)V";

    /** As FML and launchwrapper do: the plugin that the jar's manifest names gives the transformer. */
    private static IClassTransformer transformer() throws Exception {
        // The relative path only works when the working directory is this module and the manifest
        // is already in target/classes.
        try (InputStream in = new FileInputStream("target/classes/META-INF/MANIFEST.MF")) {
            String plugin = new Manifest(in).getMainAttributes().getValue("FMLCorePlugin");
            String[] names = ((IFMLLoadingPlugin) Class.forName(plugin).newInstance()).getASMTransformerClass();
            return (IClassTransformer) Class.forName(names[0]).newInstance();
        }
    }

    private static byte[] diode() throws Exception {
        try (InputStream in = DevDiode.class.getResourceAsStream("DevDiode.class")) {
            // ClassReader.b is the class file exactly as it was read, so these are DevDiode's
            // compiled bytes, unchanged.
            return new ClassReader(in).b;
        }
    }

    /**
     * Prints one method, chosen by name plus descriptor, as Textifier text. An absent method gives
     * an empty string, so the startsWith checks fail rather than throw. SKIP_DEBUG drops line
     * numbers and their labels, so the text begins with the first instruction; only jump targets
     * keep labels, which is why the last check stops at IFNE.
     */
    private static String code(byte[] b, String method) {
        ClassNode n = new ClassNode();
        new ClassReader(b).accept(n, ClassReader.SKIP_DEBUG);
        Textifier t = new Textifier();
        for (MethodNode m : n.methods) if ((m.name + m.desc).equals(method)) m.accept(new TraceMethodVisitor(t));
        StringWriter s = new StringWriter();
        t.print(new PrintWriter(s));
        return s.toString();
    }

    @Test
    public void patchesTheDiodeInDevelopmentNames() throws Exception {
        byte[] out = transformer().transform("net.minecraft.block.BlockRedstoneDiode", "net.minecraft.block.BlockRedstoneDiode", diode());
        // A child loader can define a second class named DevDiode because the unpatched one
        // belongs to the test's own loader; passing null lets defineClass take the name from the
        // bytes.
        Class<?> patched = new ClassLoader(getClass().getClassLoader()) {
            Class<?> define() { return defineClass(null, out, 0, out.length); }
        }.define();
        // Unpatched, the method asks only the two vanilla repeaters, whose func_149667_c here is
        // plain identity, so it gives false for Inst.birf. True can therefore come only from the
        // added check, while stone must still give false.
        assertEquals(true, patched.getMethod("isRedstoneRepeaterBlockID", Block.class).invoke(null, Inst.birf));
        assertEquals(false, patched.getMethod("isRedstoneRepeaterBlockID", Block.class).invoke(null, Blocks.field_150348_b));
    }

    @Test
    public void patchesTheDiodeInObfuscatedNames() throws Exception {
        Map<String, String> names = new HashMap<>();
        names.put("net/minecraft/world/World", "ahb");
        names.put("net/minecraft/block/Block", "aji");
        names.put("com/fennolix/inst/DevDiode.updateTick" + TICK, "a");
        names.put("com/fennolix/inst/DevDiode.onNeighborBlockChange" + NEIGHBOR, "a");
        names.put("com/fennolix/inst/DevDiode.isRedstoneRepeaterBlockID(Lnet/minecraft/block/Block;)Z", "d");
        ClassWriter obf = new ClassWriter(0);
        // EXPAND_FRAMES is needed because ASM's remapping method adapter sorts locals and rejects
        // compressed frames; ClassWriter(0) copies the existing maxima and frames, which renaming
        // leaves valid.
        new ClassReader(diode()).accept(new RemappingClassAdapter(obf, new SimpleRemapper(names)), ClassReader.EXPAND_FRAMES);
        byte[] out = transformer().transform("akj", "net.minecraft.block.BlockRedstoneDiode", obf.toByteArray());
        // Both void methods must begin by clearing ahb.d on their World argument, ahead of any of
        // their own code.
        assertTrue(code(out, "a(Lahb;IIILjava/util/Random;)V").startsWith(String.format(CLEARS, "ahb.d")));
        assertTrue(code(out, "a(Lahb;IIILaji;)V").startsWith(String.format(CLEARS, "ahb.d")));
        // The repeater check must first ask Inst.birf's func_149907_e about the argument and
        // branch when the answer is nonzero; the call's descriptor must already use aji for Block.
        assertTrue(code(out, "d(Laji;)Z").startsWith("    GETSTATIC com/fennolix/inst/Inst.birf : Lcom/fennolix/inst/BlockInstantRepeater;\n"
            + "    ALOAD 0\n    INVOKEVIRTUAL com/fennolix/inst/BlockInstantRepeater.func_149907_e (Laji;)Z\n    IFNE"));
    }

    @Test
    public void leavesOtherClassesUntouched() throws Exception {
        byte[] in = diode();
        // The bytes are DevDiode's, but the name decides: for any other class the transformer must
        // return the same array object, not an equal copy.
        assertSame(in, transformer().transform("net.minecraft.block.Block", "net.minecraft.block.Block", in));
    }
}
