/*
 * Unchecked exception for a layout resource that is missing; the no-argument constructor supplies
 * a fixed message.
 */
package com.quaterio.lib_base.exception;

public class LayoutSourceNotFoundException extends RuntimeException {
    public LayoutSourceNotFoundException() {

        this("Layout resource not found ().");
    }

    public LayoutSourceNotFoundException(String s) {
        super(s);
    }
}
