/*
 * Attaches the activity's form fields by id and sends clicks from ten of those fields, and from
 * the back and save buttons, to a single onClick. It implements ViewBinder directly, so no
 * superclass bindings run first. unbind sets every field back to null.
 */
package belsator.aiyouyun.ui.record;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;

public class RecordBookPifukeActivity$$ViewBinder<T extends RecordBookPifukeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    // One local is reused for each lookup. Each value is read only by the statements right after
    // it is assigned, so only the order inside each lookup matters.
    View view;
    // findRequiredView throws when the id is missing from the source, and the description string
    // names the field in that error. castView casts to the field's declared type and fails if the
    // view is of another type.
    view = finder.findRequiredView(source, R.id.iev_zhusu, "field 'zhusu'");
    target.zhusu = finder.castView(view, R.id.iev_zhusu, "field 'zhusu'");
    view = finder.findRequiredView(source, R.id.iev_rchfqk, "field 'rchfqk'");
    target.rchfqk = finder.castView(view, R.id.iev_rchfqk, "field 'rchfqk'");
    view = finder.findRequiredView(source, R.id.iev_baoshai, "field 'baoshai'");
    target.baoshai = finder.castView(view, R.id.iev_baoshai, "field 'baoshai'");
    view = finder.findRequiredView(source, R.id.iev_meirongzhiliao, "field 'meirongzhiliao'");
    target.meirongzhiliao = finder.castView(view, R.id.iev_meirongzhiliao, "field 'meirongzhiliao'");
    view = finder.findRequiredView(source, R.id.iev_guominshi, "field 'guominshi'");
    target.guominshi = finder.castView(view, R.id.iev_guominshi, "field 'guominshi'");
    view = finder.findRequiredView(source, R.id.iev_jingshenjibing, "field 'jingshenjibing'");
    target.jingshenjibing = finder.castView(view, R.id.iev_jingshenjibing, "field 'jingshenjibing'");
    view = finder.findRequiredView(source, R.id.iev_sechentizhi, "field 'sechentizhi'");
    target.sechentizhi = finder.castView(view, R.id.iev_sechentizhi, "field 'sechentizhi'");
    view = finder.findRequiredView(source, R.id.iev_bahentizhi, "field 'bahentizhi'");
    target.bahentizhi = finder.castView(view, R.id.iev_bahentizhi, "field 'bahentizhi'");
    // From sesuban through duomaozheng, each view is both stored in a field and used as a click
    // source, so its description names both roles.
    view = finder.findRequiredView(source, R.id.iev_sesuban, "field 'sesuban' and method 'onClick'");
    target.sesuban = finder.castView(view, R.id.iev_sesuban, "field 'sesuban'");
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances,
    // and a posted runnable sets that flag again. A second tap on any of these views before that
    // runnable runs is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        // onClick receives the clicked view itself, so the activity has to tell the ten field
        // views, the back button and the save button apart by that view's id.
        target.onClick(v);
      }
    });
    // taiji follows the same field-plus-listener pattern. Each of these views gets its own
    // listener instance, but all of them end in the same onClick.
    view = finder.findRequiredView(source, R.id.iev_taiji, "field 'taiji' and method 'onClick'");
    target.taiji = finder.castView(view, R.id.iev_taiji, "field 'taiji'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iev_xueguanjibing, "field 'xueguanjibing' and method 'onClick'");
    target.xueguanjibing = finder.castView(view, R.id.iev_xueguanjibing, "field 'xueguanjibing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iev_wenshen, "field 'wenshen' and method 'onClick'");
    target.wenshen = finder.castView(view, R.id.iev_wenshen, "field 'wenshen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iev_cuochuang, "field 'cuochuang' and method 'onClick'");
    target.cuochuang = finder.castView(view, R.id.iev_cuochuang, "field 'cuochuang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // bahen and bahentizhi are separate ids and separate fields; only bahen gets a click listener
    // here.
    view = finder.findRequiredView(source, R.id.iev_bahen, "field 'bahen' and method 'onClick'");
    target.bahen = finder.castView(view, R.id.iev_bahen, "field 'bahen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iev_nenfu, "field 'nenfu' and method 'onClick'");
    target.nenfu = finder.castView(view, R.id.iev_nenfu, "field 'nenfu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iev_zhouwen, "field 'zhouwen' and method 'onClick'");
    target.zhouwen = finder.castView(view, R.id.iev_zhouwen, "field 'zhouwen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iev_zhuishengwu, "field 'zhuishengwu' and method 'onClick'");
    target.zhuishengwu = finder.castView(view, R.id.iev_zhuishengwu, "field 'zhuishengwu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iev_duomaozheng, "field 'duomaozheng' and method 'onClick'");
    target.duomaozheng = finder.castView(view, R.id.iev_duomaozheng, "field 'duomaozheng'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // The last four form fields are bound without listeners, so taps on them never reach onClick
    // through this binder.
    view = finder.findRequiredView(source, R.id.iev_qitabingli, "field 'qitabingli'");
    target.qitabingli = finder.castView(view, R.id.iev_qitabingli, "field 'qitabingli'");
    view = finder.findRequiredView(source, R.id.iev_qita, "field 'qita'");
    target.qita = finder.castView(view, R.id.iev_qita, "field 'qita'");
    view = finder.findRequiredView(source, R.id.iev_zonghezhenduan, "field 'zonghezhenduan'");
    target.zonghezhenduan = finder.castView(view, R.id.iev_zonghezhenduan, "field 'zonghezhenduan'");
    view = finder.findRequiredView(source, R.id.iev_zhiliaoxiangmuyucishu, "field 'zhiliaoxiangmuyucishu'");
    target.zhiliaoxiangmuyucishu = finder.castView(view, R.id.iev_zhiliaoxiangmuyucishu, "field 'zhiliaoxiangmuyucishu'");
    // save_layout is bound from the bt_save_layout id. That is a different id from bt_save below,
    // which gets a listener but no field.
    view = finder.findRequiredView(source, R.id.bt_save_layout, "field 'save_layout'");
    target.save_layout = finder.castView(view, R.id.bt_save_layout, "field 'save_layout'");
    // iv_back and bt_save are looked up only to attach listeners. Once bind returns, only those
    // listeners keep a reference to their views and to the target.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_save, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  /**
   * Sets all 23 fields bound above back to null. The listeners attached in bind are not removed
   * here and stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.zhusu = null;
    target.rchfqk = null;
    target.baoshai = null;
    target.meirongzhiliao = null;
    target.guominshi = null;
    target.jingshenjibing = null;
    target.sechentizhi = null;
    target.bahentizhi = null;
    target.sesuban = null;
    target.taiji = null;
    target.xueguanjibing = null;
    target.wenshen = null;
    target.cuochuang = null;
    target.bahen = null;
    target.nenfu = null;
    target.zhouwen = null;
    target.zhuishengwu = null;
    target.duomaozheng = null;
    target.qitabingli = null;
    target.qita = null;
    target.zonghezhenduan = null;
    target.zhiliaoxiangmuyucishu = null;
    // save_layout is cleared last, matching its place as the last field bound in bind.
    target.save_layout = null;
  }
}
