// Stand-in for DataFixerUpper's Codec; nothing here encodes options, so it has no behaviour.
package com.mojang.serialization;

public interface Codec<A> {
    static Codec<Double> doubleRange(double min, double max) {
        return new Codec<>() {
        };
    }
}
