// Stand-in for the host.
package net.minecraft.util;

public class Direction {
    public static final int[] field_71583_a = {0, -1, 0, 1}, field_71581_b = {1, 0, -1, 0}, field_71582_c = {3, 4, 2, 5};
}
