package ddev.enchantment_rework.enchanting;

/**
 * Lets an enchantment menu re-read the nearby bookshelves.
 */
public interface EnchantmentMenuRefresh {
    /**
     * Called every player tick while the menu is open, so implementations should stay cheap.
     */
    void enchantmentRework$refreshBookshelves();
}
