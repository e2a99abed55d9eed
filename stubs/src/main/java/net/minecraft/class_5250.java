// Stand-in for Minecraft's mutable text: literal content, a style and appended texts, shown with § codes.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;
import java.util.stream.Collectors;

public class class_5250 implements class_2561 {
    private final String content;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_2583 style = new class_2583("", null);

    class_5250(String content) {
        this.content = content;
    }

    /**
     * Appends the code to the style's string, so a new colour does not replace an earlier one as
     * it does in Minecraft.
     */
    public class_5250 method_27692(class_124 formatting) {
        String code = formatting.toString();
        style = code.equals("§o") ? style.method_10978(true) : new class_2583(style.codes() + code, style.italic());
        return this;
    }

    public class_5250 method_27694(UnaryOperator<class_2583> styleUpdater) {
        style = styleUpdater.apply(style);
        return this;
    }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    @Override
    public String getString() {
        return content + siblings.stream().map(class_2561::getString).collect(Collectors.joining());
    }

    @Override
    public class_2583 method_10866() {
        return style;
    }

    @Override
    public List<class_2561> method_10855() {
        return siblings;
    }

    /**
     * Renders § codes before the content, unlike Minecraft's toString, which describes content,
     * style and siblings.
     */
    @Override
    public String toString() {
        return style + content + siblings.stream().map(Object::toString).collect(Collectors.joining());
    }
}
