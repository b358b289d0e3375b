// Stand-in for the Mixin weaver: reads each mixin's @Mixin and @Inject, resolves each target through the refmap and calls the handlers when a stand-in method asks.
package net.fabricmc.loader.impl;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonObject;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodNode;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public final class MixinDispatcher {
    private static final String MIXIN_DESC = Type.getDescriptor(Mixin.class);

    private static final List<Handler> HANDLERS = new CopyOnWriteArrayList<>();
    private static final Set<Class<?>> REGISTERED = ConcurrentHashMap.newKeySet();
    private static final Map<Class<?>, Object> INSTANCES = new HashMap<>();
    /** Each handler's target as resolved at registration ("Lowner;name(desc)"), for tests to read. */
    public static final Map<Method, String> RESOLVED = new ConcurrentHashMap<>();

    private MixinDispatcher() {
    }

    private record Handler(Class<?> mixin, List<String> targets, List<String> methods, List<String> ats,
            Method method) {
    }

    /**
     * Registers the mixin's handlers. As the real weaver does, each target the handler names is looked up in the
     * refmap's "mappings" under the mixin's class (or taken as written when it has no entry), and a handler that
     * then finds fewer methods of its target class than it requires (its own require, else defaultRequire) fails.
     */
    public static void register(Class<?> mixinClass, JsonObject refmap, int defaultRequire) {
        if (!REGISTERED.add(mixinClass)) {
            return;
        }
        ClassNode node = readClass(mixinClass);
        List<String> targets = readTargets(node, mixinClass);
        JsonObject mappings = refmap == null || !refmap.has("mappings") ? null : refmap.getAsJsonObject("mappings");
        JsonObject refs = mappings == null || !mappings.has(node.name) ? new JsonObject() : mappings.getAsJsonObject(node.name);

        // Walk the methods in source order (class file order) so handlers run in a fixed order.
        Map<String, Method> declared = new HashMap<>();
        for (Method m : mixinClass.getDeclaredMethods()) {
            declared.put(m.getName() + Type.getMethodDescriptor(m), m);
        }
        for (MethodNode mn : node.methods) {
            Method m = declared.get(mn.name + mn.desc);
            Inject inject = m == null ? null : m.getAnnotation(Inject.class);
            if (inject == null) {
                continue;
            }
            List<String> names = new ArrayList<>();
            for (String name : inject.method()) {
                String ref = refs.has(name) ? refs.get(name).getAsString() : name;
                List<Method> found = resolve(mixinClass, targets, ref);
                int require = inject.require() >= 0 ? inject.require() : defaultRequire;
                if (found.size() < require) {
                    throw new IllegalStateException("Mixin handler " + mixinClass.getName() + "." + m.getName() + ": target \""
                            + name + "\" (" + ref + ") matches " + found.size() + " methods of " + targets + ", " + require + " required");
                }
                // Only the names of the matched methods are kept, so at dispatch a handler fires
                // for every overload of that name, whereas the real weaver injects only into the
                // methods it matched.
                found.forEach(t -> names.add(t.getName()));
                RESOLVED.put(m, ref);
            }
            List<String> ats = new ArrayList<>();
            // Only the @At value is read; its target, ordinal, shift and other settings are
            // ignored here, unlike the real weaver.
            for (At at : inject.at()) {
                ats.add(at.value());
            }
            m.setAccessible(true);
            HANDLERS.add(new Handler(mixinClass, targets, List.copyOf(names), List.copyOf(ats), m));
        }
    }

    public static CallbackInfo inject(Class<?> target, String method, String at, Object... args) {
        // Every callback is made cancellable whatever the handler's own cancellable setting,
        // whereas the real weaver makes cancel() throw when that setting is false.
        CallbackInfo ci = new CallbackInfo(method, true);
        dispatch(target, method, at, args, ci);
        return ci;
    }

    public static <R> CallbackInfoReturnable<R> injectReturnable(Class<?> target, String method, String at,
            R returnValue, Object... args) {
        CallbackInfoReturnable<R> cir = new CallbackInfoReturnable<>(method, true, returnValue);
        dispatch(target, method, at, args, cir);
        return cir;
    }

    private static void dispatch(Class<?> target, String method, String at, Object[] args, CallbackInfo ci) {
        if (args == null) {
            args = new Object[] { null };
        }
        for (Handler h : HANDLERS) {
            if (ci.isCancelled()) {
                return;
            }
            if (!h.methods().contains(method) || !h.ats().contains(at) || !targets(h, target)) {
                continue;
            }
            call(h, args, ci);
        }
    }

    private static boolean targets(Handler h, Class<?> target) {
        for (Class<?> c = target; c != null; c = c.getSuperclass()) {
            if (h.targets().contains(c.getName())) {
                return true;
            }
        }
        return false;
    }

    private static void call(Handler h, Object[] args, CallbackInfo ci) {
        Method m = h.method();
        Class<?>[] params = m.getParameterTypes();
        Object[] callArgs;
        if (params.length == 1 && CallbackInfo.class.isAssignableFrom(params[0])) {
            callArgs = new Object[] { ci };
        } else if (params.length == args.length + 1) {
            callArgs = new Object[params.length];
            System.arraycopy(args, 0, callArgs, 0, args.length);
            callArgs[args.length] = ci;
        } else {
            throw new IllegalStateException("Mixin handler " + describe(h) + " takes " + params.length
                    + " parameters but the target passed " + args.length + " arguments and a CallbackInfo");
        }
        // A non-static handler runs on one shared instance of the mixin class, built with its
        // no-argument constructor, not on the target object as in the real weaver.
        Object instance = Modifier.isStatic(m.getModifiers()) ? null : instance(h.mixin());
        try {
            m.invoke(instance, callArgs);
        } catch (InvocationTargetException e) {
            throw unwrap(e);
        } catch (IllegalAccessException | IllegalArgumentException e) {
            throw new IllegalStateException("Cannot call mixin handler " + describe(h), e);
        }
    }

    private static synchronized Object instance(Class<?> mixin) {
        Object instance = INSTANCES.get(mixin);
        if (instance == null) {
            try {
                Constructor<?> ctor = mixin.getDeclaredConstructor();
                ctor.setAccessible(true);
                instance = ctor.newInstance();
            } catch (InvocationTargetException e) {
                throw unwrap(e);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create mixin " + mixin.getName(), e);
            }
            INSTANCES.put(mixin, instance);
        }
        return instance;
    }

    private static RuntimeException unwrap(InvocationTargetException e) {
        Throwable cause = e.getCause();
        if (cause instanceof RuntimeException re) {
            return re;
        }
        if (cause instanceof Error err) {
            throw err;
        }
        return new RuntimeException(cause);
    }

    private static String describe(Handler h) {
        return h.mixin().getName() + "." + h.method().getName();
    }

    // The methods declared by the target classes that match a reference "Lowner;name(desc)", owner and desc optional.
    private static List<Method> resolve(Class<?> mixinClass, List<String> targets, String ref) {
        int semi = ref.startsWith("L") ? ref.indexOf(';') : -1;
        String owner = semi >= 0 ? ref.substring(1, semi) : null;
        int paren = ref.indexOf('(');
        String name = ref.substring(semi + 1, paren >= 0 ? paren : ref.length());
        String desc = paren >= 0 ? ref.substring(paren) : null;
        List<Method> found = new ArrayList<>();
        for (String target : targets) {
            if (owner != null && !owner.equals(target.replace('.', '/'))) {
                continue;
            }
            try {
                for (Method t : Class.forName(target, false, mixinClass.getClassLoader()).getDeclaredMethods()) {
                    if (t.getName().equals(name) && (desc == null || desc.equals(Type.getMethodDescriptor(t)))) {
                        found.add(t);
                    }
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Mixin target not found: " + target, e);
            }
        }
        return found;
    }

    // @Mixin is kept only in the class file (CLASS retention), so it is read from the bytes.
    private static ClassNode readClass(Class<?> mixinClass) {
        String resource = mixinClass.getName().replace('.', '/') + ".class";
        ClassLoader loader = mixinClass.getClassLoader();
        try (InputStream in = loader != null ? loader.getResourceAsStream(resource)
                : ClassLoader.getSystemResourceAsStream(resource)) {
            if (in == null) {
                throw new IllegalArgumentException("No class file for mixin " + mixinClass.getName());
            }
            ClassNode node = new ClassNode();
            new ClassReader(in).accept(node, ClassReader.SKIP_CODE | ClassReader.SKIP_FRAMES);
            return node;
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read mixin " + mixinClass.getName(), e);
        }
    }

    private static List<String> readTargets(ClassNode node, Class<?> mixinClass) {
        List<AnnotationNode> annotations = new ArrayList<>();
        if (node.invisibleAnnotations != null) {
            annotations.addAll(node.invisibleAnnotations);
        }
        if (node.visibleAnnotations != null) {
            annotations.addAll(node.visibleAnnotations);
        }
        for (AnnotationNode a : annotations) {
            if (!MIXIN_DESC.equals(a.desc)) {
                continue;
            }
            List<String> targets = new ArrayList<>();
            if (a.values != null) {
                for (int i = 0; i + 1 < a.values.size(); i += 2) {
                    String key = (String) a.values.get(i);
                    Object value = a.values.get(i + 1);
                    if ("value".equals(key)) {
                        for (Object t : (List<?>) value) {
                            targets.add(((Type) t).getClassName());
                        }
                    } else if ("targets".equals(key)) {
                        for (Object t : (List<?>) value) {
                            targets.add(((String) t).replace('/', '.'));
                        }
                    }
                }
            }
            return List.copyOf(targets);
        }
        throw new IllegalArgumentException(mixinClass.getName() + " has no @Mixin annotation");
    }
}
