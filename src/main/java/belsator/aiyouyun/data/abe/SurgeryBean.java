/*
 * Holds one row of the surgery list: the record id, its start time and the project-name text, each
 * an empty string by default.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;

/**
 * 外科手术，门诊记录
 */

public class SurgeryBean extends BaseBean implements Serializable {
    public String id = "";  //手术id
    public String s_time = ""; // 手术开始时间
    public String xm_info_str = ""; // 项目（名称）
}
