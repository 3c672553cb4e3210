package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.util.ArrayList;

/**
 * A before/after photo entry (对比照) of a customer: the project(s) it belongs to and its photos.
 */
public class SSPhotoBean extends BaseBean {
    public String id;
    public String c_id;
    public String conids;
    public String pname;
    public String remarks;
    /**
     * Both lists start empty, which lets SSPhotoParamBean.copyFrom loop over them.
     */
    public ArrayList<BasePhotoBean> bphoto = new ArrayList<>();
    public ArrayList<BasePhotoBean> aphoto = new ArrayList<>();

    /** One photo: its stored key and the time it was taken (seconds). */
    public static class BasePhotoBean extends BaseBean {
        public String url;
        public String time;

        /**
         * Returns url as stored; copyFrom passes it on unchanged.
         */
        public String getPhotoUrl() {
            return url;
        }
    }
}
