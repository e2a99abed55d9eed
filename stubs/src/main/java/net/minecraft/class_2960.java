// Stand-in for Minecraft's identifier, "namespace:path" with minecraft as the default namespace.
package net.minecraft;

public final class class_2960 {
    private final String id;

    private class_2960(String id) {
        this.id = id;
    }

    /**
     * Unlike Minecraft, which throws on characters an identifier does not allow, this stub accepts
     * any string.
     */
    public static class_2960 method_60654(String id) {
        return new class_2960(id.contains(":") ? id : "minecraft:" + id);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof class_2960 identifier && id.equals(identifier.id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id;
    }
}
