// Small working replacement for Fabric-ASM's ClassTinkerers: adds enum constants whose bodies are subclasses of an abstract mixin class.
package com.chocohead.mm.api;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.LdcInsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TypeInsnNode;
import org.objectweb.asm.tree.VarInsnNode;

public final class ClassTinkerers {
	private static final String ENUM_INIT = "(Ljava/lang/String;I)V";
	// enum internal name -> constant name -> subclass internal name
	private static final Map<String, Map<String, String>> ADDITIONS = new HashMap<>();
	// subclass internal name -> enum internal name
	private static final Map<String, String> SUBCLASSES = new HashMap<>();

	/**
	 * Takes only the enum's name, so added constants get no constructor arguments beyond name and
	 * ordinal; Fabric-ASM's enumBuilder also takes the constructor's parameter types, and its
	 * addEnumSubclass takes the arguments.
	 */
	public static EnumAdder enumBuilder(String type) {
		return new EnumAdder(type.replace('.', '/'));
	}

	public static <E extends Enum<E>> E getEnum(Class<E> type, String name) {
		return Enum.valueOf(type, name);
	}

	public static final class EnumAdder {
		private final String type;
		private final Map<String, String> constants = new LinkedHashMap<>();

		private EnumAdder(String type) { this.type = type; }

		public EnumAdder addEnumSubclass(String name, String subclassName) {
			constants.put(name, subclassName.replace('.', '/'));
			return this;
		}

		public void build() {
			// A second build for the same enum replaces the first builder's constants in this
			// stub, whereas Fabric-ASM adds the constants of every builder for that enum.
			ADDITIONS.put(type, constants);
			constants.values().forEach(subclass -> SUBCLASSES.put(subclass, type));
		}
	}

	public static byte[] apply(String name, byte[] bytes) {
		String owner = SUBCLASSES.get(name);
		if (owner == null && !ADDITIONS.containsKey(name)) return bytes;
		ClassNode node = new ClassNode();
		new ClassReader(bytes).accept(node, 0);
		if (owner != null) {
			// the abstract mixin superclass becomes the enum; its no-argument constructor the enum's (String, int) one
			String mixin = node.superName;
			node.superName = owner;
			for (MethodNode method : node.methods) {
				if (!method.name.equals("<init>")) continue;
				method.desc = ENUM_INIT;
				for (AbstractInsnNode insn : method.instructions.toArray()) {
					if (insn instanceof MethodInsnNode call && call.owner.equals(mixin) && call.name.equals("<init>")) {
						call.owner = owner;
						call.desc = ENUM_INIT;
						method.instructions.insertBefore(call, new VarInsnNode(Opcodes.ALOAD, 1));
						method.instructions.insertBefore(call, new VarInsnNode(Opcodes.ILOAD, 2));
					}
				}
			}
		} else {
			// javac seals an enum whose constants have bodies, and keeps its constructor private
			node.permittedSubclasses = null;
			String array = "[L" + name + ";";
			for (MethodNode method : node.methods) {
				if (method.name.equals("<init>")) method.access = method.access & ~Opcodes.ACC_PRIVATE | Opcodes.ACC_PUBLIC;
				if (!method.name.equals("<clinit>")) continue;
				for (AbstractInsnNode insn : method.instructions.toArray()) {
					if (insn.getOpcode() != Opcodes.RETURN) continue;
					InsnList extend = new InsnList();
					extend.add(new FieldInsnNode(Opcodes.GETSTATIC, name, "$VALUES", array));
					extend.add(new LdcInsnNode(name));
					extend.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "com/chocohead/mm/api/ClassTinkerers", "extend", "([Ljava/lang/Object;Ljava/lang/String;)[Ljava/lang/Object;"));
					extend.add(new TypeInsnNode(Opcodes.CHECKCAST, array));
					extend.add(new FieldInsnNode(Opcodes.PUTSTATIC, name, "$VALUES", array));
					method.instructions.insertBefore(insn, extend);
				}
			}
		}
		ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
		node.accept(writer);
		return writer.toByteArray();
	}

	// Called from the end of the enum's static initialiser: the values with the added constants after them.
	public static Object[] extend(Object[] values, String type) throws ReflectiveOperationException {
		Map<String, String> constants = ADDITIONS.get(type);
		Object[] all = Arrays.copyOf(values, values.length + constants.size());
		int ordinal = values.length;
		for (Map.Entry<String, String> constant : constants.entrySet()) {
			all[ordinal] = Class.forName(constant.getValue().replace('/', '.')).getConstructor(String.class, int.class).newInstance(constant.getKey(), ordinal);
			ordinal++;
		}
		return all;
	}
}
