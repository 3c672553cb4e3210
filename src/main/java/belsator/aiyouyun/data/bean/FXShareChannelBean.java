/*
 * Pairs a key with a title as public strings, with no methods.
 */
package belsator.aiyouyun.data.bean;

import belsator.aiyouyun.common.base.BaseBean;

public class FXShareChannelBean extends BaseBean {
    public String key;
    public String title;
}
