// Stand-in for the host.
package net.minecraft.block;

import java.util.Random;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class Block {
    public String name, texture;
    public CreativeTabs tab;
    protected IIcon field_149761_L;
    private final boolean normalCube;

    public Block(boolean normalCube) { this.normalCube = normalCube; }

    public Block func_149647_a(CreativeTabs t) { tab = t; return this; }

    public Block func_149663_c(String n) { name = n; return this; }

    /**
     * Makes the icon at once, returning the texture name; the host only stores the name and makes
     * icons when textures are registered.
     */
    public Block func_149658_d(String t) { texture = t; field_149761_L = () -> t; return this; }

    public IIcon func_149691_a(int side, int meta) { return field_149761_L; }

    public IIcon func_149733_h(int side) { return func_149691_a(side, 0); }

    public boolean func_149721_r() { return normalCube; }

    public int func_149709_b(IBlockAccess w, int x, int y, int z, int side) { return 0; }

    public int func_149748_c(IBlockAccess w, int x, int y, int z, int side) { return 0; }

    public void func_149674_a(World w, int x, int y, int z, Random r) {}

    public void func_149695_a(World w, int x, int y, int z, Block b) {}

    public void func_149749_a(World w, int x, int y, int z, Block b, int meta) {}

    public boolean func_149718_j(World w, int x, int y, int z) { return true; }

    public boolean func_149742_c(World w, int x, int y, int z) {
        return w.func_147439_a(x, y, z) == Blocks.field_150350_a && func_149718_j(w, x, y, z);
    }

    public void func_149689_a(World w, int x, int y, int z, EntityPlayer e, ItemStack s) {}

    public boolean func_149667_c(Block b) { return this == b; }

    public Item func_149650_a(int meta, Random r, int fortune) { return Item.func_150898_a(this); }

    /**
     * Adds to w.drops; the host spawns an item entity instead.
     */
    public void func_149697_b(World w, int x, int y, int z, int meta, int fortune) {
        w.drops.add(new ItemStack(func_149650_a(meta, w.rand, fortune)));
    }

    public String toString() { return name; }
}
