/*
 * Fetches a table of countries and their states from the meta references endpoint and hands the
 * parsed result to a caller's listener. getCountryStates checks that the SDK is initialized,
 * replaces the static controller with a new one and asks it to send the request. The controller
 * builds a Retrofit proxy for the private interface and enqueues a GET that carries the client id
 * and secret as query parameters. The response's "states" object is read into a map of Country
 * entries, each holding a name and a list of code/label state entries.
 */
package com.prinevel.profile.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prinevel.corekit.models.StellarModel;
import com.prinevel.corekit.models.StellarModule;
import com.prinevel.corekit.models.data.StellarData;

import app.session.SdkPreconditions;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Class that manages the member's meta reference data
 */
public class StellarMetaReferences {

    /**
     * Overwritten on every getCountryStates call, so only the most recent controller is held.
     */
    private static Controller mController;
    public static final String ENDPOINT = "api/meta_references";

    private interface StellarMetaReferencesInterface {
        /**
         * Resolves to "api/meta_references/states" relative to the rest adapter's base URL.
         */
        @GET(ENDPOINT + "/states")
        Call<Model<Model.CountryStatesData>> getCountryStates(
                @Query("client_id") String client_id,
                @Query("client_secret") String client_secret
        );
    }

    /**
     * Listener for the fetch member meta reference states
     */
    public static abstract class CountryStatesReceivedListener extends StellarModule.ListenerModel<Model<Model.CountryStatesData>, Model.CountryStatesData> {}

    /**
     * Get the member's country-states meta reference data
     *
     * @param client_id     API client id
     * @param client_secret API client secret
     */
    public static void getCountryStates(final String client_id, final String client_secret, final CountryStatesReceivedListener listener) {
        // Runs first, so an uninitialized SDK is caught before any controller or request is
        // created.
        SdkPreconditions.checkInitialized();
        // A new controller per call, so the Retrofit proxy for the interface is built again on
        // every request.
        mController = new Controller();
        mController.getCountryStates(client_id, client_secret, listener);
    }

    public static final class Model<D> extends StellarModel<D> {


        /**
         * The JSON key is "states", but each value is a whole Country entry with its own name and
         * state list, keyed by a string.
         */
        public class CountryStatesData extends StellarData {
            @Expose
            @SerializedName("states") private Map<String, Country> countries;

            public Map<String, Country> getCountries() {
                return countries;
            }

            public void setCountries(Map<String, Country> countries) {
                this.countries = countries;
            }
        }

        public class Country {
            @Expose
            @SerializedName("country_name") private String countryName;
            @Expose private List<States> states;

            public String getCountryName() {
                return countryName;
            }

            public List<States> getStates() {
                return states;
            }

            public void setCountryName(String countryName) {
                this.countryName = countryName;
            }

            public void setStates(List<States> states) {
                this.states = states;
            }
        }

        /**
         * A single state entry whose code and label come from JSON keys of the same names.
         */
        public class States {
            @Expose private String code;
            @Expose private String label;

            public String getCode() {
                return code;
            }

            public String getLabel() {
                return label;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setLabel(String label) {
                this.label = label;
            }
        }

    }

    public static class Controller extends StellarModule.Controller {

        /**
         * Built once per controller from the inherited rest adapter, when the controller is
         * constructed.
         */
        private StellarMetaReferencesInterface mMetaReferencesInterface = mRestAdapter.create(StellarMetaReferencesInterface.class);

        /**
         * Returns at once; enqueue runs the call asynchronously and reports success or failure
         * through the listener passed in.
         */
        private void getCountryStates(String client_id, String client_secret, CountryStatesReceivedListener listener) {
            mMetaReferencesInterface
                    .getCountryStates(client_id, client_secret)
                    .enqueue(listener);
        }
    }
}
