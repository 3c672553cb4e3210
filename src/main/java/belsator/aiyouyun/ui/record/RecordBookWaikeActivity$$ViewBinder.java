/*
 * Wires the views of RecordBookWaikeActivity's layout into its fields and click handler for
 * ButterKnife. bind looks up each view by resource id inside source, casts it to the field's type
 * and stores it on target. It also attaches debounced click listeners for three ids, and all of
 * them forward to target.onClick. unbind nulls every field that bind filled. bind has to run
 * before the activity reads any of these fields, and unbind leaves the click listeners in place on
 * the views.
 */
package belsator.aiyouyun.ui.record;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.views.ItemEditView;
import belsator.aiyouyun.common.views.ItemRadioView;

/**
 * Generic over T so a subclass of the activity can reuse the same binder; it assigns target's
 * fields directly, so those fields must be visible from this package and cannot be private.
 */
public class RecordBookWaikeActivity$$ViewBinder<T extends RecordBookWaikeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener has to be attached right after its
    // own lookup, before view is overwritten by the next one.
    View view;
    view = finder.findRequiredView(source, R.id.iev_zhusu, "field 'iev_zhusu'");
    target.iev_zhusu = finder.castView(view, R.id.iev_zhusu, "field 'iev_zhusu'");
    view = finder.findRequiredView(source, R.id.iev_gaoxueya, "field 'gaoxueya'");
    target.gaoxueya = finder.castView(view, R.id.iev_gaoxueya, "field 'gaoxueya'");
    view = finder.findRequiredView(source, R.id.iev_tangniaobing, "field 'tangniaobing'");
    target.tangniaobing = finder.castView(view, R.id.iev_tangniaobing, "field 'tangniaobing'");
    view = finder.findRequiredView(source, R.id.iev_xinzangbing, "field 'xinzangbing'");
    target.xinzangbing = finder.castView(view, R.id.iev_xinzangbing, "field 'xinzangbing'");
    view = finder.findRequiredView(source, R.id.iev_jiakang, "field 'jiakang'");
    target.jiakang = finder.castView(view, R.id.iev_jiakang, "field 'jiakang'");
    view = finder.findRequiredView(source, R.id.iev_ganbing, "field 'ganbing'");
    target.ganbing = finder.castView(view, R.id.iev_ganbing, "field 'ganbing'");
    view = finder.findRequiredView(source, R.id.iev_jiehebing, "field 'jiehebing'");
    target.jiehebing = finder.castView(view, R.id.iev_jiehebing, "field 'jiehebing'");
    view = finder.findRequiredView(source, R.id.iev_xiyanyinjiu, "field 'xiyanyinjiu'");
    target.xiyanyinjiu = finder.castView(view, R.id.iev_xiyanyinjiu, "field 'xiyanyinjiu'");
    view = finder.findRequiredView(source, R.id.iev_huoxuehuayu, "field 'huoxuehuayu'");
    target.huoxuehuayu = finder.castView(view, R.id.iev_huoxuehuayu, "field 'huoxuehuayu'");
    view = finder.findRequiredView(source, R.id.iev_hunyushi, "field 'hunyushi'");
    target.hunyushi = finder.castView(view, R.id.iev_hunyushi, "field 'hunyushi'");
    view = finder.findRequiredView(source, R.id.iev_yunchan, "field 'yunchan'");
    target.yunchan = finder.castView(view, R.id.iev_yunchan, "field 'yunchan'");
    view = finder.findRequiredView(source, R.id.iev_yuejingqi, "field 'yuejingqi'");
    target.yuejingqi = finder.castView(view, R.id.iev_yuejingqi, "field 'yuejingqi'");
    // This view is both stored in lastyuejing and made clickable, so its description names the
    // field and the method together; the listener goes on the same view object just assigned to
    // the field.
    view = finder.findRequiredView(source, R.id.iev_lastyuejing, "field 'lastyuejing' and method 'onClick'");
    target.lastyuejing = finder.castView(view, R.id.iev_lastyuejing, "field 'lastyuejing'");
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has finished
    // with the previous one, so a quick double tap on the date row calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iev_guominshi, "field 'guominshi'");
    target.guominshi = finder.castView(view, R.id.iev_guominshi, "field 'guominshi'");
    view = finder.findRequiredView(source, R.id.iev_cxxjbs, "field 'cxxjbs'");
    target.cxxjbs = finder.castView(view, R.id.iev_cxxjbs, "field 'cxxjbs'");
    view = finder.findRequiredView(source, R.id.iev_jingshenbingshi, "field 'jingshenbingshi'");
    target.jingshenbingshi = finder.castView(view, R.id.iev_jingshenbingshi, "field 'jingshenbingshi'");
    view = finder.findRequiredView(source, R.id.iev_bahentizhi, "field 'bahentizhi'");
    target.bahentizhi = finder.castView(view, R.id.iev_bahentizhi, "field 'bahentizhi'");
    view = finder.findRequiredView(source, R.id.iev_qitabingshi, "field 'qitabingshi'");
    target.qitabingshi = finder.castView(view, R.id.iev_qitabingshi, "field 'qitabingshi'");
    view = finder.findRequiredView(source, R.id.iev_tige_t, "field 'tige_t'");
    target.tige_t = finder.castView(view, R.id.iev_tige_t, "field 'tige_t'");
    view = finder.findRequiredView(source, R.id.iev_tige_p, "field 'tige_p'");
    target.tige_p = finder.castView(view, R.id.iev_tige_p, "field 'tige_p'");
    view = finder.findRequiredView(source, R.id.iev_tige_r, "field 'tige_r'");
    target.tige_r = finder.castView(view, R.id.iev_tige_r, "field 'tige_r'");
    view = finder.findRequiredView(source, R.id.iev_tige_bp, "field 'tige_bp'");
    target.tige_bp = finder.castView(view, R.id.iev_tige_bp, "field 'tige_bp'");
    view = finder.findRequiredView(source, R.id.iev_xinfeiqingkuang, "field 'xinfeiqingkuang'");
    target.xinfeiqingkuang = finder.castView(view, R.id.iev_xinfeiqingkuang, "field 'xinfeiqingkuang'");
    view = finder.findRequiredView(source, R.id.iev_sizhiqingkuang, "field 'sizhiqingkuang'");
    target.sizhiqingkuang = finder.castView(view, R.id.iev_sizhiqingkuang, "field 'sizhiqingkuang'");
    view = finder.findRequiredView(source, R.id.iev_fubuqingkuang, "field 'fubuqingkuang'");
    target.fubuqingkuang = finder.castView(view, R.id.iev_fubuqingkuang, "field 'fubuqingkuang'");
    view = finder.findRequiredView(source, R.id.iev_sjxtqingkuang, "field 'sjxtqingkuang'");
    target.sjxtqingkuang = finder.castView(view, R.id.iev_sjxtqingkuang, "field 'sjxtqingkuang'");
    view = finder.findRequiredView(source, R.id.iev_zhuankeqingkuang, "field 'zhuankeqingkuang'");
    target.zhuankeqingkuang = finder.castView(view, R.id.iev_zhuankeqingkuang, "field 'zhuankeqingkuang'");
    view = finder.findRequiredView(source, R.id.iev_hyjfzjcjg, "field 'hyjfzjcjg'");
    target.hyjfzjcjg = finder.castView(view, R.id.iev_hyjfzjcjg, "field 'hyjfzjcjg'");
    view = finder.findRequiredView(source, R.id.iev_shuqianzhaoxiang, "field 'shuqianzhaoxiang'");
    target.shuqianzhaoxiang = finder.castView(view, R.id.iev_shuqianzhaoxiang, "field 'shuqianzhaoxiang'");
    view = finder.findRequiredView(source, R.id.iev_shcxzp, "field 'shcxzp'");
    target.shcxzp = finder.castView(view, R.id.iev_shcxzp, "field 'shcxzp'");
    view = finder.findRequiredView(source, R.id.iev_shuqianzhenduan, "field 'shuqianzhenduan'");
    target.shuqianzhenduan = finder.castView(view, R.id.iev_shuqianzhenduan, "field 'shuqianzhenduan'");
    view = finder.findRequiredView(source, R.id.iev_zhiliaocuoshi, "field 'zhiliaocuoshi'");
    target.zhiliaocuoshi = finder.castView(view, R.id.iev_zhiliaocuoshi, "field 'zhiliaocuoshi'");
    // save_layout is the container the activity hides when a record is opened without edit mode;
    // it is cast to LinearLayout to match the field type.
    view = finder.findRequiredView(source, R.id.bt_save_layout, "field 'save_layout'");
    target.save_layout = finder.castView(view, R.id.bt_save_layout, "field 'save_layout'");
    // The back and save views are never kept in fields; they are looked up only to attach
    // listeners, and the activity tells them apart by view id inside onClick.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Save clicks pass through the same debounce, which keeps a fast double tap from running
    // onClick a second time.
    view = finder.findRequiredView(source, R.id.bt_save, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears every field that bind assigned so the activity no longer holds its views; iv_back and
   * bt_save have no fields, so nothing is cleared for them, and all listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.iev_zhusu = null;
    target.gaoxueya = null;
    target.tangniaobing = null;
    target.xinzangbing = null;
    target.jiakang = null;
    target.ganbing = null;
    target.jiehebing = null;
    target.xiyanyinjiu = null;
    target.huoxuehuayu = null;
    target.hunyushi = null;
    target.yunchan = null;
    target.yuejingqi = null;
    target.lastyuejing = null;
    target.guominshi = null;
    target.cxxjbs = null;
    target.jingshenbingshi = null;
    target.bahentizhi = null;
    target.qitabingshi = null;
    target.tige_t = null;
    target.tige_p = null;
    target.tige_r = null;
    target.tige_bp = null;
    target.xinfeiqingkuang = null;
    target.sizhiqingkuang = null;
    target.fubuqingkuang = null;
    target.sjxtqingkuang = null;
    target.zhuankeqingkuang = null;
    target.hyjfzjcjg = null;
    target.shuqianzhaoxiang = null;
    target.shcxzp = null;
    target.shuqianzhenduan = null;
    target.zhiliaocuoshi = null;
    target.save_layout = null;
  }
}
