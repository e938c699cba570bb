/*
 * Plugin entry point: onEnable stores the running instance statically and registers a chest-open
 * listener that builds its keys through getNamespacedKey; onDisable clears that field.
 */
package garbenex.net.melasmp;

import garbenex.net.melasmp.listener.StructureChestListener;

import org.bukkit.NamespacedKey;
import org.bukkit.plugin.java.JavaPlugin;

public final class Melasmp extends JavaPlugin {

    private static Melasmp instance;

    @Override
    public void onEnable() {
        instance = this;
        getServer().getPluginManager().registerEvents(new StructureChestListener(this), this);
    }

    @Override
    public void onDisable() {
        instance = null;
    }

    /**
     * Returns null before onEnable runs and after onDisable.
     */
    public static Melasmp getInstance() {
        return instance;
    }

    /**
     * Creates a NamespacedKey bound to this plugin.
     */
    public NamespacedKey getNamespacedKey(String key) {
        return new NamespacedKey(this, key);
    }
}
