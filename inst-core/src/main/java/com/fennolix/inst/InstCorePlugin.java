/*
 * Hands FML one class transformer, InstCoreClassTransformer, by its class name, and offers nothing
 * else: the other getters return null and injectData ignores the map it is given.
 */
package com.fennolix.inst;

import java.util.Map;

import cpw.mods.fml.relauncher.IFMLLoadingPlugin;

/**
 * Named by FMLCorePlugin in the jar's manifest; FML creates it and hands the transformer to
 * launchwrapper.
 */
public class InstCorePlugin implements IFMLLoadingPlugin {

	@Override
	public String[] getASMTransformerClass() {
		// getName() keeps the string in step with the class if it is renamed or moved;
		// InstCoreClassTransformerTest reads only the first entry, so the transformer must stay
		// first.
		return new String[] { InstCoreClassTransformer.class.getName() };
	}

	@Override
	public String getModContainerClass() {
		return null;
	}

	@Override
	public String getSetupClass() {
		return null;
	}

	@Override
	public void injectData(Map<String, Object> data) {
	}

	@Override
	public String getAccessTransformerClass() {
		return null;
	}
}
