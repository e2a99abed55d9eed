// Stand-in for Minecraft's player entity: its inventory and the menu open for it.
package net.minecraft;

public abstract class class_1657 {
    public final class_1661 field_7514 = new class_1661();
    public class_1707 field_7512;
}
