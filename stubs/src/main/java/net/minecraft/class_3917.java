// Stand-in for Minecraft's menu types: the generic containers of 9x1 to 9x6 slots.
package net.minecraft;

public class class_3917<T> {
    public static final class_3917<class_1707> field_18664 = new class_3917<>();
    public static final class_3917<class_1707> field_18665 = new class_3917<>();
    public static final class_3917<class_1707> field_17326 = new class_3917<>();
    public static final class_3917<class_1707> field_18666 = new class_3917<>();
    public static final class_3917<class_1707> field_18667 = new class_3917<>();
    public static final class_3917<class_1707> field_17327 = new class_3917<>();
}
