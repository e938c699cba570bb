// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.block.TileState;

public class Inventory {

    private final Object holder;
    private final ItemStack[] contents;

    public Inventory(Object holder, int size) {
        this.holder = holder;
        this.contents = new ItemStack[size];
    }

    public Object getHolder() {
        return ((TileState) holder).snapshot(contents);
    }

    public ItemStack[] getContents() {
        return contents.clone();
    }

    public int getSize() {
        return contents.length;
    }

    public ItemStack getItem(int slot) {
        return contents[slot];
    }

    public void setItem(int slot, ItemStack item) {
        contents[slot] = item;
    }
}
