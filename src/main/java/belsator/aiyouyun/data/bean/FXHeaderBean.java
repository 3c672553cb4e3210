/*
 * Ten public String fields with no methods; each stays null until a caller assigns it.
 */
package belsator.aiyouyun.data.bean;

import belsator.aiyouyun.common.base.BaseBean;

public class FXHeaderBean extends BaseBean {
    public String hds;
    public String zfl;
    public String ddl;
    public String gjl;
    public String rls;
    public String cjl;
    public String tgl;
    public String ldl;
    public String dgjl;
    public String yyl;
}
