// Stand-in for the Bukkit API and a Minecraft server: it enables the plugin that plugin.yml names.
package org.bukkit;

import java.util.Arrays;
import java.util.Objects;
import java.util.Properties;

import org.bukkit.block.Chest;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

    private final PluginManager pluginManager = new PluginManager();

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    // plugin.yml's flat "key: value" lines read as properties.
    public JavaPlugin enablePlugin() throws Exception {
        Properties description = new Properties();
        description.load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getProperty("main")).getConstructor().newInstance();
        plugin.initialize(this, description.getProperty("name"));
        // Only onEnable runs; Bukkit calls onLoad first.
        plugin.onEnable();
        return plugin;
    }

    // A player opens a chest holding the items, with a structure of the type at X x and Z z from it.
    public Inventory openChest(StructureType type, double x, double z, Material... items) throws ReflectiveOperationException {
        World world = new World("world");
        world.addStructure(type, new Location(world, x, 64, z));
        Inventory inventory = new Inventory(new Chest(new Location(world, 0, 64, 0)), 27);
        for (int i = 0; i < items.length; i++) {
            inventory.setItem(i, new ItemStack(items[i], 1));
        }
        pluginManager.callEvent(new InventoryOpenEvent(inventory));
        return inventory;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        server.enablePlugin();
        Material[] items = Arrays.stream(args).skip(3).map(Material::valueOf).toArray(Material[]::new);
        Inventory inventory = server.openChest(StructureType.valueOf(args[0]),
                Double.parseDouble(args[1]), Double.parseDouble(args[2]), items);
        System.out.println(Arrays.stream(inventory.getContents()).filter(Objects::nonNull).map(ItemStack::getType).toList());
    }
}
