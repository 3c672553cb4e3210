/*
 * A treatment project item that converts to and from TreatProjectListBean through the two copyFrom
 * methods.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;

public class TreatProjectBean extends BaseBean implements Serializable {
    public String id;
    public String project_id;
    public String project_p_id;
    public String consume_id = "";  // 消费单号

    public String project_name;
    public String ks_id;            // 所属科室
    public String ks_name;
    /**
     * Defaults to "1" until a value is copied in.
     */
    public String pay_status = "1";          // 收费状态  1未收费 2 已收费
    public String debt;             // 欠款金额

    public String total_number = "";
    public String surplus_number = "";

    /**
     * Equality looks only at project_id, so two items with the same project but different
     * consume_id or pay_status are equal and collapse into one in a set.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TreatProjectBean that = (TreatProjectBean) o;

        return project_id != null ? project_id.equals(that.project_id) : that.project_id == null;

    }

    @Override
    public int hashCode() {
        // Kept consistent with equals: a null project_id hashes to 0.
        return project_id != null ? project_id.hashCode() : 0;
    }

    /**
     * Maps list fields to item fields: id to project_id, p_id to project_p_id, s_id and s_id_str
     * to the ks fields, and goods_num to surplus_number. The copy fields are assigned directly
     * without null checks.
     */
    public static TreatProjectBean copyFrom(TreatProjectListBean bean) {
        TreatProjectBean item = new TreatProjectBean();
        item.project_id = bean.id;
        item.project_p_id = bean.p_id;
        item.consume_id = bean.consume_id;

        item.project_name = bean.name;
        item.ks_id = bean.s_id;
        item.ks_name = bean.s_id_str;
        item.pay_status = bean.pay_status;
        item.debt = bean.debt;

        item.total_number = bean.total_num;
        item.surplus_number = bean.goods_num;

        return item;
    }
}
