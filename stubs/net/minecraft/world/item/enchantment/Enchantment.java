// Host stand-in.
package net.minecraft.world.item.enchantment;

import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;

public record Enchantment(String description, Set<Item> supportedItems, Set<ResourceKey<Enchantment>> exclusiveSet) {
}
