/*
 * Holds forty-nine String values for the waike part of a surgery record. None of them has an
 * initialiser, so any field that is not set stays null, and the class declares no methods.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;

public class RecordSurgeryWaikeBean extends BaseBean implements Serializable {
    public String zhenduan;
    public String waikeqita;
    public String meijian;
    public String bizhijia;
    public String quangu;
    public String meigu;
    public String yaoji;
    public String zsbwzs;
    public String yangwo;
    /**
     * bigouchun also appears in RecordBookPifukeBean, but the two are separate fields with no link
     * between them.
     */
    public String bigouchun;
    public String liduokayin;
    public String niebu;
    public String banwo;
    public String jiaaoxian;
    public String bichungou;
    public String eding;
    public String etou;
    public String jirou;
    public String qkjcl;
    public String tyxfjx;
    public String zhenpi;
    public String xiajia;
    public String kuangxiayuan;
    public String xiahegu;
    public String xiasaixian;
    public String gumo;
    public String shangjia;
    public String efajixian;
    public String yanjiaowen;
    public String ebu;
    public String juma;
    public String egu;
    public String zuowei;
    public String pixia;
    public String chunbu;
    public String jialeigou;
    public String taiyangxue;
    public String yintang;
    public String xiaba;
    public String zhusheming;
    public String shoushujingguo;
    public String jiabu;
    public String bizi;
    public String renzhongxian;
    public String waiyanjiao;
    public String bibu;
    public String pingguoji;
    /**
     * qita1 and qita2 are two independent slots; nothing in the class orders or merges them.
     */
    public String qita1;
    public String qita2;
}
