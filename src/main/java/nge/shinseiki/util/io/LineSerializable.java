package nge.shinseiki.util.io;

import com.google.common.collect.Iterators;

import java.util.Iterator;

/**
 * A record that is stored as one line of a line storage file.
 * @see FileUtil
 */
public interface LineSerializable {
    /**
     * The line must hold no line break, or it reads back as two records.
     */
    String serialize();

    void deserialize(String serialized);

    /**
     * Turns serializables into their lines, one by one as they are read
     */
    static Iterator<String> toStringProducer(Iterator<? extends LineSerializable> serializables) {
        // Nothing is serialized until the returned iterator is advanced.
        return Iterators.transform(serializables, LineSerializable::serialize);
    }
}
