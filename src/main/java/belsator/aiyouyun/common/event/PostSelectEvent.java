/*
 * Plain event object carrying a PostListBean and a from text, both set by the constructor.
 */
package belsator.aiyouyun.common.event;

import belsator.aiyouyun.data.abe.PostListBean;

public class PostSelectEvent {
    public String from = "";
    public PostListBean bean;

    public PostSelectEvent(String from, PostListBean bean) {
        this.from = from;
        this.bean = bean;
    }
}
