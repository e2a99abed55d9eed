// Stand-in for the Fabric loader: the config dir is <game dir>/config, the game dir the working directory or the fabric.gameDir property.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        return Path.of(System.getProperty("fabric.gameDir", "")).resolve("config");
    }
}
