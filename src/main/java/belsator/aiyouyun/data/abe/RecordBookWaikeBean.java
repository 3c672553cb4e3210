/*
 * Carries the waike section of a record book as plain String fields, and RecordBookParamBean.waike
 * refers to it. No field has an initialiser, so each one is null until assigned.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;

public class RecordBookWaikeBean extends BaseBean implements Serializable {


    public String guominshi;
    public String hunyushi;
    public String shuhouzhao;
    public String shuqianzhao;
    public String jingshenbing;
    public String huayanfuzhu;
    /**
     * The four tigejiancha_ fields share a prefix and differ only by suffix; nothing here ties
     * their values together.
     */
    public String tigejiancha_t;
    public String tigejiancha_bp;
    public String tigejiancha_r;
    public String tigejiancha_p;
    public String zhiliaocuoshi;
    public String yanjiu;
    public String chuxieshi;
    public String fuyaowu;
    public String fubuqingkuang;
    public String shuqianzhenduan;
    public String yuejingqi;
    public String lastmenstrual;
    public String bahentizhi;
    public String jiehebing;
    public String xinzangbing;
    public String gaoxueya;
    public String ganbing;
    public String jiakang;
    public String shenjingxitong;
    public String tangniaobing;
    public String yunchan;
    public String qitabingshi;
    public String sizhi;
    public String xinfei;
    public String zhusu;
    public String zhuanke;
}
