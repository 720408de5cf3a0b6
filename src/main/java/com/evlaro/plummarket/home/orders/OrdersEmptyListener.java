package com.evlaro.plummarket.home.orders;

/**
 * Host of the home orders row, told whether the row has options to show.
 */
public interface OrdersEmptyListener {
    /**
     * Called with true when the row has options and false when it has none.
     */
    void setEmptyVisible(boolean visible);
}
