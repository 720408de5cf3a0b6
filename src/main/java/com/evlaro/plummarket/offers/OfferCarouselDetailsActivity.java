package com.evlaro.plummarket.offers;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.evlaro.plummarket.R;
import com.evlaro.plummarket.common.DateUtils2;
import com.prinevel.offers.core.StellarOffers;
import com.prinevel.offers.ui.BaseOfferDetailsActivity;

import java.util.TimeZone;

/**
 * This class shows the details of an individual offer
 */
public class OfferCarouselDetailsActivity extends BaseOfferDetailsActivity
{
	/**
	 * Both views are looked up in onCreate, so they stay null until the layout from getLayoutResId
	 * has been inflated.
	 */
	private TextView bodyTextView;
	private TextView validityTextView;

	/**
	 * Shows a single offer
	 * @param offerModel the offer to display
	 */
	@Override
	public void showOffer(StellarOffers.Model.Offer offerModel)
	{
		super.showOffer(offerModel);

		// With no end date there is nothing to format, so the expiry line is hidden rather than
		// left with stale text.
		if (offerModel.getEndDate() != null)
		{
			// The date is shown as MM/dd/yyyy in the device's current time zone, so the same end
			// date can read as a different day on devices set to other zones.
			String date = DateUtils2.formatDate(offerModel.getEndDate(), "MM/dd/yyyy", TimeZone.getDefault().getID());
			validityTextView.setText(String.format(getString(R.string.expiry_label), date));
			validityTextView.setVisibility(View.VISIBLE);
		}
		else
		{
			validityTextView.setVisibility(View.GONE);
		}
	}

	/**
	 * Creates the view
	 * @param savedInstanceState the activity state
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		bodyTextView = (TextView)findViewById(R.id.body_text_view);
		validityTextView = (TextView)findViewById(R.id.validity_text_view);
		// Passing a null typeface keeps the layout's font family and only changes the style.
		bodyTextView.setTypeface(null, Typeface.BOLD);
		validityTextView.setTypeface(null, Typeface.ITALIC);
	}

	/**
	 * Prepares the menu for the view
	 * @param menu the menu to hide/show items
	 * @return true
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu)
	{
		// Hide the share action
		MenuItem item;
		// This assumes the inherited menu always contains action_share_offer; if it does not,
		// findItem returns null and setVisible throws.
		item = menu.findItem(R.id.action_share_offer);
		item.setVisible(false);

		return true;
	}

	/**
	 * Gets the view layout id
	 * @return carousel_offer_details
	 */
	@Override
	protected int getLayoutResId()
	{
		return R.layout.carousel_offer_details;
	}
}
