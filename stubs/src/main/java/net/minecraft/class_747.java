// Stand-in for Minecraft's named menu factory: creates the menu handler and carries its title.
package net.minecraft;

public record class_747(Factory factory, class_2561 title) {
    public interface Factory {
        class_1707 createMenu(int syncId, class_1661 playerInventory, class_1657 player);
    }
}
