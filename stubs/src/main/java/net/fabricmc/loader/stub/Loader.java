// Stand-in for Fabric Loader: a Java agent that boots Mixin, applies the mixin configs named in every
// fabric.mod.json on the class path, and creates the mods' entrypoints.
package net.fabricmc.loader.stub;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class Loader {
    /** Every entrypoint created, in order. */
    public static final List<Object> ENTRYPOINTS = new ArrayList<>();

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        MixinBootstrap.init();
        for (JsonObject mod : mods()) {
            if (mod.has("mixins")) {
                for (JsonElement config : mod.getAsJsonArray("mixins")) {
                    Mixins.addConfiguration(config.getAsString());
                }
            }
        }
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        // Mixin starts in PREINIT and applies the configs added only once it reaches DEFAULT.
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);

        IMixinTransformer transformer = LoaderMixinService.transformerFactory.createTransformer();
        // The first request selects and prepares the configs, so an error in them fails the start here.
        transformer.transformClassBytes(Loader.class.getName(), Loader.class.getName(), null);
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader == null || name == null || name.startsWith("org/spongepowered/") || name.startsWith("org/objectweb/")) {
                    return null;
                }
                try {
                    String className = name.replace('/', '.');
                    return transformer.transformClassBytes(className, className, bytes);
                } catch (Throwable t) {
                    // The JVM drops what a transformer throws and loads the class unpatched.
                    t.printStackTrace();
                    return null;
                }
            }
        });
    }

    private static List<JsonObject> mods;

    /** The fabric.mod.json of every mod on the class path, read once. */
    static List<JsonObject> mods() throws IOException {
        if (mods == null) {
            List<JsonObject> found = new ArrayList<>();
            for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    found.add(new JsonParser().parse(reader).getAsJsonObject());
                }
            }
            mods = found;
        }
        return mods;
    }

    /** Creates the entrypoints that the mods name under key. */
    public static <T> List<T> entrypoints(String key, Class<T> type) throws Exception {
        List<T> found = new ArrayList<>();
        for (JsonObject mod : mods()) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints != null && entrypoints.has(key)) {
                for (JsonElement name : entrypoints.getAsJsonArray(key)) {
                    found.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
                }
            }
        }
        ENTRYPOINTS.addAll(found);
        return found;
    }
}
