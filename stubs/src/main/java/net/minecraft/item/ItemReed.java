// Stand-in for the host.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ItemReed extends Item {
    private final Block block;

    public ItemReed(Block b) { block = b; }

    /**
     * Skips the host's snow-layer, edit-permission and entity-collision checks, and plays no
     * sound.
     */
    public boolean func_77648_a(ItemStack s, EntityPlayer p, World w, int x, int y, int z, int side, float hx, float hy, float hz) {
        y += side == 0 ? -1 : side == 1 ? 1 : 0;
        z += side == 2 ? -1 : side == 3 ? 1 : 0;
        x += side == 4 ? -1 : side == 5 ? 1 : 0;
        if (s.field_77994_a == 0 || !block.func_149742_c(w, x, y, z)) return false;
        w.func_147465_d(x, y, z, block, 0, 3);
        block.func_149689_a(w, x, y, z, p, s);
        s.field_77994_a--;
        return true;
    }
}
