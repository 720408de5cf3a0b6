/*
 * Adapter for the home list, built on LoadingAdapter: position 0 hosts a punchcard carousel
 * fragment, position 1 an orders fragment, and the other positions show offers. Each header row
 * reuses one LinearLayout container with a fixed id and one fragment instance created lazily at
 * bind time. That fragment is placed in the container through the activity's support
 * FragmentManager. Offer rows show a heading, subheading, image and action button, and pass taps
 * to OfferClickListener. The context comes from the first parent view and must be an
 * AppCompatActivity for the fragment transactions.
 */
package com.evlaro.plummarket.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.plummarket.R;
import com.evlaro.plummarket.home.orders.HomeOrdersFragment;
import com.evlaro.plummarket.home.orders.OrdersEmptyListener;
import com.evlaro.plummarket.punchcard.PunchcardCarouselFragment;
import com.prinevel.offers.core.StellarOffers.Model.Offer;
import com.prinevel.uikit.widget.animation.LoadingAdapter;

import app.media.ImageLoader;
import app.media.ViewUtils;

import java.util.List;

public class OffersAdapter extends LoadingAdapter<Offer, RecyclerView.ViewHolder> {

    private OfferClickListener clickListener;
    /**
     * Taken from the first parent passed to onCreateItemViewHolder and reused afterwards.
     */
    private Context context;
    private PunchcardCarouselFragment punchcardFragment;
    private HomeOrdersFragment orderFragment;
    private LinearLayout punchcardContainer;
    private LinearLayout orderContainer;
    /**
     * Passed to the orders fragment on every bind.
     */
    private OrdersEmptyListener orderHost;

    /**
     * The offer list goes to LoadingAdapter, which supplies the items and counts.
     */
    public OffersAdapter(List<Offer> offers, FragmentManager supportFragmentManager, OfferClickListener clickListener, OrdersEmptyListener orderHost) {
        super(offers);
        this.clickListener = clickListener;
        this.orderHost = orderHost;
    }

    public void refreshPunchcard() {
        if (punchcardFragment != null) {
            punchcardFragment.refreshData();
        }
    }

    // Position 0 holds the punchcard carousel, position 1 the orders section
    @Override
    public int getItemViewType(int position) {
        // The two type codes are matched again in onCreateItemViewHolder and onBindItemViewHolder,
        // so all three places must change together.
        if (position == 0) {
            return 921;
        } else if (position == 1) {
            return 789;
        }

        return super.getItemViewType(position);
    }

    public void refreshOrder() {
        if (orderFragment != null) {
            orderFragment.refreshOrders();
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View v;
        if (context == null) {
            context = parent.getContext();
        }

        if (viewType == 921) {
            // The container is built once and the same view is wrapped by every holder of this
            // type; its fixed id is what the fragment transaction targets.
            if (punchcardContainer == null) {
                punchcardContainer = new LinearLayout(context);
                punchcardContainer.setId(R.id.punchcard_carousel_container);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                punchcardContainer.setLayoutParams(params);
            }

            return new PunchcardViewHolder(punchcardContainer);
        } else if (viewType == 789) {

            if (orderContainer == null) {
                orderContainer = new LinearLayout(context);
                orderContainer.setId(R.id.order_container);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                orderContainer.setLayoutParams(params);
            }

            return new OrderViewHolder(orderContainer);

        } else {
            v = LayoutInflater.from(context).inflate(R.layout.home_offer_list_item, parent, false);
            return new OfferViewHolder(v);
        }
    }

    /**
     * Shows or hides the orders row and its fragment view; it does nothing until the orders
     * fragment has created its view.
     */
    public void setCarouselVisible(boolean show) {
        if (orderContainer != null) {
            if (orderFragment != null && orderFragment.getView() != null) {
                if (show) {
                    orderContainer.setVisibility(View.VISIBLE);
                    orderFragment.getView().setVisibility(View.VISIBLE);
                } else {
                    orderContainer.setVisibility(View.GONE);
                    orderFragment.getView().setVisibility(View.GONE);

                }
            }
        }
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItem is called for every position, but the offer is used only in the offer branch.
        Offer offer = getItem(position);

        if (getItemViewType(position) == 921) {
            // One carousel fragment serves every bind, and each bind replaces it into the
            // container again.
            if (punchcardFragment == null) {
                punchcardFragment = new PunchcardCarouselFragment();
            }

            ((PunchcardViewHolder) holder).bindPunchcardFragment(punchcardFragment);
        } else if (getItemViewType(position) == 789) {
            if (orderFragment == null) {
                orderFragment = new HomeOrdersFragment();
            }

            // The empty-list listener is set again on each bind, before the fragment is placed.
            orderFragment.setEmptyViewListener(orderHost);

            ((OrderViewHolder) holder).bindOrderFragment(orderFragment);
        } else {
            OfferViewHolder offerHolder = (OfferViewHolder) holder;
            offerHolder.offer = offer;

            ViewUtils.setHtmlTextOrHide(offerHolder.heading, offer.getHeading());
            ViewUtils.setHtmlTextOrHide(offerHolder.subheading, offer.getSubheading());

            // Offers of type "url" hide the button. For the others it is shown, and an empty
            // action leaves the button's current text in place.
            if (offer.getType().equals("url")) {
                offerHolder.actionButton.setVisibility(View.GONE);
            } else {
                offerHolder.actionButton.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(offer.getAction())) {
                    offerHolder.actionButton.setText(offer.getAction());
                }
            }

            // The image is loaded through ImageLoader's default builder into the holder's image
            // view.
            ImageLoader.RequestBuilder builder = ImageLoader.createDefaultBuilder(context);
            builder.load(offer.getImageUrl());
            builder.into(offerHolder.image);
        }
    }

    public interface OfferClickListener {
        void onOfferClick(Offer offer);
    }

    class PunchcardViewHolder extends RecyclerView.ViewHolder {
        PunchcardViewHolder(View itemView) {
            super(itemView);
        }

        public void bindPunchcardFragment(PunchcardCarouselFragment f) {

            // Casts the context to AppCompatActivity. The replace uses the tag header_fragment,
            // and commitAllowingStateLoss does not throw when the activity state is already saved.
            FragmentTransaction transaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
            transaction.replace(punchcardContainer.getId(), f, "header_fragment");
            transaction.commitAllowingStateLoss();
        }
    }

    class OrderViewHolder extends RecyclerView.ViewHolder {
        public OrderViewHolder(View itemView) {
            super(itemView);
        }

        public void bindOrderFragment(HomeOrdersFragment f) {
            FragmentTransaction transaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
            transaction.replace(orderContainer.getId(), f, "order_fragment");
            transaction.commitAllowingStateLoss();
        }
    }

    class OfferViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView image;
        TextView heading;
        TextView subheading;
        TextView actionButton;

        Offer offer;

        OfferViewHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.image_view);
            heading = itemView.findViewById(R.id.heading);
            subheading = itemView.findViewById(R.id.subheading);

            actionButton = itemView.findViewById(R.id.call_to_action_button);
            // The button and the image share one handler, which reports the offer stored during
            // binding.
            actionButton.setOnClickListener(this);
            image.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            clickListener.onOfferClick(offer);
        }
    }
}
