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
        plugin.onEnable();
        return plugin;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        server.enablePlugin();
        World world = new World("world");
        world.addStructure(StructureType.valueOf(args[0]),
                new Location(world, Double.parseDouble(args[1]), 64, Double.parseDouble(args[2])));
        Inventory inventory = new Inventory(new Chest(new Location(world, 0, 64, 0)), 27);
        for (int i = 3; i < args.length; i++) {
            inventory.setItem(i - 3, new ItemStack(Material.valueOf(args[i]), 1));
        }
        server.getPluginManager().callEvent(new InventoryOpenEvent(inventory));
        System.out.println(Arrays.stream(inventory.getContents()).filter(Objects::nonNull).map(ItemStack::getType).toList());
    }
}
