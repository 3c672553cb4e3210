/*
 * A single notification row; toString returns only msg, which may be null.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;

public class NotificationBean extends BaseBean implements Serializable {

	public String msg;
	public String type;

	@Override
	public String toString(){
		return msg;
	}

}
