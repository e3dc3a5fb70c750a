/*
 * Holds one shared static list of Module objects that starts empty; init() has an empty body, so
 * calling it leaves the list unchanged.
 */
package ua.mivitro.noctis.noctiswraith.client.module;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ModuleManager {
    // Список всех модулей (пока пустой)
    public static final List<Module> modules = new ArrayList<>();

    public static void init() {
    }
}
