/*
 * Gson target for one consume order row; every value, amounts included, is kept as a string under
 * the server's field name.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;

public class OrderListBean extends BaseBean implements Serializable {

	public String number;
	public String realname;
	public String orderid;
	public String xs_name;// 销售
	public String status;
	public String kd_id;
	public String kd_name;
	public String xs_id;
	public String addtime;
	public String c_id;
	public String t_id;
	public String paid;
	public String receivable;
	public String debt;
	public String con_time;

}
