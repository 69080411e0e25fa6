/*
 * Game-bus handlers cut enchanted books out of trading and anvil use and drive enchanting-table
 * menu refreshes. Librarian listings whose class name suggests an enchanted-book trade are removed
 * at every trade level. For the wandering trader, book listings are stripped from both pools and
 * one Mending book listing is appended to the rare pool. Anvil updates whose right input is an
 * enchanted book or any enchanted item are cancelled. After each player tick, an open enchantment
 * menu that implements EnchantmentMenuRefresh is asked to re-read its bookshelves.
 */
package ddev.enchantment_rework.event;

import ddev.enchantment_rework.Enchantment_rework;
import ddev.enchantment_rework.enchanting.EnchantmentMenuRefresh;

import java.util.List;
import java.util.Locale;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.EnchantmentMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.AnvilUpdateEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.event.village.VillagerTradesEvent;
import net.neoforged.neoforge.event.village.WandererTradesEvent;

/**
 * Removes vanilla enchanted-book trades and manages the wandering trader's replacement Mending book.
 */
@EventBusSubscriber(modid = Enchantment_rework.MODID, bus = EventBusSubscriber.Bus.GAME)
public final class EnchantmentEvents {
    private EnchantmentEvents() {
    }

    @SubscribeEvent
    public static void removeLibrarianBookTrades(VillagerTradesEvent event) {
        if (event.getType() != VillagerProfession.LIBRARIAN) {
            return;
        }

        // Trades are grouped by level, so each level's list is filtered separately.
        for (List<VillagerTrades.ItemListing> offers : event.getTrades().values()) {
            offers.removeIf(EnchantmentEvents::isEnchantedBookTrade);
        }
    }

    @SubscribeEvent
    public static void addWanderingTraderBookOffer(WandererTradesEvent event) {
        event.getGenericTrades().removeIf(EnchantmentEvents::isWanderingBookTrade);

        List<VillagerTrades.ItemListing> rareTrades = event.getRareTrades();
        // Removing earlier MendingBookTrade entries means this handler leaves at most one in the
        // rare list.
        rareTrades.removeIf(EnchantmentEvents::isWanderingBookTrade);
        // The chance is computed before adding: with 2 rare trades left it is 0.10 × 3 = 0.30;
        // with 9 or more it is capped at 1.0.
        float rollChance = Math.min(1.0F, 0.10F * (rareTrades.size() + 1));
        rareTrades.add(new MendingBookTrade(rollChance));
    }

    @SubscribeEvent
    public static void blockAnvilEnchanting(AnvilUpdateEvent event) {
        ItemStack right = event.getRight();
        if (right.is(Items.ENCHANTED_BOOK) || EnchantmentHelper.hasAnyEnchantments(right)) {
            // Cancelling the update leaves the anvil with no output for this combination.
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void refreshOpenEnchantingMenu(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        if (!(player.containerMenu instanceof EnchantmentMenu menu)) {
            return;
        }

        // Enchantment menus that do not implement the interface are left untouched.
        if (menu instanceof EnchantmentMenuRefresh refresh) {
            refresh.enchantmentRework$refreshBookshelves();
        }
    }

    private static boolean isEnchantedBookTrade(VillagerTrades.ItemListing listing) {
        // Lower-casing makes the match case-insensitive, and it checks the fully qualified class
        // name, so any listing class containing either fragment counts.
        String className = listing.getClass().getName().toLowerCase(Locale.ROOT);
        return className.contains("enchantbook") || className.contains("enchantedbook");
    }

    private static boolean isWanderingBookTrade(VillagerTrades.ItemListing listing) {
        return listing instanceof MendingBookTrade || isEnchantedBookTrade(listing);
    }

    /**
     * Returns null when Mending is absent from the enchantment registry; a null offer means no
     * trade appears.
     */
    private static MerchantOffer createWanderingMendingOffer(Entity trader, RandomSource random) {
        Holder<Enchantment> mending = trader.level()
                .registryAccess()
                .registryOrThrow(Registries.ENCHANTMENT)
                .getHolder(Enchantments.MENDING)
                .orElse(null);
        if (mending == null) {
            return null;
        }

        ItemStack book = new ItemStack(Items.ENCHANTED_BOOK);
        ItemEnchantments.Mutable storedEnchantments = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
        storedEnchantments.set(mending, 1);
        book.set(DataComponents.STORED_ENCHANTMENTS, storedEnchantments.toImmutable());

        // nextInt(13) yields 0 to 12, so the price ranges from 18 to 30 emeralds.
        int emeraldPrice = 18 + random.nextInt(13);
        // Also costs one plain book; the offer can be used once, gives 5 experience and has a 0.2
        // price multiplier.
        return new MerchantOffer(
                new ItemCost(Items.EMERALD, emeraldPrice),
                Optional.of(new ItemCost(Items.BOOK)),
                book,
                1,
                5,
                0.2F
        );
    }

    private static final class MendingBookTrade implements VillagerTrades.ItemListing {
        private final float offerChance;

        private MendingBookTrade(float offerChance) {
            this.offerChance = offerChance;
        }

        @Override
        public MerchantOffer getOffer(Entity trader, RandomSource random) {
            // nextFloat is below 1.0, so a chance of 1.0 always attempts the offer; the same
            // random then sets the price.
            return random.nextFloat() < this.offerChance ? createWanderingMendingOffer(trader, random) : null;
        }
    }
}
