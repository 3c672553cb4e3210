/*
 * A serialisable holder of string fields that describe one consumption collection entry.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;

public class ConsumeCollectDetailBean extends BaseBean implements Serializable {
    public String money;
    public String pay_way_str;
    public String fw_id_str;
    public String p_number;
    public String addtime_str;
}
