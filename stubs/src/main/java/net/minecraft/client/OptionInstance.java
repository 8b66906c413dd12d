// Stand-in for Minecraft's OptionInstance: an option value shown as a slider.
package net.minecraft.client;

import java.util.function.Consumer;
import java.util.function.IntFunction;
import java.util.function.ToIntFunction;

import com.mojang.serialization.Codec;

import net.minecraft.network.chat.Component;

public class OptionInstance<T> {
    private final Component caption;
    private final CaptionBasedToString<T> toString;
    private final SliderableValueSet<T> values;
    private final Consumer<T> onValueUpdate;
    private T value;

    /**
     * The tooltip and codec arguments are dropped in this stub, while Minecraft uses them for the
     * option's tooltip and for saving its value.
     */
    public OptionInstance(String captionKey, TooltipSupplier<T> tooltip, CaptionBasedToString<T> toString,
            SliderableValueSet<T> values, Codec<T> codec, T initialValue, Consumer<T> onValueUpdate) {
        this.caption = Component.translatable(captionKey);
        this.toString = toString;
        this.values = values;
        this.onValueUpdate = onValueUpdate;
        this.value = initialValue;
    }

    public static <T> TooltipSupplier<T> noTooltip() {
        return value -> null;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
        onValueUpdate.accept(value);
    }

    public SliderableValueSet<T> values() {
        return values;
    }

    public Component getMessage() {
        return toString.toString(caption, value);
    }

    public interface TooltipSupplier<T> {
        Component apply(T value);
    }

    public interface CaptionBasedToString<T> {
        Component toString(Component caption, T value);
    }

    public record SliderableValueSet<T>(IntRange range, IntFunction<T> fromSliderValue, ToIntFunction<T> toSliderValue) {
    }

    public record IntRange(int minInclusive, int maxInclusive) {
        public <R> SliderableValueSet<R> xmap(IntFunction<R> to, ToIntFunction<R> from) {
            return new SliderableValueSet<>(this, to, from);
        }
    }
}
