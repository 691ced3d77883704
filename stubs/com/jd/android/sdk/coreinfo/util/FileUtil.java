// Stand-in for the maker's device-info SDK (com.jd.android.sdk.coreinfo): reads a small text file.
package com.jd.android.sdk.coreinfo.util;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class FileUtil {
    public static String readFile(String path, boolean keepNewLines) throws IOException {
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (text.length() > 0 && keepNewLines) text.append('\n');
                text.append(line);
            }
        }
        return text.toString().trim();
    }
}
