// Stand-in for the Bukkit API (not the real server): what a plug-in's plugin.yml says of it.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class PluginDescriptionFile {
    private final Map<?, ?> yaml;

    public PluginDescriptionFile(Map<?, ?> yaml) {
        this.yaml = yaml;
    }

    public String getName() {
        // A missing name gives the text "null" here, whereas Bukkit rejects a plugin.yml without
        // name, version or main with an InvalidDescriptionException.
        return String.valueOf(yaml.get("name"));
    }

    public String getVersion() {
        return String.valueOf(yaml.get("version"));
    }

    public List<String> getAuthors() {
        List<String> authors = new ArrayList<>();
        if (yaml.get("author") != null) {
            authors.add(String.valueOf(yaml.get("author")));
        }
        if (yaml.get("authors") instanceof List) {
            for (Object author : (List<?>) yaml.get("authors")) {
                authors.add(String.valueOf(author));
            }
        }
        return authors;
    }

    public Map<?, ?> getCommands() {
        return yaml.get("commands") instanceof Map ? (Map<?, ?>) yaml.get("commands") : Collections.emptyMap();
    }
}
