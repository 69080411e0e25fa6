// Host stand-in.
package net.minecraft.world.item.enchantment;

public record EnchantmentInstance(net.minecraft.core.Holder<Enchantment> enchantment, int level) {
}
