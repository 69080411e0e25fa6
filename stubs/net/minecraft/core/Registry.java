// Host stand-in.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;

public class Registry<T> {
    private final List<Holder<T>> holders = new ArrayList<>();

    /**
     * Has no duplicate-key check, unlike Minecraft's registry; a repeated key here just adds a
     * second holder.
     */
    public void register(ResourceKey<T> key, T value) { holders.add(new Holder<>(key, value)); }
    public Optional<Holder<T>> getHolder(int id) { return id >= 0 && id < holders.size() ? Optional.of(holders.get(id)) : Optional.empty(); }
    public Optional<Holder<T>> getHolder(ResourceKey<T> key) { return holders.stream().filter(holder -> holder.key().equals(key)).findFirst(); }
    public int size() { return holders.size(); }
    public int getId(T value) { return holders.stream().map(Holder::value).toList().indexOf(value); }
    public T get(ResourceLocation id) { return getHolder(new ResourceKey<T>(id)).map(Holder::value).orElse(null); }
}
