package nge.shinseiki.util;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * An immutable pair of two values.
 */
@Getter
@RequiredArgsConstructor(staticName = "of")
public final class Tuple<A, B> {
    /**
     * Lombok adds getFirst, getSecond and Tuple.of(first, second). With no equals, two tuples
     * compare by identity.
     */
    private final A first;
    private final B second;
}
