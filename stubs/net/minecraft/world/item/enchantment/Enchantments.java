// Stand-in for the host (Minecraft): the enchantments that the mod and the scene use.
package net.minecraft.world.item.enchantment;

import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public final class Enchantments {
    public static final ResourceKey<Enchantment> SHARPNESS = key("sharpness");
    public static final ResourceKey<Enchantment> SMITE = key("smite");
    public static final ResourceKey<Enchantment> FIRE_ASPECT = key("fire_aspect");
    public static final ResourceKey<Enchantment> EFFICIENCY = key("efficiency");
    public static final ResourceKey<Enchantment> UNBREAKING = key("unbreaking");
    public static final ResourceKey<Enchantment> MENDING = key("mending");

    private static ResourceKey<Enchantment> key(String name) {
        return new ResourceKey<>(ResourceLocation.parse(name));
    }

    public static Registry<Enchantment> bootstrap() {
        Registry<Enchantment> registry = new Registry<>();
        register(registry, SHARPNESS, Items.DIAMOND_SWORD, SMITE);
        register(registry, SMITE, Items.DIAMOND_SWORD, SHARPNESS);
        register(registry, FIRE_ASPECT, Items.DIAMOND_SWORD);
        register(registry, EFFICIENCY, Items.DIAMOND_PICKAXE);
        register(registry, UNBREAKING, Items.DIAMOND_SWORD);
        register(registry, MENDING, Items.DIAMOND_SWORD);
        return registry;
    }

    @SafeVarargs
    private static void register(Registry<Enchantment> registry, ResourceKey<Enchantment> key, Item item, ResourceKey<Enchantment>... excluded) {
        registry.register(key, new Enchantment(key.location().getPath(), Set.of(item), Set.of(excluded)));
    }
}
