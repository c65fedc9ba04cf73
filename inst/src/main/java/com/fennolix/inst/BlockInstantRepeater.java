package com.fennolix.inst;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockRedstoneDiode;
import net.minecraft.block.BlockRedstoneRepeater;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.util.Direction;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockInstantRepeater extends BlockRedstoneRepeater{

    /** Torch offsets for the different repeater states. */
    public static final double[] repeaterTorchOffset = new double[] {-0.0625D, 0.0625D, 0.1875D, 0.3125D};
    private static final String __OBFID = "CL_00000301";
    
	/**
	 * isActive picks the variant: Inst builds one instance with true (birt) and one with false
	 * (birf).
	 */
	protected BlockInstantRepeater(boolean isActive){
		super(isActive);
	}

    /**
     * Called when the block is right clicked by a player. The delay cannot be changed.
     */
    public boolean func_149727_a(World par1World, int par2, int par3, int par4, EntityPlayer par5EntityPlayer, int par6, float par7, float par8, float par9)
    {
        return false;
    }

    /**
     * The repeater switches without delay.
     */
    protected int func_149901_b(int par1)
    {
        // A delay of zero means func_149897_b queues its state update with 0 ticks.
        return 0;
    }

    /**
     * The block to switch to when powered. func_149907_e treats it and func_149898_i's block as
     * this diode.
     */
    protected BlockRedstoneDiode func_149906_e()
    {
    	return Inst.birt;
    }

    protected BlockRedstoneDiode func_149898_i()
    {
    	return Inst.birf;
    }

    public Item func_149650_a(int par1, Random par2Random, int par3)
    {
        return Inst.iirr;
    }

    @SideOnly(Side.CLIENT)
    public Item func_149694_d(World par1World, int par2, int par3, int par4)
    {
        return Inst.iirr;
    }

    public boolean func_149910_g(IBlockAccess par1World, int par2, int par3, int par4, int par5)
    {
        return func_149902_h(par1World, par2, par3, par4, par5) > 0;
    }

    protected boolean func_149908_a(Block par1)
    {
        return isRedstoneRepeaterBlockID(par1);
    }

    /**
     * Returns true if the provided block is a diode, including instant repeaters.
     */
    public static boolean isRedstoneRepeaterBlockID(Block par0)
    {
        // Both instant variants are checked as well as vanilla diodes, so instant repeaters also
        // match each other, not just vanilla ones.
        return Inst.birt.func_149907_e(par0) || Inst.birf.func_149907_e(par0) || BlockRedstoneDiode.func_149909_d(par0);
    }

    /**
     * Called when the block is broken; notifies the neighbours. Args: world, x, y, z, block, metadata
     */
    public void func_149749_a(World par1World, int par2, int par3, int par4, Block par5, int par6)
    {
        super.func_149749_a(par1World, par2, par3, par4, par5, par6);
        func_149911_e(par1World, par2, par3, par4);
    }

    public boolean func_149907_e(Block par1)
    {
        return par1 == this.func_149906_e() || par1 == this.func_149898_i();
    }

    @SideOnly(Side.CLIENT)

    /**
     * From the specified side and block metadata retrieves the blocks texture. Args: side, metadata
     */
    public IIcon func_149691_a(int par1, int par2)
    {
        // Side 0 takes its icon from the lit or unlit instant torch, chosen by field_149914_a.
        // Side 1 uses this block's own icon, and every other side borrows a vanilla block's icon.
        return par1 == 0 ? (this.field_149914_a ? Inst.birtt.func_149733_h(par1) : Inst.birtf.func_149733_h(par1)) : (par1 == 1 ? this.field_149761_L : Blocks.field_150334_T.func_149733_h(1));
    }

    
    @SideOnly(Side.CLIENT)

    /**
     * A randomly called display update to be able to add particles or other items for display
     */
    public void func_149734_b(World par1World, int par2, int par3, int par4, Random par5Random)
    {
        if (this.field_149914_a)
        {
            // Each axis is jittered by at most ±0.1 around the centre. For example, nextFloat 0.9
            // gives (0.9 - 0.5) * 0.2 = 0.08, so x becomes par2 + 0.58.
            double x = (float)par2 + 0.5F + (par5Random.nextFloat() - 0.5F) * 0.2D;
            double y = (float)par3 + 0.4F + (par5Random.nextFloat() - 0.5F) * 0.2D;
            double z = (float)par4 + 0.5F + (par5Random.nextFloat() - 0.5F) * 0.2D;
            double zOffset = 0.0D;
            // Half of the particles get each of the two z offsets; x is never shifted.
            if (par5Random.nextInt(2) == 0){
               zOffset = -0.3125D;
            }else{
               zOffset = -0.0625D;
            }
            par1World.func_72869_a("reddust", x, y, z + zOffset, -1.0D, 0.0D, 0.75D);
        }
    }

    /**
     * Schedules a state update when the input power no longer matches the current state.
     */
    protected void func_149897_b(World par1World, int par2, int par3, int par4, Block par5)
    {
        int l = par1World.func_72805_g(par2, par3, par4);

        if (!this.func_149910_g(par1World, par2, par3, par4, l))
        {
            boolean flag = this.func_149900_a(par1World, par2, par3, par4, l);

            // The test is an exclusive or: a powered block without input, or an unpowered block
            // with input. Only that mismatch, when func_147477_a is false, queues an update.
            if ((this.field_149914_a && !flag || !this.field_149914_a && flag) && !par1World.func_147477_a(par2, par3, par4, this))
            {
                // The flag is raised only around the scheduling call and cleared right after. Keep
                // these three lines together.
                par1World.field_72999_e = true;
                par1World.func_147464_a(par2, par3, par4, this, this.func_149901_b(l));
                par1World.field_72999_e = false;
            }
        }
    }

    /**
     * Called when a neighboring block changes.
     */
    public void func_149695_a(World par1World, int par2, int par3, int par4, Block par5)
    {

            // When func_149718_j fails, the block is handled with its metadata and removed. All
            // six neighbours are then told so they re-evaluate.
            if (!this.func_149718_j(par1World, par2, par3, par4))
            {
                int l = par1World.func_72805_g(par2, par3, par4);
                this.func_149697_b(par1World, par2, par3, par4, l, 0);
                par1World.func_147468_f(par2, par3, par4);
                par1World.func_147459_d(par2 + 1, par3, par4, this);
                par1World.func_147459_d(par2 - 1, par3, par4, this);
                par1World.func_147459_d(par2, par3, par4 + 1, this);
                par1World.func_147459_d(par2, par3, par4 - 1, this);
                par1World.func_147459_d(par2, par3 - 1, par4, this);
                par1World.func_147459_d(par2, par3 + 1, par4, this);
            }
            else
            {
                this.func_149897_b(par1World, par2, par3, par4, par5);
            }
    }

    /**
     * The type of render function that is called for this block
     */
    public int func_149645_b()
    {
        return 15;
    }

    /**
     * Returns true or false based on whether or not the receiving block side can be powered from the emitting block
     * side. This is used to prevent block of power in random directions.
     */
    public boolean canConnectRedstone(IBlockAccess par1IBlockAccess, int par2, int par3, int par4, int par5)
    {
        // The whole metadata is compared, not a masked part. Values 0 and 2 connect on sides 0 and
        // 2, values 1 and 3 on sides 1 and 3, and any other value returns false.
        int i1 = par1IBlockAccess.func_72805_g(par2, par3, par4);
        boolean ret = false;
        switch( i1 ){
        case 0:
        case 2:
        	ret = par5 == 0 || par5 == 2;
        	break;
        case 1:
        case 3:
        	ret = par5 == 1 || par5 == 3;
        	break;
        }
        return ret;
    }

	@Override
	public boolean func_149900_a(World p_149900_1_, int p_149900_2_,
			int p_149900_3_, int p_149900_4_, int p_149900_5_) {
        return this.func_149903_h(p_149900_1_, p_149900_2_, p_149900_3_, p_149900_4_, p_149900_5_) > 0;
	}
	
    public int func_149903_h(World p_149903_1_, int p_149903_2_, int p_149903_3_, int p_149903_4_, int p_149903_5_)
    {
        // The input is read from the neighbour on the same y level, in the direction taken from
        // the metadata.
        int i1 = func_149895_l(p_149903_5_);
        int j1 = p_149903_2_ + Direction.field_71583_a[i1];
        int k1 = p_149903_4_ + Direction.field_71581_b[i1];
        int l1 = p_149903_1_.func_72878_l(j1, p_149903_3_, k1, Direction.field_71582_c[i1]);
        // An input of 15 or more is returned as is. Otherwise a field_150488_af neighbour adds its
        // metadata as a candidate. For example, l1 = 3 and metadata 7 give 7.
        return l1 >= 15 ? l1 : Math.max(l1, p_149903_1_.func_147439_a(j1, p_149903_3_, k1) == Blocks.field_150488_af ? p_149903_1_.func_72805_g(j1, p_149903_3_, k1) : 0);
    }
}
