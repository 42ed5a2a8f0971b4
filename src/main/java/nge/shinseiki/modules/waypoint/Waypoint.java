/*
 * Holds a waypoint's name, group, coordinates, color and visibility as mutable fields, and turns
 * them to and from one line of line storage. serialize writes seven fields in a fixed order and
 * deserialize reads them back by position, so the two must change together.
 */
package nge.shinseiki.modules.waypoint;

import nge.shinseiki.util.io.LineSerializable;

/**
 * A named point in the world, kept in a group. Saved as one line of tab separated fields: name, group, x, y, z,
 * color and visibility; the editor takes no tab, so any name and group that it accepts survive.
 */
public class Waypoint implements LineSerializable
{
    private String name, group;
    private int x, y, z, color;
    private WaypointVisibility visibility;

    /**
     * Leaves the strings and visibility null and the numbers 0 until deserialize or the setters
     * fill them.
     */
    public Waypoint()
    {}

    public Waypoint(String name, String group, int x, int y, int z, int color, WaypointVisibility visibility)
    {
        this.name = name;
        this.group = group;
        this.x = x;
        this.y = y;
        this.z = z;
        this.color = color;
        this.visibility = visibility;
    }

    @Override
    public String serialize()
    {
        // Visibility is written as its enum constant name, so valueOf can read it back. For
        // example, "Home" in "default" at 10, 70, -5 with color 65280 gives Home, default, 10, 70,
        // -5, 65280 and that name, joined by tabs.
        return String.join("\t", name, group, Integer.toString(x), Integer.toString(y), Integer.toString(z),
            Integer.toString(color), visibility.name());
    }

    @Override
    public void deserialize(String serialized)
    {
        // The limit -1 keeps trailing empty fields, so the field count is always the tab count
        // plus one. Too few fields, or a coordinate that is not a number, throws a
        // RuntimeException, which FileUtil.readLineStorage reports as a damaged record.
        String[] fields = serialized.split("\t", -1);
        name = fields[0];
        group = fields[1];
        x = Integer.parseInt(fields[2]);
        y = Integer.parseInt(fields[3]);
        z = Integer.parseInt(fields[4]);
        color = Integer.parseInt(fields[5]);
        // valueOf is case sensitive and throws IllegalArgumentException for a name that is not one
        // of the constants.
        visibility = WaypointVisibility.valueOf(fields[6]);
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getGroup()
    {
        return group;
    }

    public void setGroup(String group)
    {
        this.group = group;
    }

    public int getX()
    {
        return x;
    }

    public void setX(int x)
    {
        this.x = x;
    }

    public int getY()
    {
        return y;
    }

    public void setY(int y)
    {
        this.y = y;
    }

    public int getZ()
    {
        return z;
    }

    public void setZ(int z)
    {
        this.z = z;
    }

    public int getColor()
    {
        return color;
    }

    public void setColor(int color)
    {
        this.color = color;
    }

    public WaypointVisibility getVisibility()
    {
        return visibility;
    }

    public void setVisibility(WaypointVisibility visibility)
    {
        this.visibility = visibility;
    }
}
