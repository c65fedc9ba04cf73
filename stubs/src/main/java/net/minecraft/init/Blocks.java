// Stand-in for the host.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockRedstoneRepeater;
import net.minecraft.block.BlockRedstoneTorch;

public class Blocks {
    public static final Block field_150350_a = new Block(false).func_149663_c("air");
    public static final Block field_150348_b = new Block(true).func_149663_c("stone");
    public static final Block field_150488_af = new Block(false).func_149663_c("redstone_wire");
    public static final Block field_150429_aA = new BlockRedstoneTorch(true) {}.func_149663_c("redstone_torch");
    public static final Block field_150334_T = new Block(true).func_149663_c("double_stone_slab").func_149658_d("stone_slab_top");
    /**
     * Left unnamed, so these print as null; the host names them diode.
     */
    public static final BlockRedstoneRepeater field_150413_aR = new BlockRedstoneRepeater(false) {}, field_150416_aS = new BlockRedstoneRepeater(true) {};
}
