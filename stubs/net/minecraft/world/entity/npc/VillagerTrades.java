// Host stand-in.
package net.minecraft.world.entity.npc;

import it.unimi.dsi.fastutil.ints.*;

import java.util.*;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.trading.*;

public final class VillagerTrades {
    public static final Map<VillagerProfession, Int2ObjectMap<List<ItemListing>>> TRADES = Map.of(
            VillagerProfession.LIBRARIAN, new Int2ObjectRBTreeMap<>(Map.of(1, listings(Items.BOOK), 2, listings(Items.BOOK))),
            VillagerProfession.FARMER, new Int2ObjectRBTreeMap<>(Map.of(1, listings(Items.BREAD))));
    public static final List<ItemListing> WANDERING_TRADER_GENERIC = listings(Items.BREAD), WANDERING_TRADER_RARE = new ArrayList<>(List.of(new ItemsForEmeralds(Items.DIAMOND_PICKAXE)));

    private static List<ItemListing> listings(Item sold) { return new ArrayList<>(List.of(new ItemsForEmeralds(sold), new EnchantBookForEmeralds())); }

    public interface ItemListing {
        MerchantOffer getOffer(Entity trader, RandomSource random);
    }

    record ItemsForEmeralds(Item item) implements ItemListing {
        @Override public MerchantOffer getOffer(Entity trader, RandomSource random) { return new MerchantOffer(new ItemCost(Items.EMERALD), Optional.empty(), new ItemStack(item), 12, 1, 0.05F); }
    }

    record EnchantBookForEmeralds() implements ItemListing {
        /**
         * Picks any registered enchantment at level 1 for 5 to 24 emeralds, while Minecraft's
         * price grows with a randomly chosen level.
         */
        @Override public MerchantOffer getOffer(Entity trader, RandomSource random) {
            Registry<Enchantment> enchantments = trader.level().registryAccess().registryOrThrow(Registries.ENCHANTMENT);
            ItemStack book = new ItemStack(Items.ENCHANTED_BOOK);
            book.enchant(enchantments.getHolder(random.nextInt(enchantments.size())).orElseThrow(), 1);
            return new MerchantOffer(new ItemCost(Items.EMERALD, 5 + random.nextInt(20)), Optional.of(new ItemCost(Items.BOOK)), book, 12, 1, 0.2F);
        }
    }
}
