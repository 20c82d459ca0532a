// Minecraft stand-in: SimpleOption, a value shown on an options screen.
package net.minecraft;

import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

public class class_7172<T> {
    public static final List<Boolean> field_38278 = List.of(true, false);
    public final String key;
    private final BiFunction<class_2561, T, class_2561> valueTextGetter;
    private final Consumer<T> changeCallback;
    private T value;

    /**
     * Tooltip factory and allowed values are ignored.
     */
    public class_7172(String key, Function<T, class_2561> tooltipFactory, BiFunction<class_2561, T, class_2561> valueTextGetter, List<T> values, T defaultValue, Consumer<T> changeCallback) {
        this.key = key;
        this.valueTextGetter = valueTextGetter;
        this.changeCallback = changeCallback;
        this.value = defaultValue;
    }

    public static <T> Function<T, class_2561> method_42399() {
        return value -> null;
    }

    public T method_41753() {
        return value;
    }

    /**
     * Accepts any value and always calls back; the game validates first.
     */
    public void method_41748(T value) {
        this.value = value;
        changeCallback.accept(value);
    }

    public class_2561 getValueText() {
        return valueTextGetter.apply(class_2561.method_43471(key), value);
    }
}
