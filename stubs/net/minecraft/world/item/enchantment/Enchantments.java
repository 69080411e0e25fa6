// Host stand-in.
package net.minecraft.world.item.enchantment;

import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public final class Enchantments {
    public static final ResourceKey<Enchantment> SHARPNESS = key("sharpness"), SMITE = key("smite"), EFFICIENCY = key("efficiency"),
            UNBREAKING = key("unbreaking"), MENDING = key("mending");

    private static ResourceKey<Enchantment> key(String name) { return new ResourceKey<>(ResourceLocation.parse(name)); }

    /**
     * Registers five enchantments, each for a single item, unlike Minecraft's bootstrap, which
     * writes its definitions through a bootstrap context.
     */
    public static Registry<Enchantment> bootstrap() {
        Registry<Enchantment> registry = new Registry<>();
        register(registry, SHARPNESS, Items.DIAMOND_SWORD, SMITE);
        register(registry, SMITE, Items.DIAMOND_SWORD, SHARPNESS);
        register(registry, EFFICIENCY, Items.DIAMOND_PICKAXE);
        register(registry, UNBREAKING, Items.DIAMOND_SWORD);
        register(registry, MENDING, Items.DIAMOND_SWORD);
        return registry;
    }

    @SafeVarargs
    private static void register(Registry<Enchantment> registry, ResourceKey<Enchantment> key, Item item, ResourceKey<Enchantment>... excluded) {
        registry.register(key, new Enchantment(key.toString(), Set.of(item), Set.of(excluded)));
    }
}
