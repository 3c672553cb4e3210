/*
 * Connects CustomerBiFragment's fifteen TextView fields to views in its inflated layout, then
 * clears them again. bind first lets the base detail-fragment binder attach the inherited views,
 * then looks up each field's id in source. unbind calls the base unbind and sets every one of
 * these fields to null. So bind must run before the fields are used, and unbind once the view is
 * gone.
 */
package belsator.aiyouyun.ui.crm.customerdetail;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseDetailFragment$$ViewBinder;

public class CustomerBiFragment$$ViewBinder<T extends CustomerBiFragment> extends BaseDetailFragment$$ViewBinder<T> {
  /**
   * finder resolves ids against source, which here is the fragment's root view. findRequiredView
   * throws if an id is absent and puts the quoted field name in its message, so a layout missing
   * any of these ids fails at bind time instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder fills the fields declared in BaseDetailFragment; without this call those
    // fields would stay null.
    super.bind(finder, target, source);
    // Each line follows the same pattern: a required lookup, a cast to TextView through castView
    // (which reports the id and field if the view has another type), then assignment to the
    // fragment's field.
    target.tvIsnew = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_isnew, "field 'tvIsnew'"), R.id.tv_isnew, "field 'tvIsnew'");
    target.tvYuyue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_yuyue, "field 'tvYuyue'"), R.id.tv_yuyue, "field 'tvYuyue'");
    target.tvYuyuedaodian = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_yuyuedaodian, "field 'tvYuyuedaodian'"), R.id.tv_yuyuedaodian, "field 'tvYuyuedaodian'");
    target.tvZuijindaodian = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_zuijindaodian, "field 'tvZuijindaodian'"), R.id.tv_zuijindaodian, "field 'tvZuijindaodian'");
    target.tvIsdaodian = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_isdaodian, "field 'tvIsdaodian'"), R.id.tv_isdaodian, "field 'tvIsdaodian'");
    target.tvJiuzhen = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_jiuzhen, "field 'tvJiuzhen'"), R.id.tv_jiuzhen, "field 'tvJiuzhen'");
    target.tvZuijinjiuzhen = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_zuijinjiuzhen, "field 'tvZuijinjiuzhen'"), R.id.tv_zuijinjiuzhen, "field 'tvZuijinjiuzhen'");
    target.tvYhqlq = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_yhqlq, "field 'tvYhqlq'"), R.id.tv_yhqlq, "field 'tvYhqlq'");
    target.tvZuijinlqyhx = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_zuijinlqyhx, "field 'tvZuijinlqyhx'"), R.id.tv_zuijinlqyhx, "field 'tvZuijinlqyhx'");
    target.tvYhqhx = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_yhqhx, "field 'tvYhqhx'"), R.id.tv_yhqhx, "field 'tvYhqhx'");
    target.tvZuijinhexiao = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_zuijinhexiao, "field 'tvZuijinhexiao'"), R.id.tv_zuijinhexiao, "field 'tvZuijinhexiao'");
    target.tvChengdan = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_chengdan, "field 'tvChengdan'"), R.id.tv_chengdan, "field 'tvChengdan'");
    target.tvChengdane = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_chengdane, "field 'tvChengdane'"), R.id.tv_chengdane, "field 'tvChengdane'");
    target.tvCreatetime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_createtime, "field 'tvCreatetime'"), R.id.tv_createtime, "field 'tvCreatetime'");
    // The view is chosen by the id tv_avg_consume; the field name appears only in the error text.
    target.tvAvgCosume = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_avg_consume, "field 'tvAvgCosume'"), R.id.tv_avg_consume, "field 'tvAvgCosume'");
  }

  @Override public void unbind(T target) {
    // Clearing the references lets the old view hierarchy be garbage-collected when the fragment's
    // view is destroyed while the fragment lives on. The base unbind clears the inherited fields.
    super.unbind(target);
    target.tvIsnew = null;
    target.tvYuyue = null;
    target.tvYuyuedaodian = null;
    target.tvZuijindaodian = null;
    target.tvIsdaodian = null;
    target.tvJiuzhen = null;
    target.tvZuijinjiuzhen = null;
    target.tvYhqlq = null;
    target.tvZuijinlqyhx = null;
    target.tvYhqhx = null;
    target.tvZuijinhexiao = null;
    target.tvChengdan = null;
    target.tvChengdane = null;
    target.tvCreatetime = null;
    target.tvAvgCosume = null;
  }
}
