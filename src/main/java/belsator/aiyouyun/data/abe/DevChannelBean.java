/*
 * Serializable holder for one channel's id and name, filled by Gson.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;

public class DevChannelBean extends BaseBean implements Serializable {
    public String id,name;
}
