// Stand-in for Minecraft's lore component: the lines of text under an item's name.
package net.minecraft;

import java.util.List;
import java.util.stream.Collectors;

public record class_9290(List<class_2561> lines) {
    @Override
    public String toString() {
        return lines.stream().map(Object::toString).collect(Collectors.joining(" | "));
    }
}
