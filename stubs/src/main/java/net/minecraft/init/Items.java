// Stand-in for the host.
package net.minecraft.init;

import net.minecraft.item.Item;

/**
 * Unlike Minecraft's registry lookups, these are new, unregistered items.
 */
public class Items {
    public static final Item field_151100_aR = new Item().func_77655_b("dye");
    public static final Item field_151137_ax = new Item().func_77655_b("redstone");
    public static final Item field_151107_aW = new Item().func_77655_b("repeater");
}
