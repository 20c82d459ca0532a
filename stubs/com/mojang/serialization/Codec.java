// DataFixerUpper stand-in: Codec, only what a persistent attachment needs.
package com.mojang.serialization;

import java.util.function.Function;

/**
 * Data is a String here, not DataFixerUpper's encoding.
 */
public record Codec<A>(Function<A, String> encoder, Function<String, A> decoder) {
    public static <A> Codec<A> unit(A value) {
        return new Codec<>(ignored -> "", data -> value);
    }
}
