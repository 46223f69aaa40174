/*
 * Immutable holder for one int, set in the constructor and read with getValue.
 */
package com.misaren.recognition.wrapper;

public class IntWrapper {
    public IntWrapper(int value) {
        this.value = value;
    }

    private int value;

    public int getValue() {
        return value;
    }
}
