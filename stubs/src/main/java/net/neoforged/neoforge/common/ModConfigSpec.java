// Stand-in for NeoForge's ModConfigSpec: a mod's config values, kept in a TOML file through night-config.
package net.neoforged.neoforge.common;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

public class ModConfigSpec {
    private final List<DoubleValue> values = new ArrayList<>();
    private CommentedFileConfig config;

    /** Creates a missing file; a missing, non-numeric or out-of-range value gets its default. */
    public void load(Path file) {
        config = CommentedFileConfig.builder(file).sync().build();
        config.load();
        for (DoubleValue value : values) {
            config.setComment(value.path, value.comment);
            if (!(config.get(value.path) instanceof Number number) || number.doubleValue() < value.min || number.doubleValue() > value.max) {
                config.set(value.path, value.defaultValue);
            }
        }
        save();
    }

    public void save() {
        config.save();
    }

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();
        private String comment;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            DoubleValue value = new DoubleValue(spec, path, comment, defaultValue, min, max);
            spec.values.add(value);
            comment = null;
            return value;
        }

        public ModConfigSpec build() {
            return spec;
        }
    }

    public record DoubleValue(ModConfigSpec spec, String path, String comment, double defaultValue, double min, double max) {
        /**
         * get reads the file-backed config on every call here, while NeoForge caches the value
         * until the config is reloaded.
         */
        public Double get() {
            return ((Number) spec.config.get(path)).doubleValue();
        }

        public void set(Double value) {
            spec.config.set(path, value);
        }
    }
}
