/*
 * Defines a visitor-style contract that turns any value into a non-null result of type R. The
 * value can be an object, a primitive, a primitive array, a string, or a named stream of
 * properties. Separate overloads let primitives and their arrays be handled by type, and several
 * array and object parameters may be null. The default Examinable overload reads the name and
 * properties and hands them to the stream overload.
 */
package su.prirefen.meowplugin.lib.examination;

import java.util.stream.Stream;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Examiner<R> {

    @NotNull R examine(final @Nullable Object value);

    @NotNull R examine(final boolean value);

    @NotNull R examine(final boolean @Nullable [] value);

    @NotNull R examine(final byte value);

    @NotNull R examine(final byte @Nullable [] value);

    @NotNull R examine(final char value);

    @NotNull R examine(final char @Nullable [] value);

    @NotNull R examine(final double value);

    @NotNull R examine(final double @Nullable [] value);

    @NotNull R examine(final float value);

    @NotNull R examine(final float @Nullable [] value);

    @NotNull R examine(final int value);

    @NotNull R examine(final int @Nullable [] value);

    @NotNull R examine(final long value);

    @NotNull R examine(final long @Nullable [] value);

    @NotNull R examine(final short value);

    @NotNull R examine(final short @Nullable [] value);

    @NotNull R examine(final @Nullable String value);

    /**
     * The properties arrive as a Java Stream, which can be traversed only once, so an
     * implementation must gather everything it needs in a single pass.
     */
    @NotNull R examine(final @NotNull String name, final @NotNull Stream<? extends ExaminableProperty> properties);

    /**
     * Unless overridden, every Examinable is handled by the name-and-properties overload, so
     * changing that overload changes how all of them are examined.
     */
    default @NotNull R examine(final @NotNull Examinable examinable) {
        return this.examine(examinable.examinableName(), examinable.examinableProperties());
    }
}
