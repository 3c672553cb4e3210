/*
 * Holds fourteen String values for the pifuke part of a surgery record. None of them has an
 * initialiser, so each stays null until set, and the class has no methods of its own.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;

public class RecordSurgeryPifukeBean extends BaseBean implements Serializable {
    public String maikuan;
    public String shengyu;
    public String zlqpfzk;
    public String zlyzfy;
    public String zlshfy;
    public String nengliang;
    public String sjtj;
    public String nltj;
    public String shouju;
    public String caozuoren;
    public String hqhlcp;
    public String pinlv;
    public String maichong;
    public String pfkqita;

}
