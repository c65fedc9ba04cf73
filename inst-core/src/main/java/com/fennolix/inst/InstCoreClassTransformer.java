/*
 * Rewrites the bytecode of one class as the launcher loads it, and returns every other class
 * unchanged. The class is parsed into an ASM tree and its methods are scanned. Two methods get a
 * store of false into a World boolean field at their start. A third gets a call to
 * Inst.birf.func_149907_e that jumps to a later label when it returns true. The tree is then
 * written back to bytes with frames and maxima recomputed.
 */
package com.fennolix.inst;

import java.util.Iterator;
import java.util.List;

import net.minecraft.launchwrapper.IClassTransformer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.FieldNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.VarInsnNode;

public class InstCoreClassTransformer implements IClassTransformer {
	
	@Override
	public byte[] transform(String name, String transformedName, byte[] basicClass) {
		// The short name "akj" selects the short member names and descriptors, and the readable
		// class name selects the full ones; the two cases are matched separately because the
		// launcher passes only one of them as name.
		if(name.equals("akj")) {
			return patchClassASM(name, basicClass, true);
		}
		else if(name.equals("net.minecraft.block.BlockRedstoneDiode")) {
			return patchClassASM(name, basicClass, false);
		}
		else return basicClass;
	}
	
	/**
	 * Scans the field list in order and returns true at the first field whose name equals parName;
	 * an empty list gives false.
	 */
	private boolean contFieldName(List<FieldNode> parFields, String parName) {
		for(int i = 0; i < parFields.size(); i++)
			if(parFields.get(i).name.equals(parName)) return true;
		return false;
	}
	
    private byte[] patchClassASM(String name, byte[] basicClass, boolean obfuscated) {
        ClassNode classNode = new ClassNode();
        ClassReader classReader = new ClassReader(basicClass);
        classReader.accept(classNode, 0);
        
        // Each target is matched by both name and descriptor because, in the short form,
        // updateTick and onNeighborBlockChange are both named "a" and only their descriptors tell
        // them apart.
        String updateTick = obfuscated ? "a" : "updateTick";
        String updateTickDesc = obfuscated ? "(Lahb;IIILjava/util/Random;)V" : "(Lnet/minecraft/world/World;IIILjava/util/Random;)V";
        
        String onNeighborBlockChange = obfuscated ? "a" : "onNeighborBlockChange";
        String onNeighborBlockChangeDesc = obfuscated ? "(Lahb;IIILaji;)V" : "(Lnet/minecraft/world/World;IIILnet/minecraft/block/Block;)V";
        
        String isRedstoneRepeaterBlockID = obfuscated ?  "d" : "isRedstoneRepeaterBlockID";
        String isRedstoneRepeaterBlockIDDesc = obfuscated ? "(Laji;)Z" : "(Lnet/minecraft/block/Block;)Z";
        
        // All three checks run on every method, so a method matching more than one pattern gets
        // each matching patch.
        Iterator<MethodNode> methods = classNode.methods.iterator();
        while (methods.hasNext()) {
        	MethodNode methodNode = methods.next();
        	if(methodNode.name.equals(updateTick) && methodNode.desc.equals(updateTickDesc)) {
        		// world.scheduledUpdatesAreImmediate = false at the start of the method
        		InsnList inject = new InsnList();
                
                // Local 1 is the World argument, since these are instance methods with this in
                // local 0; the three instructions push the world and 0, then PUTFIELD consumes
                // both and leaves the stack as it was.
                inject.add(new VarInsnNode(Opcodes.ALOAD, 1));
                inject.add(new InsnNode(Opcodes.ICONST_0));
                inject.add(new FieldInsnNode(Opcodes.PUTFIELD,
                							(obfuscated ? "ahb" : "net/minecraft/world/World"),
                							(obfuscated ? "d" : "scheduledUpdatesAreImmediate"), "Z"));

                // insert with no anchor places the list before the first existing instruction, so
                // the store runs before any original code.
                methodNode.instructions.insert(inject);
        	}
        	if(methodNode.name.equals(onNeighborBlockChange) && methodNode.desc.equals(onNeighborBlockChangeDesc)) {
        		// world.scheduledUpdatesAreImmediate = false at the start of the method
        		InsnList inject = new InsnList();
                
                inject.add(new VarInsnNode(Opcodes.ALOAD, 1));
                inject.add(new InsnNode(Opcodes.ICONST_0));
                inject.add(new FieldInsnNode(Opcodes.PUTFIELD, (obfuscated ? "ahb" : "net/minecraft/world/World"), (obfuscated ? "d" : "scheduledUpdatesAreImmediate"), "Z"));
                methodNode.instructions.insert(inject);
        	}
        	if(methodNode.name.equals(isRedstoneRepeaterBlockID) && methodNode.desc.equals(isRedstoneRepeaterBlockIDDesc)) {
        		Iterator<AbstractInsnNode> iterator = methodNode.instructions.iterator();
        		
        		// the second label of the method is used as the jump target
        		LabelNode jumpOutlabel = null; int l = 0;
        		while(iterator.hasNext()) {
        			AbstractInsnNode o = iterator.next();
        			if(o instanceof LabelNode) {
        				// Post-increment makes the test true on the second LabelNode only (l is 1
        				// there), and that label alone is kept, even though the loop reads on to
        				// the end.
        				if(l++ == 1) jumpOutlabel = (LabelNode)o;
        			}
        		}
        		
        		// The new code goes before the third instruction of the list, counting labels and
        		// line numbers as instructions.
        		AbstractInsnNode targetNode = methodNode.instructions.get(2);
        		
        		// if Inst.birf.func_149907_e(block) is true, jump to that label
        		InsnList toInject = new InsnList();
        		
        		toInject.add(new FieldInsnNode(Opcodes.GETSTATIC, "com/fennolix/inst/Inst", "birf", "Lcom/fennolix/inst/BlockInstantRepeater;"));
        		// Local 0 is passed as the Block argument to func_149907_e.
        		toInject.add(new VarInsnNode(Opcodes.ALOAD, 0));
        		toInject.add(new MethodInsnNode(Opcodes.INVOKEVIRTUAL, "com/fennolix/inst/BlockInstantRepeater", "func_149907_e", obfuscated ? "(Laji;)Z" : "(Lnet/minecraft/block/Block;)Z"));
        		// IFNE takes the jump when the returned boolean is nonzero, i.e. true; otherwise
        		// the original code runs on.
        		toInject.add(new JumpInsnNode(Opcodes.IFNE, jumpOutlabel));
        		
                methodNode.instructions.insertBefore(targetNode, toInject);
        	}
        }
        
        // COMPUTE_FRAMES and COMPUTE_MAXS rebuild the stack map frames and stack limits that the
        // injected jump and pushes make stale.
        ClassWriter classWriter = new ClassWriter(classReader, Opcodes.ASM4 | ClassWriter.COMPUTE_FRAMES | ClassWriter.COMPUTE_MAXS);
        classNode.accept(classWriter);
        return classWriter.toByteArray();
    }

}
