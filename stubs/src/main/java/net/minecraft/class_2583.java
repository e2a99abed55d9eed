// Stand-in for Minecraft's text style: its § formatting codes and the italic flag, which may be unset.
package net.minecraft;

public record class_2583(String codes, Boolean italic) {
    public class_2583 method_10978(Boolean italic) {
        return new class_2583(codes, italic);
    }

    @Override
    public String toString() {
        return codes + (Boolean.TRUE.equals(italic) ? "§o" : "");
    }
}
