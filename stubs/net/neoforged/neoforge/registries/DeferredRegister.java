// Host stand-in.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.neoforged.bus.api.IEventBus;

public final class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final String namespace;
    private final Map<ResourceLocation, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private Registry<T> registry;

    private DeferredRegister(ResourceKey<? extends Registry<T>> key, String namespace) { this.key = key; this.namespace = namespace; }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String namespace) { return new DeferredRegister<>(key, namespace); }

    @SuppressWarnings("unchecked")
    public <I extends T> Supplier<I> register(String name, Supplier<? extends I> value) {
        ResourceLocation id = new ResourceLocation(namespace, name);
        entries.put(id, value);
        // NeoForge returns a DeferredHolder here; this stub returns a plain lambda that looks the
        // id up in the registry bound by the RegisterEvent listener.
        return () -> (I) registry.get(id);
    }

    public void register(IEventBus modBus) {
        modBus.addListener(RegisterEvent.class, event -> {
            Registry<T> found = event.getRegistry(key);
            if (found != null) {
                registry = found;
                entries.forEach((id, value) -> found.register(new ResourceKey<>(id), value.get()));
            }
        });
    }
}
