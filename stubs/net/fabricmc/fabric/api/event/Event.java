// Fabric API stand-in: an event, whose invoker calls the registered listeners in order.
package net.fabricmc.fabric.api.event;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.function.Function;

public final class Event<T> {
    private final Function<T[], T> invokerFactory;
    private T[] listeners;

    Event(Class<? super T> type, Function<T[], T> invokerFactory) {
        this.invokerFactory = invokerFactory;
        this.listeners = (T[]) Array.newInstance(type, 0);
    }

    public T invoker() {
        return invokerFactory.apply(listeners);
    }

    public void register(T listener) {
        listeners = Arrays.copyOf(listeners, listeners.length + 1);
        listeners[listeners.length - 1] = listener;
    }

    public int listenerCount() {
        return listeners.length;
    }
}
