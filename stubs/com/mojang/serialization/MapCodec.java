// Stand-in for the host (DataFixerUpper): decodes a value from its JSON object.
package com.mojang.serialization;

import com.google.gson.JsonObject;

public interface MapCodec<A> {
    A decode(JsonObject json);
}
