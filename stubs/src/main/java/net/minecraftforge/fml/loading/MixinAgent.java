// Stand-in for Forge's mixin launch: a java agent applying the RETURN injections of the mixin configs in its argument.
package net.minecraftforge.fml.loading;

import static org.objectweb.asm.Opcodes.*;

import com.google.gson.Gson;

import java.io.*;
import java.lang.instrument.*;
import java.security.ProtectionDomain;
import java.util.*;

import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;
import org.objectweb.asm.tree.*;

public class MixinAgent implements ClassFileTransformer {
    private final Map<String, List<MethodNode>> handlersByTarget = new HashMap<>();

    public static void premain(String arguments, Instrumentation instrumentation) throws IOException {
        MixinAgent agent = new MixinAgent();
        for (String config : arguments.split(",")) {
            Map<String, Object> json = new Gson().fromJson(new InputStreamReader(ClassLoader.getSystemResourceAsStream(config)), Map.class);
            // Only the mixins list is read; Mixin also applies a config's client and server lists.
            for (Object mixin : (List<Object>) json.get("mixins")) {
                ClassNode node = new ClassNode();
                new ClassReader(json.get("package") + "." + mixin).accept(node, 0);
                // @Mixin and @Inject come first, with their targets as first value, as in the mod's mixins.
                for (Type target : (List<Type>) node.invisibleAnnotations.get(0).values.get(1)) {
                    agent.handlersByTarget.computeIfAbsent(target.getInternalName(), name -> new ArrayList<>()).addAll(node.methods);
                }
            }
        }
        instrumentation.addTransformer(agent);
    }

    public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        if (!handlersByTarget.containsKey(name)) {
            return null;
        }
        ClassNode target = new ClassNode();
        new ClassReader(bytes).accept(target, 0);
        for (MethodNode handler : handlersByTarget.get(name)) {
            if (handler.visibleAnnotations != null) {
                List<String> methods = (List<String>) handler.visibleAnnotations.get(0).values.get(1);
                for (MethodNode method : target.methods) {
                    if (methods.contains(method.name)) {
                        injectAtReturns(name, method, handler);
                    }
                }
                // Added under its own name, whereas Mixin renames merged handler methods to keep
                // them unique.
                target.methods.add(handler);
            }
        }
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_FRAMES);
        target.accept(writer);
        return writer.toByteArray();
    }

    // Before each return, calls the handler with this, the arguments and a callback holding any primitive value returned.
    private static void injectAtReturns(String owner, MethodNode method, MethodNode handler) {
        Type result = Type.getReturnType(method.desc);
        boolean returns = result.getSort() != Type.VOID;
        Type callback = Type.getObjectType("org/spongepowered/asm/mixin/injection/callback/CallbackInfo" + (returns ? "Returnable" : ""));
        for (AbstractInsnNode insn : method.instructions.toArray()) {
            if (insn.getOpcode() >= IRETURN && insn.getOpcode() <= RETURN) {
                MethodNode call = new MethodNode();
                GeneratorAdapter code = new GeneratorAdapter(call, method.access, method.name, method.desc);
                if (returns) {
                    call.visitInsn(result.getSize() == 2 ? DUP2 : DUP);
                    call.visitVarInsn(result.getOpcode(ISTORE), method.maxLocals);
                }
                code.loadThis();
                code.loadArgs();
                code.newInstance(callback);
                code.dup();
                code.push(method.name);
                // Never cancellable here, whereas Mixin sets this from the injection's cancellable
                // flag.
                code.push(false);
                if (returns) {
                    call.visitVarInsn(result.getOpcode(ILOAD), method.maxLocals);
                }
                code.invokeConstructor(callback, new Method("<init>", "(Ljava/lang/String;Z" + (returns ? result.getDescriptor() : "") + ")V"));
                call.visitMethodInsn(INVOKESPECIAL, owner, handler.name, handler.desc, false);
                method.instructions.insertBefore(insn, call.instructions);
            }
        }
    }
}
