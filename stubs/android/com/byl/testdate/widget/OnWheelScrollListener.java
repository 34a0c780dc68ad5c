// Stand-in for the date picker's wheel library (outside code no registry serves): told when a
// WheelView starts and stops scrolling.
package com.byl.testdate.widget;

public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
