// Stand-in for the host.
package net.minecraft.block;

import java.util.Random;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public abstract class BlockRedstoneDiode extends Block {
    protected final boolean field_149914_a;

    protected BlockRedstoneDiode(boolean powered) {
        super(false);
        field_149914_a = powered;
    }

    protected abstract BlockRedstoneDiode func_149906_e();

    protected abstract BlockRedstoneDiode func_149898_i();

    public static int func_149895_l(int meta) { return meta & 3; }

    public static boolean func_149909_d(Block b) { return b == Blocks.field_150413_aR || b == Blocks.field_150416_aS; }

    protected boolean func_149908_a(Block b) { return func_149909_d(b); }

    public boolean func_149910_g(IBlockAccess w, int x, int y, int z, int meta) { return false; }

    /**
     * Ignores redstone wire metadata; the host's input check also takes a wire's level from its
     * metadata.
     */
    protected boolean func_149900_a(World w, int x, int y, int z, int meta) {
        int d = func_149895_l(meta);
        return w.func_72878_l(x + Direction.field_71583_a[d], y, z + Direction.field_71581_b[d], Direction.field_71582_c[d]) > 0;
    }

    protected int func_149902_h(IBlockAccess w, int x, int y, int z, int meta) {
        int p = 0;
        for (int i = 1; i < 4; i += 2) {
            int d = (func_149895_l(meta) + i) & 3, sx = x + Direction.field_71583_a[d], sz = z + Direction.field_71581_b[d];
            Block b = w.func_147439_a(sx, y, sz);
            if (func_149908_a(b)) p = Math.max(p, b.func_149709_b(w, sx, y, sz, Direction.field_71582_c[d]));
        }
        return p;
    }

    /**
     * Sets the matching state directly; the host's tick also schedules another tick when it turns
     * on without input.
     */
    public void func_149674_a(World w, int x, int y, int z, Random r) {
        int l = w.func_72805_g(x, y, z);
        boolean in = func_149900_a(w, x, y, z, l);
        if (in != field_149914_a && !func_149910_g(w, x, y, z, l)) w.func_147465_d(x, y, z, in ? func_149906_e() : func_149898_i(), l, 3);
    }

    protected void func_149911_e(World w, int x, int y, int z) {
        int d = func_149895_l(w.func_72805_g(x, y, z));
        w.func_147459_d(x - Direction.field_71583_a[d], y, z - Direction.field_71581_b[d], this);
    }

    public int func_149709_b(IBlockAccess w, int x, int y, int z, int side) {
        return field_149914_a && side == Direction.field_71582_c[func_149895_l(w.func_72805_g(x, y, z))] ? 15 : 0;
    }

    public int func_149748_c(IBlockAccess w, int x, int y, int z, int side) { return func_149709_b(w, x, y, z, side); }

    public boolean func_149718_j(World w, int x, int y, int z) { return w.func_147439_a(x, y - 1, z).func_149721_r(); }

    public void func_149689_a(World w, int x, int y, int z, EntityPlayer e, ItemStack s) {
        w.func_147465_d(x, y, z, this, ((int) Math.floor(e.field_70177_z * 4 / 360 + 0.5) + 2) & 3, 3);
    }
}
