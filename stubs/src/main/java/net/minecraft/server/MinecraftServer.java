// Stand-in for Minecraft's dedicated server: its command manager, console and online players.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3222;

public class MinecraftServer {
    private final class_2170 commandManager = new class_2170();
    private final Map<String, class_3222> players = new HashMap<>();

    public class_2170 method_3734() {
        return commandManager;
    }

    public class_2168 method_3739() {
        return new class_2168(this, null, "Server", 4);
    }

    public class_3222 getPlayer(String name) {
        return players.get(name);
    }
}
