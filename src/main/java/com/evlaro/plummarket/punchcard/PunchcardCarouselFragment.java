/*
 * Horizontal home row of the member's punch cards: onCreateView builds the list hidden, and
 * onViewCreated calls refreshData. The shared listener shows the row and sets a new adapter when
 * the answer has cards, and keeps the row gone when the answer is empty or the request fails. A
 * tap on a card starts PunchcardDetailsActivity with that card's name.
 */
package com.evlaro.plummarket.punchcard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.plummarket.R;
import com.prinevel.punchcards.core.StellarPunchcards;
import com.prinevel.punchcards.ui.list.PunchcardListAdapter;

/**
 * Home row with the member's punch cards side by side; a tap opens the card's details. The row
 * hides itself while the member has no punch cards.
 */
public class PunchcardCarouselFragment extends Fragment implements PunchcardListAdapter.OnPunchcardClickListener {

    private RecyclerView recyclerView;

    /**
     * Callbacks can arrive after the fragment has left its activity or lost its view, so both of
     * them check isAdded and getView before touching any view.
     */
    private StellarPunchcards.PunchcardInstanceListReceivedListener listener = new StellarPunchcards.PunchcardInstanceListReceivedListener() {
        @Override
        public void success(StellarPunchcards.Model.PunchcardInstanceList list) {
            if (!isAdded() || getView() == null) {
                return;
            }
            // A null list, null cards or an empty list all count as empty, so the row is hidden
            // and the previous adapter stays in place.
            boolean empty = list == null || list.getPunchcards() == null || list.getPunchcards().isEmpty();
            getView().setVisibility(empty ? View.GONE : View.VISIBLE);
            if (!empty) {
                recyclerView.setAdapter(new PunchcardListAdapter(getContext(), list.getPunchcards(), PunchcardCarouselFragment.this));
            }
        }

        @Override
        public void failure(String errorMsg) {
            if (isAdded() && getView() != null) {
                getView().setVisibility(View.GONE);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.punchcard_carousel, container, false);
        recyclerView = view.findViewById(R.id.punchcard_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Starts gone, so the row takes no space until the first answer brings cards.
        view.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshData();
    }

    /**
     * Loads the member's punch cards again, bypassing the cache.
     */
    public void refreshData() {
        // Does nothing while the fragment is not attached, so a call made too early loads nothing;
        // onViewCreated makes the first call.
        if (isAdded()) {
            StellarPunchcards.refreshPunchcardInstanceList(1, false, null, null, false, null, listener);
        }
    }

    @Override
    public void onPunchcardClick(StellarPunchcards.Model.PunchcardInstance punchcardInstance) {
        Intent intent = new Intent(getActivity(), PunchcardDetailsActivity.class);
        intent.putExtra(PunchcardDetailsActivity.EXTRA_PUNCHCARD_NAME, punchcardInstance.getName());
        startActivity(intent);
    }
}
