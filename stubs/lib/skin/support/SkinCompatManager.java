// Stand-in for skin-support's skin.support.SkinCompatManager (library not served by Maven Central).
package skin.support;

/**
 * Holds the skin in use. Only built-in skins exist (strategy 1): a skin named "white" swaps a
 * resource for the app's own resource of the same type named {@code <name>_white}, where there is one.
 */
public final class SkinCompatManager {
    private static final SkinCompatManager INSTANCE = new SkinCompatManager();

    private String skinName = "";

    private SkinCompatManager() {
    }

    public static SkinCompatManager getInstance() {
        return INSTANCE;
    }

    /** Loads a skin; strategy 1 is the built-in strategy, the only one here. */
    public void loadSkin(String skinName, int strategy) {
        // Other strategies throw here, whereas skin-support also loads skins from assets or by
        // name prefix, and loads them in the background.
        if (strategy != 1) throw new IllegalArgumentException("only built-in skins (strategy 1): " + strategy);
        this.skinName = skinName == null ? "" : skinName;
    }

    /** Back to the app's plain resources. */
    public void restoreDefaultTheme() {
        skinName = "";
    }

    /** The loaded skin's name, empty for the default. */
    public String getCurSkinName() {
        return skinName;
    }
}
