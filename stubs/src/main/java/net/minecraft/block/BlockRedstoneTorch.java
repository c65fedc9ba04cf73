// Stand-in for the host.
package net.minecraft.block;

import net.minecraft.world.IBlockAccess;

public class BlockRedstoneTorch extends Block {
    /** By metadata, the side from the support to the torch, on which it gives no power. */
    private static final int[] SUPPORT_SIDE = {1, 5, 4, 3, 2, 1};
    private final boolean lit;

    protected BlockRedstoneTorch(boolean lit) {
        super(false);
        this.lit = lit;
    }

    /**
     * Unlike the host's torch, gives no strong power to the block above.
     */
    public int func_149709_b(IBlockAccess w, int x, int y, int z, int side) {
        return lit && side != SUPPORT_SIDE[w.func_72805_g(x, y, z) % 6] ? 15 : 0;
    }
}
