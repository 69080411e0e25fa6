/*
 * Tests the enchantment rework on the host classes after FMLLoader.load() has registered the mod's
 * subscribers and posted its register, trade and loot events once for the class. The first test
 * puts chiseled bookshelves around an enchanting table at the origin and reads the table's offers.
 * It then enchants a sword, tries the anvil, and refreshes the offers with a player tick. The
 * second test checks that chest loot and villager trades lose enchanted books, with ancient city
 * chests exempt, and that the wandering trader gains one random Mending book listing.
 */
package ddev.enchantment_rework;

import static net.minecraft.server.Main.book;
import static net.minecraft.world.item.enchantment.Enchantments.*;
import static org.junit.jupiter.api.Assertions.*;

import ddev.enchantment_rework.mixin.ChiseledBookShelfBlockEntityAccessor;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.ChiseledBookShelfBlockEntity;
import net.neoforged.fml.loading.FMLLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.loot.LootModifierManager;
import net.neoforged.neoforge.event.village.WandererTradesEvent;

import org.junit.jupiter.api.*;

class EnchantmentReworkTest {
    /**
     * JUnit makes these fresh for each test. The menu's access sits at the origin, so shelf
     * positions below are offsets from the table, and 7 is its enchantment seed.
     */
    private final Level level = new Level();
    private final ChiseledBookShelfBlockEntity near = new ChiseledBookShelfBlockEntity(), far = new ChiseledBookShelfBlockEntity();
    private final Player player = new Player(level);
    private final EnchantmentMenu menu = new EnchantmentMenu(new ContainerLevelAccess(level, new BlockPos(0, 0, 0)), 7);

    /**
     * VillagerTrades keeps its lists in static fields, so what load() changes there is still in
     * place when the second test reads them.
     */
    @BeforeAll
    static void load() throws Exception {
        FMLLoader.load();
    }

    /**
     * Prints costs, then enchantClue, then levelClue. A clue id is a position in
     * Enchantments.bootstrap: 0 sharpness, 1 smite, 2 efficiency, 3 unbreaking, 4 mending.
     */
    private String offers() {
        return Arrays.toString(menu.costs) + Arrays.toString(menu.enchantClue) + Arrays.toString(menu.levelClue);
    }

    @Test
    void enchantingTableAndAnvil() {
        level.setBlock(new BlockPos(0, 1, 2), near);
        level.setBlock(new BlockPos(2, 0, -1), far);
        near.setItem(0, book(SHARPNESS, 3));
        near.setItem(1, book(EFFICIENCY, 4));
        far.setItem(0, book(SHARPNESS, 3));
        far.setItem(5, book(UNBREAKING, 2));
        menu.setItem(0, new ItemStack(Items.DIAMOND_SWORD));
        // For example, clues [0, 3, -1] with levels [3, 2, -1] mean Sharpness III, Unbreaking II
        // and no third offer. Efficiency never shows up because it supports only the pickaxe.
        assertEquals("[1, 2, 0][0, 3, -1][3, 2, -1]", offers());
        level.setBlock(new BlockPos(1, 0, -1), "stone");
        near.setItem(2, book(SMITE, 2));
        near.setItem(3, book(MENDING, 1));
        near.setItem(4, book(UNBREAKING, 1));
        menu.setItem(0, new ItemStack(Items.DIAMOND_SWORD));
        assertEquals("[1, 2, 3][3, 0, 1][1, 3, 2]", offers());

        near.setItem(4, book(UNBREAKING, 2));
        // Slot 4 now holds Unbreaking II, so the first offer, Unbreaking I, matches no shelf book
        // and is expected to fail. The Sharpness III offer still applies.
        assertFalse(menu.clickMenuButton(player, 0));
        assertTrue(menu.clickMenuButton(player, 1));
        assertEquals("1 diamond_sword [{minecraft:sharpness=>3}]", menu.getItem(0).toString());
        AnvilMenu anvil = new AnvilMenu(player);
        anvil.setItem(0, new ItemStack(Items.DIAMOND_SWORD));
        // Only bread is expected to leave the anvil unblocked. An enchanted sword, or even an
        // enchanted book with no stored enchantments, is expected to cancel the update.
        for (ItemStack right : List.of(menu.getItem(0), new ItemStack(Items.ENCHANTED_BOOK), new ItemStack(Items.BREAD))) {
            anvil.setItem(1, right);
            assertEquals(right.is(Items.BREAD), anvil.mayHaveResult());
        }
        near.setItem(4, book(SHARPNESS, 4));
        near.setItem(3, ItemStack.EMPTY);
        // Changing shelf contents does not touch the menu, so the offers are refreshed here
        // through a tick of a player who has the menu open.
        player.containerMenu = menu;
        player.tick();
        // The sword now has Sharpness, which excludes Smite, so the only expected offer is
        // Sharpness IV at cost 1.
        assertEquals("[1, 0, 0][0, -1, -1][4, -1, -1]", offers());

        near.setItem(0, new ItemStack(Items.BOOK));
        // shrink leaves a count of 0 without calling updateState, so the occupied flag stays true
        // until the accessor recomputes it.
        near.getItem(0).shrink(1);
        ((ChiseledBookShelfBlockEntityAccessor) near).enchantmentRework$updateState(0);
        assertFalse(near.isOccupied(0));
    }

    @Test
    void lootAndTradesLoseEnchantedBooksButTheWandererGetsOneMendingListing() {
        // "other:chests/ancient_city" parses to namespace other, so only the two minecraft ancient
        // city tables are expected to keep the enchanted book.
        for (String table : List.of("chests/simple_dungeon", "chests/ancient_city", "chests/ancient_city_ice_box", "other:chests/ancient_city")) {
            ObjectArrayList<ItemStack> loot = ObjectArrayList.of(new ItemStack(Items.ENCHANTED_BOOK), new ItemStack(Items.BREAD));
            assertEquals(table.startsWith("chests/ancient") ? 2 : 1, LootModifierManager.modifyLoot(ResourceLocation.parse(table), loot).size(), table);
        }
        assertEquals("{1=>[ItemsForEmeralds[item=book]], 2=>[ItemsForEmeralds[item=book]]}{1=>[ItemsForEmeralds[item=bread], EnchantBookForEmeralds[]]}",
                "" + VillagerTrades.TRADES.get(VillagerProfession.LIBRARIAN) + VillagerTrades.TRADES.get(VillagerProfession.FARMER));
        List<VillagerTrades.ItemListing> generic = VillagerTrades.WANDERING_TRADER_GENERIC, rare = VillagerTrades.WANDERING_TRADER_RARE;
        // The lists were already changed once by load(). After this second post, the rare list
        // must still hold exactly one MendingBookTrade.
        NeoForge.EVENT_BUS.post(new WandererTradesEvent(generic, rare));
        assertTrue((generic + "" + rare).matches("\\[ItemsForEmeralds\\[item=bread]]\\[ItemsForEmeralds\\[item=diamond_pickaxe], \\S+\\$MendingBookTrade@\\w+]"), generic + "" + rare);
        float[] roll = {0.2F};
        RandomSource random = new RandomSource(0) {
            @Override public float nextFloat() { return roll[0]; }
        };
        Entity trader = new Entity(level);
        // A roll of 0.2 is expected to give no offer, and 0.19 gives one priced at 18 to 30
        // emeralds plus one book.
        assertNull(rare.get(1).getOffer(trader, random));
        roll[0] = 0.19F;
        String offer = rare.get(1).getOffer(trader, random).toString();
        assertTrue(offer.matches(".*emerald, count=(1[89]|2.|30).*book, count=1.*mending=>1.*maxUses=1, xp=5, priceMultiplier=0.2]"), offer);
    }
}
