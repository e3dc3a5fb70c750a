// Stand-in for Brigadier's ArgumentBuilder (see README). The builders are the command tree: each
// node takes one typed word, literals before arguments.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final List<ArgumentBuilder<S, ?>> arguments = new ArrayList<>();
    private Command<S> command;

    public T then(ArgumentBuilder<S, ?> argument) {
        arguments.add(argument);
        return getThis();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return getThis();
    }

    public Command<S> getCommand() {
        return command;
    }

    protected abstract T getThis();

    /** Whether this node takes the word; an argument node stores what it parsed. */
    protected abstract boolean accepts(String word, Map<String, Object> parsed) throws CommandSyntaxException;

    /** The child that takes the next word, or null. */
    public ArgumentBuilder<S, ?> child(String word, Map<String, Object> parsed) throws CommandSyntaxException {
        List<ArgumentBuilder<S, ?>> ordered = new ArrayList<>(arguments);
        ordered.sort(Comparator.comparing(node -> !(node instanceof LiteralArgumentBuilder)));
        for (ArgumentBuilder<S, ?> node : ordered) {
            // A child whose parse throws ends the search; Brigadier would try the remaining
            // siblings.
            if (node.accepts(word, parsed)) return node;
        }
        return null;
    }
}
