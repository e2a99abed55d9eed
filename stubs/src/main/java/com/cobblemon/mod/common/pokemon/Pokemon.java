// Stand-in for Cobblemon's Pokémon: only its owner.
package com.cobblemon.mod.common.pokemon;

import net.minecraft.class_3222;

public class Pokemon {
    private final class_3222 owner;

    public Pokemon(class_3222 owner) {
        this.owner = owner;
    }

    public class_3222 getOwnerPlayer() {
        return owner;
    }
}
