/*
 * Replaces the enchanting table's offers with enchantments read from nearby bookshelves. After the
 * menu's slotsChanged runs for its own item container, offers are rebuilt from
 * BookshelfEnchantments.findAvailable into costs, enchantClue and levelClue, and a bookshelf
 * signature is recorded. getEnchantmentList is cancelled at its head and returns the clued
 * enchantment only while a bookshelf still holds it. refreshBookshelves compares a fresh signature
 * with the recorded one and reruns slotsChanged only when they differ.
 */
package ddev.enchantment_rework.mixin;

import ddev.enchantment_rework.enchanting.BookshelfEnchantments;
import ddev.enchantment_rework.enchanting.EnchantmentMenuRefresh;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.EnchantmentMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = EnchantmentMenu.class, remap = false)
public abstract class EnchantmentMenuMixin implements EnchantmentMenuRefresh {
    @Unique
    private long enchantmentRework$lastBookshelfSignature = Long.MIN_VALUE;

    @Shadow @Final public int[] costs;

    @Shadow @Final public int[] enchantClue;

    @Shadow @Final public int[] levelClue;

    @Shadow @Final private Container enchantSlots;

    @Shadow @Final private ContainerLevelAccess access;

    @Inject(method = "slotsChanged", at = @At("TAIL"), remap = false)
    private void enchantmentRework$replaceOffers(Container changed, CallbackInfo callback) {
        // Only changes to the table's own item container rebuild the offers.
        if (changed != this.enchantSlots) {
            return;
        }

        ItemStack target = this.enchantSlots.getItem(0);
        // The body runs only when the access carries a level and table position; otherwise the
        // offers and signature keep their values.
        this.access.execute((level, tablePos) -> {
            this.enchantmentRework$setOffers(level, tablePos, target);
            // Recorded after the offers are set, so later refreshes compare against the shelf
            // state that produced them.
            this.enchantmentRework$lastBookshelfSignature = BookshelfEnchantments.signature(level, tablePos);
        });
    }

    @Inject(method = "getEnchantmentList", at = @At("HEAD"), cancellable = true, remap = false)
    private void enchantmentRework$useBookContents(
        RegistryAccess registryAccess,
        ItemStack target,
        int button,
        int power,
        CallbackInfoReturnable<List<EnchantmentInstance>> callback
    ) {
        // An out-of-range button yields an empty list, so nothing is applied.
        if (button < 0 || button >= this.enchantClue.length) {
            callback.setReturnValue(List.of());
            return;
        }

        int enchantmentId = this.enchantClue[button];
        int enchantmentLevel = this.levelClue[button];
        // Catches the -1 clues that setOffers writes into unused slots.
        if (enchantmentId < 0 || enchantmentLevel <= 0) {
            callback.setReturnValue(List.of());
            return;
        }

        Registry<Enchantment> registry = registryAccess.registryOrThrow(Registries.ENCHANTMENT);
        // An id that no longer resolves in the registry also yields an empty list.
        Holder<Enchantment> selected = registry.getHolder(enchantmentId).orElse(null);
        if (selected == null) {
            callback.setReturnValue(List.of());
            return;
        }

        // Only grant the offered enchantment if a nearby bookshelf still holds it.
        boolean[] found = {false};
        // The one-element array lets the lambda report its result; without a level it stays false
        // and nothing is granted.
        this.access.execute((level, tablePos) ->
            found[0] = BookshelfEnchantments.hasStoredEnchantment(level, tablePos, selected, enchantmentLevel)
        );
        callback.setReturnValue(found[0]
            ? List.of(new EnchantmentInstance(selected, enchantmentLevel))
            : List.of());
    }

    private void enchantmentRework$setOffers(Level level, BlockPos tablePos, ItemStack target) {
        List<BookshelfEnchantments.BookEnchantment> available =
            BookshelfEnchantments.findAvailable(level, tablePos, target);
        // Example: 5 candidates, 3 slots and seed 9 give start 9 mod 5 = 4, so offers 4, 0 and 1
        // are shown, wrapping around. floorMod keeps start non-negative for negative seeds.
        if (available.size() > this.costs.length) {
            // More candidates than slots: pick a seed-dependent window of consecutive offers.
            int start = Math.floorMod(((EnchantmentMenu) (Object) this).getEnchantmentSeed(), available.size());
            List<BookshelfEnchantments.BookEnchantment> rotated = new ArrayList<>(this.costs.length);
            for (int i = 0; i < this.costs.length; i++) {
                rotated.add(available.get((start + i) % available.size()));
            }
            available = rotated;
        }

        Registry<Enchantment> registry = level.registryAccess().registryOrThrow(Registries.ENCHANTMENT);
        for (int i = 0; i < this.costs.length; i++) {
            if (i < available.size()) {
                BookshelfEnchantments.BookEnchantment offer = available.get(i);
                // Slot costs are 1, 2, 3 by position, whatever the enchantment.
                this.costs[i] = i + 1;
                this.enchantClue[i] = registry.getId(offer.enchantment().value());
                this.levelClue[i] = offer.level();
            } else {
                // Unused slots get cost 0 and -1 clues.
                this.costs[i] = 0;
                this.enchantClue[i] = -1;
                this.levelClue[i] = -1;
            }
        }
    }

    @Unique
    @Override
    public void enchantmentRework$refreshBookshelves() {
        // Falls back to Long.MIN_VALUE when the access has no level.
        long currentSignature = this.access.evaluate(BookshelfEnchantments::signature, Long.MIN_VALUE);
        if (currentSignature == this.enchantmentRework$lastBookshelfSignature) {
            return;
        }

        // slotsChanged re-enters replaceOffers, which sets the signature again from the level.
        this.enchantmentRework$lastBookshelfSignature = currentSignature;
        ((EnchantmentMenu) (Object) this).slotsChanged(this.enchantSlots);
    }
}
