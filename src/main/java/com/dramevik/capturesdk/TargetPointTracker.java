/*
 * Keeps the latest target point for each index in a map and reports whether a call changed it.
 * updatePoint stores a new index directly, making index 0 current and marking it as the active
 * first point. While that mark holds, later updates force index 0 to be current and every other
 * index to be not current. A call for index 0 that is not current clears the mark first, so the
 * forcing stops from that call on.
 */
package com.dramevik.capturesdk;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Cr2dCurrentPoint;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Cr2dTargetPoint;

import java.util.HashMap;
import java.util.Map;

public class TargetPointTracker {

    /**
     * Last point created by updatePoint, whether it is new or a replacement.
     */
    public Cr2dTargetPoint targetPoint;
    public Cr2dCurrentPoint currentPoint;
    public boolean zeroPointActive = false;
    public int activeIndex = -1;
    public int previousIndex = -1;
    public int connectionState;
    public int moduleCount;
    public Map<Integer, Cr2dTargetPoint> targetPoints = new HashMap();

    public TargetPointTracker() {
    }

    /**
     * @return true if the stored point for the index was added or changed
     */
    public boolean updatePoint(int xCoord, int yCoord, int radius, boolean shouldDisplay, int index, boolean isCurrent) {
        boolean hasAltered = false;
        // This step runs before the lookup. For example, after index 0 was first stored as
        // current, a repeat of (10, 20, 5, true, 0, false) clears the mark and keeps isCurrent
        // false. The point then differs from the stored true, so it is replaced and the call
        // returns true.
        if (index == 0 && !isCurrent) {
            zeroPointActive = false;
        }
        if (!targetPoints.isEmpty() && targetPoints.containsKey(index)) {
            // while the first point is active, only index 0 is marked as current
            if (zeroPointActive){
                if (index == 0){
                    isCurrent = true;
                } else {
                    isCurrent = false;
                }
            }
            if (!targetPoints.containsKey(index)){
                targetPoint = new Cr2dTargetPoint(xCoord, yCoord, radius, shouldDisplay, index, isCurrent);
                targetPoints.put(index, targetPoint);
            } else {
                Cr2dTargetPoint storedPoint = targetPoints.get(index);
                // A point is replaced only when a coordinate, the radius, the display flag or the
                // current flag differs; an identical update leaves the map alone and returns
                // false.
                if (storedPoint.getX() != xCoord || storedPoint.getY() != yCoord || storedPoint.getRadius() != radius
                        || storedPoint.shouldDisplay() != shouldDisplay || storedPoint.isCurrent() != isCurrent ) {
                    hasAltered = true;
                }
                if (hasAltered) {
                    //replace all values
                    targetPoint = new Cr2dTargetPoint(xCoord, yCoord, radius, shouldDisplay, index, isCurrent);
                    targetPoints.put(index, targetPoint);
                }
            }
        } else {
            if (index == 0) {
                targetPoint = new Cr2dTargetPoint(xCoord, yCoord, radius, shouldDisplay, index, true);
                targetPoints.put(index, targetPoint);
                zeroPointActive = true;
            } else {
                targetPoint = new Cr2dTargetPoint(xCoord, yCoord, radius, shouldDisplay, index, false);
                targetPoints.put(index, targetPoint);
            }
            hasAltered = true;
        }
        return hasAltered;
    }
}
