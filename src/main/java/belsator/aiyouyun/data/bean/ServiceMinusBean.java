package belsator.aiyouyun.data.bean;

import belsator.aiyouyun.common.base.BaseBean;

/**
 *    id: "5",
 status: "未完成",
 time_str: "2017-11-09 /14:44",
 fw_id: "22",
 co_id: "39",
 c_id: "28",
 goods: "超级男生服务",
 goods_num: "1分钟(0.50)",
 img_dir: "upload/cms_files/goods_pic/fd5144daa7154cf8210eed92d9ad06a5.png",
 total_num: "0.50"
 */
public class ServiceMinusBean extends BaseBean{
    /**
     * All fields stay as the server's strings. For example, total_num "0.50" is never parsed into
     * a number here.
     */
    public String id;
    public String status;
    public String time_str;
    public String realname;
    public String fw_id;
    public String co_id;
    public String c_id;
    public String clerkname;
    public String goods;
    public String goods_num;
    public String img_dir;
    public String total_num;
}
