// Stand-in for DataFixerUpper's Codec; no options file is written here, so a codec carries no behaviour.
package com.mojang.serialization;

public interface Codec<A> {
    static Codec<Double> doubleRange(double min, double max) {
        return new Codec<>() {
        };
    }
}
