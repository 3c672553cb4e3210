package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;
import belsator.aiyouyun.common.util.ValueUtil;

import java.math.BigDecimal;

/**
 * A refundable line of an order. money is the amount to refund, typed by the user.
 */
public class RefundMoneyBean extends BaseBean {
    public String id;
    public String goods;
    public String money;
    public String paid;
    public String refundable_remaining;
    /**
     * check() ignores isChecked.
     */
    public boolean isChecked;

    /**
     * True when money is a number above 0 and not above the ceiling: refundable_remaining when
     * present, otherwise paid.
     */
    public boolean check() {
        BigDecimal amount = ValueUtil.getBigDecimal(money);
        BigDecimal ceiling = ValueUtil.getBigDecimal(refundable_remaining != null ? refundable_remaining : paid);
        // compareTo ignores scale, so money "80.00" passes against a ceiling of "80", while "0"
        // and "80.01" fail.
        return amount.compareTo(BigDecimal.ZERO) > 0 && amount.compareTo(ceiling) <= 0;
    }
}
