// Stand-in for Minecraft's generic container menu: the menu's slots, then the player's 36, and a cursor stack that a double-click fills with every matching stack.
package net.minecraft;

public class class_1707 {
    private final class_1661 playerInventory;
    private final class_1277 inventory;
    private final int rows;
    private class_1799 cursor = class_1799.field_8037;

    public class_1707(class_3917<?> type, int syncId, class_1661 playerInventory, class_1277 inventory, int rows) {
        this.playerInventory = playerInventory;
        this.inventory = inventory;
        this.rows = rows;
    }

    public class_1277 method_7629() {
        return inventory;
    }

    public int method_17388() {
        return rows;
    }

    public class_1799 method_34255() {
        return cursor;
    }

    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        if (actionType == class_1713.field_7793) {
            for (class_1277 each : new class_1277[] {inventory, playerInventory}) {
                for (int index = 0; index < each.method_5439(); index++) {
                    if (!cursor.method_7960() && each.method_5438(index).toString().equals(cursor.toString())) {
                        cursor.method_7933(each.method_5438(index).method_7947());
                        each.method_5447(index, class_1799.field_8037);
                    }
                }
            }
            return;
        }
        // Every action but collect-all, shift-click included, swaps cursor and slot whatever the
        // button, and collecting has no stack-size cap; Minecraft moves shift-clicked stacks and
        // respects stack limits.
        class_1277 clicked = slotIndex < inventory.method_5439() ? inventory : playerInventory;
        int index = clicked == inventory ? slotIndex : slotIndex - inventory.method_5439();
        if (index < 0 || index >= clicked.method_5439()) {
            return;
        }
        class_1799 held = cursor;
        cursor = clicked.method_5438(index);
        clicked.method_5447(index, held);
    }
}
