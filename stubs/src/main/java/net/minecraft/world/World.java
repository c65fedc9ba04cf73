// Stand-in for the host.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;

public class World implements IBlockAccess {
    /** Offsets by side: 0 down, 1 up, 2 north, 3 south, 4 west, 5 east. */
    private static final int[] DX = {0, 0, 0, 0, -1, 1}, DY = {-1, 1, 0, 0, 0, 0}, DZ = {0, 0, -1, 1, 0, 0};
    private final Map<List<Integer>, Block> blocks = new HashMap<>();
    private final Map<List<Integer>, Integer> metas = new HashMap<>();
    private final Map<List<Integer>, Block> pending = new HashMap<>();
    private final Map<List<Integer>, Long> due = new HashMap<>();
    private long time;
    public boolean field_72999_e;
    public final Random rand = new Random();
    public final List<ItemStack> drops = new ArrayList<>();
    public final List<String> particles = new ArrayList<>();

    public Block func_147439_a(int x, int y, int z) { return blocks.getOrDefault(Arrays.asList(x, y, z), Blocks.field_150350_a); }

    public int func_72805_g(int x, int y, int z) { return metas.getOrDefault(Arrays.asList(x, y, z), 0); }

    /** The replaced block's breakBlock runs after the new block is in and before its metadata is written. */
    public boolean func_147465_d(int x, int y, int z, Block b, int meta, int flags) {
        Block old = func_147439_a(x, y, z);
        blocks.put(Arrays.asList(x, y, z), b);
        old.func_149749_a(this, x, y, z, old, func_72805_g(x, y, z));
        metas.put(Arrays.asList(x, y, z), meta);
        // Always notifies the neighbours, whatever the flags, and never calls the new block's
        // onBlockAdded as the host does.
        func_147459_d(x, y, z, b);
        return true;
    }

    public boolean func_147468_f(int x, int y, int z) { return func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3); }

    public boolean func_147480_a(int x, int y, int z, boolean drop) {
        if (drop) func_147439_a(x, y, z).func_149697_b(this, x, y, z, func_72805_g(x, y, z), 0);
        return func_147468_f(x, y, z);
    }

    public void func_147459_d(int x, int y, int z, Block b) {
        for (int s = 0; s < 6; s++) func_147439_a(x + DX[s], y + DY[s], z + DZ[s]).func_149695_a(this, x + DX[s], y + DY[s], z + DZ[s], b);
    }

    public void func_147464_a(int x, int y, int z, Block b, int delay) {
        List<Integer> p = Arrays.asList(x, y, z);
        if (field_72999_e) {
            runTick(p, b);
        } else {
            // Keeps one pending tick per position, a new one replacing the old; the host ignores a
            // repeat for the same position and block.
            pending.put(p, b);
            due.put(p, time + delay);
        }
    }

    /**
     * True for any pending tick here, due or not; the host checks only the ticks being run in the
     * current tick.
     */
    public boolean func_147477_a(int x, int y, int z, Block b) { return b.func_149667_c(pending.get(Arrays.asList(x, y, z))); }

    public void func_72835_b() {
        time++;
        for (List<Integer> p : new ArrayList<>(pending.keySet())) if (due.get(p) <= time) runTick(p, pending.remove(p));
    }

    private void runTick(List<Integer> p, Block b) {
        Block at = func_147439_a(p.get(0), p.get(1), p.get(2));
        if (at.func_149667_c(b)) at.func_149674_a(this, p.get(0), p.get(1), p.get(2), rand);
    }

    public int func_72878_l(int x, int y, int z, int side) {
        Block b = func_147439_a(x, y, z);
        if (!b.func_149721_r()) return b.func_149709_b(this, x, y, z, side);
        int p = 0;
        for (int s = 0; s < 6; s++) p = Math.max(p, func_147439_a(x + DX[s], y + DY[s], z + DZ[s]).func_149748_c(this, x + DX[s], y + DY[s], z + DZ[s], s));
        return p;
    }

    public boolean func_94574_k(int x, int y, int z, int side) { return func_72878_l(x, y, z, side) > 0; }

    public void func_72869_a(String name, double x, double y, double z, double vx, double vy, double vz) { particles.add(name); }
}
