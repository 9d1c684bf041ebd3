/*
 * Non-instantiable holder of int constants in nested id and string classes, reached only through
 * static fields.
 */
package com.synonor.highlight;

public final class HighlightResources {
    private HighlightResources() {
    }

    public static final class id {
        public static final int high_light_view=0x7f0b02ce;
        private id() {
        }
    }

    public static final class string {
        public static final int app_name=0x7f13005a;
        private string() {
        }
    }
}
