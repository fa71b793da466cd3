package com.android.internal.util;

/**
 * Stand-in for the framework interface that Fresco 0.x calls and that SDK 35 no longer has.
 */
public interface Predicate<T> {
    boolean apply(T t);
}
