// Stand-in for the host.
package cpw.mods.fml.common;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import java.lang.reflect.Method;

public class Loader {
    public static String activeModId;

    /**
     * FML has no such method; here each handler runs once, in pre-init, init, then post-init
     * order.
     */
    public static void load(Class<?> c) throws ReflectiveOperationException {
        activeModId = c.getAnnotation(Mod.class).modid();
        Object mod = c.newInstance();
        for (Object e : new Object[] {new FMLPreInitializationEvent(), new FMLInitializationEvent(), new FMLPostInitializationEvent()})
            for (Method m : c.getMethods())
                if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes()[0] == e.getClass()) m.invoke(mod, e);
    }
}
