/*
 * Holds the fields of one stored-value record of a customer as strings, with one getter for each
 * field.
 */
package belsator.aiyouyun.data.bean;

import belsator.aiyouyun.common.base.BaseBean;

/**
 * A stored-value (储值) record of a customer.
 */
public class DepositBean extends BaseBean {
    public String number;
    public String money;
    public String time;
    public String give_money;
    public String explan;
    public String cz_id_str;

    /**
     * The getters return the fields as they are, with no defaults, so any field not filled comes
     * back null.
     */
    public String getNumber() {
        return number;
    }

    public String getMoney() {
        return money;
    }

    public String getTime() {
        return time;
    }

    public String getGive_money() {
        return give_money;
    }

    public String getExplan() {
        return explan;
    }

    public String getCz_id_str() {
        return cz_id_str;
    }
}
