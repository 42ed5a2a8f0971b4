package nge.shinseiki.modules;

/**
 * A feature unit whose enabled state the security manager toggles; enabling registers it on the
 * Forge event bus.
 */
public interface Module {

    default void render() {

    }

    default void enable() {

    }

    default void disable() {

    }

    /**
     * Should this module's enabled state ever be changed? Modules that should
     * never be turned off, such as the security manager, return false.
     *
     * @return true if this module's enabled state can be changed
     */
    default boolean canEnabledStateBeChanged() {
        return true;
    }

}
