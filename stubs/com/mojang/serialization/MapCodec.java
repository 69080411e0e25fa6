// Host stand-in.
package com.mojang.serialization;

public interface MapCodec<A> {
    /**
     * Decodes straight from a JsonObject, not through DataFixerUpper's DynamicOps.
     */
    A decode(com.google.gson.JsonObject json);
}
