// Stand-in for the swipe menu list library (not served by any registry), written from the app's
// calls: fills the menu that each row of a SwipeMenuListView opens.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
