/*
 * An inverting redstone torch in a lit variant (Inst.birtt) and an unlit one (Inst.birtf), swapped
 * for each other when a neighbour changes. func_149695_a schedules a zero-delay tick with the
 * world's immediate flag set, so func_149674_a runs within that call and puts the other variant in
 * place, keeping the metadata. Both variants drop the lit torch's item.
 */
package com.fennolix.inst;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockRedstoneTorch;
import net.minecraft.item.Item;
import net.minecraft.world.World;

public class BlockInstantTorch extends BlockRedstoneTorch{

	/**
	 * isActive picks the variant: Inst builds the lit one (birtt) and the unlit one (birtf).
	 */
	protected BlockInstantTorch(boolean isActive){
		super(isActive);
	}

    /**
     * Whether the block the torch stands on (metadata 5) or against (1 to 4) is powered.
     */
    protected boolean isPowered(World par1World, int par2, int par3, int par4)
    {
        int l = par1World.func_72805_g(par2, par3, par4);
        // Metadata 1 asks x-1 from side 4, 2 asks x+1 from side 5, 3 asks z-1 from side 2 and 4
        // asks z+1 from side 3; any other value, 5 as well as 0 or 6 and up, asks the block below
        // from side 0. Example: metadata 5 at 0,2,1 asks 0,1,1.
        return l == 1 ? par1World.func_94574_k(par2 - 1, par3, par4, 4) : (l == 2 ? par1World.func_94574_k(par2 + 1, par3, par4, 5) : (l == 3 ? par1World.func_94574_k(par2, par3, par4 - 1, 2) : (l == 4 ? par1World.func_94574_k(par2, par3, par4 + 1, 3) : par1World.func_94574_k(par2, par3 - 1, par4, 0))));
    }

    /**
     * Called when a neighboring block changes. Switches at once, as BlockInstantRepeater does.
     */
    public void func_149695_a(World par1World, int par2, int par3, int par4, Block par5)
    {
        // A lit torch must go out when powered and an unlit one light when not, so a swap is due
        // exactly when isPowered equals "this is lit"; the pending check stops a second schedule
        // while one is waiting.
        if (this.isPowered(par1World, par2, par3, par4) == (this == Inst.birtt) && !par1World.func_147477_a(par2, par3, par4, this))
        {
            // The flag makes the zero-delay schedule run the tick at once; clearing it straight
            // after keeps later schedules in the world queued, and InstTest expects it to be false
            // afterwards.
            par1World.field_72999_e = true;
            par1World.func_147464_a(par2, par3, par4, this, 0);
            par1World.field_72999_e = false;
        }
    }

    public void func_149674_a(World par1World, int par2, int par3, int par4, Random par5Random)
    {
        boolean flag = this.isPowered(par1World, par2, par3, par4);

        // The same test is made again when the tick runs: powered gives birtf, unpowered gives
        // birtt, and copying the metadata keeps the torch on its support.
        if (flag == (this == Inst.birtt))
        {
            par1World.func_147465_d(par2, par3, par4, flag ? Inst.birtf : Inst.birtt, par1World.func_72805_g(par2, par3, par4), 3);
        }
    }

    public Item func_149650_a(int par1, Random par2Random, int par3)
    {
        // Either variant drops the lit torch's item, so an unlit torch never yields its own.
        return Item.func_150898_a(Inst.birtt);
    }

    @SideOnly(Side.CLIENT)
    public Item func_149694_d(World par1World, int par2, int par3, int par4)
    {
        return Item.func_150898_a(Inst.birtt);
    }

    public boolean func_149667_c(Block par1)
    {
        // Both variants count as one block, so a tick scheduled by one still runs after the swap,
        // and func_147477_a sees a tick from either.
        return par1 == Inst.birtt || par1 == Inst.birtf;
    }
}
