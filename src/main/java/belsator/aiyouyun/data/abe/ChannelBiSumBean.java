/*
 * Holds the month's summary totals for a channel, filled by Gson from the response's summary
 * object.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;

public class ChannelBiSumBean extends BaseBean implements Serializable {

    public String paid;
    public String receivable;
    public String sum_paid;
    public String total_debt;

}
