/*
 * Loads the mod once for the class and, before each test, places the instant repeater with its
 * item in a fresh World. The tests drive it by setting redstone wire at its input, then read back
 * blocks, metadata, power, drops and particles from the World. They cover registration with
 * assets, placement, switching within the call, locking from the side, drops, the instant torch,
 * icons and wire connection.
 */
package com.fennolix.inst;

import static org.junit.Assert.*;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.registry.GameRegistry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.Random;
import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Stone at 0,0,0 and 0,1,1; the item places the repeater at 0,1,0 (meta 2: input 0,1,-1, output 0,1,1). */
public class InstTest {
    /**
     * JUnit makes a new instance per test, so each test gets a fresh World, while load runs once
     * and the static registry maps persist across tests.
     */
    private final World w = new World();

    @BeforeClass
    public static void load() throws Exception {
        Loader.load(Inst.class);
    }

    @Before
    public void place() {
        w.func_147465_d(0, 0, 0, Blocks.field_150348_b, 0, 3);
        w.func_147465_d(0, 1, 1, Blocks.field_150348_b, 0, 3);
        // The player's yaw of 0 gives floor(0 * 4 / 360 + 0.5) + 2 = 2, and 2 & 3 = 2, in
        // func_149689_a.
        Inst.iirr.func_77648_a(new ItemStack(Inst.iirr), new EntityPlayer(), w, 0, 0, 0, 1, 0, 0, 0);
    }

    private void wire(int meta) {
        // Setting the wire notifies its six neighbours, the repeater at 0,1,0 among them; the
        // tests expect the switch to have happened before this returns.
        w.func_147465_d(0, 1, -1, Blocks.field_150488_af, meta, 3);
    }

    private void assertAssets(Properties lang, String name, String texture) {
        assertNotNull(lang.getProperty(name + ".name"));
        // A texture named inst:x must exist as /assets/inst/textures/blocks/x.png or items/x.png,
        // and each name needs a .name entry in en_US.lang.
        assertNotNull(getClass().getResource("/assets/inst/textures/" + texture + ".png"));
    }

    @Test
    public void loadingRegistersBlocksItemRecipesWithTheirAssets() throws Exception {
        Properties lang = new Properties();
        lang.load(getClass().getResourceAsStream("/assets/inst/lang/en_US.lang"));
        Block[] blocks = {Inst.birtt, Inst.birtf, Inst.birt, Inst.birf};
        String[] names = {"litInstantTorch", "unlitInstantTorch", "poweredInstantRepeater", "unpoweredInstantRepeater"};
        for (int i = 0; i < 4; i++) {
            Block b = GameRegistry.blocks.get("inst:" + names[i]);
            assertSame(blocks[i], b);
            assertEquals(names[i], b.name);
            // Only the lit torch has a creative tab; the unlit torch and both repeater states have
            // none.
            assertEquals(i == 0 ? CreativeTabs.field_78028_d : null, b.tab);
            assertAssets(lang, "tile." + b.name, b.texture.replace("inst:", "blocks/"));
        }
        Item item = GameRegistry.items.get("inst:itemInstantRepeater");
        assertSame(Inst.iirr, item);
        assertEquals(CreativeTabs.field_78028_d, item.tab);
        assertAssets(lang, "item." + item.name, item.texture.replace("inst:", "items/"));
        List<Item> outputs = new ArrayList<>();
        // ItemStack defines no equals, so recipes with the same output stay separate keys and all
        // five appear in insertion order.
        for (ItemStack s : GameRegistry.recipes.keySet()) outputs.add(s.func_77973_b());
        assertEquals(Arrays.asList(Item.func_150898_a(Inst.birtt), Inst.iirr, Inst.iirr, Inst.iirr, Inst.iirr), outputs);
    }

    @Test
    public void itemPlacesTheRepeaterFacingThePlayerOnlyWhereFreeAndSupported() {
        w.func_147465_d(3, 0, 0, Blocks.field_150348_b, 0, 3);
        ItemStack s = new ItemStack(Inst.iirr, 2, 0);
        EntityPlayer p = new EntityPlayer();
        // Yaw 90 gives floor(90 * 4 / 360 + 0.5) = 1, plus 2 = 3, so the repeater gets metadata 3.
        p.field_70177_z = 90;
        assertTrue(Inst.iirr.func_77648_a(s, p, w, 3, 0, 0, 1, 0, 0, 0));
        assertSame(Inst.birf, w.func_147439_a(3, 1, 0));
        assertEquals(3, w.func_72805_g(3, 1, 0));
        // 5,0,5 is air, so 5,1,5 has no normal cube beneath it; 0,1,0 already holds the repeater,
        // so it fails the air check. Only the first use spends an item, taking the stack from 2 to
        // 1.
        assertFalse(Inst.iirr.func_77648_a(s, p, w, 5, 0, 5, 1, 0, 0, 0));
        assertFalse(Inst.iirr.func_77648_a(s, p, w, 0, 0, 0, 1, 0, 0, 0));
        assertSame(Blocks.field_150350_a, w.func_147439_a(5, 1, 5));
        assertEquals(1, s.field_77994_a);
    }

    @Test
    public void repeaterSwitchesWithinThePoweringCall() {
        wire(15);
        assertSame(Inst.birt, w.func_147439_a(0, 1, 0));
        assertEquals(2, w.func_72805_g(0, 1, 0));
        // The stone at 0,1,1 is a normal cube, so the World asks its neighbours for strong power;
        // the repeater at 0,1,0 is asked on side 2, its output side for metadata 2, and answers
        // 15.
        assertEquals(15, w.func_72878_l(0, 1, 1, 2));
        assertFalse(w.field_72999_e);
        wire(0);
        assertSame(Inst.birf, w.func_147439_a(0, 1, 0));
        assertEquals(0, w.func_72878_l(0, 1, 1, 2));
        assertFalse(w.field_72999_e);
    }

    @Test
    public void aPoweredDiodeAtTheSideLocksTheRepeater() {
        for (Block side : new Block[] {Blocks.field_150416_aS, Inst.birt}) {
            // With the repeater at metadata 2, func_149902_h looks at sides (2+1)&3 = 3 and
            // (2+3)&3 = 1, that is 1,1,0 and -1,1,0. A powered diode of metadata 3 at 1,1,0
            // outputs on side field_71582_c[3] = 5, the side that is asked, so the repeater must
            // stay off even with 15 at its input.
            w.func_147465_d(1, 1, 0, side, 3, 3);
            wire(15);
            assertSame(Inst.birf, w.func_147439_a(0, 1, 0));
            wire(0);
        }
    }

    @Test
    public void rightClickLeavesTheDelay() {
        // The right-click must be refused and must leave the metadata at 2.
        assertFalse(Inst.birf.func_149727_a(w, 0, 1, 0, new EntityPlayer(), 1, 0, 0, 0));
        assertEquals(2, w.func_72805_g(0, 1, 0));
    }

    @Test
    public void breakingOrLosingSupportDropsOneItem() {
        assertSame(Inst.iirr, Inst.birf.func_149694_d(w, 0, 1, 0));
        w.func_147480_a(0, 1, 0, true);
        Inst.iirr.func_77648_a(new ItemStack(Inst.iirr), new EntityPlayer(), w, 0, 0, 0, 1, 0, 0, 0);
        // Removing the stone below must make the repeater drop as well, giving two drops in total,
        // one from the break and one from the loss of support, and both must be the item.
        w.func_147468_f(0, 0, 0);
        assertSame(Blocks.field_150350_a, w.func_147439_a(0, 1, 0));
        assertEquals(2, w.drops.size());
        for (ItemStack s : w.drops) assertSame(Inst.iirr, s.func_77973_b());
    }

    @Test
    public void instantTorchInvertsItsSupportWithinTheCall() {
        w.func_147465_d(0, 2, 1, Inst.birtt, 5, 3);
        // Metadata 1 leans this torch against x-1, so it too reads the stone at 0,1,1 that the
        // repeater powers.
        w.func_147465_d(1, 1, 1, Inst.birtt, 1, 3);
        wire(15);
        assertSame(Inst.birtf, w.func_147439_a(0, 2, 1));
        assertSame(Inst.birtf, w.func_147439_a(1, 1, 1));
        assertEquals(5, w.func_72805_g(0, 2, 1));
        wire(0);
        assertSame(Inst.birtt, w.func_147439_a(0, 2, 1));
        assertSame(Inst.birtt, w.func_147439_a(1, 1, 1));
        wire(15);
        w.func_147480_a(0, 2, 1, true);
        // wire(15) left this torch unlit, yet it must drop the lit torch's item.
        assertSame(Item.func_150898_a(Inst.birtt), w.drops.get(0).func_77973_b());
        assertSame(Item.func_150898_a(Inst.birtt), Inst.birtf.func_149694_d(w, 0, 2, 1));
    }

    @Test
    public void displayFollowsTheState() {
        assertEquals("inst:unpoweredRedstoneTorch", Inst.birf.func_149691_a(0, 2).func_94215_i());
        assertEquals("inst:poweredRedstoneTorch", Inst.birt.func_149691_a(0, 2).func_94215_i());
        assertEquals("inst:poweredRedstoneRepeater", Inst.birt.func_149691_a(1, 2).func_94215_i());
        // The side icon must be the very object that the double stone slab shows on its top.
        assertSame(Blocks.field_150334_T.func_149733_h(1), Inst.birt.func_149691_a(3, 2));
        Inst.birf.func_149734_b(w, 0, 1, 0, new Random());
        Inst.birt.func_149734_b(w, 0, 1, 0, new Random());
        // After one display tick in each state a single reddust means only the powered repeater
        // made a particle.
        assertEquals(Arrays.asList("reddust"), w.particles);
        assertEquals(15, Inst.birf.func_149645_b());
    }

    @Test
    public void wireConnectsBySide() {
        int[] metas = {0, 1, 4};
        String[] sides = {"101000", "010100", "000000"};
        for (int i = 0; i < 3; i++) {
            w.func_147465_d(0, 1, 0, Inst.birf, metas[i], 3);
            String got = "";
            // Metadata 4 has the same low two bits as 0 yet connects on no side, so the answer
            // does not come from meta & 3 alone.
            for (int side = 0; side < 6; side++) got += Inst.birf.canConnectRedstone(w, 0, 1, 0, side) ? 1 : 0;
            assertEquals(sides[i], got);
        }
    }
}
