// Host stand-in.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import java.util.function.Function;

public record RecordCodecBuilder<O, F>(Function<JsonObject, F> decoder) {
    /**
     * Composes no field codecs; decoding just runs the builder's one JsonObject function.
     */
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) { return builder.apply(new Instance<>()).decoder::apply; }
    public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<F, O> constructor) { return new RecordCodecBuilder<>(decoder.andThen(constructor)); }

    public static final class Instance<O> {
    }
}
