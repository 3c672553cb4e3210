// Stand-in for AMap search's DrivePath (one driving route: metres and seconds).
package com.amap.api.services.route;

import java.io.Serializable;

public class DrivePath implements Serializable {
    private final float distance;
    private final long duration;

    public DrivePath(float distance, long duration) {
        this.distance = distance;
        this.duration = duration;
    }

    public float getDistance() {
        return distance;
    }

    public long getDuration() {
        return duration;
    }
}
