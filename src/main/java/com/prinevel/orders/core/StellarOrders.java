/*
 * Wraps a Retrofit REST interface for one order by id and for a sorted, paginated order list,
 * delivering the parsed JSON to caller-supplied listeners. Each public static method first runs
 * the SDK initialization check, then builds a fresh Controller, saves it in the static field, and
 * hands it the SDK access token. The refresh variants also ask that controller to evict cached
 * responses under a key built from ENDPOINT before the request goes out. Controller turns each
 * call into an asynchronous Retrofit Call and enqueues the listener as its callback. The nested
 * Model types are Gson-mapped shapes of the response payloads.
 */
package com.prinevel.orders.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prinevel.corekit.models.StellarModel;
import com.prinevel.corekit.models.StellarModule;
import com.prinevel.corekit.models.data.StellarData;
import com.prinevel.corekit.models.data.StellarPaginatedListData;

import app.session.StellarSdk;
import app.session.SdkPreconditions;
import app.resource.ids2.IntegerIds;

import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * StellarOrders is a collection of functions that retrieve orders and single
 * orders. Results are delivered to an OrderReceivedListener or
 * OrdersReceivedListener callback object.
 * <p>
 * The <b>refresh</b> methods remove the cached responses for the endpoint
 * before sending the request to the server.
 */
public class StellarOrders {
    /**
     * Serves as both the Retrofit relative path and the cache-eviction key prefix, so changing it
     * moves the requests and the eviction keys together.
     */
    public static final String ENDPOINT = "api/orders";

    /**
     * Replaced on every public call and only ever read right after it is assigned, so it holds
     * just the controller of the most recent request.
     */
    private static Controller mOrdersController;

    /**
     * Returns at once. The result comes later through the listener, because the controller only
     * enqueues the request.
     */
    public static void getOrderById(int id, OrderReceivedListener listener) {
        // The initialization check runs before any controller is built or any access token is
        // read, in every method here.
        SdkPreconditions.checkInitialized();

        mOrdersController = new Controller();
        mOrdersController.getOrderById(StellarSdk.getAccessToken(), id, listener);
    }

    /**
     * The page, sortBy and sortDir values go through unchanged as query parameters. Only perPage
     * is adjusted, inside Controller.getOrders.
     */
    public static void getOrders(int page, int perPage, String sortBy, String sortDir, OrdersReceivedListener listener) {
        SdkPreconditions.checkInitialized();

        mOrdersController = new Controller();
        mOrdersController.getOrders(StellarSdk.getAccessToken(), page, perPage, sortBy, sortDir, listener);
    }

    /**
     * Same request as getOrderById, but it first evicts that order's cached response so the answer
     * is not taken from the cache.
     */
    public static void refreshOrderById(
            int id, OrderReceivedListener listener) {
        SdkPreconditions.checkInitialized();

        mOrdersController = new Controller();
        // The key matches the single-order path: id 42 gives "api/orders/42". Only this key is
        // evicted here, so any cached list response under ENDPOINT is left in place.
        mOrdersController.removeResponsesFromCache(ENDPOINT + "/" + id);

        // Eviction must come before this call. Run the other way round, the request could still be
        // answered from the entry about to be removed.
        mOrdersController.getOrderById(StellarSdk.getAccessToken(), id, listener);
    }

    public static void refreshOrders(int page, int perPage, String sortBy, String sortDir, OrdersReceivedListener listener) {
        SdkPreconditions.checkInitialized();

        mOrdersController = new Controller();
        // Evicts under the bare ENDPOINT key, the same string the list request's @GET path uses,
        // before the list is fetched again.
        mOrdersController.removeResponsesFromCache(ENDPOINT);

        mOrdersController.getOrders(StellarSdk.getAccessToken(), page, perPage, sortBy, sortDir, listener);
    }

    /**
     * Binds the callback to the single-order response: the wrapper Model<Model.Order> and its
     * Order payload. Passing it straight to Call.enqueue means the base type must be a Retrofit
     * Callback for that wrapper.
     */
    public abstract static class OrderReceivedListener extends
            StellarModule.ListenerModel<Model<Model.Order>, Model.Order> {
    }

    /**
     * Same binding as OrderReceivedListener, but for the list response Model<Model.Orders> and its
     * Orders payload.
     */
    public abstract static class OrdersReceivedListener extends
            StellarModule.ListenerModel<Model<Model.Orders>, Model.Orders> {
    }

    /**
     * Generic response wrapper whose type argument D selects the payload class. Order, Orders,
     * Item and Place are declared as inner classes of it and serve as the D values used by the
     * listeners and the Retrofit interface.
     */
    public final class Model<D extends StellarData> extends StellarModel<D> {

        public class Order extends StellarData {
            @Expose
            private String currency;
            @Expose
            @SerializedName(value = "order_status")
            private String orderStatus;
            /**
             * The Date fields rely on the Gson instance's date handling to parse the JSON value.
             * businessDate and preferredReceiveAt are declared as String, so they pass through
             * unparsed.
             */
            @Expose
            @SerializedName(value = "updated_at")
            private Date updatedAt;
            /**
             * Nested JSON object under the "place" key, mapped to Model.Place.
             */
            @Expose
            private Place place;
            /**
             * Monetary and numeric fields are primitives, so a key missing from the JSON leaves
             * 0.0 or 0 rather than null, and cannot be told apart from a real zero.
             */
            @Expose
            @SerializedName(value = "metric_amount")
            private double metricAmount;
            @Expose
            private double subtotal;
            @Expose
            @SerializedName(value = "transaction_id")
            private String transactionId;
            @Expose
            @SerializedName(value = "service_charge")
            private double serviceCharge;
            @Expose
            private double tax;
            /**
             * JSON array of line items mapped to Model.Item. It stays null if the key is absent.
             */
            @Expose
            private List<Item> items;
            @Expose
            @SerializedName(value = "source_name")
            private String sourceName;
            @Expose
            @SerializedName(value = "created_at")
            private Date createdAt;
            /**
             * Kept separate from itemCount and filled from its own JSON key. Nothing here links or
             * checks the two values.
             */
            @Expose
            @SerializedName(value = "overall_item_count")
            private int overallItemCount;
            @Expose
            @SerializedName(value = "item_count")
            private int itemCount;
            @Expose
            @SerializedName(value = "eligible_subtotal")
            private double eligibleSubtotal;
            @Expose
            @SerializedName(value = "place_integration_id")
            private String placeIntegrationId;
            @Expose
            @SerializedName(value = "metric_name")
            private String metricName;
            @Expose
            @SerializedName(value = "transaction_type")
            private String transactionType;
            @Expose
            @SerializedName(value = "overall_discount")
            private double overallDiscount;
            @Expose
            @SerializedName(value = "integration_id")
            private String integrationId;
            @Expose
            @SerializedName(value = "business_date")
            private String businessDate;
            @Expose
            @SerializedName(value = "tip_amount")
            private double tipAmount;
            @Expose
            @SerializedName(value = "total_amount")
            private double totalAmount;
            @Expose
            @SerializedName(value = "ordered_at")
            private Date orderedAt;
            @Expose
            @SerializedName(value = "terminal_name")
            private String terminalName;
            @Expose
            @SerializedName(value = "preferred_receive_at")
            private String preferredReceiveAt;

            public String getBusinessDate() {
                return businessDate;
            }

            public Date getCreatedAt() {
                return createdAt;
            }

            public String getCurrency() {
                return currency;
            }

            public double getEligibleSubtotal() {
                return eligibleSubtotal;
            }

            public String getIntegrationId() {
                return integrationId;
            }

            public int getItemCount() {
                return itemCount;
            }

            /**
             * Returns the stored list itself, not a copy, so changes made by the caller show up in
             * this Order. The list may be null.
             */
            public List<Item> getItems() {
                return items;
            }

            public double getMetricAmount() {
                return metricAmount;
            }

            public String getMetricName() {
                return metricName;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public Date getOrderedAt() {
                return orderedAt;
            }

            public double getOverallDiscount() {
                return overallDiscount;
            }

            public int getOverallItemCount() {
                return overallItemCount;
            }

            public Place getPlace() {
                return place;
            }

            public String getPlaceIntegrationId() {
                return placeIntegrationId;
            }

            public String getPreferredReceiveAt() {
                return preferredReceiveAt;
            }

            public double getServiceCharge() {
                return serviceCharge;
            }

            public String getSourceName() {
                return sourceName;
            }

            public double getSubtotal() {
                return subtotal;
            }

            public double getTax() {
                return tax;
            }

            public String getTerminalName() {
                return terminalName;
            }

            public double getTipAmount() {
                return tipAmount;
            }

            public double getTotalAmount() {
                return totalAmount;
            }

            public String getTransactionId() {
                return transactionId;
            }

            public String getTransactionType() {
                return transactionType;
            }

            public Date getUpdatedAt() {
                return updatedAt;
            }

            public void setBusinessDate(String businessDate) {
                this.businessDate = businessDate;
            }

            public void setCreatedAt(Date createdAt) {
                this.createdAt = createdAt;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }

            public void setEligibleSubtotal(double eligibleSubtotal) {
                this.eligibleSubtotal = eligibleSubtotal;
            }

            public void setIntegrationId(String integrationId) {
                this.integrationId = integrationId;
            }

            public void setItemCount(int itemCount) {
                this.itemCount = itemCount;
            }

            public void setItems(List<Item> items) {
                this.items = items;
            }

            public void setMetricAmount(double metricAmount) {
                this.metricAmount = metricAmount;
            }

            public void setMetricName(String metricName) {
                this.metricName = metricName;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public void setOrderedAt(Date orderedAt) {
                this.orderedAt = orderedAt;
            }

            public void setOverallDiscount(double overallDiscount) {
                this.overallDiscount = overallDiscount;
            }

            public void setOverallItemCount(int overallItemCount) {
                this.overallItemCount = overallItemCount;
            }

            public void setPlace(Place place) {
                this.place = place;
            }

            public void setPlaceIntegrationId(String placeIntegrationId) {
                this.placeIntegrationId = placeIntegrationId;
            }

            public void setPreferredReceiveAt(String preferredReceiveAt) {
                this.preferredReceiveAt = preferredReceiveAt;
            }

            public void setServiceCharge(double serviceCharge) {
                this.serviceCharge = serviceCharge;
            }

            public void setSourceName(String sourceName) {
                this.sourceName = sourceName;
            }

            public void setSubtotal(double subtotal) {
                this.subtotal = subtotal;
            }

            public void setTax(double tax) {
                this.tax = tax;
            }

            public void setTerminalName(String terminalName) {
                this.terminalName = terminalName;
            }

            public void setTipAmount(double tipAmount) {
                this.tipAmount = tipAmount;
            }

            public void setTotalAmount(double totalAmount) {
                this.totalAmount = totalAmount;
            }

            public void setTransactionId(String transactionId) {
                this.transactionId = transactionId;
            }

            public void setTransactionType(String transactionType) {
                this.transactionType = transactionType;
            }

            public void setUpdatedAt(Date updatedAt) {
                this.updatedAt = updatedAt;
            }
        }

        /**
         * List payload. Its pagination fields come from StellarPaginatedListData, and the orders
         * themselves sit under the JSON key "orders".
         */
        public class Orders extends StellarPaginatedListData {

            @Expose
            private List<Order> orders;

            public List<Order> getOrders() {
                return orders;
            }

            public void setOrders(List<Order> orders) {
                this.orders = orders;
            }
        }

        /**
         * One line of an order. lineNumber and linkedLineNumber are plain ints from "line_number"
         * and "linked_line_number". The code does not resolve or validate the link between lines.
         */
        public class Item extends StellarData {
            @Expose
            private double amount;
            @Expose
            @SerializedName(value = "base_price")
            private double basePrice;
            /**
             * JSON array of strings. It is null when absent.
             */
            @Expose
            private String[] category;
            @Expose
            @SerializedName(value = "created_at")
            private Date createdAt;
            @Expose
            private int depth;
            @Expose
            private String description;
            @Expose
            private double discount;
            /**
             * Primitive boolean, so an absent key reads as false.
             */
            @Expose
            private boolean discountable;
            @Expose
            private String kind;
            @Expose
            @SerializedName(value = "line_number")
            private int lineNumber;
            @Expose
            @SerializedName(value = "linked_line_number")
            private int linkedLineNumber;
            @Expose
            private String name;
            @Expose
            @SerializedName(value = "net_price")
            private double netPrice;
            @Expose
            private double quantity;
            @Expose
            private String sku;
            @Expose
            private String subkind;
            @Expose
            private String upc;
            @Expose
            @SerializedName(value = "updated_at")
            private Date updatedAt;
            @Expose
            private double weight;

            public double getAmount() {
                return amount;
            }

            public double getBasePrice() {
                return basePrice;
            }

            /**
             * Returns the stored array reference, so a caller writing into it changes this Item.
             */
            public String[] getCategory() {
                return category;
            }

            public Date getCreatedAt() {
                return createdAt;
            }

            public int getDepth() {
                return depth;
            }

            public String getDescription() {
                return description;
            }

            public double getDiscount() {
                return discount;
            }

            public String getKind() {
                return kind;
            }

            public int getLineNumber() {
                return lineNumber;
            }

            public int getLinkedLineNumber() {
                return linkedLineNumber;
            }

            public String getName() {
                return name;
            }

            public double getNetPrice() {
                return netPrice;
            }

            public double getQuantity() {
                return quantity;
            }

            public String getSku() {
                return sku;
            }

            public String getSubkind() {
                return subkind;
            }

            public String getUpc() {
                return upc;
            }

            public Date getUpdatedAt() {
                return updatedAt;
            }

            public double getWeight() {
                return weight;
            }

            public boolean isDiscountable() {
                return discountable;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public void setBasePrice(double basePrice) {
                this.basePrice = basePrice;
            }

            public void setCategory(String[] category) {
                this.category = category;
            }

            public void setCreatedAt(Date createdAt) {
                this.createdAt = createdAt;
            }

            public void setDepth(int depth) {
                this.depth = depth;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setDiscount(double discount) {
                this.discount = discount;
            }

            public void setDiscountable(boolean discountable) {
                this.discountable = discountable;
            }

            public void setKind(String kind) {
                this.kind = kind;
            }

            public void setLineNumber(int lineNumber) {
                this.lineNumber = lineNumber;
            }

            public void setLinkedLineNumber(int linkedLineNumber) {
                this.linkedLineNumber = linkedLineNumber;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNetPrice(double netPrice) {
                this.netPrice = netPrice;
            }

            public void setQuantity(double quantity) {
                this.quantity = quantity;
            }

            public void setSku(String sku) {
                this.sku = sku;
            }

            public void setSubkind(String subkind) {
                this.subkind = subkind;
            }

            public void setUpc(String upc) {
                this.upc = upc;
            }

            public void setUpdatedAt(Date updatedAt) {
                this.updatedAt = updatedAt;
            }

            public void setWeight(double weight) {
                this.weight = weight;
            }
        }

        /**
         * Holds only the "label" and "name" keys of the order's nested place object.
         */
        public class Place extends StellarData {
            @Expose
            private String label;
            @Expose
            private String name;

            public String getLabel() {
                return label;
            }

            public String getName() {
                return name;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

    /**
     * The mRestAdapter field comes from StellarModule.Controller. Each controller builds its own
     * interface proxy when constructed.
     */
    public static class Controller extends StellarModule.Controller {
        /**
         * Runs in field-initializer order at construction, so mRestAdapter must already be set by
         * the superclass constructor. Since every public call creates a new Controller, a new
         * proxy is created per request.
         */
        private StellarOrdersInterface mStellarOrdersInterface = mRestAdapter
                .create(StellarOrdersInterface.class);

        private interface StellarOrdersInterface {
            /**
             * For id 42 and token "t" the request is GET api/orders/42?access_token=t, relative to
             * the base URL of mRestAdapter.
             */
            @GET(value = ENDPOINT + "/{id}")
            Call<Model<Model.Order>> getOrderById(@Path(value = "id") Integer id, @Query(value = "access_token") String authToken);

            @GET(value = ENDPOINT)
            Call<Model<Model.Orders>> getOrders(@Query(value = "access_token") String authToken, @Query(value = "page") Integer page, @Query(value = "per_page") Integer perPage, @Query(value = "sort_by") String sortBy, @Query(value = "sort_dir") String sortDir);
        }

        /**
         * The argument order differs from the interface method: the token comes first here, but
         * the id comes first in StellarOrdersInterface.getOrderById. enqueue returns at once and
         * Retrofit later calls the listener with the response or the failure.
         */
        private void getOrderById(String authToken, Integer id, OrderReceivedListener listener) {
            mStellarOrdersInterface.getOrderById(id, authToken).enqueue(listener);
        }

        /**
         * perPage is an Integer, and the comparison below unboxes it. The callers in this class
         * pass primitive ints, so it is never null on these paths.
         */
        private void getOrders(String authToken, Integer page, Integer perPage, String sortBy, String sortDir, OrdersReceivedListener listener) {
            // A non-positive page size falls back to the configured maximum
            if (perPage <= 0) perPage = getMaxItemsPerPage(IntegerIds.max_per_page_orders);

            // With the page size settled, the request is enqueued with the listener as its
            // callback. For perPage 0, the value sent as per_page is whatever getMaxItemsPerPage
            // returns for IntegerIds.max_per_page_orders.
            mStellarOrdersInterface.getOrders(authToken, page, perPage, sortBy, sortDir).enqueue(listener);
        }
    }
}
