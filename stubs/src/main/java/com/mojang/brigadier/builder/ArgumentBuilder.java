// Stand-in for Brigadier's literal and required-argument builders, which here are also the nodes of the command tree.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

public class ArgumentBuilder<S> {
    private final String name;
    private final ArgumentType<?> type;
    private final Map<String, ArgumentBuilder<S>> children = new LinkedHashMap<>();
    private Predicate<S> requirement = source -> true;
    private Command<S> command;

    private ArgumentBuilder(String name, ArgumentType<?> type) {
        this.name = name;
        this.type = type;
    }

    public static <S> ArgumentBuilder<S> literal(String name) {
        return new ArgumentBuilder<>(name, null);
    }

    public static <S> ArgumentBuilder<S> argument(String name, ArgumentType<?> type) {
        return new ArgumentBuilder<>(name, type);
    }

    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
        children.put(child.name, child);
        return this;
    }

    public ArgumentBuilder<S> requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return this;
    }

    public ArgumentBuilder<S> executes(Command<S> command) {
        this.command = command;
        return this;
    }

    public Command<S> getCommand() {
        return command;
    }

    public ArgumentBuilder<S> getChild(String name) {
        return children.get(name);
    }

    public ArgumentBuilder<S> match(String word, S source, Map<String, Object> arguments) {
        ArgumentBuilder<S> literal = children.get(word);
        if (literal != null && literal.type == null && literal.requirement.test(source)) {
            return literal;
        }
        // Unlike Brigadier, which tries each child and keeps the best parse, the first argument
        // child whose requirement passes takes the word, and its parse errors are not caught.
        for (ArgumentBuilder<S> child : children.values()) {
            if (child.type != null && child.requirement.test(source)) {
                arguments.put(child.name, child.type.parse(word));
                return child;
            }
        }
        return null;
    }
}
