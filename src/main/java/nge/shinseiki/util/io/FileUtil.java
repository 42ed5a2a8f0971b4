package nge.shinseiki.util.io;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;

import lombok.experimental.UtilityClass;

/**
 * Line storage: a UTF-8 file whose first line is the format version, followed by one line per record.
 */
@UtilityClass
public class FileUtil {
    public void writeLineStorage(int version, File file, Iterator<String> lines) throws IOException {
        // Replaces any existing file, and the version line is always written first.
        try (BufferedWriter writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
            writer.write(Integer.toString(version));
            // newLine uses the platform separator. readLine accepts \n, \r\n and \r, so the file
            // reads back on any platform.
            writer.newLine();
            while (lines.hasNext()) {
                writer.write(lines.next());
                writer.newLine();
            }
        }
    }

    /**
     * Passes each record line through the upgrader with the file's version, then to the consumer with its record
     * number counted from 0. A file that does not exist yet holds no records. A record that can not be taken ends
     * the read with an IOException, after the records before it.
     */
    public void readLineStorage(File file, BiConsumer<String, Integer> consumer, BiFunction<Integer, String, String> upgrader) throws IOException {
        // The consumer is never called, and no file is created.
        if (!file.exists()) {
            return;
        }
        try (BufferedReader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            String versionLine = reader.readLine();
            // An empty file likewise holds no records.
            if (versionLine == null) {
                return;
            }
            int version;
            try {
                // Surrounding spaces are allowed, so "3 " reads as 3.
                version = Integer.parseInt(versionLine.trim());
            } catch (NumberFormatException e) {
                throw new IOException("Invalid version line in " + file, e);
            }
            // Counted from 0, so record n sits on line n + 2 of the file.
            int record = 0;
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                try {
                    // The upgrader sees every line, including lines at the current version.
                    consumer.accept(upgrader.apply(version, line), record);
                } catch (RuntimeException e) {
                    // The version takes the file's first line
                    throw new IOException("Damaged record on line " + (record + 2) + " of " + file, e);
                }
                // Advanced only after the consumer accepted the line.
                record++;
            }
        }
    }
}
