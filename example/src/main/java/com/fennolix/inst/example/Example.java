// Plays the host's part on the stand-in in stubs/: loads the mod as Forge does, then uses it in a world.
package com.fennolix.inst.example;

import com.fennolix.inst.Inst;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.registry.GameRegistry;
import java.util.Arrays;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class Example {
    /**
     * Has to come first: Loader creates Inst and runs its pre-init, init and post-init handlers,
     * and the registry maps printed next are filled while they run.
     */
    public static void main(String[] args) throws Exception {
        Loader.load(Inst.class);
        // The registry maps are LinkedHashMaps, so entries print in registration order.
        GameRegistry.blocks.forEach((n, b) -> System.out.println("block " + n + ": name " + b.name + ", texture " + b.texture + ", tab " + b.tab));
        GameRegistry.items.forEach((n, i) -> System.out.println("item " + n + ": name " + i.name + ", texture " + i.texture + ", tab " + i.tab));
        GameRegistry.recipes.forEach((out, in) -> System.out.println("recipe " + out + " <- " + Arrays.deepToString(in)));

        World w = new World();
        // A 3 by 3 stone floor at y 0 gives the repeater at 0,1,0 a normal cube beneath it; beyond
        // the floor, at 5,0,5 for example, the world reads air.
        for (int x = -1; x <= 1; x++) for (int z = -1; z <= 1; z++) w.func_147465_d(x, 0, z, Blocks.field_150348_b, 0, 3);
        // Stone in front of the repeater's output; the torch set later stands on it.
        w.func_147465_d(0, 1, 1, Blocks.field_150348_b, 0, 3);
        ItemStack stack = new ItemStack(Inst.iirr, 2, 0);
        // Side 1 moves the target up to 0,1,0; a new player's yaw of 0 gives metadata 2, with the
        // input at 0,1,-1 and the output at 0,1,1. One of the two items is used.
        boolean placed = Inst.iirr.func_77648_a(stack, new EntityPlayer(), w, 0, 0, 0, 1, 0.5F, 1, 0.5F);
        print(w, "item used on the stone at 0,0,0: placed " + placed + ", " + stack.field_77994_a + " left");
        set(w, "lit instant torch on the block in front", Inst.birtt, 0, 2, 1, 5);
        set(w, "redstone wire at the input set to 15", Blocks.field_150488_af, 0, 1, -1, 15);
        set(w, "redstone wire set to 0", Blocks.field_150488_af, 0, 1, -1, 0);
        // 5,0,5 is air, so the support check fails, nothing is placed and the stack keeps its one
        // item.
        placed = Inst.iirr.func_77648_a(stack, new EntityPlayer(), w, 5, 0, 5, 1, 0.5F, 1, 0.5F);
        System.out.println("item used where 5,1,5 has no support: placed " + placed + ", block there " + w.func_147439_a(5, 1, 5));
    }

    /**
     * Flag 3 is passed, but the World notifies the six neighbours whatever the flags, and that is
     * what makes the repeater and torch react before print runs.
     */
    private static void set(World w, String step, Block b, int x, int y, int z, int meta) {
        w.func_147465_d(x, y, z, b, meta, 3);
        print(w, step);
    }

    /**
     * Reads fixed spots: the block and metadata at 0,1,0, the power the stone at 0,1,1 gets on
     * side 2 (the repeater's output side for metadata 2), and the block at 0,2,1.
     */
    private static void print(World w, String step) {
        System.out.println(step + " -> repeater " + w.func_147439_a(0, 1, 0) + " meta " + w.func_72805_g(0, 1, 0)
            + ", power in front " + w.func_72878_l(0, 1, 1, 2) + ", torch " + w.func_147439_a(0, 2, 1));
    }
}
