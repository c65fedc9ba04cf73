// Stand-in for the host.
package cpw.mods.fml.relauncher;

public enum Side { CLIENT, SERVER }
