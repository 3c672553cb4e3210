// Stand-in for AndroidPicker's DateTimePicker: wheels for year, month, day, hour and minute; confirm hands back the picked values.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import cn.qqtheme.framework.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DateTimePicker extends WheelPicker {
    public static final int NONE = -1;
    public static final int YEAR_MONTH_DAY = 0;
    public static final int YEAR_MONTH = 1;
    public static final int HOUR_24 = 3;
    private final int dateMode;
    private final int timeMode;
    private int startYear;
    private int endYear;
    protected int selectedYear;
    protected int selectedMonth;
    protected int selectedDay;
    protected int selectedHour;
    protected int selectedMinute;
    private boolean resetWhileWheel = true;
    private WheelView monthView;
    private WheelView dayView;
    private OnDateTimePickListener onDateTimePickListener;

    /**
     * Year, month and day, with hour and minute unless timeMode is NONE.
     */
    public DateTimePicker(Activity activity, int timeMode) {
        this(activity, YEAR_MONTH_DAY, timeMode);
    }

    /**
     * A mode of NONE hides that part; YEAR_MONTH hides the day.
     */
    public DateTimePicker(Activity activity, int dateMode, int timeMode) {
        super(activity);
        this.dateMode = dateMode;
        this.timeMode = timeMode;
        Calendar c = Calendar.getInstance();
        setSelectedItem(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
        setRange(selectedYear - 10, selectedYear + 10);
    }

    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
        selectedHour = hour;
        selectedMinute = minute;
    }

    /**
     * Whether turning the year or month wheel moves the lower date wheels back to their first row.
     */
    public void setResetWhileWheel(boolean resetWhileWheel) {
        this.resetWhileWheel = resetWhileWheel;
    }

    public void setOnDateTimePickListener(OnDateTimePickListener listener) {
        onDateTimePickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        selectedYear = Math.max(startYear, Math.min(endYear, selectedYear));
        if (dateMode != NONE) {
            addWheel(layout, startYear, endYear, selectedYear, 0);
            monthView = addWheel(layout, 1, 12, selectedMonth, 1);
            if (dateMode == YEAR_MONTH_DAY) {
                selectedDay = Math.min(selectedDay, daysOfMonth());
                dayView = addWheel(layout, 1, daysOfMonth(), selectedDay, 2);
            }
        }
        if (timeMode != NONE) {
            addWheel(layout, 0, 23, selectedHour, 3);
            addWheel(layout, 0, 59, selectedMinute, 4);
        }
        return layout;
    }

    private WheelView addWheel(LinearLayout layout, final int from, int to, int value, final int column) {
        List<String> items = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            items.add(column == 0 ? String.valueOf(i) : twoDigits(i));
        }
        WheelView wheelView = createWheelView();
        wheelView.setItems(items, value - from);
        wheelView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                onWheeled(column, from + index);
            }
        });
        layout.addView(wheelView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheelView;
    }

    private void onWheeled(int column, int value) {
        if (column == 0) {
            selectedYear = value;
            if (resetWhileWheel) {
                selectedMonth = 1;
                monthView.setValue(0);
            }
        } else if (column == 1) {
            selectedMonth = value;
        } else if (column == 2) {
            selectedDay = value;
        } else if (column == 3) {
            selectedHour = value;
        } else {
            selectedMinute = value;
        }
        if (dayView != null && column < 2) {
            selectedDay = resetWhileWheel ? 1 : Math.min(selectedDay, daysOfMonth());
            List<String> days = new ArrayList<>();
            for (int i = 1; i <= daysOfMonth(); i++) {
                days.add(twoDigits(i));
            }
            dayView.setItems(days, selectedDay - 1);
        }
    }

    private int daysOfMonth() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(selectedYear, selectedMonth - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    protected static String twoDigits(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    @Override
    public void onSubmit() {
        if (onDateTimePickListener instanceof OnYearMonthDayTimePickListener) {
            ((OnYearMonthDayTimePickListener) onDateTimePickListener).onDateTimePicked(String.valueOf(selectedYear),
                    twoDigits(selectedMonth), twoDigits(selectedDay), twoDigits(selectedHour), twoDigits(selectedMinute));
        }
    }

    public interface OnDateTimePickListener {
    }

    public interface OnYearMonthDayTimePickListener extends OnDateTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }
}
