/*
 * Passes Inst.birf to ItemReed, which does all the placing, so that field must already be set when
 * this item is constructed.
 */
package com.fennolix.inst;

import net.minecraft.item.ItemReed;

/**
 * Places the unpowered instant repeater (Inst.birf) the way the host's repeater item places the
 * vanilla one.
 */
public class ItemInstantRepeater extends ItemReed{

	public ItemInstantRepeater(){
		super(Inst.birf);
	}
}
