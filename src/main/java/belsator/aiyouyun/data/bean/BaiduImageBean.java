package belsator.aiyouyun.data.bean;

import belsator.aiyouyun.common.base.BaseBean;

/**
 * An image of the Baidu image search; its fields follow that service's JSON.
 */
public class BaiduImageBean extends BaseBean {
}
