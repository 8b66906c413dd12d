// Stand-in for FML's launcher: bootstraps Mixin, then starts each client in a fresh class loader that weaves it.
package net.neoforged.fml.loading;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public class Launcher {
    private static final List<String> PARENT_FIRST = List.of("java.", "javax.", "jdk.", "sun.", "com.sun.",
            "org.spongepowered.", "org.objectweb.asm.", "com.llamalad7.", "org.apache.logging.", Launcher.class.getPackageName() + ".");

    private static IMixinTransformer transformer;

    public static void main(String[] args) throws Exception {
        int gameDir = Arrays.asList(args).indexOf("--gameDir");
        Function<String, String> client = start(Path.of(gameDir < 0 ? "." : args[gameDir + 1]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        System.out.println(client.apply("help"));
        for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
            System.out.println(client.apply(line));
        }
    }

    /** A client with fresh static state: command in, what it prints out. */
    @SuppressWarnings("unchecked")
    public static Function<String, String> start(Path gameDir) throws Exception {
        // Unlike FML's launcher, which runs one game per process, each call here builds its own
        // class loader, so every class outside PARENT_FIRST is woven and defined anew, with fresh
        // static state.
        IMixinTransformer transformer = bootstrap();
        ClassLoader loader = new ClassLoader(Launcher.class.getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if (PARENT_FIRST.stream().anyMatch(name::startsWith)) {
                    return super.loadClass(name, resolve);
                }
                synchronized (getClassLoadingLock(name)) {
                    Class<?> type = findLoadedClass(name);
                    if (type != null) {
                        return type;
                    }
                    try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
                        if (in == null) {
                            throw new ClassNotFoundException(name);
                        }
                        byte[] bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
                        return defineClass(name, bytes, 0, bytes.length);
                    } catch (IOException e) {
                        throw new ClassNotFoundException(name, e);
                    }
                }
            }
        };
        return (Function<String, String>) loader.loadClass("net.minecraft.client.main.Main").getMethod("start", Path.class).invoke(null, gameDir);
    }

    private static synchronized IMixinTransformer bootstrap() throws IOException {
        if (transformer == null) {
            // For the event bus, which logs through Log4j's API.
            System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
            MixinBootstrap.init();
            for (URL url : Collections.list(Launcher.class.getClassLoader().getResources("META-INF/neoforge.mods.toml"))) {
                for (Config mixins : new TomlParser().parse(url).<List<Config>>getOrElse("mixins", List.of())) {
                    Mixins.addConfiguration(mixins.get("config"));
                }
            }
            // The side is fixed to client here, while FML takes it from the distribution it runs
            // as.
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            LauncherMixinService service = (LauncherMixinService) MixinService.getService();
            service.moveToPhase(MixinEnvironment.Phase.DEFAULT);
            transformer = service.createTransformer();
            MixinExtrasBootstrap.init();
        }
        return transformer;
    }
}
