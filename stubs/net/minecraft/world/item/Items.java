// Host stand-in.
package net.minecraft.world.item;

public final class Items {
    public static final Item AIR = new Item("air"), BOOK = new Item("book"), ENCHANTED_BOOK = new Item("enchanted_book"), EMERALD = new Item("emerald"), BREAD = new Item("bread"),
            DIAMOND_SWORD = new Item("diamond_sword"), DIAMOND_PICKAXE = new Item("diamond_pickaxe");
}
