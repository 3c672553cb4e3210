/*
 * Empty list element type, so Gson fills only fields inherited from BaseBean.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;

public class RechargeBean extends BaseBean implements Serializable{
}
