/*
 * Exposes the chiseled bookshelf block entity's non-public updateState method through a Mixin
 * invoker so other code can call it for one slot.
 */
package ddev.enchantment_rework.mixin;

import net.minecraft.world.level.block.entity.ChiseledBookShelfBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(value = ChiseledBookShelfBlockEntity.class, remap = false)
public interface ChiseledBookShelfBlockEntityAccessor {
    @Invoker(value = "updateState", remap = false)
    void enchantmentRework$updateState(int slot);
}
