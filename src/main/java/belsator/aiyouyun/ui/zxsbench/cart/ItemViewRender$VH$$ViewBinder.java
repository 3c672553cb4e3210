/*
 * Copies 24 views out of a row layout into the matching fields of an ItemViewRender.VH, and clears
 * them again. ButterKnife.bind, called from the VH constructor, picks this class by its name and
 * runs bind once for each holder; unbind is the reverse step. Each field is filled by a lookup and
 * cast pair against one R.id. So the field list here has to stay in step with the @Bind
 * annotations on VH and with the ids in the inflated layout. The binder writes the fields
 * directly, which is why VH declares them without private.
 */
package belsator.aiyouyun.ui.zxsbench.cart;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.views.CYTextView;

public class ItemViewRender$VH$$ViewBinder<T extends ItemViewRender.VH> implements ButterKnife.ViewBinder<T> {
    /**
     * Looks each id up in source through finder, then casts the view to the declared type of the
     * target field, which castView infers from the assignment. findRequiredView throws if the id
     * is absent, and the quoted field string is only the text of that error message. A view of the
     * wrong class fails in castView instead. The reused local view carries nothing from one pair
     * to the next.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // tv_project_name is cast to the field's CYTextView type, so the layout must use that view
        // class here and not a plain TextView.
        view = finder.findRequiredView(source, R.id.tv_project_name, "field 'tvProjectName'");
        target.tvProjectName = finder.castView(view, R.id.tv_project_name, "field 'tvProjectName'");
        view = finder.findRequiredView(source, R.id.iv_thumb, "field 'ivThumb'");
        target.ivThumb = finder.castView(view, R.id.iv_thumb, "field 'ivThumb'");
        view = finder.findRequiredView(source, R.id.tv_keshi, "field 'tvKeshi'");
        target.tvKeshi = finder.castView(view, R.id.tv_keshi, "field 'tvKeshi'");
        view = finder.findRequiredView(source, R.id.tv_specifications, "field 'tvSpecifications'");
        target.tvSpecifications = finder.castView(view, R.id.tv_specifications, "field 'tvSpecifications'");
        view = finder.findRequiredView(source, R.id.tv_stock, "field 'tvStock'");
        target.tvStock = finder.castView(view, R.id.tv_stock, "field 'tvStock'");
        view = finder.findRequiredView(source, R.id.tv_project_price, "field 'tvProjectPrice'");
        target.tvProjectPrice = finder.castView(view, R.id.tv_project_price, "field 'tvProjectPrice'");
        view = finder.findRequiredView(source, R.id.ll_project_count, "field 'llProjectCount'");
        target.llProjectCount = finder.castView(view, R.id.ll_project_count, "field 'llProjectCount'");
        view = finder.findRequiredView(source, R.id.ll_count, "field 'llCount'");
        target.llCount = finder.castView(view, R.id.ll_count, "field 'llCount'");
        view = finder.findRequiredView(source, R.id.tv_count_unit, "field 'tvCountUnit'");
        target.tvCountUnit = finder.castView(view, R.id.tv_count_unit, "field 'tvCountUnit'");
        view = finder.findRequiredView(source, R.id.tv_count_sub, "field 'tvCountSub'");
        target.tvCountSub = finder.castView(view, R.id.tv_count_sub, "field 'tvCountSub'");
        view = finder.findRequiredView(source, R.id.et_count_value, "field 'etCountValue'");
        target.etCountValue = finder.castView(view, R.id.et_count_value, "field 'etCountValue'");
        view = finder.findRequiredView(source, R.id.tv_count_plus, "field 'tvCountPlus'");
        target.tvCountPlus = finder.castView(view, R.id.tv_count_plus, "field 'tvCountPlus'");
        view = finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
        target.tvUnit = finder.castView(view, R.id.tv_unit, "field 'tvUnit'");
        view = finder.findRequiredView(source, R.id.ll_taocan_count, "field 'llTaocanCount'");
        target.llTaocanCount = finder.castView(view, R.id.ll_taocan_count, "field 'llTaocanCount'");
        view = finder.findRequiredView(source, R.id.ll_zhekou, "field 'llZhekou'");
        target.llZhekou = finder.castView(view, R.id.ll_zhekou, "field 'llZhekou'");
        view = finder.findRequiredView(source, R.id.tv_sub, "field 'tvSub'");
        target.tvSub = finder.castView(view, R.id.tv_sub, "field 'tvSub'");
        view = finder.findRequiredView(source, R.id.tv_value, "field 'tvValue'");
        target.tvValue = finder.castView(view, R.id.tv_value, "field 'tvValue'");
        view = finder.findRequiredView(source, R.id.tv_plus, "field 'tvPlus'");
        target.tvPlus = finder.castView(view, R.id.tv_plus, "field 'tvPlus'");
        // s_use_sale must be a Switch in the layout, since the sale handling in ItemViewRender
        // sets a checked-change listener on this field.
        view = finder.findRequiredView(source, R.id.s_use_sale, "field 'sUseSale'");
        target.sUseSale = finder.castView(view, R.id.s_use_sale, "field 'sUseSale'");
        view = finder.findRequiredView(source, R.id.ll_sale, "field 'llSale'");
        target.llSale = finder.castView(view, R.id.ll_sale, "field 'llSale'");
        view = finder.findRequiredView(source, R.id.tv_sale_price, "field 'tvSalePrice'");
        target.tvSalePrice = finder.castView(view, R.id.tv_sale_price, "field 'tvSalePrice'");
        view = finder.findRequiredView(source, R.id.tv_start_end, "field 'tvStartEnd'");
        target.tvStartEnd = finder.castView(view, R.id.tv_start_end, "field 'tvStartEnd'");
        view = finder.findRequiredView(source, R.id.et_real_price, "field 'etRealPrice'");
        target.etRealPrice = finder.castView(view, R.id.et_real_price, "field 'etRealPrice'");
        view = finder.findRequiredView(source, R.id.et_real_paid, "field 'etRealPaid'");
        target.etRealPaid = finder.castView(view, R.id.et_real_paid, "field 'etRealPaid'");
    }

    /**
     * Sets every bound field back to null in the same order as bind, so a released holder no
     * longer keeps its views reachable through these fields. After this call the renderer must not
     * be run on the holder, because renderItemView dereferences these fields without null checks.
     */
    @Override public void unbind(T target) {
        target.tvProjectName = null;
        target.ivThumb = null;
        target.tvKeshi = null;
        target.tvSpecifications = null;
        target.tvStock = null;
        target.tvProjectPrice = null;
        target.llProjectCount = null;
        target.llCount = null;
        target.tvCountUnit = null;
        target.tvCountSub = null;
        target.etCountValue = null;
        target.tvCountPlus = null;
        target.tvUnit = null;
        target.llTaocanCount = null;
        target.llZhekou = null;
        target.tvSub = null;
        target.tvValue = null;
        target.tvPlus = null;
        target.sUseSale = null;
        target.llSale = null;
        target.tvSalePrice = null;
        target.tvStartEnd = null;
        target.etRealPrice = null;
        target.etRealPaid = null;
    }
}
