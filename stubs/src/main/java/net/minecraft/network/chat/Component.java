// Stand-in for Minecraft's Component (see README): literal or translatable text with appended parts.
// Translations come from assets/<namespace>/lang/en_us.json on the class path, the namespace being
// the key's second part (option.noctiswraith-reborn.autoTool).
package net.minecraft.network.chat;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.Map;

public class Component {
    private static final Map<String, Map<?, ?>> LANGUAGES = new HashMap<>();

    private final String text;
    private final String key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();

    private Component(String text, String key, Object[] args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    public static Component literal(String text) {
        return new Component(text, null, null);
    }

    public static Component translatable(String key, Object... args) {
        return new Component(null, key, args);
    }

    public Component append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public String getString() {
        StringBuilder result = new StringBuilder(key == null ? text : translate());
        siblings.forEach(sibling -> result.append(sibling.getString()));
        return result.toString();
    }

    private String translate() {
        String[] parts = key.split("\\.");
        // Reads only en_us, from the class path, under the key's second dotted part; Minecraft
        // looks the key up in the chosen language across all loaded namespaces, so a key with one
        // part always stays raw here.
        Object pattern = parts.length < 2 ? key : LANGUAGES.computeIfAbsent(parts[1], Component::load).get(key);
        if (pattern == null) return key;
        Object[] values = Arrays.stream(args).map(arg -> arg instanceof Component c ? c.getString() : arg).toArray();
        try {
            return String.format(pattern.toString(), values);
        } catch (IllegalFormatException e) {
            return pattern.toString();
        }
    }

    private static Map<?, ?> load(String namespace) {
        try (InputStream in = Component.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
            return in == null ? Map.of() : new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
