package nge.shinseiki.modules.waypoint;

import nge.shinseiki.modules.config.Options;

/**
 * A WaypointVisibility determines where a waypoint may be visible.
 */
public enum WaypointVisibility
{
    HIDDEN(false, false),
    COMPASS(false, true),
    INGAME(true, false),
    BOTH(true, true);

    /**
     * New waypoints take their visibility from the current global options for in-game rendering
     * and compass markers.
     */
    public static WaypointVisibility getDefaultVisibility()
    {
        return of(Options.INGAME_WAYPOINTS.get(), Options.COMPASS_MARKERS.get());
    }

    /**
     * Retrieves the value which represents the given visibility settings.
     * @param shownIngame whether the waypoint is visible in the game world
     * @param markerEnabled whether the waypoint should show up in the compass
     * @return the waypoint visibility matching the given settings
     */
    public static WaypointVisibility of(boolean shownIngame, boolean markerEnabled)
    {
        // Covers all four flag combinations, so the result always matches the constant built with
        // the same flags.
        if (shownIngame)
            return markerEnabled ? BOTH : INGAME;
        return markerEnabled ? COMPASS : HIDDEN;
    }

    private final boolean shownIngame, markerEnabled;

    WaypointVisibility(boolean shownIngame, boolean markerEnabled)
    {
        this.shownIngame = shownIngame;
        this.markerEnabled = markerEnabled;
    }

    public String toString()
    {
        switch (this)
        {
            case HIDDEN: return "Hidden";
            case COMPASS: return "Compass Only";
            case INGAME: return "Ingame Only";
            case BOTH: return "Ingame & Compass";
            // All constants are handled above; this branch is reached only if a constant is added
            // without a label.
            default: throw new IllegalStateException("Enum value " + name() + " has no toString string");
        }
    }

    /**
     * Finds the next value in the visibility enum. Note that values are returned to
     * form a ring.
     * @return the next value
     */
    public WaypointVisibility next()
    {
        // The cycle order HIDDEN, COMPASS, INGAME, BOTH matches declaration order.
        switch (this)
        {
            case HIDDEN: return COMPASS;
            case COMPASS: return INGAME;
            case INGAME: return BOTH;
            case BOTH: return HIDDEN;
            // Reached only if a new constant has no successor set here.
            default: throw new IllegalStateException("Enum value " + name() + " has no successor");
        }
    }

    /**
     * Returns whether a waypoint with this visibility should be shown in the
     * game world.
     * @return whether this waypoint is shown ingame
     */
    public boolean isShownIngame()
    {
        return shownIngame;
    }

    /**
     * Returns whether a waypoint with this visibility should be shown on the
     * compass, with an indicator for the direction in which the waypoint lies
     * in respect to the player.
     * @return whether this waypoint is shown on the compass
     */
    public boolean isMarkerEnabled()
    {
        return markerEnabled;
    }
}
