/*
 * Holds a YAML file's top-level entries as an ordered map. The constructor loads the file when it
 * exists and then calls the subclass's create hook, and save writes the whole map back over the
 * file. Paths are matched only as whole top-level keys, so nested sections are not searched.
 */
package de.obvimex.antialt.files;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public abstract class FileManager {
    private final File file;
    private Map<String, Object> values = new LinkedHashMap<>();

    public FileManager(File file) {
        this.file = file;

        try {
            if (file.exists()) {
                values = new Yaml().load(Files.readString(file.toPath()));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }

        // This runs after loading, so create sees the stored values, but it runs before any
        // subclass field initialisers.
        create();
    }

    public abstract void create();

    public boolean sectionExists(String path) {
        return values.keySet().stream()
                .anyMatch(key -> key.equals(path) || key.startsWith(path + "."));
    }

    public void set(String path, Object value) {
        values.put(path, value);
    }

    public void save() {
        try {
            Files.writeString(file.toPath(), new Yaml().dump(values));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String getStringColored(String path) {
        return ((String) values.get(path)).replaceAll("&([0-9a-fk-or])", "\u00a7$1");
    }

    @SuppressWarnings("unchecked")
    public List<String> getStringList(String path) {
        return (List<String>) values.get(path);
    }
}
