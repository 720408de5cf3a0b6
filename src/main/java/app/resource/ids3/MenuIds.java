package app.resource.ids3;

/**
 * Menu Resource Ids for the application.
 */

public final class MenuIds {

    /**
     * This menu id is 0x7F0F0005, with type byte 0x0F and entry 5. It must not be passed where a
     * layout id is expected.
     */
    public static final int stellar_menu_preference_edit = 2131689477;
}
