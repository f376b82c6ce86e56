// Stand-in for FML's mixin launch: a Java agent that applies the mods' mixin configs with the real Mixin library.
package net.neoforged.fml.loading.mixin;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.*;
import java.io.*;
import java.lang.instrument.*;
import java.net.*;
import java.security.*;
import java.util.*;
import org.spongepowered.asm.launch.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public final class MixinAgent {
    // The process's own stderr: surefire later swaps System.err for a buffer that a halt would lose.
    private static final PrintStream ERR = System.err;
    private static final List<String> SKIPPED = List.of("java/", "javax/", "jdk/", "sun/", "com/sun/",
            "org/spongepowered/", "org/objectweb/asm/", "org/junit/", "org/opentest4j/", "org/apache/maven/",
            "net/neoforged/fml/loading/mixin/");

    public static void premain(String args, Instrumentation inst) throws Exception {
        List<String> configs = new ArrayList<>();
        for (URL url : Collections.list(ClassLoader.getSystemResources("META-INF/neoforge.mods.toml"))) {
            List<Config> mixins = new TomlParser().parse(url).getOrElse("mixins", List.of());
            mixins.forEach(mixin -> configs.add(mixin.get("config")));
        }
        MixinBootstrap.init();
        configs.forEach(Mixins::addConfiguration);
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        IMixinTransformer transformer = ((AgentMixinService) MixinService.getService()).enterDefaultPhase();
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain,
                    byte[] bytes) {
                if (loader == null || name == null || SKIPPED.stream().anyMatch(name::startsWith)) { return null; }
                try {
                    return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                } catch (Throwable t) {
                    // The JVM would swallow a throw and load the class unmixed: halt instead.
                    ERR.println("Mixin agent: applying mixins to " + name + " failed, halting the JVM");
                    t.printStackTrace(ERR);
                    Runtime.getRuntime().halt(1);
                    return null;
                }
            }
        });
    }
}
