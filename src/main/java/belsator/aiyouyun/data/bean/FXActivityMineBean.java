/*
 * A flat set of public String fields, including acid, with no methods; callers read and write them
 * directly.
 */
package belsator.aiyouyun.data.bean;

import belsator.aiyouyun.common.base.BaseBean;

public class FXActivityMineBean extends BaseBean {
    public String acid;
    public String title;
    public String zfl;
    public String ldl;
    public String cjl;
    public String yyl;
    public String gjl;
    public String ddl;
    public String tgl;
    public String dgjl;
}
