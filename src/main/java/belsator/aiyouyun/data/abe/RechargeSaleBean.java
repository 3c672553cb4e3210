/*
 * One recharge record row as Gson builds it from respResult.list; the amounts and the addtime
 * timestamp are kept as strings.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;

public class RechargeSaleBean extends BaseBean implements Serializable {

    public String id;
    public String user_id;
    public String uid;
    public String deposit;//充值金额
    public String give_money;//赠送余额
    public String addtime;//充值时间戳
    public String status;
}
