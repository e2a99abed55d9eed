// Stand-in for Minecraft's player inventory: its 36 main slots.
package net.minecraft;

public class class_1661 extends class_1277 {
    public class_1661() {
        super(36);
    }
}
