// Stand-in for the host.
package net.minecraft.creativetab;

public class CreativeTabs {
    public static final CreativeTabs field_78028_d = new CreativeTabs("redstone");
    private final String label;

    /**
     * Unlike Minecraft, this stub assigns no tab index.
     */
    public CreativeTabs(String label) { this.label = label; }

    public String toString() { return label; }
}
