package lol.demovio.createtouchpadscrollingfix;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

/**
 * Client-only entry point, so the config screen and its GUI classes are only referenced on the
 * client dist.
 */
@Mod(value = CreateTouchpadScrollingFix.MOD_ID, dist = Dist.CLIENT)
// You can use EventBusSubscriber to automatically register all static methods in the class annotated with @SubscribeEvent
@EventBusSubscriber(modid = CreateTouchpadScrollingFix.MOD_ID, value = Dist.CLIENT)
public class CreateTouchpadScrollingFixClient
{
    /**
     * FML passes this mod's container to the constructor; the factory receives the parent screen
     * when the Mods list opens it.
     */
    public CreateTouchpadScrollingFixClient(ModContainer container)
    {
        // Allows NeoForge to create a config screen for this mod's configs.
        // The config screen is accessed by going to the Mods screen > clicking on your mod > clicking on config.
        // Do not forget to add translations for your config options to the en_us.json file.
        container.registerExtensionPoint(IConfigScreenFactory.class, CreateTouchpadScrollingFixConfigScreen::new);
    }

    @SubscribeEvent
    static void onClientSetup(FMLClientSetupEvent event)
    {
    }
}
