/*
 * Collects enchantments from enchanted books in Chiseled Bookshelves around an enchanting table.
 * Three public queries share one private walker, visitNearbyShelves, which hands each reachable
 * shelf to a callback. findAvailable gathers every stored (enchantment, level) pair and keeps
 * those the target item could still gain. hasStoredEnchantment looks for one exact pair. signature
 * folds shelf positions and slot contents into a hash, so two calls return different values when a
 * shelf or its books change.
 */
package ddev.enchantment_rework.enchanting;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.ChiseledBookShelfBlockEntity;

/**
 * Reads enchanted books stored in Chiseled Bookshelves within the vanilla enchanting table's two-block radius.
 */
public final class BookshelfEnchantments {
    /**
     * Shelves must sit at exactly this Chebyshev distance from the table, so only the outer ring
     * of the 5×5 square is scanned.
     */
    private static final int HORIZONTAL_RADIUS = 2;

    private BookshelfEnchantments() {
    }

    /**
     * An enchantment and level stored in a book.
     */
    public record BookEnchantment(Holder<Enchantment> enchantment, int level) {
    }

    /**
     * Returns stored enchantments that can be applied to the supplied item in {@code target}.
     */
    public static List<BookEnchantment> findAvailable(Level level, BlockPos tablePos, ItemStack target) {
        if (level == null || target == null || target.isEmpty()) {
            return List.of();
        }

        // Records compare by value, so the same enchantment at the same level from several books
        // is kept once, in the order first found; the same enchantment at two levels gives two
        // entries.
        Set<BookEnchantment> stored = new LinkedHashSet<>();
        visitNearbyShelves(level, tablePos, (pos, shelf) -> {
            for (int slot = 0; slot < shelf.getContainerSize(); slot++) {
                ItemStack book = shelf.getItem(slot);
                if (!book.is(Items.ENCHANTED_BOOK)) {
                    continue;
                }

                // A book without the stored-enchantments component is skipped rather than counted
                // as empty.
                ItemEnchantments enchantments = book.get(DataComponents.STORED_ENCHANTMENTS);
                if (enchantments == null || enchantments.isEmpty()) {
                    continue;
                }

                for (Object2IntMap.Entry<Holder<Enchantment>> entry : enchantments.entrySet()) {
                    stored.add(new BookEnchantment(entry.getKey(), entry.getIntValue()));
                }
            }
        });

        // For a plain book this set is empty, so every current level is 0.
        ItemEnchantments existing = EnchantmentHelper.getEnchantmentsForCrafting(target);
        List<BookEnchantment> available = new ArrayList<>();
        for (BookEnchantment entry : stored) {
            Holder<Enchantment> enchantment = entry.enchantment();
            // A plain book target accepts any enchantment; other items must support it.
            boolean supported = target.is(Items.BOOK) || target.supportsEnchantment(enchantment);
            // An entry is kept only if its level is strictly above the item's current level for it
            // and, if new to the item, passes the compatibility check against its enchantments.
            if (supported && existing.getLevel(enchantment) < entry.level()
                    && (existing.getLevel(enchantment) > 0 || EnchantmentHelper.isEnchantmentCompatible(existing.keySet(), enchantment))) {
                available.add(entry);
            }
        }

        // The caller receives an unmodifiable copy.
        return List.copyOf(available);
    }

    /**
     * Returns whether any nearby Chiseled Bookshelf contains the exact requested stored enchantment.
     */
    public static boolean hasStoredEnchantment(
            Level level,
            BlockPos tablePos,
            Holder<Enchantment> enchantment,
            int enchantmentLevel
    ) {
        // A level of zero or below can never match a stored level, so the scan is skipped.
        if (level == null || tablePos == null || enchantment == null || enchantmentLevel <= 0) {
            return false;
        }

        // A one-element array lets the lambda set the result.
        boolean[] found = {false};
        visitNearbyShelves(level, tablePos, (pos, shelf) -> {
            for (int slot = 0; slot < shelf.getContainerSize(); slot++) {
                ItemStack book = shelf.getItem(slot);
                if (!book.is(Items.ENCHANTED_BOOK)) {
                    continue;
                }

                ItemEnchantments stored = book.get(DataComponents.STORED_ENCHANTMENTS);
                if (stored != null && stored.getLevel(enchantment) == enchantmentLevel) {
                    found[0] = true;
                    // This return leaves only the current shelf's callback; the remaining shelves
                    // are still visited, but found stays true.
                    return;
                }
            }
        });

        return found[0];
    }

    /**
     * Hashes the positions and contents of nearby Chiseled Bookshelves.
     */
    public static long signature(Level level, BlockPos tablePos) {
        // Null inputs give 0L without scanning.
        if (level == null || tablePos == null) {
            return 0L;
        }

        // Builds a 31-multiplier rolling hash; long overflow wraps silently. The fixed visiting
        // order means the same layout gives the same value.
        long[] hash = {1L};
        visitNearbyShelves(level, tablePos, (pos, shelf) -> {
            hash[0] = 31L * hash[0] + pos.asLong();
            for (int slot = 0; slot < shelf.getContainerSize(); slot++) {
                ItemStack stack = shelf.getItem(slot);
                // Empty slots still add their item hash and a count of 0, so the slot a book
                // occupies affects the result.
                hash[0] = 31L * hash[0] + stack.getItem().hashCode();
                hash[0] = 31L * hash[0] + stack.getCount();

                ItemEnchantments enchantments = stack.get(DataComponents.STORED_ENCHANTMENTS);
                if (enchantments == null) {
                    continue;
                }

                for (Object2IntMap.Entry<Holder<Enchantment>> entry : enchantments.entrySet()) {
                    hash[0] = 31L * hash[0] + entry.getKey().hashCode();
                    hash[0] = 31L * hash[0] + entry.getIntValue();
                }
            }
        });

        return hash[0];
    }

    private static void visitNearbyShelves(
            Level level,
            BlockPos tablePos,
            BiConsumer<BlockPos, ChiseledBookShelfBlockEntity> visitor
    ) {
        for (int dx = -HORIZONTAL_RADIUS; dx <= HORIZONTAL_RADIUS; dx++) {
            for (int dz = -HORIZONTAL_RADIUS; dz <= HORIZONTAL_RADIUS; dz++) {
                // Keeps the 16 ring offsets; for example (2, 0) and (2, 1) pass, but (1, 1) is
                // skipped.
                if (Math.max(Math.abs(dx), Math.abs(dz)) != HORIZONTAL_RADIUS) {
                    continue;
                }

                // Unit step toward the shelf: for dx = -2, dz = 1 the step is (-1, 1), the
                // diagonal block next to the table.
                int stepX = Integer.compare(dx, 0);
                int stepZ = Integer.compare(dz, 0);
                // Checks the table's own level and one level above, giving up to 32 shelf
                // positions.
                for (int dy = 0; dy <= 1; dy++) {
                    // The block between the table and the shelf must be empty.
                    if (!level.isEmptyBlock(tablePos.offset(stepX, dy, stepZ))) {
                        continue;
                    }

                    BlockPos shelfPos = tablePos.offset(dx, dy, dz);
                    // Positions whose block entity is missing or of another type are ignored.
                    if (level.getBlockEntity(shelfPos) instanceof ChiseledBookShelfBlockEntity shelf) {
                        visitor.accept(shelfPos, shelf);
                    }
                }
            }
        }
    }
}
