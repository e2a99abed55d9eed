// Stand-in for Minecraft's slot action types: a plain pick-up, a quick move (shift-click) and a collect-all (double-click).
package net.minecraft;

public enum class_1713 {
    field_7790,
    field_7794,
    field_7793
}
