// Stand-in for Minecraft's server player: an offline-mode player of the stand-in server, whose menus and chat are printed.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    private final MinecraftServer server;
    private final String name;
    private int syncId;

    public class_3222(MinecraftServer server, String name) {
        this.server = server;
        this.name = name;
    }

    public UUID method_5667() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    public MinecraftServer method_5682() {
        return server;
    }

    /**
     * Prints the message and ignores overlay, where Minecraft sends it to the client as chat or
     * action bar text.
     */
    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println("[chat to " + name + "] " + message);
    }

    /**
     * Unlike Minecraft, which wraps the sync id at 100 and returns an OptionalInt, this counts up
     * without limit and prints the menu.
     */
    public void method_17355(class_747 factory) {
        field_7512 = factory.factory().createMenu(++syncId, field_7514, this);
        System.out.println("[menu to " + name + "] " + factory.title() + ", " + field_7512.method_17388() + " rows");
        class_1277 inventory = field_7512.method_7629();
        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            if (!inventory.method_5438(slot).method_7960()) {
                System.out.println("  " + slot + ": " + inventory.method_5438(slot));
            }
        }
    }
}
