package ui.animation;

/**
 * Holds only a static instance field, which nothing here assigns.
 */
public class FadeManager {
    public static FadeManager instance;
}
