/*
 * Builds a values file that fixes the resource numbers in R.java. A first pass walks each resource
 * directory named after the first two arguments and collects "type/name" keys for what those
 * directories define. A second pass scans R.java class by class and writes a public entry for each
 * int constant, declaring ids as items first.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

/**
 * Writes a values file that pins every resource named in the committed income R.java to its value with
 * {@code <public>}: ids are declared as items, other types only where the resource directories define them.
 * Usage: java build/PublicXml.java R.java out.xml resDir...
 */
public class PublicXml {
    public static void main(String[] args) throws IOException {
        Set<String> defined = new HashSet<>();
        Pattern value = Pattern.compile("<(string|color|dimen|style|item|array|string-array|integer|bool|declare-styleable)\\b[^>]*?name=\"([^\"]+)\"");
        Pattern type = Pattern.compile("type=\"([^\"]+)\"");
        for (int i = 2; i < args.length; i++) {
            // The method reference turns the walk into an Iterable, so an IOException from
            // readString can leave the loop; the try closes the walk.
            try (var files = Files.walk(Paths.get(args[i]))) {
                for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                    // Qualifiers are cut at the first dash, so "drawable-hdpi" counts as
                    // "drawable", and "bg.9.png" gives the name "bg".
                    String dir = f.getParent().getFileName().toString().split("-")[0];
                    String name = f.getFileName().toString().replaceFirst("\\..*$", "");
                    if (!dir.equals("values")) { defined.add(dir + "/" + name); continue; }
                    Matcher m = value.matcher(Files.readString(f));
                    while (m.find()) {
                        String t = m.group(1);
                        if (t.equals("item")) {
                            Matcher tm = type.matcher(m.group(0));
                            // The type is read only from the text before name, so it must come
                            // first; items without a type are skipped.
                            if (!tm.find()) continue;
                            t = tm.group(1);
                        }
                        defined.add(t + "/" + m.group(2).replace('.', '_'));
                    }
                }
            }
        }
        StringBuilder ids = new StringBuilder(), pub = new StringBuilder();
        String cls = null;
        Matcher m = Pattern.compile("class (\\w+) \\{|int (\\w+) = (\\d+);").matcher(Files.readString(Paths.get(args[0])));
        while (m.find()) {
            if (m.group(1) != null) { cls = m.group(1); continue; }
            // Numbers must be decimal: 2131230720 becomes "0x7f080000".
            String name = m.group(2), id = String.format("0x%08x", Long.parseLong(m.group(3)));
            // Ids are never checked against the resource files.
            if (cls.equals("id")) ids.append("  <item type=\"id\" name=\"").append(name).append("\"/>\n");
            else if (!defined.contains(cls + "/" + name)) continue;
            // Style names get their dots back, so "Theme_App" is written "Theme.App".
            String resName = cls.equals("style") ? name.replace('_', '.') : name;
            pub.append("  <public type=\"").append(cls).append("\" name=\"").append(resName).append("\" id=\"").append(id).append("\"/>\n");
        }
        Path out = Paths.get(args[1]);
        Files.createDirectories(out.getParent());
        Files.writeString(out, "<resources>\n" + ids + pub + "</resources>\n");
    }
}
