package com.evlaro.plummarket.home.orders;

import android.os.Bundle;
import android.view.View;

import com.evlaro.plummarket.order.model.Option;
import com.evlaro.plummarket.order.model.Store;
import com.evlaro.plummarket.orderoptions.OrderFragment;
import com.evlaro.plummarket.orderoptions.OrderPresenter;

import java.util.List;

/**
 * Home row with the default store's ordering options for the home screen (its option_home).
 */
public class HomeOrdersFragment extends OrderFragment {

    /**
     * Optional; while null, no host is told whether the row has options.
     */
    private OrdersEmptyListener emptyListener;

    public void setEmptyViewListener(OrdersEmptyListener emptyListener) {
        this.emptyListener = emptyListener;
    }

    /**
     * Reloads the options; does nothing until the row has its view.
     */
    public void refreshOrders() {
        if (getView() != null) {
            loadOptions();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A row is no tab, so it loads when its view is made rather than when it becomes visible.
        loadOptions();
    }

    @Override
    public void showOptions(List<Option> data) {
        super.showOptions(data);
        if (emptyListener != null) {
            // Passes true when there are options and false when the list is empty. With a listener
            // set, data must not be null.
            emptyListener.setEmptyVisible(!data.isEmpty());
        }
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter() {
            @Override
            protected List<Integer> getOptionIds(Store store) {
                // Only the ids in the store's option_home are asked for by this row.
                return store.getOptionHome();
            }
        };
    }
}
