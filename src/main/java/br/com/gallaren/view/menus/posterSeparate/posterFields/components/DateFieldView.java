/*
 * Keeps a Calendar value behind a text field that masks typed digits into dd/MM/yyyy, and also
 * offers a date picker dialog opened from a view attached with setOpenDateView. Typed text goes
 * through onTextChanged, which rebuilds the masked text and cursor and writes them back through
 * the callbacks. The last masked text is kept in current, so a call that arrives with that same
 * text is skipped. A date chosen in the picker goes through setValue and then callListeners, and
 * both conversion methods use the same dd/MM/yyyy pattern.
 */
package br.com.gallaren.view.menus.posterSeparate.posterFields.components;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;

import br.com.gallaren.view.menus.posterSeparate.posterFields.components.base.BaseFieldView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateFieldView extends BaseFieldView<Calendar> {

	/**
	 * Last masked text written back; comparing against it is what stops the same text from being
	 * processed twice.
	 */
	private String current = "";
	private String ddmmyyyy = "DDMMYYYY";
	private Calendar cal = Calendar.getInstance();
	private View openDateView;

	public DateFieldView(Context context) {
		super(context);
	}

	public DateFieldView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DateFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void init() {
		getTIET().setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE);
		super.setValidateWhenStopTyping(false);
	}

	public View getOpenDateView() {
		return openDateView;
	}

	public void setOpenDateView(View openDateView) {
		// The click listener is attached only when a different view is passed, so setting the same
		// view again does not stack listeners.
		if (this.openDateView != openDateView) {
			openDateView.setOnClickListener(view -> openDatePicker());
		}
		this.openDateView = openDateView;
	}

	private void openDatePicker() {
		// The picker opens on today unless a value exists, in which case it opens on that value's
		// date.
		Calendar calendar = Calendar.getInstance();
		if (getValue() != null) {
			calendar.setTime(getValue().getTime());
		}
		//date picker dialog
		DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
				// DatePicker months are zero-based like Calendar.MONTH, so they are set directly;
				// the time of day of the starting calendar is kept.
				calendar.set(year, month, dayOfMonth);
				setValue(calendar);
				callListeners();
			}
		},
				calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH));
		datePickerDialog.show();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count, OnTextChangedCallbacks callbacks) {

		super.onTextChanged(s, start, before, count, callbacks);

		if (!s.toString().equals(current)) {

			String clean = s.toString();
			String mmddyyyy = "";
			// Counts digits only, because the pattern removes every non-digit character including
			// dots.
			int cl = clean.replaceAll("[^\\d.]|\\.", "").length();

			clean = clean.replaceAll("[^\\d.]|\\.", "");
			String cleanC = current.replaceAll("[^\\d.]|\\.", "");

			// The cursor estimate adds one per slash already passed. For example, 3 digits gives
			// cp = 4 (after "12/3"), and 5 digits gives 7.
			int cp = cl;
			for (int i = 2; i <= cl && i < 6; i += 2) {
				cp++;
			}

			// When the digits are unchanged, for example because only a slash was deleted, the
			// cursor steps back one.
			if (clean.equals(cleanC)) cp--;

			// Short input is padded with spaces to eight characters so the fixed substrings below
			// work. For example, "123" becomes "12/3  /    ".
			if (clean.length() < 8) {
				for (int i = 0, to = ddmmyyyy.length() - clean.length(); i < to; i++) {
					mmddyyyy += " ";
				}
				clean = clean + mmddyyyy;
			} else {
				// Only the first eight digits are read; any further digits are dropped by the
				// reformat.
				int day = Integer.parseInt(clean.substring(0, 2));
				int mon = Integer.parseInt(clean.substring(2, 4));
				int year = Integer.parseInt(clean.substring(4, 8));

				if (mon < 1) mon = 1;
				else if (mon > 12) mon = 12;

				// The day is reset to 1 before the month and year are set, so that a day like 31
				// cannot roll the calendar into the next month before the month's maximum is read.
				cal.set(Calendar.DAY_OF_MONTH, 1);
				cal.set(Calendar.MONTH, mon - 1);

				if (year < 1900) year = 1900;
				else if (year > 2100) year = 2100;

				cal.set(Calendar.YEAR, year);
				// The day is capped at the month's length. For example, 31022023 becomes
				// 28/02/2023.
				day = (day > cal.getActualMaximum(Calendar.DATE)) ? cal.getActualMaximum(Calendar.DATE) : day;

				// The year is clamped to four digits above, so the result is exactly eight
				// characters.
				clean = String.format("%02d%02d%02d", day, mon, year);
			}

			clean = String.format("%s/%s/%s", clean.substring(0, 2), clean.substring(2, 4), clean.substring(4, 8));

			cp = cp < 0 ? 0 : cp;

			current = clean;

			callbacks.setText(current);
			// The cursor is capped at the text length, which is 10 for a full mask.
			callbacks.setSelection(cp >= current.length() ? current.length() : cp);

		}
	}

	@Override
	public String convertValueToDisplayableText(Calendar calendar) {
		if (calendar == null) return "";
		return new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime());
	}

	@Override
	public Calendar convertDisplayableTextToValue(String text) {
		if (text == null || text.isEmpty()) return null;

		try {
			// Padded partial text such as "12/3  /    " does not match the pattern, and the method
			// then returns null.
			Date date = new SimpleDateFormat("dd/MM/yyyy").parse(text);
			Calendar cal = Calendar.getInstance();
			cal.setTime(date);
			return cal;
		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		}
	}
}
