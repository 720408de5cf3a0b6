package com.evlaro.plummarket.preference;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evlaro.plummarket.MainActivity;
import com.evlaro.plummarket.R;
import com.evlaro.plummarket.tutorial.TutorialActivity;
import com.prinevel.challenge.core.StellarChallenges;
import com.prinevel.challenge.core.StellarChallenges.ChallengeReceivedListener;
import com.prinevel.challenge.core.StellarChallenges.Model.Challenge;
import com.prinevel.challenge.core.StellarChallenges.Model.ChallengeResponse;
import com.prinevel.uikit.widget.SpacingItemDecoration;

import app.session.SessionApplication;
import app.sound.DialogUtils;
import app.common.ui.media.DimensionUtils;

import java.util.List;

/**
 * A modal dialog used with challenges to select a preference
 */
public class PreferenceChooserDialog extends AlertDialog implements PreferenceOptionAdapter.OptionSelectionListener
{
	private Context context;
	private PreferenceOptionAdapter adapter;
	private Challenge challenge;
	private TextView headingView;
	private ProgressBar progressBar;
	private TextView errorView;
	private RecyclerView recyclerView;
	private EditText filterInput;
	private Button saveButton;

	/**
	 * Listen for the preference updates
	 */
	private ChallengeReceivedListener challengeListener = new ChallengeReceivedListener()
	{
		/**
		 * Handles displaying successfully received challenge
		 * @param challengeModel the received challenge
		 */
		@Override
		public void success(Challenge challengeModel)
		{
			// Callbacks can arrive after dismissal, so the views are updated only while the dialog
			// is visible.
			if (isShowing())
			{
				headingView.setText(challengeModel.getHeading());
				adapter = new PreferenceOptionAdapter(challengeModel, PreferenceChooserDialog.this);
				recyclerView.setAdapter(adapter);

				challenge = challengeModel;

				showContent();
			}
		}

		/**
		 * Handles displaying a failure message in a preferences
		 * @param message failure message to display
		 */
		@Override
		public void failure(String message)
		{
			// The application context is used so the toast still works if the dialog's context has
			// gone away.
			DialogUtils.showToast(SessionApplication.getInstance(), message);
			showError();
		}
	};

	/**
	 * Listens when you select an option
	 */
	StellarChallenges.ChallengeResponseReceivedListener responseListener = new StellarChallenges.ChallengeResponseReceivedListener ()
	{
		/**
		 * Clears the selection, opens the tutorial and hides the dialog
		 * @param model the challenge response
		 */
		@Override
		public void success(ChallengeResponse model)
		{
			// The selection is cleared and the tutorial opened only while showing; a response that
			// arrives after dismissal is ignored.
			if (isShowing())
			{
				saveButton.setEnabled(true);
				MainActivity.refreshHomeFragment();
				adapter.clearSelection();

				context.startActivity(new Intent(context, TutorialActivity.class));
				dismiss();
			}
		}

		/**
		 * Notifies the user of a failure and enables saving again
		 * @param message the failure message
		 */
		@Override
		public void failure(String message)
		{
			if (isShowing())
			{
				DialogUtils.showToast(context, message);
				saveButton.setEnabled(true);
			}
		}
	};

	/**
	 * Listens when the user tries to filter the option
	 */
	private TextWatcher filterWatcher = new TextWatcher()
	{
		/**
		 * Filters the options with the new text
		 * @param editable the filter text
		 */
		@Override
		public void afterTextChanged(Editable editable)
		{
			// Lowercased here and again inside filter, so matching ignores case.
			String filterText = editable.toString().toLowerCase();
			if (adapter != null)
			{
				if (TextUtils.isEmpty(filterText))
				{
					adapter.showAllItems();
				}
				else
				{
					adapter.filter(filterText);
				}
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after)
		{
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count)
		{
		}
	};

	/**
	 * Creates a preference chooser dialog
	 * @param context the view context
	 */
	public PreferenceChooserDialog(Context context)
	{
		super(context);
		this.context = context;
	}

	/**
	 * Creates the view
	 * @param savedInstanceState the activity state
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stellar_dialog_preference_chooser);

		setupViews();
		showLoading();
		bindChallenge();
	}

	/**
	 * Disables back button for the dialog
	 */
	@Override
	public void onBackPressed()
	{
	}

	/**
	 * Sets up the dialog views
	 */
	private void setupViews()
	{
		// The transparent decor lets the layout's own background shape show through.
		getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
		// Clearing these flags lets the filter EditText take focus and raise the soft keyboard
		// inside an AlertDialog.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		// Combined with the empty onBackPressed, this means the dialog closes only through a
		// successful save.
		setCancelable(false);

		headingView = (TextView)findViewById(R.id.heading_text_view);

		progressBar = (ProgressBar)findViewById(R.id.loading_view);
		errorView = (TextView)findViewById(R.id.error_view);
		errorView.setOnClickListener(new View.OnClickListener()
		{
			/**
			 * Reloads the preference
			 * @param view the view clicked
			 */
			@Override
			public void onClick(View view)
			{
				showLoading();
				// A retry reloads only the preferred_store_location challenge.
				StellarChallenges.refreshChallenge("preferred_store_location", false, challengeListener);
			}
		});

		recyclerView = (RecyclerView)findViewById(R.id.domain_recycler_view);
		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		recyclerView.setHasFixedSize(true);
		recyclerView.addItemDecoration(new SpacingItemDecoration(DimensionUtils.dpToPx(2f, context)));

		filterInput = (EditText)findViewById(R.id.filter_edit_text);
		filterInput.addTextChangedListener(filterWatcher);

		saveButton = (Button)findViewById(R.id.preference_save);
		saveButton.setOnClickListener(new View.OnClickListener()
		{
			/**
			 * Saves the selected preference
			 * @param view the view clicked
			 */
			@Override
			public void onClick(View view)
			{
				if (adapter != null)
				{
					if (adapter.getSelectedItems() != null && !adapter.getSelectedItems().isEmpty())
					{
						// The button is disabled to block a second submit until the response
						// listener enables it again.
						saveButton.setEnabled(false);
						String answers = joinSelection(adapter.getSelectedItems());

						StellarChallenges.Model.RequestBody body = new StellarChallenges().new Model().new RequestBody();
						body.getAnswer().addObject("preferred_store_location", answers);

						// This relies on challenge being set by parseChallenge or by a loaded
						// challenge; an adapter only exists when one was.
						StellarChallenges.submitChallengeResponse(challenge.getId(), body, responseListener);
					}
					else
					{
						DialogUtils.showToast(context, R.string.alert_error);
					}
				}
			}
		});
	}

	/**
	 * Shows the dialog content
	 */
	private void showContent()
	{
		progressBar.setVisibility(View.INVISIBLE);
		errorView.setVisibility(View.INVISIBLE);
		recyclerView.setVisibility(View.VISIBLE);
	}

	/**
	 * Shows the error message
	 */
	private void showError()
	{
		progressBar.setVisibility(View.INVISIBLE);
		errorView.setVisibility(View.VISIBLE);
		recyclerView.setVisibility(View.INVISIBLE);
	}

	/**
	 * Shows the loading view
	 */
	private void showLoading()
	{
		progressBar.setVisibility(View.VISIBLE);
		errorView.setVisibility(View.INVISIBLE);
		recyclerView.setVisibility(View.INVISIBLE);
	}

	/**
	 * Parse the challenge from a string of JSON
	 * @param challengeString the challenge string in JSON format
	 */
	public void parseChallenge(String challengeString)
	{
		Gson gson = new Gson();
		Challenge challenge = gson.fromJson(challengeString, Challenge.class);

		this.challenge = challenge;
	}

	/**
	 * Binds the challenge to the view
	 */
	private void bindChallenge()
	{
		// Without a parsed challenge, the loading view remains until something else supplies one.
		if (challenge != null)
		{
			headingView.setText(challenge.getHeading());

			adapter = new PreferenceOptionAdapter(challenge, this);
			recyclerView.setAdapter(adapter);

			showContent();
		}
	}

	/**
	 * Joins the selected preference into a display string
	 * @param items the list of selected items
	 * @return the display string
	 */
	private String joinSelection(List<String> items)
	{
		if (items.isEmpty())
		{
			return "";
		}

		StringBuilder builder = new StringBuilder();

		for (String item: items)
		{
			builder
					.append(item)
					.append(", ");
		}

		// The trailing ", " is removed: ["A","B"] builds "A, B, " of length 6, and substring(0, 4)
		// gives "A, B".
		return builder.toString().substring(0, builder.length() - 2);
	}
}
