/*
 * Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which no registry serves:
 * a dialog with Android's DatePicker and TimePicker; submit hands the picked minute on.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {

    private final TimePickerBuilder options;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
    }

    public void show() {
        final LinearLayout content = new LinearLayout(options.context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(options.bgColor);
        final DatePicker datePicker = new DatePicker(options.context);
        final TimePicker timePicker = new TimePicker(options.context);
        timePicker.setIs24HourView(true);
        Calendar date = options.date == null ? Calendar.getInstance() : options.date;
        if (options.startDate != null) {
            datePicker.setMinDate(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null) {
            datePicker.setMaxDate(options.endDate.getTimeInMillis());
        }
        datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        timePicker.setHour(date.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(date.get(Calendar.MINUTE));
        datePicker.setVisibility(options.type[0] || options.type[1] || options.type[2] ? View.VISIBLE : View.GONE);
        timePicker.setVisibility(options.type[3] || options.type[4] ? View.VISIBLE : View.GONE);
        content.addView(datePicker);
        content.addView(timePicker);

        TextView title = new TextView(options.context);
        title.setText(options.titleText);
        title.setTextSize(options.titleSize);
        title.setTextColor(options.titleColor);
        title.setBackgroundColor(options.titleBgColor);
        title.setGravity(Gravity.CENTER);
        title.setPadding(20, 20, 20, 20);

        AlertDialog dialog = new AlertDialog.Builder(options.context)
                .setCustomTitle(title)
                .setView(content)
                .setNegativeButton(options.cancelText, null)
                .setPositiveButton(options.submitText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar picked = Calendar.getInstance();
                        picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                                timePicker.getHour(), timePicker.getMinute(), 0);
                        picked.set(Calendar.MILLISECOND, 0);
                        options.listener.onTimeSelect(picked.getTime(), content);
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(options.outSideCancelable);
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(options.submitColor);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(options.cancelColor);
    }
}
