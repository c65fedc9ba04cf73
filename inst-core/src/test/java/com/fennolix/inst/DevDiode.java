/*
 * Only isRedstoneRepeaterBlockID has a body, true when either vanilla repeater counts the block as
 * itself; the two empty methods exist so that their descriptors can be renamed and patched in the
 * transformer test.
 */
package com.fennolix.inst;

import java.util.Random;
import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;

/** Test input: shaped as the host's BlockRedstoneDiode in development names. */
public class DevDiode {
    public void updateTick(World w, int x, int y, int z, Random r) {}

    public void onNeighborBlockChange(World w, int x, int y, int z, Block b) {}

    public static boolean isRedstoneRepeaterBlockID(Block b) {
        return Blocks.field_150413_aR.func_149667_c(b) || Blocks.field_150416_aS.func_149667_c(b);
    }
}
