// Host stand-in: the game's start, loading the mod and playing a short scene.
package net.minecraft.server;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.ChiseledBookShelfBlockEntity;
import net.neoforged.fml.loading.FMLLoader;
import net.neoforged.neoforge.common.loot.LootModifierManager;

public final class Main {
    private static final Level LEVEL = new Level();
    private static final Registry<Enchantment> ENCHANTMENTS = LEVEL.registryAccess().registryOrThrow(Registries.ENCHANTMENT);

    /**
     * Unlike the game's server Main, which starts a dedicated server, this main loads the mod and
     * prints a scripted scene of table offers, loot, trades and the anvil.
     */
    public static void main(String[] args) throws Exception {
        FMLLoader.load();
        ChiseledBookShelfBlockEntity shelf = new ChiseledBookShelfBlockEntity();
        LEVEL.setBlock(new BlockPos(2, 0, 0), shelf);
        List<ItemStack> books = List.of(book(Enchantments.SHARPNESS, 3), book(Enchantments.EFFICIENCY, 4), book(Enchantments.SMITE, 2), book(Enchantments.UNBREAKING, 2));
        for (int slot = 0; slot < books.size(); slot++) {
            shelf.setItem(slot, books.get(slot));
        }
        Player player = new Player(LEVEL);
        EnchantmentMenu menu = new EnchantmentMenu(new ContainerLevelAccess(LEVEL, new BlockPos(0, 0, 0)), 0);
        player.containerMenu = menu;
        menu.setItem(0, new ItemStack(Items.DIAMOND_SWORD));
        print("Sword by a shelf of " + books, menu);
        menu.clickMenuButton(player, 0);
        print("First offer clicked: " + menu.getItem(0), menu);
        shelf.setItem(3, ItemStack.EMPTY);
        player.tick();
        print("Unbreaking book taken, a tick later", menu);
        for (String table : List.of("chests/simple_dungeon", "chests/ancient_city")) {
            ObjectArrayList<ItemStack> loot = ObjectArrayList.of(book(Enchantments.MENDING, 1), new ItemStack(Items.BOOK), new ItemStack(Items.BREAD));
            System.out.println("Loot of minecraft:" + table + ": " + LootModifierManager.modifyLoot(ResourceLocation.parse(table), loot));
        }
        List<VillagerTrades.ItemListing> rare = VillagerTrades.WANDERING_TRADER_RARE;
        System.out.println("Librarian: " + VillagerTrades.TRADES.get(VillagerProfession.LIBRARIAN) + "\nWandering trader: " + VillagerTrades.WANDERING_TRADER_GENERIC + ", rare " + rare);
        System.out.println("Its Mending listing rolled " + rare.get(1).getOffer(new Entity(LEVEL), new RandomSource(4096)));
        AnvilMenu anvil = new AnvilMenu(player);
        anvil.setItem(0, new ItemStack(Items.DIAMOND_SWORD));
        for (ItemStack right : List.of(books.get(0), new ItemStack(Items.DIAMOND_SWORD))) {
            anvil.setItem(1, right);
            System.out.println("Anvil, sword and " + right + ": " + (anvil.mayHaveResult() ? "not blocked" : "no result"));
        }
    }

    /**
     * Minecraft's Main has no such helper. This one builds an enchanted book storing one
     * enchantment and throws if the key is not registered.
     */
    public static ItemStack book(ResourceKey<Enchantment> enchantment, int level) {
        ItemStack book = new ItemStack(Items.ENCHANTED_BOOK);
        book.enchant(ENCHANTMENTS.getHolder(enchantment).orElseThrow(), level);
        return book;
    }

    private static void print(String step, EnchantmentMenu menu) {
        System.out.println(step + ". Costs " + Arrays.toString(menu.costs) + ", enchantment ids " + Arrays.toString(menu.enchantClue) + ", levels " + Arrays.toString(menu.levelClue));
    }
}
