/*
 * End-to-end tests that start a client in a temporary game directory, feed it text commands and
 * compare what each one prints, along with the TOML file left in gameDir. Each run call gets fresh
 * client state, so floors and widget values restart at zero, while the config file carries the
 * saved step into later runs.
 */
package lol.demovio.createtouchpadscrollingfix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import net.neoforged.fml.loading.Launcher;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClientTest {
    private static final String SCREEN = "Create Touchpad Scrolling Fix\nScroll step size: ";

    @TempDir
    Path gameDir;

    /**
     * Launcher.start is called once, before any command is mapped, so all commands of one call
     * share a single client.
     */
    private List<String> run(String... commands) throws Exception {
        return Stream.of(commands).map(Launcher.start(gameDir)).toList();
    }

    private Path configFile() {
        return gameDir.resolve("config/createtouchpadscrollingfix-common.toml");
    }

    @Test
    void startWritesTheDefaultAndLoadsTheFile() throws Exception {
        assertEquals(List.of(SCREEN + "Medium (1.5)"), run("config"));
        assertEquals("#Scroll step size\nscrollStepSize = 1.5\n", Files.readString(configFile()));
        Files.writeString(configFile(), "scrollStepSize = 0.7\n");
        assertEquals(List.of(SCREEN + "High (0.7)"), run("config"));
    }

    @Test
    void sliderLabelsFollowTheStepAndStayInRange() throws Exception {
        // subList(1, 5) skips the output of the opening config command; position 31 is one past
        // the top of the slider and is refused.
        assertEquals(List.of(SCREEN + "Off", SCREEN + "Medium (1.0)", SCREEN + "Low (2.0)", "slider positions run from 0 to 30"),
                run("config", "slider 0", "slider 10", "slider 20", "slider 31").subList(1, 5));
    }

    @Test
    void doneSavesTheStepForTheNextStart() throws Exception {
        assertEquals("Mods", run("config", "slider 5", "slider 31", "done").get(3));
        assertEquals("#Scroll step size\nscrollStepSize = 0.5\n", Files.readString(configFile()));
        assertEquals(List.of(SCREEN + "High (0.5)"), run("config"));
    }

    @Test
    void elevatorMovesOnceTheDeltasExceedTheStep() throws Exception {
        // At the default step of 1.5, 0.5 plus 0.5 leaves floor 0; the 0.6 that brings the sum to
        // 1.6 moves one floor; and a single 3.1 moves three floors, from 1 to 4.
        assertEquals(List.of("floor 0", "floor 0", "floor 1", "floor 1", "floor 0", "floor 0", "floor 1", "floor 4"),
                run("elevator 0.5", "elevator 0.5", "elevator 0.6", "elevator -0.5", "elevator -1.1", "elevator 1.5", "elevator 0.1", "elevator 3.1"));
        assertEquals("floor 1", run("config", "slider 0", "done", "elevator 0.1").get(3));
    }

    @Test
    void widgetsSwallowScrollsUntilTheStepIsReached() throws Exception {
        // Each widget counts on its own, and every scroll reports handled; widget 1 moves on its
        // third 0.5, when its sum reaches 1.5.
        assertEquals(List.of("widget 1: 0, handled", "widget 2: 0, handled", "widget 1: 0, handled", "widget 1: 1, handled",
                "widget 2: 1, handled", "widget 1: 0, handled"), run("widget 1 0.5", "widget 2 1", "widget 1 0.5", "widget 1 0.5", "widget 2 0.5", "widget 1 -1.5"));
        assertEquals("widget 1: 1, handled", run("config", "slider 0", "done", "widget 1 0.1").get(3));
    }
}
