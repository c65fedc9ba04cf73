// Stand-in for the host.
package net.minecraft.block;

import net.minecraft.init.Blocks;

/**
 * No lock check: the host's repeater overrides func_149910_g to test for powered side diodes.
 */
public class BlockRedstoneRepeater extends BlockRedstoneDiode {
    protected BlockRedstoneRepeater(boolean powered) { super(powered); }

    protected BlockRedstoneDiode func_149906_e() { return Blocks.field_150416_aS; }

    protected BlockRedstoneDiode func_149898_i() { return Blocks.field_150413_aR; }
}
