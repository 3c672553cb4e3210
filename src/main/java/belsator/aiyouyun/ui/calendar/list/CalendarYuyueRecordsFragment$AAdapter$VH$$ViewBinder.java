/*
 * Binds the five child views of one appointment row into the holder's fields, and clears them
 * again. ButterKnife finds this class by its name when the holder's constructor calls
 * ButterKnife.bind, so bind runs once per created holder, before any row data is set.
 */
package belsator.aiyouyun.ui.calendar.list;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class CalendarYuyueRecordsFragment$AAdapter$VH$$ViewBinder<T extends CalendarYuyueRecordsFragment.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the inflated row lacks this
        // id. A renamed id in the row layout therefore breaks when the holder is created, not at
        // compile time.
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tv_mobile'");
        target.tv_mobile = finder.castView(view, R.id.tv_mobile, "field 'tv_mobile'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
        target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
        view = finder.findRequiredView(source, R.id.tv_doctor, "field 'tv_doctor'");
        target.tv_doctor = finder.castView(view, R.id.tv_doctor, "field 'tv_doctor'");
        view = finder.findRequiredView(source, R.id.bt_chufa, "field 'bt_chufa'");
        target.bt_chufa = finder.castView(view, R.id.bt_chufa, "field 'bt_chufa'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the holder's references to its views. Any later use of them
        // through the holder would then fail.
        target.tv_name = null;
        target.tv_mobile = null;
        target.tv_time = null;
        target.tv_doctor = null;
        target.bt_chufa = null;
    }
}
