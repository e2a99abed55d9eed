// Stand-in for Cobblemon's species: only whether it is implemented.
package com.cobblemon.mod.common.pokemon;

public class Species {
    private final boolean implemented;

    public Species(boolean implemented) {
        this.implemented = implemented;
    }

    public boolean getImplemented() {
        return implemented;
    }
}
