package lol.demovio.createtouchpadscrollingfix;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Entry point on both sides; registers only the COMMON config spec, so FML loads scrollStepSize
 * from the config file.
 */
@Mod(CreateTouchpadScrollingFix.MOD_ID)
public class CreateTouchpadScrollingFix
{
    public static final String MOD_ID = "createtouchpadscrollingfix";
    public static final Logger LOGGER = LogManager.getLogger(MOD_ID);

    public CreateTouchpadScrollingFix(IEventBus modEventBus, ModContainer modContainer)
    {
        // Register our mod's ModConfigSpec so that FML can create and load the config file for us
        modContainer.registerConfig(ModConfig.Type.COMMON, CreateTouchpadScrollingFixConfig.SPEC);
    }
}
