// Stand-in for the host.
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.Loader;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class GameRegistry {
    public static final Map<String, Block> blocks = new LinkedHashMap<>();
    public static final Map<String, Item> items = new LinkedHashMap<>();
    public static final Map<ItemStack, Object[]> recipes = new LinkedHashMap<>();

    public static void registerBlock(Block b, String name) {
        blocks.put(Loader.activeModId + ":" + name, b);
        registerItem(Item.func_150898_a(b), name);
    }

    public static void registerItem(Item i, String name) { items.put(Loader.activeModId + ":" + name, i); }

    /**
     * Both recipe methods only keep the arguments; FML builds shaped or shapeless recipes and adds
     * them to the crafting manager.
     */
    public static void addRecipe(ItemStack out, Object... in) { recipes.put(out, in); }

    public static void addShapelessRecipe(ItemStack out, Object... in) { recipes.put(out, in); }
}
