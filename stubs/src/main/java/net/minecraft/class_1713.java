// Stand-in for Minecraft's slot action types: a plain pick-up and a quick move (shift-click).
package net.minecraft;

public enum class_1713 {
    field_7790,
    field_7794
}
