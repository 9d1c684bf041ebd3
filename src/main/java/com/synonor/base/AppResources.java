/*
 * Holds integer resource identifiers as constants, grouped into non-instantiable nested holder
 * classes by resource kind: dimensions, colors, strings, layouts and view ids. The binding classes
 * read the layout constants to inflate views and the id constants to find child views.
 */
package com.synonor.base;

public final class AppResources {

    private AppResources() {
    }

    public static final class dimen {

        public static final int small_divider = 2131165628;

        public static final int spacing_medium = 2131165637;

        private dimen() {
        }
    }

    public static final class color {

        public static final int white = 2131100446;

        public static final int colorAccent = 2131099708;

        public static final int base_error_content_color = 2131099690;

        private color() {
        }
    }

    public static final class string {

        public static final int platform_error_net_tip = 2131951953;

        public static final int platform_error_empty_data_tip = 2131951952;

        private string() {
        }
    }

    /**
     * Each layout constant is passed to LayoutInflater.inflate by the inflate method of the
     * matching binding class.
     */
    public static final class layout {

        public static final int platform_fragment_list = 2131624366;

        public static final int platform_fragment_recyclerview = 2131624367;

        private layout() {
        }
    }

    public static final class id {

        public static final int refreshSmart = 2131428736;

        public static final int recycler_view = 2131428733;

        public static final int list_root_view = 2131428371;

        private id() {
        }
    }
}
