/*
 * Calls the options presenter makes on its screen: show an error, replace the option list, open an
 * option URL, and end loading.
 */
package com.evlaro.plummarket.orderoptions;

import com.evlaro.plummarket.order.model.Option;
import com.prinevel.uikit.widget.animation.AnimatedListView;

import java.util.List;

public interface OrderView extends AnimatedListView {
    void showError(String message);
    void hideLoading();
    void showOptions(List<Option> data);
    void openOption(String title, String url, boolean extenal, boolean isZuppler);

}
