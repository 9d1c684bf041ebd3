/*
 * Empty holder class whose private constructor prevents any instance.
 */
package com.synonor.jiguang;

public final class JiguangResources {
    private JiguangResources() {
    }
}
