// Stand-in for the host.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemStack {
    public int field_77994_a;
    private final Item item;
    private final int damage;

    public ItemStack(Block b) { this(b, 1); }

    public ItemStack(Block b, int n) { this(Item.func_150898_a(b), n, 0); }

    public ItemStack(Item i) { this(i, 1, 0); }

    /**
     * Unlike Minecraft, which clamps negative damage to zero, this stub keeps it.
     */
    public ItemStack(Item i, int n, int d) {
        item = i;
        field_77994_a = n;
        damage = d;
    }

    public Item func_77973_b() { return item; }

    public String toString() { return field_77994_a + "x" + item + "@" + damage; }
}
