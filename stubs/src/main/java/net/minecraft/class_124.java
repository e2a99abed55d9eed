// Stand-in for Minecraft's formatting: colours, styles and reset, known by their code character.
package net.minecraft;

public final class class_124 {
    private final char code;

    private class_124(char code) {
        this.code = code;
    }

    public static class_124 method_544(char code) {
        return "0123456789abcdefklmnor".indexOf(code) < 0 ? null : new class_124(code);
    }

    @Override
    public String toString() {
        return "§" + code;
    }
}
