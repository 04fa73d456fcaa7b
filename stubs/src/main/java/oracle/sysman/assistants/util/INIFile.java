// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Reader of INI files such as the dbca response file: "[section]" headers, "key = value" lines,
 * comments starting with '#' or ';'. Section and key names match without regard to case; a value
 * in double quotes loses its quotes. The file is read on the first lookup.
 */
public class INIFile {
    private final String m_fileName;
    private Map<String, Map<String, String>> m_sections;

    public INIFile(String fileName) {
        m_fileName = fileName;
    }

    /** The value of key in section, or def when the section or key is absent. */
    public String getProfileString(String section, String key, String def) throws IOException {
        if (m_sections == null)
            m_sections = read();
        Map<String, String> keys = m_sections.get(section == null ? "" : section.trim().toLowerCase(Locale.ROOT));
        if (keys == null || key == null)
            return def;
        String value = keys.get(key.trim().toLowerCase(Locale.ROOT));
        return value == null ? def : value;
    }

    private Map<String, Map<String, String>> read() throws IOException {
        Map<String, Map<String, String>> sections = new HashMap<>();
        Map<String, String> current = sections.computeIfAbsent("", k -> new HashMap<>());
        try (BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(m_fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#") || line.startsWith(";"))
                    continue;
                if (line.startsWith("[") && line.indexOf(']') > 0) {
                    String name = line.substring(1, line.indexOf(']')).trim().toLowerCase(Locale.ROOT);
                    current = sections.computeIfAbsent(name, k -> new HashMap<>());
                    continue;
                }
                int eq = line.indexOf('=');
                if (eq <= 0)
                    continue;
                String key = line.substring(0, eq).trim().toLowerCase(Locale.ROOT);
                String value = line.substring(eq + 1).trim();
                if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\""))
                    value = value.substring(1, value.length() - 1);
                current.put(key, value);
            }
        }
        return sections;
    }
}
