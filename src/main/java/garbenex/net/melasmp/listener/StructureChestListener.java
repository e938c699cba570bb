package garbenex.net.melasmp.listener;

import garbenex.net.melasmp.Melasmp;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.StructureType;
import org.bukkit.World;
import org.bukkit.block.Chest;
import org.bukkit.block.TileState;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

public class StructureChestListener implements Listener {

    private final Melasmp plugin;
    private final NamespacedKey processedKey;

    // Prevent concurrent processing of the same chest while it's being opened/processed
    private final Set<String> inProgress = ConcurrentHashMap.newKeySet();

    public StructureChestListener(Melasmp plugin) {
        this.plugin = plugin;
        this.processedKey = plugin.getNamespacedKey("processed_eye");
    }

    @EventHandler
    public void onInventoryOpen(InventoryOpenEvent event) {
        Inventory inv = event.getInventory();
        if (inv == null) return;
        if (!(inv.getHolder() instanceof Chest)) return;
        if (!(inv.getHolder() instanceof TileState)) return;

        Chest chest = (Chest) inv.getHolder();
        TileState tile = (TileState) inv.getHolder();
        Location loc = chest.getLocation();
        World world = loc.getWorld();
        if (world == null) return;

        String coordKey = world.getName() + ":" + loc.getBlockX() + ":" + loc.getBlockY() + ":" + loc.getBlockZ();
        // The coordinate string lets a second open of the same block bail out while the first is
        // still running; the finally block always removes it, even on an early return.
        if (!inProgress.add(coordKey)) {
            // Already processing this chest (opened concurrently) -> skip
            return;
        }

        try {
            PersistentDataContainer pdc = tile.getPersistentDataContainer();
            // A chest flagged once is never touched again, whether it got an eye or already had
            // one.
            if (pdc.has(processedKey, PersistentDataType.BYTE)) {
                // Already processed - skip
                return;
            }

            // If chest already has >4 items, skip
            int itemCount = 0;
            for (ItemStack it : inv.getContents()) {
                if (it != null) itemCount++;
            }
            // Only chests with at most four occupied slots are considered; a chest with five or
            // more stacks is left unflagged and is checked again on every open.
            if (itemCount > 4) return;

            // Check for stronghold/shipwreck nearby using the closest-structure lookup per type.
            boolean inStronghold = isInStructure(loc, StructureType.STRONGHOLD, 80, 32); // search radius 80, accept if within 32 blocks
            // Distance is horizontal only, so a chest counts as inside whenever the located
            // structure point is within the accept radius in X and Z, at any height.
            boolean inShipwreck = isInStructure(loc, StructureType.SHIPWRECK, 40, 16);   // tighter for shipwrecks

            if (!inStronghold && !inShipwreck) return;

            // Check already-in-chest for an eye of ender first
            for (ItemStack item : inv.getContents()) {
                if (item == null) continue;
                if (item.getType() == Material.ENDER_EYE) {
                    // Already contains one -> mark processed and exit
                    pdc.set(processedKey, PersistentDataType.BYTE, (byte)1);
                    // Writing the flag to the container alone does not persist it; update pushes
                    // the tile state back to the block without a physics update.
                    tile.update(true, false);
                    return;
                }
            }

            // Create the eye-of-ender
            ItemStack eye = new ItemStack(Material.ENDER_EYE, 1);

            // Place into first free slot or replace slot 0
            int slot = -1;
            for (int i = 0; i < inv.getSize(); i++) {
                if (inv.getItem(i) == null) {
                    slot = i;
                    break;
                }
            }
            // With every slot occupied the stack in slot 0 is overwritten and lost.
            if (slot == -1) {
                // inventory full -> replace slot 0 to guarantee the item
                inv.setItem(0, eye);
            } else {
                inv.setItem(slot, eye);
            }

            // Flag the chest so it won't be processed again
            tile = (TileState) inv.getHolder();
            tile.getPersistentDataContainer().set(processedKey, PersistentDataType.BYTE, (byte)1);
            tile.update(true, false);

        } finally {
            inProgress.remove(coordKey);
        }
    }

    private boolean isInStructure(Location loc, StructureType type, int searchRadius, int acceptRadius) {
        World world = loc.getWorld();
        if (world == null) return false;

        // Look up the nearest structure of this type and compare its horizontal distance ourselves.
        Location found = world.locateNearestStructure(loc, type, searchRadius, false);
        if (found == null) return false;

        double dx = found.getX() - loc.getX();
        double dz = found.getZ() - loc.getZ();
        // For example, dx 12 and dz 16 give a distance of 20, which is accepted for strongholds
        // (32) but not for shipwrecks (16).
        double horiz = Math.sqrt(dx * dx + dz * dz);

        // If the structure location is within acceptRadius, we treat the chest as inside that structure.
        return horiz <= acceptRadius;
    }
}
