/*
 * Shows a searchable country list in an untitled dialog and reports the tapped country's name and
 * code to a listener. When the view is created, a list already set through setCountries is shown;
 * otherwise one is decoded from a bundled Base64 JSON string resource. The fragment keeps its own
 * copy of the list and gives the RecyclerView adapter a further copy. Text typed in the search
 * field runs the adapter's filter, and dismissing the dialog clears that field.
 */
package com.prinevel.uikit.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resource.BoolRes;
import app.resource.LayoutRes;
import app.resource.StringValueRes;
import app.resource.ViewIds;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CountryPickerFragment extends DialogFragment {

    public final String TAG = CountryPickerFragment.class.getSimpleName();

    private RecyclerView recyclerView;
    /**
     * Set by onAttach, by onAttachFragment or by setOnCountrySelectedListener, and whichever runs
     * last wins. The adapter captures the value only when refreshAdapter first builds it.
     */
    private OnCountrySelectedListener listener;
    private CountryAdapter adapter;
    /**
     * setCountries replaces this with a copy of its argument. refreshAdapter passes the adapter
     * yet another copy, so clearing or filling the adapter never changes this list.
     */
    private List<Country> countries = new ArrayList<>();

    public static class Country {
        private String code;
        private String name;
        private int flagResId;

        public String getCode() {
            return code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }


        public void setCode(String code) {
            this.code = code;
        }

        public int getFlagResId() {
            return flagResId;
        }

        public void setFlagResId(int flagResId) {
            this.flagResId = flagResId;
        }


    }

    /**
     * countries is the full list and visibleCountries is what the RecyclerView shows. Both start
     * as the same list object, and a non-empty search swaps visibleCountries for a new filtered
     * list.
     */
    private static class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.CountryViewHolder> implements Filterable {

        private List<Country> countries;
        private List<Country> visibleCountries;
        private OnCountrySelectedListener listener;
        private boolean showFlags;

        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {

                    // Filter runs this off the UI thread. The query and each name are lower-cased
                    // with the default locale, so matching ignores case; for example, "AN" keeps
                    // every name that contains "an".
                    String charString = charSequence.toString().toLowerCase();
                    List<Country> resultList;
                    if (TextUtils.isEmpty(charString)) {
                        // An empty query hands back the full list object itself, not a copy, so
                        // visibleCountries and countries become the same list again.
                        resultList = countries;
                    } else {
                        List<Country> filteredList = new ArrayList<>();
                        for (Country country : countries) {
                            if (country.getName().toLowerCase().contains(charString)) {
                                filteredList.add(country);
                            }
                        }
                        resultList = filteredList;
                    }

                    FilterResults filterResults = new FilterResults();
                    filterResults.values = resultList;
                    return filterResults;

                }

                @SuppressWarnings("unchecked")
                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // publishResults runs on the UI thread, so the shown list is swapped and the
                    // rows are redrawn together.
                    visibleCountries = (List<Country>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
        }

        private class CountryViewHolder extends RecyclerView.ViewHolder {

            private ImageView flagView;
            private TextView nameView;

            private CountryViewHolder(View ll) {
                super(ll);

                flagView = ll.findViewById(ViewIds.country_flag);
                nameView = ll.findViewById(ViewIds.country_text);

                ll.setOnClickListener(v -> {
                    if (listener != null) {
                        // The name comes from the row's text and the code from its tag, both set
                        // in onBindViewHolder. The callback therefore reports whichever country
                        // was last bound to this row.
                        listener.onCountrySelected(nameView.getText().toString(), (String) nameView.getTag());
                    }
                });
            }

        }

        @Override
        public int getItemCount() {
            if(visibleCountries != null) {
                return visibleCountries.size();
            }
            return 0;
        }

        private CountryAdapter(Context context, List<Country> countries, OnCountrySelectedListener listener) {
            this.countries = countries;
            this.visibleCountries = countries;
            this.listener = listener;
            // Read once per adapter. When it is false, onBindViewHolder never sets the flag image,
            // and the item layout's own image stays.
            showFlags = context.getResources().getBoolean(BoolRes.show_country_flag);
        }

        @Override
        public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(LayoutRes.stellar_list_item_country, parent, false);
            return new CountryViewHolder(view);
        }

        @Override
        public void onBindViewHolder(CountryViewHolder holder, int position) {
            if(visibleCountries != null) {
                Country country = visibleCountries.get(position);
                if (showFlags) {
                    holder.flagView.setImageResource(country.getFlagResId());
                }
                holder.nameView.setText(country.getName());
                // Stores the code for the click listener in CountryViewHolder.
                holder.nameView.setTag(country.getCode());
            }
        }

        /**
         * This changes only countries. While visibleCountries is still the same object, as it is
         * after an empty query, the shown rows change too.
         */
        public void clear() {
            if(countries != null) {
                countries.clear();
                notifyDataSetChanged();
            }
        }

        public void addCountries(List<Country> countries) {
            if(this.countries != null) {
                this.countries.addAll(countries);
                notifyDataSetChanged();
            }
        }

    }

    /**
     * Expects a JSON array of objects, each with string keys "name" and "code", and builds one
     * Country per object. setCountries is reached only after the whole array has been read, so any
     * parse error is logged and leaves the current list unchanged.
     */
    private void loadCountries() {
        try {
            List<Country> models = new ArrayList<>();

            String countryNamesBase64 = getString(StringValueRes.encoded_countries);
            byte[] decodedCountryNames = Base64.decode(countryNamesBase64, Base64.DEFAULT);
            // The String constructor that takes a charset name can throw
            // UnsupportedEncodingException, which is an IOException; that is why IOException is
            // caught below.
            String countryNames = new String(decodedCountryNames, "UTF-8");

            JSONArray countriesArray = new JSONArray(countryNames);
            int countryCount = countriesArray.length();
            for(int i = 0; i < countryCount; i++) {
                JSONObject object = (JSONObject) countriesArray.get(i);
                if(object != null) {
                    Country country = new Country();
                    country.setName(object.getString("name"));
                    country.setCode(object.getString("code"));
                    country.setFlagResId(getFlagResId(object.getString("code")));
                    models.add(country);
                }
            }

            setCountries(models);
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Builds the adapter on the first call and refills the same adapter on later calls, so its
     * listener and flag setting stay as they were first read. recyclerView must already be set by
     * onViewCreated.
     */
    private void refreshAdapter() {
        if(adapter == null) {
            adapter = new CountryAdapter(getContext(), new ArrayList<Country>(countries), listener);
        } else {
            adapter.clear();
            adapter.addCountries(new ArrayList<Country>(countries));
        }
        recyclerView.setAdapter(adapter);
    }

    /**
     * Uses the drawable named "country_" followed by the code lower-cased in the English locale;
     * for example, "DE" becomes country_de. getIdentifier returns 0 when no such drawable exists,
     * and any exception, such as one from a null code, also gives 0.
     */
    private int getFlagResId(String code) {
        try {
            String flagDrawableName = "country_" + code.toLowerCase(Locale.ENGLISH);
            return getResources().getIdentifier(
                    flagDrawableName, "drawable", getContext().getPackageName());
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        return 0;
    }

    public List<Country> getCountries() {
        return countries;
    }

    public void setCountries(List<Country> countries) {
        this.countries = new ArrayList<>(countries);
        // Before the fragment is added, only the field changes, and onViewCreated shows the stored
        // list later.
        if(isAdded()) {
            refreshAdapter();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity becomes the listener if it implements the interface.
        if(context instanceof OnCountrySelectedListener) {
            listener = (OnCountrySelectedListener) context;
        }
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        // A child fragment that implements the interface replaces any earlier listener when it
        // attaches.
        if(childFragment instanceof OnCountrySelectedListener) {
            listener = (OnCountrySelectedListener) childFragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutRes.stellar_dialog_country, container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        EditText searchView = getView().findViewById(ViewIds.country_searchview);
        // Setting the text fires the search watcher, so the filter goes back to the full list
        // before the dialog is shown again.
        searchView.setText(null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(ViewIds.country_list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));

        // A non-empty list set before the view existed is reused. Only an empty list leads to
        // decoding the string resource.
        if(countries != null && countries.size() > 0) {
            refreshAdapter();
        } else {
            loadCountries();
        }

        EditText searchView = view.findViewById(ViewIds.country_searchview);
        watchSearchField(searchView);
    }

    private void watchSearchField(EditText editText) {
        if(editText != null) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if(adapter != null) {
                        // Filter.filter works asynchronously, and each edit queues a new pass
                        // whose result replaces the shown rows.
                        adapter.getFilter().filter(editable.toString());
                    }
                }
            });
        }
    }

    /**
     * Only the fragment's field changes; an adapter that already exists keeps the listener it was
     * built with.
     */
    public void setOnCountrySelectedListener(OnCountrySelectedListener onCountrySelectedListener) {
        this.listener = onCountrySelectedListener;
    }

    public interface OnCountrySelectedListener {
        void onCountrySelected(String name, String countryCode);
    }
}
