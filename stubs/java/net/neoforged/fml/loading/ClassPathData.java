// Stand-in host helper: reads JSON data files from every class path entry, as FML's mod files and datapacks do.
package net.neoforged.fml.loading;

import com.google.gson.*;
import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

public class ClassPathData {
    public static List<URL> find(String path) {
        try {
            return Collections.list(ClassLoader.getSystemClassLoader().getResources(path));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static JsonElement read(URL url) {
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static List<JsonElement> readAll(String path) { return find(path).stream().map(ClassPathData::read).toList(); }

    // The .json files directly in a folder, from every class path folder that has it.
    public static List<JsonElement> readDir(String dir) {
        List<JsonElement> files = new ArrayList<>();
        for (URL url : find(dir)) {
            try (Stream<Path> list = Files.list(Path.of(url.toURI()))) {
                for (Path p : list.filter(f -> f.toString().endsWith(".json")).sorted().toList()) files.add(read(p.toUri().toURL()));
            } catch (IOException | URISyntaxException e) {
                throw new IllegalStateException("Can't list " + url, e);
            }
        }
        return files;
    }
}
