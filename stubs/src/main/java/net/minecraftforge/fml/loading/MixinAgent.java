// Stand-in for Forge's mixin launch: a java agent applying the MixinConfigs' @Inject(at = @At("RETURN")) handlers with ASM.
package net.minecraftforge.fml.loading;

import com.google.gson.Gson;

import java.io.*;
import java.lang.instrument.*;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.*;
import java.util.jar.Manifest;

import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;
import org.objectweb.asm.tree.*;

public final class MixinAgent implements ClassFileTransformer {
    private final Map<String, List<ClassNode>> mixinsByTarget = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static void premain(String arguments, Instrumentation instrumentation) throws IOException {
        ClassLoader loader = ClassLoader.getSystemClassLoader();
        MixinAgent agent = new MixinAgent();
        for (URL manifest : Collections.list(loader.getResources("META-INF/MANIFEST.MF"))) {
            String configs = new Manifest(manifest.openStream()).getMainAttributes().getValue("MixinConfigs");
            for (String config : configs == null ? new String[0] : configs.split(",")) {
                Map<String, Object> json = new Gson().fromJson(new InputStreamReader(loader.getResourceAsStream(config.trim())), Map.class);
                for (Object mixin : (List<Object>) json.get("mixins")) {
                    ClassNode node = new ClassNode();
                    new ClassReader(loader.getResourceAsStream((json.get("package") + "." + mixin).replace('.', '/') + ".class")).accept(node, 0);
                    for (Type target : (List<Type>) value(node.invisibleAnnotations, "Mixin", "value")) {
                        agent.mixinsByTarget.computeIfAbsent(target.getInternalName(), name -> new ArrayList<>()).add(node);
                    }
                }
            }
        }
        instrumentation.addTransformer(agent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        if (!mixinsByTarget.containsKey(name)) {
            return null;
        }
        ClassNode target = new ClassNode();
        new ClassReader(bytes).accept(target, 0);
        for (ClassNode mixin : mixinsByTarget.get(name)) {
            for (MethodNode handler : mixin.methods) {
                List<String> methods = (List<String>) value(handler.visibleAnnotations, "injection/Inject", "method");
                MethodNode copy = new MethodNode(handler.access, handler.name, handler.desc, null, null);
                handler.accept(new MethodRemapper(copy, new SimpleRemapper(mixin.name, name)));
                for (MethodNode method : methods == null ? List.<MethodNode>of() : target.methods) {
                    if (methods.contains(method.name)) {
                        injectAtReturns(name, method, copy);
                    }
                }
                if (methods != null) {
                    target.methods.add(copy);
                }
            }
        }
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        target.accept(writer);
        return writer.toByteArray();
    }

    // Before each return, the handler gets this, the arguments and a CallbackInfo, or a CallbackInfoReturnable holding the value.
    private static void injectAtReturns(String owner, MethodNode method, MethodNode handler) {
        Type result = Type.getReturnType(method.desc);
        int sort = result.getSort();
        String callback = "org/spongepowered/asm/mixin/injection/callback/CallbackInfo" + (sort == Type.VOID ? "" : "Returnable");
        String value = sort == Type.VOID ? "" : sort >= Type.ARRAY ? "Ljava/lang/Object;" : result.getDescriptor();
        for (AbstractInsnNode insn : method.instructions.toArray()) {
            if (insn.getOpcode() >= Opcodes.IRETURN && insn.getOpcode() <= Opcodes.RETURN) {
                InsnList call = new InsnList();
                if (sort != Type.VOID) {
                    call.add(new VarInsnNode(result.getOpcode(Opcodes.ISTORE), method.maxLocals));
                }
                call.add(new VarInsnNode(Opcodes.ALOAD, 0));
                int local = 1;
                for (Type argument : Type.getArgumentTypes(method.desc)) {
                    call.add(new VarInsnNode(argument.getOpcode(Opcodes.ILOAD), local));
                    local += argument.getSize();
                }
                call.add(new TypeInsnNode(Opcodes.NEW, callback));
                call.add(new InsnNode(Opcodes.DUP));
                call.add(new LdcInsnNode(method.name));
                call.add(new InsnNode(Opcodes.ICONST_0));
                if (sort != Type.VOID) {
                    call.add(new VarInsnNode(result.getOpcode(Opcodes.ILOAD), method.maxLocals));
                }
                call.add(new MethodInsnNode(Opcodes.INVOKESPECIAL, callback, "<init>", "(Ljava/lang/String;Z" + value + ")V"));
                call.add(new MethodInsnNode(Opcodes.INVOKESPECIAL, owner, handler.name, handler.desc));
                if (sort != Type.VOID) {
                    call.add(new VarInsnNode(result.getOpcode(Opcodes.ILOAD), method.maxLocals));
                }
                method.instructions.insertBefore(insn, call);
            }
        }
    }

    private static Object value(List<AnnotationNode> annotations, String name, String key) {
        for (AnnotationNode annotation : annotations == null ? List.<AnnotationNode>of() : annotations) {
            if (annotation.desc.equals("Lorg/spongepowered/asm/mixin/" + name + ";")) {
                return annotation.values.get(annotation.values.indexOf(key) + 1);
            }
        }
        return null;
    }
}
