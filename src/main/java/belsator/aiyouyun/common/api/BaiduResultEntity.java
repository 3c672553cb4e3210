package belsator.aiyouyun.common.api;

/**
 * Result base of the Baidu image search, whose success code is "0" as well.
 */
public class BaiduResultEntity extends BaseResultEntity {
}
