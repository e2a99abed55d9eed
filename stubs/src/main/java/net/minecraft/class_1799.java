// Stand-in for Minecraft's item stack: an item, its data components and a count; the item and components are shown as one line.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null);
    private final class_1792 item;
    private final Map<class_9331<?>, Object> components = new LinkedHashMap<>();
    private int count = 1;

    public class_1799(class_1792 item) {
        this.item = item;
    }

    public <T> void method_57379(class_9331<T> type, T value) {
        components.put(type, value);
    }

    public boolean method_7960() {
        // Only a null item counts as empty; Minecraft also treats air and a count of zero or less
        // as empty.
        return item == null;
    }

    public int method_7947() {
        return count;
    }

    public void method_7933(int amount) {
        count += amount;
    }

    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item);
        copy.components.putAll(components);
        copy.count = count;
        return copy;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(String.valueOf(item));
        components.values().forEach(value -> text.append(" | ").append(value));
        return text.toString();
    }
}
