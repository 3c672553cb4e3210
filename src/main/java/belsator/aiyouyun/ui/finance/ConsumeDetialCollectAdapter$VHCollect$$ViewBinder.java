/*
 * Fills the five text fields of a VHCollect row holder from its layout, and nulls them again on
 * unbind.
 */
package belsator.aiyouyun.ui.finance;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class ConsumeDetialCollectAdapter$VHCollect$$ViewBinder<T extends belsator.aiyouyun.ui.finance.ConsumeDetialCollectAdapter.VHCollect> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout lacking one of the ids throws, naming the quoted field,
    // instead of leaving that field null.
    view = finder.findRequiredView(source, R.id.tv_bjdh, "field 'tvBjdh'");
    target.tvBjdh = finder.castView(view, R.id.tv_bjdh, "field 'tvBjdh'");
    view = finder.findRequiredView(source, R.id.tv_bjsj, "field 'tvBjsj'");
    target.tvBjsj = finder.castView(view, R.id.tv_bjsj, "field 'tvBjsj'");
    view = finder.findRequiredView(source, R.id.tv_bjje, "field 'tvBjje'");
    target.tvBjje = finder.castView(view, R.id.tv_bjje, "field 'tvBjje'");
    view = finder.findRequiredView(source, R.id.tv_zffs, "field 'tvZffs'");
    target.tvZffs = finder.castView(view, R.id.tv_zffs, "field 'tvZffs'");
    view = finder.findRequiredView(source, R.id.tv_czy, "field 'tvCzy'");
    target.tvCzy = finder.castView(view, R.id.tv_czy, "field 'tvCzy'");
  }

  @Override
  public void unbind(T target) {
    // All five fields bound above are cleared, so the holder no longer references the row views.
    target.tvBjdh = null;
    target.tvBjsj = null;
    target.tvBjje = null;
    target.tvZffs = null;
    target.tvCzy = null;
  }
}
