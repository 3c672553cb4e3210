/*
 * Wires the edit fragment's layout to its fields and its click handler. bind looks up each view by
 * id, casts it into the matching field and, for the tappable ones, attaches a listener that
 * forwards to onViewClicked, where a switch on the view id picks the action. unbind clears the
 * same fields. bind must run before the fragment touches any of these fields, and onCreateView
 * ensures this through ButterKnife.bind.
 */
package belsator.aiyouyun.ui.zxsbench.addzixun;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;

public class ZixunEditFragment$$ViewBinder<T extends ZixunEditFragment> implements ButterKnife.ViewBinder<T>{
  /**
   * Each lookup is required: a missing id makes binding fail, and the description string names the
   * field or method in that failure. DebouncingOnClickListener drops rapid repeat taps, so a
   * double tap does not open two pickers or send two saves.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_zxs, "field 'tvZxs' and method 'onViewClicked'");
    target.tvZxs = finder.castView(view, R.id.tv_zxs, "field 'tvZxs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zlzxs, "field 'tvZlzxs' and method 'onViewClicked'");
    target.tvZlzxs = finder.castView(view, R.id.tv_zlzxs, "field 'tvZlzxs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jiuzhen_status, "field 'tvJiuzhenStatus' and method 'onViewClicked'");
    target.tvJiuzhenStatus = finder.castView(view, R.id.tv_jiuzhen_status, "field 'tvJiuzhenStatus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jiedai, "field 'tvJiedai' and method 'onViewClicked'");
    target.tvJiedai = finder.castView(view, R.id.tv_jiedai, "field 'tvJiedai'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_project, "field 'tvProject' and method 'onViewClicked'");
    target.tvProject = finder.castView(view, R.id.tv_project, "field 'tvProject'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_keshi, "field 'tvKeshi' and method 'onViewClicked'");
    target.tvKeshi = finder.castView(view, R.id.tv_keshi, "field 'tvKeshi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_doc_mrs, "field 'tvDocMrs' and method 'onViewClicked'");
    target.tvDocMrs = finder.castView(view, R.id.tv_doc_mrs, "field 'tvDocMrs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two title labels, the text box and the grid are bound without listeners; renderOld only
    // recolors the titles.
    target.tvKeshiTitle = finder.castView(finder.findRequiredView(source, R.id.tv_keshi_title, "field 'tvKeshiTitle'"), R.id.tv_keshi_title, "field 'tvKeshiTitle'");
    target.tvDocMrsTitle = finder.castView(finder.findRequiredView(source, R.id.tv_doc_mrs_title, "field 'tvDocMrsTitle'"), R.id.tv_doc_mrs_title, "field 'tvDocMrsTitle'");
    view = finder.findRequiredView(source, R.id.tv_reasons, "field 'tvReasons' and method 'onViewClicked'");
    target.tvReasons = finder.castView(view, R.id.tv_reasons, "field 'tvReasons'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etSituation = finder.castView(finder.findRequiredView(source, R.id.et_situation, "field 'etSituation'"), R.id.et_situation, "field 'etSituation'");
    target.rvChannelPhoto = finder.castView(finder.findRequiredView(source, R.id.rv_channel_photo, "field 'rvChannelPhoto'"), R.id.rv_channel_photo, "field 'rvChannelPhoto'");
    // The save button gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears exactly the twelve fields set in bind, so the fragment keeps no references to these
   * views after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvZxs = null;
    target.tvZlzxs = null;
    target.tvJiuzhenStatus = null;
    target.tvJiedai = null;
    target.tvProject = null;
    target.tvKeshi = null;
    target.tvDocMrs = null;
    target.tvKeshiTitle = null;
    target.tvDocMrsTitle = null;
    target.tvReasons = null;
    target.etSituation = null;
    target.rvChannelPhoto = null;
  }
}
