// Stand-in for FML's ModConfigEvent; concrete, as the event bus refuses listeners on abstract event classes.
package net.neoforged.fml.event.config;

import net.neoforged.bus.api.Event;

public class ModConfigEvent extends Event {
    public static class Loading extends ModConfigEvent {
    }
}
