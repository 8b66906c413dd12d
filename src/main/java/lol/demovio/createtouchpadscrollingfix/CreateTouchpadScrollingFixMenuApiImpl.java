/*
 * Registers CreateTouchpadScrollingFixSettingsScreen as this mod's config screen factory, building
 * it from the parent screen the factory receives.
 */
package lol.demovio.createtouchpadscrollingfix;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class CreateTouchpadScrollingFixMenuApiImpl implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return CreateTouchpadScrollingFixSettingsScreen::new;
    }
}
