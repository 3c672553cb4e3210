/*
 * Gson row for one processed order record; every field is kept as the server's string, including
 * amounts such as refund, debt, paids and receivable and flags such as is_collect and is_refund.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;

public class ProcessedOrderBean extends BaseBean implements Serializable {

	public String addtime;
	public String orderid;
	public String cusno;
	public String type;
	public String refund;
	public String debt;
	public String paids;
	public String collect;
	public String receivable;
	public String number;
	public String realname;
	public String deposit;
	public String kd_id;
	public String score;
	public String co_number;
	public String zx_id;
	public String kd_id_str;
	public String is_collect;
	public String refund_transfer_text;
	public String is_refund;

}
