/*
 * Keeps the mod's one scroll step setting in a static field and stores it in a properties file in
 * the Fabric config directory. load copies a stored number into the field when the file exists,
 * and save writes the field back out. Both methods log failures and carry on, so a bad file keeps
 * the current value.
 */
package lol.demovio.createtouchpadscrollingfix;

import com.mojang.serialization.Codec;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_7172;

@Environment(EnvType.CLIENT)
public class CreateTouchpadScrollingFixSettings {
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("create-touchpad-scrolling-fix.properties");

    /**
     * Integer positions 0 to 30 become values by dividing by 10, and values go back by multiplying
     * by 10 and truncating, so 15 gives 1.5 and 1.57 gives 15. The codec limits values to 0.0
     * through 3.0, and 1.5 is the default.
     */
    public static final class_7172<Double> scrollStepSize =
            new class_7172<Double>(
                    "createTouchpadScrollingFix.options.scrollStepSize",
                    class_7172.method_42399(),
                    (optionText, value) -> {
                        // Exactly 0.0 gets the off label, below 1.0 the high label, below 2.0 the
                        // medium label, and anything else the low label, so 1.5 shows the medium
                        // label with its number.
                        if (value.equals(0.0))
                            return class_2561.method_43471("createTouchpadScrollingFix.options.scrollStepSizeOff");

                        String valueStr = value.toString();

                        if (value < 1.0)
                            return class_2561.method_43469("createTouchpadScrollingFix.options.scrollStepSizeLabelHigh", valueStr);
                        else if (value < 2.0)
                            return class_2561.method_43469("createTouchpadScrollingFix.options.scrollStepSizeLabelMedium", valueStr);
                        else
                            return class_2561.method_43469("createTouchpadScrollingFix.options.scrollStepSizeLabelLow", valueStr);
                    },
                    new class_7172.class_7174(0, 30)
                            .method_42414(
                                    sliderProgressValue -> sliderProgressValue / 10.0,
                                    value -> (int) (value * 10.0)
                            ),
                    Codec.doubleRange(0.0d, 3.0d),
                    1.5d,
                    (value) -> {}
            );

    public static void load() {
        Properties props = new Properties();

        if (Files.exists(CONFIG_PATH)) {
            try (InputStream in = Files.newInputStream(CONFIG_PATH)) {
                props.load(in);

                // A missing key leaves the current value in place, so the default 1.5 stays on
                // first run. An unparseable number throws and is caught below.
                if (props.containsKey("scrollStepSize"))
                    scrollStepSize.method_41748(Double.parseDouble(props.getProperty("scrollStepSize")));
            } catch (Exception e) {
                CreateTouchpadScrollingFix.LOGGER.error("Error while reading scrollStepSize value from config/create-touchpad-scrolling-fix.properties");
            }
        }
    }

    public static void save() {
        Properties props = new Properties();

        props.setProperty("scrollStepSize", scrollStepSize.method_41753().toString());

        // Files.newOutputStream creates or truncates the file, so each save replaces the whole
        // file with this single key.
        try (OutputStream out = Files.newOutputStream(CONFIG_PATH)) {
            props.store(out, "Create Touchpad Scrolling Fix Config");
        } catch (Exception e) {
            CreateTouchpadScrollingFix.LOGGER.error("Error while saving scrollStepSize value to config/create-touchpad-scrolling-fix.properties");
        }
    }
}
