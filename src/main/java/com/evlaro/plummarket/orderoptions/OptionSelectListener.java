/*
 * Callback through which an options list hands a tapped option to its owner.
 */
package com.evlaro.plummarket.orderoptions;

import com.evlaro.plummarket.order.model.Option;

public interface OptionSelectListener {
    void onOptionSelected(Option option);
}
