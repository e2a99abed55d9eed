// Stand-in for Minecraft's server command source: a player or the console, with its permission level.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public class class_2168 {
    private final MinecraftServer server;
    private final class_3222 player;
    private final String name;
    private final int level;

    public class_2168(MinecraftServer server, class_3222 player, String name, int level) {
        this.server = server;
        this.player = player;
        this.name = name;
        this.level = level;
    }

    public class_3222 method_9207() throws CommandSyntaxException {
        if (player == null) {
            throw new CommandSyntaxException("A player is required to run this command here");
        }
        return player;
    }

    public MinecraftServer method_9211() {
        return server;
    }

    public String method_9214() {
        return name;
    }

    public boolean method_9259(int level) {
        return this.level >= level;
    }

    /**
     * broadcastToOps is ignored and feedback only prints to standard output; Minecraft can also
     * pass it on to other operators.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        System.out.println("[feedback to " + name + "] " + feedback.get());
    }

    public void method_9213(class_2561 message) {
        System.out.println("[error to " + name + "] " + message);
    }
}
