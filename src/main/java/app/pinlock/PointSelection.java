/*
 * Holds a serializable point selection: a count, a connected flag and a list of integers, with
 * getNumber returning the count.
 */
package app.pinlock;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class PointSelection implements Serializable {
    public int pointCount;
    public boolean connected;
    public List<Integer> selectedPoints;

    public PointSelection(int count, boolean connected, List<Integer> selectedPoints) {
        this.pointCount = 2;
        this.connected = true;
        this.selectedPoints = new ArrayList();
        this.pointCount = count;
        this.connected = connected;
        this.selectedPoints = selectedPoints;
    }

    /**
     * Keeps the defaults pointCount 2 and connected true; only the list comes from the caller,
     * stored by reference.
     */
    public PointSelection(List<Integer> selectedPoints) {
        this.pointCount = 2;
        this.connected = true;
        this.selectedPoints = new ArrayList();
        this.selectedPoints = selectedPoints;
    }

    public int getNumber() {
        return pointCount;
    }
}
