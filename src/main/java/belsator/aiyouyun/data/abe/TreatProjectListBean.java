package belsator.aiyouyun.data.abe;

import android.text.TextUtils;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;

public class TreatProjectListBean extends BaseBean implements Serializable{
    /**
     * id : 6848     //项目id
     * consume_id : 9768324833741711//项目的打包id
     * name : 面部提升k甾 //项目名称
     * s_id : 3     //项目科室ID
     * s_id_str : 整形外科     //项目科室中文释义
     * p_id : 1      //最小的结算单位，例如10盒玻尿酸，p_id 就是 盒
     * price : 1000     //项目金额（参考价）
     * uses_number : 1      //项目包含的次卡项目数量
     * debt : 0      //欠款金额
     * pay_status : 1    //支付状态  1未收费 2 已收费
     * sorts_id : 0    //大分类ID
     * sorts_id_str :    //大分类的中文释义
     * sorts_id_2 : 33//中分类ID
     * sorts_id_2_str : 技术服务     //中分类的中文释义
     * sorts_id_3 : 0    //小分类ID
     * sorts_id_3_str :     //小分类的中文释义
     * goods_num : 0            //剩余数据
     * total_num : 0    //          总次数
     */

    public String id;
    /**
     * Gson uses the no-argument constructor, so these defaults remain when the JSON omits the key.
     */
    public String consume_id = "";
    public String name;          // 名称
    public String s_id;          // 支持科室
    public String s_id_str;
    public String p_id;          // 实际产品ID
    public String price;
    public String uses_number;
    public String debt;             // 欠款金额
    public String pay_status = "1";          // 收费状态  1未收费 2 已收费

    public String sorts_id;         // 大类
    public String sorts_id_str;
    public String sorts_id_2;       // 中类 -- 项目
    public String sorts_id_2_str;
    public String sorts_id_3;       // 小类
    public String sorts_id_3_str;

    public String goods_num = "";
    public String total_num = "";

    /**
     * Reverse of TreatProjectBean.copyFrom. price, uses_number and the sorts fields are not
     * carried over and stay null.
     */
    public static TreatProjectListBean copyFrom(TreatProjectBean bean) {
        TreatProjectListBean item = new  TreatProjectListBean();
        item.id = bean.project_id;
        item.consume_id = bean.consume_id;

        item.name = bean.project_name;
        item.s_id = bean.ks_id;
        item.s_id_str = bean.ks_name;
        item.p_id = bean.project_p_id;
        item.pay_status = bean.pay_status;
        item.debt = bean.debt;
        item.total_num = bean.total_number;
        item.goods_num = bean.surplus_number;

        return item;
    }

    /**
     * Two items are equal when both id and p_id match; consume_id is not compared. This item's id
     * and p_id must be non-null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TreatProjectListBean that = (TreatProjectListBean) o;
        if (that.id == null) {
            return false;
        }
        if (TextUtils.isEmpty(consume_id)) {
            consume_id = "";
        }
        return id.equals(that.id) && p_id.equals(that.p_id);
    }

    @Override
    public int hashCode() {
        // Zero when id or p_id is null. Otherwise it is the hash of p_id followed by id, e.g. p_id
        // "1" and id "6848" hash "16848". Equal items share id and p_id, so they always get the
        // same hash.
        int result = 0;
        if (TextUtils.isEmpty(consume_id)) {
            consume_id = "";
        }
        if (id != null && p_id != null) {
            result = (p_id+id).hashCode();
        }
        return result;
    }
}
