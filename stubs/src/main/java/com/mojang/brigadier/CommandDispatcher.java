// Stand-in for Brigadier's CommandDispatcher (see README): parses a typed line word by word down
// the registered tree and runs the command of the node it ends on.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final Map<String, LiteralArgumentBuilder<S>> roots = new LinkedHashMap<>();

    public LiteralArgumentBuilder<S> register(LiteralArgumentBuilder<S> command) {
        // A repeated root name replaces the earlier one; Brigadier merges their children.
        roots.put(command.getLiteral(), command);
        return command;
    }

    /** Whether the line starts with a root that this dispatcher knows. */
    public boolean knows(String input) {
        return roots.containsKey(input.split(" ", 2)[0]);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> parsed = new HashMap<>();
        String[] words = input.strip().split(" +");
        ArgumentBuilder<S, ?> node = roots.get(words[0]);
        for (int i = 1; i < words.length && node != null; i++) node = node.child(words[i], parsed);
        if (node == null || node.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return node.getCommand().run(new CommandContext<>(source, parsed));
    }
}
