// Stand-in for the host.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;

public class Item {
    private static final Map<Block, Item> BLOCK_ITEMS = new HashMap<>();
    public String name, texture;
    public CreativeTabs tab;

    /**
     * Makes an item for any block; the host gives null when no item is registered for it.
     */
    public static Item func_150898_a(Block b) { return BLOCK_ITEMS.computeIfAbsent(b, k -> new Item().func_77655_b(k.name)); }

    public Item func_77655_b(String n) { name = n; return this; }

    public Item func_111206_d(String t) { texture = t; return this; }

    public Item func_77637_a(CreativeTabs t) { tab = t; return this; }

    public String toString() { return name; }
}
