/*
 * Public fields for a selected id, a quantity, a template bean and a nullable Boolean flag, with
 * no methods.
 */
package belsator.aiyouyun.data.bean;

import belsator.aiyouyun.common.base.BaseBean;
import belsator.aiyouyun.data.abe.AdviceTplParamBean;

public class MinusYizhuBean extends BaseBean {
    public String selid;
    public String pick;// 数量
    public AdviceTplParamBean listBean;

    public String selid_str;// 展示名称
    public Boolean is_doctor;// 当前人是否为医生
}
