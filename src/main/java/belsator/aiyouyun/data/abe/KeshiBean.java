/*
 * Holds one row of the sections list; Gson leaves any key missing from the JSON as an empty
 * string.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;

public class KeshiBean extends BaseBean implements Serializable {
    public String s_id = "";
    public String scetion = "";
}
