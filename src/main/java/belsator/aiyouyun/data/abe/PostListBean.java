/*
 * Gson row for a post, with id and name defaulting to empty strings.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;

public class PostListBean extends BaseBean implements Serializable{
	
	public String post_id = "";
	public String post_name = "";
	
}
