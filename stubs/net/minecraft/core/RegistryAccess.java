// Host stand-in.
package net.minecraft.core;

import java.util.Map;

import net.minecraft.resources.ResourceKey;

public record RegistryAccess(Map<ResourceKey<?>, Registry<?>> registries) {
    /**
     * Throws NullPointerException for an unregistered key, where Minecraft throws
     * IllegalStateException.
     */
    @SuppressWarnings("unchecked")
    public <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<E>> key) { return (Registry<E>) java.util.Objects.requireNonNull(registries.get(key)); }
}
