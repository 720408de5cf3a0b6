/*
 * Presents a profile date field that is changed only through a date picker dialog, never by
 * typing. bindValue keeps the raw stored date and shows it converted by DateHelper for display.
 * The picker writes a user-formatted date back into the field and keeps a year-month-day string in
 * serverDate. getDataChanges converts the shown text back through DateHelper and compares it with
 * the stored value.
 */
package com.prinevel.profile.ui.views;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;

import com.prinevel.profile.core.StellarNewProfile;

import app.media.DateHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class StellarDateEditText extends ClearableProfileEditText {

    protected String storedDate;
    private String serverDate;

    public StellarDateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void openEditor() {
        Context context = getContext();

        Date cDate = DateHelper.parseFlexibleDate(editText.getText()
              .toString(), context);
        Calendar c = Calendar.getInstance();
        // With no parsable date in the field, the picker opens on today's month and day one year
        // back; if the current year is Y, it starts in Y-1.
        int year = c.get(Calendar.YEAR) - 1;
        if (cDate != null) {
            c.setTime(cDate);
            year = c.get(Calendar.YEAR);
        }

        // Launch Date Picker Dialog
        DatePickerDialog dpd = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {

            // Left-pads one-digit values with a single zero, so 3 becomes "03" and 12 stays "12".
            private String padTwoDigits(int digits) {
                final String zero = (digits < 10) ? "0" : "";
                return zero + digits;
            }

            @SuppressLint("DefaultLocale")
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Display Selected date in textbox
                serverDate = year + "-" +
                      padTwoDigits(monthOfYear + 1) +
                      "-" + padTwoDigits(dayOfMonth);
                // GregorianCalendar takes the picker's zero-based month as it is, while serverDate
                // above adds one; picking 5 March gives month 2 here and "-03-" in serverDate.
                Calendar gcal = new GregorianCalendar(year, monthOfYear, dayOfMonth);
                String mdate = DateHelper.formatWithUserFormat(new Date(gcal.getTimeInMillis()), getContext());
                editText.setText(mdate);
            }
        }, year, c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

        // Caps the picker at the current moment, so no future date can be chosen.
        dpd.getDatePicker()
              .setMaxDate(Calendar.getInstance()
                    .getTimeInMillis());
        dpd.show();
    }

    @Override
    public String getDataChanges() {
        if (editText.getVisibility() == View.GONE) {
            return null;
        }
        String date = this.editText.getText()
              .toString();
        // Empty text skips conversion and stays "".
        if (!date.isEmpty()) {
            date = DateHelper.displayToServerDate(date, getContext());
        }

        // With no stored date, an empty field is not returned as a change.
        if (date == null || (date.equals(storedDate)) || (storedDate == null && date.isEmpty())) {
            // A null conversion result also reports no change; with a stored date and an empty
            // field, "" is returned to signal a cleared date.
            return null;
        }
        else {
            return date;
        }
    }

    @Override
    public void bindValue(String date, StellarNewProfile.Model.Datum datum) {
        super.bindValue(date, datum);
        // The raw value is kept so getDataChanges can compare its converted text against it.
        storedDate = date;

        // There is a potential for the stored date to be null
        if (!TextUtils.isEmpty(storedDate)) {
            // Only a non-empty value is converted and shown; for null or empty the field keeps
            // whatever text it already had.
            date = DateHelper.serverToDisplayDate(storedDate, getContext());
            editText.setText(date);
        }

        // Disable the ability for text edits, but not the ability to click on the text field
        editText.setKeyListener(null);
    }

    /**
     * Set only by the picker callback, so it stays null until a date is chosen in this view's
     * dialog.
     */
    public String getServerDate() {
        return serverDate;
    }
}
