/*
 * Hosts the receipts list inside the shared orders activity. It swaps in a ReceiptsListFragment
 * where the base activity adds its list, and hides the action bar's title text after creation.
 */
package com.evlaro.plummarket.receipts;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.evlaro.plummarket.R;

import app.orders.OrdersActivity;

public class ReceiptsListActivity extends OrdersActivity {

    @Override
    public int getTitleResource() {
        return R.string.screen_receipts;
    }

    @Override
    public void addListFragment() {
        ReceiptsListFragment fragment = ReceiptsListFragment.newInstance();
        FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();
        // Replace, rather than add, leaves a single list fragment in the orders_fragment
        // container.
        fragmentManager.replace(R.id.orders_fragment, fragment);
        fragmentManager.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needs the support action bar that super.onCreate set up, or this call has nothing to act
        // on.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }
}
