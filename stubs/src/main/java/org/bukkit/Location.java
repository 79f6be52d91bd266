// Stand-in for Bukkit's Location: a point and facing in a world, equal by all six parts.
package org.bukkit;

import java.util.Arrays;
import java.util.List;

/**
 * There are no setters here, unlike Bukkit's Location, which can be changed in place.
 */
public class Location {
    private final World world;
    private final double x, y, z;
    private final float yaw, pitch;

    public Location(World world, double x, double y, double z, float yaw, float pitch) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public World getWorld() {
        return world;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public float getYaw() {
        return yaw;
    }

    public float getPitch() {
        return pitch;
    }

    private List<Object> parts() {
        return Arrays.asList(world, x, y, z, yaw, pitch);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Location && parts().equals(((Location) other).parts());
    }

    @Override
    public int hashCode() {
        return parts().hashCode();
    }
}
