// Stand-in client: does the mod loader's part, then answers typed commands.
package net.minecraft.client.main;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.JsonParser;
import com.simibubi.create.content.contraptions.elevator.ElevatorControlsHandler;
import com.simibubi.create.foundation.gui.widget.ScrollInput;

import net.minecraft.client.Minecraft;
import net.minecraft.client.OptionInstance;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.options.OptionsSubScreen;
import net.minecraft.network.chat.Component;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;

public class Main {
    /**
     * Minecraft's Main has only main, which reads launch arguments and runs the game; this stub
     * has start, which loads the mods itself and returns a function from a typed command to the
     * text it prints.
     */
    @SuppressWarnings("unchecked")
    public static Function<String, String> start(Path gameDir) throws Exception {
        ClassLoader loader = Main.class.getClassLoader();
        List<ModContainer> mods = new ArrayList<>();
        for (URL url : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
            // Like FML, finds the annotated classes without loading the others.
            List<Class<?>> classes = new ArrayList<>();
            try (Stream<Path> files = Files.walk(Path.of(url.toURI()).getParent().getParent())) {
                for (Path file : (Iterable<Path>) files.filter(file -> file.toString().endsWith(".class"))::iterator) {
                    ClassNode node = new ClassNode();
                    new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                    if (node.visibleAnnotations != null && node.visibleAnnotations.stream().anyMatch(a -> a.desc.startsWith("Lnet/neoforged/fml/common/"))) {
                        classes.add(Class.forName(node.name.replace('/', '.'), false, loader));
                    }
                }
            }
            for (Config modInfo : new TomlParser().parse(url).<List<Config>>get("mods")) {
                String modId = modInfo.get("modId");
                ModContainer container = new ModContainer();
                IEventBus bus = BusBuilder.builder().build();
                for (Class<?> type : classes) {
                    Mod mod = type.getAnnotation(Mod.class);
                    // The dist of Mod is not checked here, while FML constructs a mod class only
                    // on the sides that dist lists.
                    if (mod != null && mod.value().equals(modId)) {
                        Constructor<?> constructor = type.getDeclaredConstructors()[0];
                        constructor.newInstance(Arrays.stream(constructor.getParameterTypes()).map(parameter -> parameter == IEventBus.class ? bus : container).toArray());
                    }
                    EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                    // The sides given by EventBusSubscriber are ignored too, while FML registers
                    // such a class only on a matching side.
                    if (subscriber != null && subscriber.modid().equals(modId)) {
                        bus.register(type);
                    }
                }
                try (InputStream in = loader.getResourceAsStream("assets/" + modId + "/lang/en_us.json")) {
                    JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject().entrySet()
                            .forEach(entry -> Component.LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
                }
                Path configDir = Files.createDirectories(gameDir.resolve("config"));
                container.configs.forEach((type, spec) -> {
                    spec.load(configDir.resolve(modId + "-" + type.name().toLowerCase() + ".toml"));
                    bus.post(new ModConfigEvent.Loading());
                });
                bus.post(new FMLClientSetupEvent());
                mods.add(container);
            }
        }
        Minecraft minecraft = Minecraft.getInstance();
        Screen modList = new Screen(Component.translatable("Mods")) {
        };
        minecraft.setScreen(modList);
        ScrollInput[] widgets = { new ScrollInput(), new ScrollInput() };
        return command -> {
            String[] words = command.trim().split("\\s+");
            try {
                switch (words[0]) {
                    case "config" -> {
                        for (ModContainer mod : mods) {
                            IConfigScreenFactory factory = mod.getCustomExtension(IConfigScreenFactory.class);
                            if (factory != null) {
                                minecraft.setScreen(factory.createScreen(mod, modList));
                                break;
                            }
                        }
                    }
                    case "slider" -> {
                        OptionInstance<Object> slider = (OptionInstance<Object>) ((OptionsSubScreen) minecraft.screen).list.options.get(0);
                        int position = Integer.parseInt(words[1]);
                        if (position < slider.values().range().minInclusive() || position > slider.values().range().maxInclusive()) {
                            return "slider positions run from 0 to 30";
                        }
                        slider.set(slider.values().fromSliderValue().apply(position));
                    }
                    case "done" -> minecraft.screen.onClose();
                    case "elevator" -> {
                        ElevatorControlsHandler.onScroll(Double.parseDouble(words[1]));
                        return "floor " + ElevatorControlsHandler.SELECTION.currentIndex;
                    }
                    case "widget" -> {
                        ScrollInput widget = widgets[Integer.parseInt(words[1]) - 1];
                        boolean handled = widget.mouseScrolled(0, 0, 0, Double.parseDouble(words[2]));
                        return "widget " + words[1] + ": " + widget.getState() + (handled ? ", handled" : ", not handled");
                    }
                    default -> throw new IllegalArgumentException(command);
                }
            } catch (RuntimeException e) {
                return "commands: config, slider N (0 to 30), done, elevator D, widget K D (K: 1, 2), quit";
            }
            GuiGraphics gui = new GuiGraphics();
            if (minecraft.screen != null) {
                minecraft.screen.render(gui, 0, 0, 0);
            }
            return gui.toString();
        };
    }
}
